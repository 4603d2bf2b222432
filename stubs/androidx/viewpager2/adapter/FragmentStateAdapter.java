// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: a RecyclerView.Adapter whose pages are
// fragments. Each page holder is an empty FrameLayout with a generated id; binding a position creates
// that page's fragment (createFragment) and adds it into the holder through the activity's
// FragmentManager, tagged "f<position>"; a recycled page's fragment is removed. The page count is
// getItemCount, from RecyclerView.Adapter.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter {
    private final FragmentManager fragmentManager;

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    public Fragment createFragment(int position) {
        throw new IllegalStateException(getClass().getName() + " creates no fragment for page " + position);
    }

    private static final class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(container);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Fragment fragment = createFragment(position);
        fragmentManager.beginTransaction().add(holder.itemView.getId(), fragment, "f" + position).commit();
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        fragmentManager.beginTransaction().remove(fragmentManager.findFragmentById(holder.itemView.getId())).commit();
    }
}

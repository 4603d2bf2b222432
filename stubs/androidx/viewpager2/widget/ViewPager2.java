// Stand-in for androidx.viewpager2.widget.ViewPager2: a FrameLayout holding one page per adapter
// position (created and bound all at once when the adapter is set, so a FragmentStateAdapter's fragments
// are all added, in page order); only the current page is visible. A new adapter recycles the old one's
// pages (a FragmentStateAdapter removes their fragments). Page changes are told to the
// registered OnPageChangeCallbacks.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    private RecyclerView.Adapter adapter;
    private int currentItem;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> holders = new ArrayList<>();

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        for (RecyclerView.ViewHolder holder : holders) this.adapter.onViewRecycled(holder);
        holders.clear();
        removeAllViews();
        this.adapter = adapter;
        currentItem = 0;
        if (adapter == null) return;
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            if (holder.itemView.getLayoutParams() == null) {
                holder.itemView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            addView(holder.itemView);
            holders.add(holder);
            adapter.onBindViewHolder(holder, position);
        }
        showCurrent();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || getChildCount() == 0) return;
        item = Math.max(0, Math.min(item, getChildCount() - 1));
        if (item == currentItem) return;
        currentItem = item;
        showCurrent();
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) callback.onPageSelected(item);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == currentItem ? VISIBLE : GONE);
        }
    }
}

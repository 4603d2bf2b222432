// Stand-in for androidx.recyclerview.widget.RecyclerView: a vertical LinearLayout that
// asks its adapter for one view holder per item, binds it and shows its item view. It rebuilds its
// rows whenever the adapter reports a change (notifyDataSetChanged).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    private Adapter adapter;
    /** Holders kept from the last pass, reused by position (the rows are "recycled"). */
    private final List<ViewHolder> holders = new ArrayList<>();
    private final Runnable refresher = this::refresh;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The rows are always stacked vertically (the app only uses LinearLayoutManager). */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.observers.remove(refresher);
        }
        this.adapter = adapter;
        holders.clear();
        removeAllViews();
        if (adapter != null) {
            adapter.mObservable.observers.add(refresher);
            refresh();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        if (decoration instanceof DividerItemDecoration) {
            DividerItemDecoration divider = (DividerItemDecoration) decoration;
            if (divider.getDrawable() != null) {
                setDividerDrawable(divider.getDrawable());
                setShowDividers(SHOW_DIVIDER_MIDDLE);
            }
        }
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Every row is laid out anyway; nothing to change.
    }

    /** Re-reads the item count, creates the missing holders and binds every position. */
    private void refresh() {
        removeAllViews();
        if (adapter == null) {
            holders.clear();
            return;
        }
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
        }
        for (int position = 0; position < count; position++) {
            ViewHolder holder;
            if (position < holders.size()) {
                holder = holders.get(position);
            } else {
                holder = adapter.onCreateViewHolder(this, 0);
                holders.add(holder);
            }
            adapter.onBindViewHolder(holder, position);
            View itemView = holder.itemView;
            if (itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            addView(itemView);
        }
    }

    /** The adapter: the list asks it for holders, binds them and reads its item count. */
    public abstract static class Adapter {
        /** The data observable: mObservable.notifyChanged() = notifyDataSetChanged. */
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            throw new IllegalStateException(getClass().getName() + " creates no view holder");
        }

        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        public int getItemCount() {
            return 0;
        }

        /** The holder's view leaves the list. */
        public void onViewRecycled(ViewHolder holder) {
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    /** Tells every list showing the adapter to rebuild its rows. */
    public static final class AdapterDataObservable {
        final List<Runnable> observers = new ArrayList<>();

        public void notifyChanged() {
            for (Runnable observer : new ArrayList<>(observers)) {
                observer.run();
            }
        }
    }

    /** A row: the item view the adapter made for one position. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Places the rows; LinearLayoutManager says which way. */
    public abstract static class LayoutManager {
    }

    /** Decorates the rows; DividerItemDecoration draws a divider between them. */
    public abstract static class ItemDecoration {
    }
}

// Stand-in for androidx.paging.PagedListAdapter: a RecyclerView adapter that keeps the last submitted
// PagedList in its public field differ and makes its lists rebind when a new one comes in. Its item
// count is the size of that list unless a subclass says otherwise.
package androidx.paging;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PagedListAdapter extends RecyclerView.Adapter {
    /** The current paged list (the code assigns it directly too). */
    public PagedList differ;

    protected PagedListAdapter(DiffUtil.ItemCallback<?> diffCallback) {
    }

    public void submitList(PagedList pagedList) {
        this.differ = pagedList;
        mObservable.notifyChanged();
    }

    @Override
    public int getItemCount() {
        return differ == null ? 0 : differ.size();
    }
}

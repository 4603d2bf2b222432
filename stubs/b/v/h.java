// Stand-in for androidx.paging.PagedListAdapter (minified b.v.h): a RecyclerView adapter that keeps the
// last submitted PagedList (b.v.g_2) in its public field differ and makes its lists rebind when a new one
// comes in. Its item count is the size of that list unless a subclass says otherwise.
package b.v;

import androidx.recyclerview.widget.RecyclerView;

public abstract class h extends RecyclerView.Adapter {
    /** The current paged list (the code assigns it directly too). */
    public g_2 differ;

    protected h(b.x.b.n<?> diffCallback) {
    }

    public void submitList(g_2 pagedList) {
        this.differ = pagedList;
        a.b();
    }

    @Override
    public int k() {
        return differ == null ? 0 : differ.size();
    }
}

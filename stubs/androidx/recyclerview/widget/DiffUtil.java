// Stand-in for androidx.recyclerview.widget.DiffUtil: only its ItemCallback, the item comparer handed
// to a PagedListAdapter. The code gives it an empty body, so it declares nothing to override.
package androidx.recyclerview.widget;

public class DiffUtil {
    public abstract static class ItemCallback<T> {
    }
}

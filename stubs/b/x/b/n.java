// Stand-in for androidx.recyclerview.widget.DiffUtil.ItemCallback (minified b.x.b.n): the item comparer
// handed to a PagedListAdapter. The code gives it an empty body, so it declares nothing to override.
package b.x.b;

public abstract class n<T> {
}

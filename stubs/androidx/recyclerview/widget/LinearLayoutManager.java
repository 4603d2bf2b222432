// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the rows of a RecyclerView stacked
// vertically, which is how the RecyclerView stand-in always lays them out.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}

// Stand-in for androidx.fragment.app.FragmentContainerView: a FrameLayout that holds fragment views. With
// android:name (and android:tag) in the layout it creates that fragment and adds it, into itself, to the
// FragmentManager of the activity that inflates it; the fragment's id is this view's id.
package androidx.fragment.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) return;
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.name, android.R.attr.tag});
        String name = values.getString(0);
        String tag = values.getString(1);
        values.recycle();
        if (name == null) return;
        Context base = context;
        while (!(base instanceof FragmentActivity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        ((FragmentActivity) base).getSupportFragmentManager().addFromLayout(this, name, tag);
    }
}

// Stand-in for androidx.constraintlayout.widget.ConstraintLayout: constraints are not solved here; the
// children are stacked top to bottom (a vertical LinearLayout).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}

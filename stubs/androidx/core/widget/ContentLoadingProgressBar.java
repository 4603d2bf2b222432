// Stand-in for androidx.core.widget.ContentLoadingProgressBar: the framework ProgressBar.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {
    /**
     * No delayed show() or hide() here, unlike the library class, which delays showing and keeps a
     * shown bar up a minimum time.
     */
    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

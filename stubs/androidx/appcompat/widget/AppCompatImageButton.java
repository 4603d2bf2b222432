// Stand-in for androidx.appcompat.widget.AppCompatImageButton: the framework ImageButton.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class AppCompatImageButton extends ImageButton {
    /**
     * Unlike the library class, app:srcCompat and the compat background tint attributes are not
     * read.
     */
    public AppCompatImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

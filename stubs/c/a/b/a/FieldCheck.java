// Stand-in for a form-field check helper of an outside library (its minified package c.a.b.a kept, the
// library's name being unknown): isEmpty and textEquals read the field's text.
package c.a.b.a;

import android.text.TextUtils;
import android.widget.TextView;

public final class FieldCheck {
    private FieldCheck() {}

    public static boolean isEmpty(TextView field) {
        return TextUtils.isEmpty(field.getText());
    }

    public static boolean textEquals(TextView field, String text) {
        return String.valueOf(field.getText()).equals(text);
    }
}

// Stand-in for a form-field check helper (minified c.a.b.a.a_2): y = the field's text is empty,
// z = the field's text equals the given text.
package c.a.b.a;

import android.text.TextUtils;
import android.widget.TextView;

public final class a_2 {
    private a_2() {}

    public static boolean y(TextView field) {
        return TextUtils.isEmpty(field.getText());
    }

    public static boolean z(TextView field, String text) {
        return String.valueOf(field.getText()).equals(text);
    }
}

// Stand-in for the minified Android port of libphonenumber's PhoneNumberUtil (d.b.a.a.e_2), handing on
// to the served libphonenumber: b(context) = createInstance, v(text) = normalizeDigitsOnly.
package d.b.a.a;

import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

public class e_2 {
    public final PhoneNumberUtil util;

    private e_2(PhoneNumberUtil util) {
        this.util = util;
    }

    public static e_2 b(Context context) {
        return new e_2(PhoneNumberUtil.getInstance());
    }

    public static String v(CharSequence text) {
        return PhoneNumberUtil.normalizeDigitsOnly(text);
    }
}

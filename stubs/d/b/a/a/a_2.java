// Stand-in for the minified AsYouTypeFormatter (d.b.a.a.a_2), handing on to libphonenumber's:
// g() = clear, j(digit) = inputDigit.
package d.b.a.a;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;

public class a_2 {
    private final AsYouTypeFormatter formatter;

    public a_2(e_2 phoneUtil, String regionCode) {
        formatter = phoneUtil.util.getAsYouTypeFormatter(regionCode);
    }

    public void g() {
        formatter.clear();
    }

    public String j(char digit) {
        return formatter.inputDigit(digit);
    }
}

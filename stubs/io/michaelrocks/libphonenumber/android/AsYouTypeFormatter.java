// Stand-in for the Android port of libphonenumber's AsYouTypeFormatter, handing on to the served
// libphonenumber's.
package io.michaelrocks.libphonenumber.android;

public class AsYouTypeFormatter {
    private final com.google.i18n.phonenumbers.AsYouTypeFormatter formatter;

    public AsYouTypeFormatter(PhoneNumberUtil phoneUtil, String regionCode) {
        formatter = phoneUtil.util.getAsYouTypeFormatter(regionCode);
    }

    public void clear() {
        formatter.clear();
    }

    public String inputDigit(char digit) {
        return formatter.inputDigit(digit);
    }
}

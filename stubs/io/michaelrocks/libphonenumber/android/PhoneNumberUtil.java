// Stand-in for the Android port of libphonenumber's PhoneNumberUtil, handing on to the served
// libphonenumber.
package io.michaelrocks.libphonenumber.android;

import android.content.Context;

public class PhoneNumberUtil {
    public final com.google.i18n.phonenumbers.PhoneNumberUtil util;

    private PhoneNumberUtil(com.google.i18n.phonenumbers.PhoneNumberUtil util) {
        this.util = util;
    }

    public static PhoneNumberUtil createInstance(Context context) {
        return new PhoneNumberUtil(com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance());
    }

    public static String normalizeDigitsOnly(CharSequence text) {
        return com.google.i18n.phonenumbers.PhoneNumberUtil.normalizeDigitsOnly(text);
    }
}

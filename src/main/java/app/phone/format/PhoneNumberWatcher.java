/*
 * TextWatcher that formats a phone number as the user types. afterTextChanged takes the text's
 * digits, adds the country prefix, runs them through libphonenumber's AsYouTypeFormatter, strips
 * the prefix again, and writes the result back. It tries to keep the cursor behind the same number
 * of digits. The before and on callbacks switch formatting off when an edit removes or inserts a
 * separator character, and formatting resumes only after the field has been emptied. selfChanging
 * stops the watcher from reacting to its own write-back.
 */
package app.phone.format;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

public class PhoneNumberWatcher implements TextWatcher {

    public PhoneNumberUtil phoneUtil;
    /**
     * Prefixed as "+" followed by its digits before formatting; for example, 33 becomes +33.
     */
    public int countryCode;
    /**
     * True only while afterTextChanged writes the formatted text back, so that the callbacks this
     * triggers are ignored.
     */
    public boolean selfChanging = false;
    /**
     * The Editable last written by afterTextChanged.
     */
    public Editable lastEditable = null;
    public AsYouTypeFormatter formatter;
    /**
     * Set when a user edit adds or removes a separator. While it is true no formatting happens,
     * and it is cleared once the text becomes empty.
     */
    public boolean editing;
    /**
     * Exempts the separator check in beforeTextChanged while the constructor rewrites
     * lastEditable.
     */
    public boolean replacing = false;
    /**
     * When true, the prefix is added even to input starting with '0', and it is stripped from the
     * output in every case.
     */
    public boolean alwaysPrefix;

    /**
     * regionCode must be non-empty, or IllegalArgumentException is thrown before any field is set.
     */
    public PhoneNumberWatcher(Context context, String regionCode, int countryCode, boolean alwaysPrefix) {
        if (regionCode == null || regionCode.length() == 0) {
            throw new IllegalArgumentException();
        }
        phoneUtil = PhoneNumberUtil.createInstance(context);
        this.countryCode = countryCode;
        formatter = new AsYouTypeFormatter(phoneUtil, regionCode);
        formatter.clear();
        if (lastEditable != null) {
            replacing = true;
            String formatted = PhoneNumberUtil.normalizeDigitsOnly(lastEditable);
            lastEditable.replace(0, lastEditable.length(), formatted, 0, formatted.length());
            replacing = false;
        }
        this.alwaysPrefix = alwaysPrefix;
    }

    /**
     * Returns true as soon as one character in the range from start over the next before
     * characters is not a dialable character for PhoneNumberUtils, such as a space or a dash. An
     * empty range gives false.
     */
    public final boolean hasSeparator(CharSequence s, int start, int before) {
        for (int i = start; i < start + before; i++) {
            char c = s.charAt(i);
            if (!PhoneNumberUtils.isNonSeparator(c)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        // This call does no formatting. It only clears editing when the text is now empty, so that
        // the next change is formatted again.
        if (editing) {
            editing = s.length() != 0;
            return;
        }
        if (selfChanging) {
            return;
        }
        int end = Selection.getSelectionEnd(s);
        // Decides whether the cursor goes to the end of the new text or is remapped by digit
        // count.
        boolean endOfEdit = end == s.length();
        String formatted = formatNumber(s);
        if (!formatted.equals(s.toString())) {
            if (!endOfEdit) {
                // keep the cursor behind the same number of digits
                int digitsRemaining = 0;
                for (int i = 0; i < s.length() && i < end; i++) {
                    if (PhoneNumberUtils.isNonSeparator(s.charAt(i))) {
                        digitsRemaining++;
                    }
                }
                // Example: in 5551234 with the cursor at 4, there are 4 digits before the cursor.
                // If formatting gives "555 1234", the loop stops at 5, just after the fourth
                // digit.
                int newPos = 0;
                for (int digitsCount = 0; newPos < formatted.length(); newPos++) {
                    if (digitsCount == digitsRemaining) {
                        break;
                    }
                    if (PhoneNumberUtils.isNonSeparator(formatted.charAt(newPos))) {
                        digitsCount++;
                    }
                }
                end = newPos;
            } else {
                end = formatted.length();
            }
        }

        // Unless the cursor was at the end, it is moved back over trailing separators so that it
        // lands right after a digit. This loop never moves it below 1.
        if (!endOfEdit) {
            while ((end - 1) > 0 && !PhoneNumberUtils.isNonSeparator(formatted.charAt(end - 1))) {
                end--;
            }
        }
        try {
            // Writing back the whole text triggers this watcher's own callbacks. With selfChanging
            // set, they all return without reformatting.
            selfChanging = true;
            s.replace(0, s.length(), formatted, 0, formatted.length());
            selfChanging = false;
            lastEditable = s;
            Selection.setSelection(s, end);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the output from scratch on each call. It clears the formatter, adds the prefix
     * unless the input starts with '0' (alwaysPrefix forces it anyway), feeds every dialable
     * character in order, and then cuts the prefix off again.
     */
    public final String formatNumber(CharSequence s) {
        formatter.clear();
        String data = "";
        char lastDigit = 0;
        String prependedString = "+" + countryCode;
        // Example with countryCode 33: "612" becomes "+33612", while "0612" stays as it is unless
        // alwaysPrefix is set.
        if (alwaysPrefix || s.length() > 0 && s.charAt(0) != '0') {
            s = prependedString + s;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (PhoneNumberUtils.isNonSeparator(c)) {
                // Feeding lags one character behind, and the last one is fed after the loop. As a
                // result, data holds the formatter output for all of them.
                if (lastDigit != 0) {
                    data = formatter.inputDigit(lastDigit);
                }
                lastDigit = c;
            }
        }
        if (lastDigit != 0) {
            data = formatter.inputDigit(lastDigit);
        }
        data = data.trim();
        // Matches the prefix test above, but empty input also takes this branch. Example: if the
        // formatter gives "+33 6 12", the prefix and the space after it are removed, leaving "6
        // 12".
        if (alwaysPrefix || s.length() == 0 || s.charAt(0) != '0') {
            if (data.length() > prependedString.length()) {
                if (data.charAt(prependedString.length()) == ' ') {
                    data = data.substring(prependedString.length() + 1);
                } else {
                    data = data.substring(prependedString.length());
                }
            } else {
                // Output no longer than the prefix, meaning only the country code, becomes empty.
                data = "";
            }
        }
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        return data;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
        // Checks the count characters about to be replaced. If any of them is a separator and the
        // change comes from neither this watcher nor the constructor's rewrite, formatting stops
        // and the formatter is reset. Deleting a space is one example.
        if (!selfChanging && !editing && count > 0) {
            if (hasSeparator(s, start, count) && !replacing) {
                editing = true;
                formatter.clear();
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
        // Applies the same check to the count characters just inserted, for example when a dash is
        // typed or pasted. Unlike beforeTextChanged, there is no replacing exemption here.
        if (!selfChanging && !editing && count > 0) {
            if (hasSeparator(s, start, count)) {
                editing = true;
                formatter.clear();
            }
        }
    }
}

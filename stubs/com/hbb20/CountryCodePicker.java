// Stand-in for com.hbb20.CountryCodePicker: a row showing the selected country ("CI +225"); a click
// offers every country libphonenumber knows. It reads the carrier number from the registered EditText
// and hands on to libphonenumber's PhoneNumberUtil to check, format and split full numbers. The
// selected country starts as the layout's app:ccp_defaultNameCode, else the device locale's country,
// else CI.
package com.hbb20;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends LinearLayout {
    private static final String FALLBACK_REGION = "CI";

    private final TextView label;
    private String region;
    private EditText carrierNumberEditText;
    /** The carrier number set before any EditText was registered. */
    private String carrierNumber = "";

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        label = new TextView(context);
        addView(label);
        setRegion(defaultRegion(attrs));
        setOnClickListener(v -> chooseCountry());
    }

    private static PhoneNumberUtil util() {
        return PhoneNumberUtil.getInstance();
    }

    private static String defaultRegion(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("ccp_defaultNameCode".equals(attrs.getAttributeName(i))) {
                    String code = attrs.getAttributeValue(i);
                    if (code != null && isKnownRegion(code.toUpperCase(Locale.ROOT))) {
                        return code.toUpperCase(Locale.ROOT);
                    }
                }
            }
        }
        String country = Locale.getDefault().getCountry();
        return isKnownRegion(country) ? country : FALLBACK_REGION;
    }

    private static boolean isKnownRegion(String region) {
        return region != null && util().getCountryCodeForRegion(region) != 0;
    }

    private void setRegion(String region) {
        this.region = region;
        label.setText(region + " +" + util().getCountryCodeForRegion(region));
    }

    /** Lets the user pick a country from libphonenumber's regions, sorted by name. */
    private void chooseCountry() {
        List<String> regions = new ArrayList<>(util().getSupportedRegions());
        Collections.sort(regions, (a, b) -> countryName(a).compareToIgnoreCase(countryName(b)));
        String[] names = new String[regions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = countryName(regions.get(i)) + " (+" + util().getCountryCodeForRegion(regions.get(i)) + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(names, (dialog, which) -> setRegion(regions.get(which)))
                .show();
    }

    private static String countryName(String region) {
        return new Locale("", region).getDisplayCountry();
    }

    private String carrierNumber() {
        return carrierNumberEditText != null ? carrierNumberEditText.getText().toString().trim() : carrierNumber;
    }

    /** The full number: the carrier number read in the selected country, or null if it can't be read. */
    private Phonenumber.PhoneNumber fullNumber() {
        try {
            return util().parse(carrierNumber(), region);
        } catch (NumberParseException e) {
            return null;
        }
    }

    public void setEditText_registeredCarrierNumber(EditText editText) {
        carrierNumberEditText = editText;
        if (!carrierNumber.isEmpty() && editText.getText().length() == 0) {
            editText.setText(carrierNumber);
        }
    }

    public boolean isValidFullNumber() {
        Phonenumber.PhoneNumber number = fullNumber();
        return number != null && util().isValidNumber(number);
    }

    /** E.g. "+225 07 12 34 56 78"; "+225" followed by the raw carrier number when it can't be read. */
    public String getFormattedFullNumber() {
        Phonenumber.PhoneNumber number = fullNumber();
        if (number != null) {
            return util().format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        }
        String prefix = "+" + util().getCountryCodeForRegion(region);
        String carrier = carrierNumber();
        return carrier.isEmpty() ? prefix : prefix + " " + carrier;
    }

    /**
     * Takes a full number (its country code first, with or without "+"), selects its country and puts
     * the rest into the carrier number. A number that can't be read goes into the carrier number as it is.
     */
    public void setFullNumber(String fullNumber) {
        String text = fullNumber == null ? "" : fullNumber.trim();
        String carrier = text;
        if (!text.isEmpty()) {
            try {
                Phonenumber.PhoneNumber number = util().parse(text.startsWith("+") ? text : "+" + text, "ZZ");
                String numberRegion = util().getRegionCodeForNumber(number);
                if (!isKnownRegion(numberRegion)) {
                    numberRegion = util().getRegionCodeForCountryCode(number.getCountryCode());
                }
                if (isKnownRegion(numberRegion)) {
                    setRegion(numberRegion);
                    carrier = util().getNationalSignificantNumber(number);
                }
            } catch (NumberParseException e) {
                // kept as it is
            }
        }
        carrierNumber = carrier;
        if (carrierNumberEditText != null) {
            carrierNumberEditText.setText(carrier);
        }
    }

    public String getSelectedCountryNameCode() {
        return region;
    }

    public String getSelectedCountryName() {
        return countryName(region);
    }
}

package com.tallator.beeinccore.utils;

import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StringUtil {

    /**
     * US symbols keep the decimal point a '.', whatever the device locale, so Double.valueOf can
     * read the plain form back.
     */
    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);

    /**
     * Blank text counts as empty, so a field holding only spaces fails a required check.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(TextView textView) {
        return isNullOrEmpty(textView.getText().toString());
    }

    /**
     * Plain form for input boxes whose text is parsed again: no grouping, no trailing zeros, so
     * 12.5 gives "12.5" and 10.0 gives "10". Ten fraction digits at most hide the noise of double
     * arithmetic (0.1 + 0.2 gives "0.3").
     */
    public static String formatNumber(Double value) {
        return new DecimalFormat("0.##########", SYMBOLS).format(value);
    }

    /**
     * Money form for display only: the symbol, then grouped thousands and two decimals, so 1234.5
     * with "$" gives "$1,234.50".
     */
    public static String formatNumber(Double value, String currencySymbol) {
        return currencySymbol + new DecimalFormat("#,##0.00", SYMBOLS).format(value);
    }

    /**
     * Gives 0 for null, empty or unreadable text, so a blank form field saves as 0.
     */
    public static int safeToInteger(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Gives 0 for null, empty or unreadable text, so a blank form field saves as 0.
     */
    public static Double safeToDouble(String value) {
        try {
            return Double.valueOf(value.trim());
        } catch (Exception e) {
            return 0d;
        }
    }

    public static Double safeToDouble(TextView textView) {
        return safeToDouble(textView.getText().toString());
    }
}

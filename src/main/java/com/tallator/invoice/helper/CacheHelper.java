/*
 * Maps small integer keys to date format patterns held in a static table.
 */
package com.tallator.invoice.helper;

import java.util.HashMap;
import java.util.Map;

public class CacheHelper {

    private static Map<Integer, String> DATE_FORMAT = new HashMap<>();

    static {
        // Keys run from 0 to 4; e.g. getDateFormat(3) gives "dd MMM yyyy", while any other key, or
        // null, returns null.
        DATE_FORMAT.put(0, "dd/MM/yyyy");
        DATE_FORMAT.put(1, "MM/dd/yyyy");
        DATE_FORMAT.put(2, "yyyy/MM/dd");

        DATE_FORMAT.put(3, "dd MMM yyyy");
        DATE_FORMAT.put(4, "MMM dd, yyyy");
    }

    public static String getDateFormat(Integer key) {
        return DATE_FORMAT.get(key);
    }
}

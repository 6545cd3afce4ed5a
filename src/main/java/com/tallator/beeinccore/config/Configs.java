/*
 * Shared mutable static settings; TallaTorAdmob extends this class to read REMOVE_ADS.
 * LIST_PRODUCT_ID is a fixed-size Arrays.asList list, so adding or removing ids throws
 * UnsupportedOperationException, though the field itself can be reassigned.
 */
package com.tallator.beeinccore.config;

import java.util.Arrays;
import java.util.List;

public class Configs {
    /**
     * config remove ads ...
     */
    public static boolean REMOVE_ADS = false;

    /**
     * config remove fabric ...
     */
    public static boolean REMOVE_FABRIC = false;

    /**
     * config LIST_PRODUCT_ID
     */
    public static List<String> LIST_PRODUCT_ID = Arrays.asList(
            "invoice_one_month_product",
            "invoice_three_month_product",
            "invoice_six_month_product",
            "invoice_one_year_product");

}

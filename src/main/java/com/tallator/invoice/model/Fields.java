package com.tallator.invoice.model;

import com.tallator.beeinccore.utils.SharedReferenceUtil;
import com.tallator.beeinccore.utils.StringUtil;
import com.tallator.invoice.InvoiceApplication;

/**
 * The labels printed on the invoice PDF. RenameFieldsActivity saves a user's own label under each
 * key, and getValue() prints that label instead of the default one.
 */
public enum Fields {

    INVOICE("FIELD_INVOICE", "Invoice"),
    BILL_TO("FIELD_BILL_TO", "Bill To"),
    SHIP_TO("FIELD_SHIP_TO", "Ship To"),
    DATE("FIELD_DATE", "Date"),
    DUE_DATE("FIELD_DUE_DATE", "Due Date"),
    PO("FIELD_PO", "PO"),
    ITEM("FIELD_ITEM", "Item"),
    QUANTITY("FIELD_QUANTITY", "Quantity"),
    UNIT("FIELD_UNIT", "Unit"),
    PRICE("FIELD_PRICE", "Price"),
    AMOUNT("FIELD_AMOUNT", "Amount"),
    TAX("FIELD_TAX", "Tax"),
    DISCOUNT("FIELD_DISCOUNT", "Discount"),
    SHIPPING("FIELD_SHIPPING", "Shipping"),
    INCLUDED("FIELD_INCLUDED", "Included"),
    SUBTOTAL("FIELD_SUBTOTAL", "Subtotal"),
    TOTAL("FIELD_TOTAL", "Total"),
    PAID("FIELD_PAID", "Paid"),
    AMOUNT_DUE("FIELD_AMOUNT_DUE", "Amount Due"),
    GRAND_TOTAL("FIELD_GRAND_TOTAL", "Grand Total"),
    PAYMENT_INSTRUCTION("FIELD_PAYMENT_INSTRUCTION", "Payment Instruction"),
    NOTE("FIELD_NOTE", "Note"),
    TERMS_AND_CONDITIONS("FIELD_TERMS_AND_CONDITIONS", "Terms and Conditions"),
    SIGNING_DOCUMENT("FIELD_SIGNING_DOCUMENT", "By signing this document, the customer agrees to the"
            + " services and conditions described in this document.");

    /**
     * Prefixed, so a label key never meets another setting's key such as "DATE".
     */
    private final String key;

    private final String defaultValue;

    private Fields(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * The preference key that the renamed label is saved under.
     */
    public String getKey() {
        return key;
    }

    /**
     * The renamed label when one is saved and not empty, else the default English label. The PDF
     * is built with no context at hand, so the preferences are read through the application's.
     */
    public String getValue() {
        String value = SharedReferenceUtil.read(InvoiceApplication.getContext(), key, "");
        return StringUtil.isNullOrEmpty(value) ? defaultValue : value;
    }
}

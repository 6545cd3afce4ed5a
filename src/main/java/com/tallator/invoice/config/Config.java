/*
 * Collects the string keys, integer request codes and default values that other classes share, so
 * a key written in one place is read back with the same spelling elsewhere.
 */
package com.tallator.invoice.config;

/**
 * Shared keys, request codes and defaults. Classes that implement this interface can use the
 * constants unqualified, as TallaTorHelper does.
 */
public interface Config {

    /**
     * Keys come in two styles, upper-case and lower-case, and each string must match exactly
     * wherever it is read back.
     */
    String INPUT_TYPE = "INPUT_TYPE";
    String ID = "ID";
    String VALUE = "value";
    String NAME = "name";
    String QUANTITY = "quantity";
    String PRICE = "price";
    String ITEM = "item";
    String DESCRIPTION = "description";

    /**
     * Request codes stay distinct (167, 119, 112, 423, 177) so a result or permission callback can
     * tell which request it answers.
     */
    int REQUEST_SELECT_LIST = 167;

    int REQUEST_CALL_PHONE = 119;
    int REQUEST_WRITE_STORATE = 112;

    String TALLATOR_DIRECTORY = "tallator";

    int SIGNATURE_RQUEST_CODE = 423;

    String TALLATOR_SIGNATURE = "signature";
    String TALLATOR_LOGO = "logo";

    String CURRENCY_SYMBOL = "CURRENCY_SYMBOL";
    String CURRENCY_CODE = "CURRENCY_CODE";
    String CURRENCY_SYMBOL_DEFAULT = "$";

    String DATE = "DATE";
    String DUE_IN_DAYS = "DUE_IN_DAYS";
    String DUE_DATE = "DUE_DATE";
    String PARTERN_DATE = "PARTERN_DATE";
    /**
     * This is the same pattern as entry 0 in CacheHelper's date format table.
     */
    String PARTERN_DATE_DEFAULT = "dd/MM/yyyy";

    String HEADER = "header";
    String INVOICE_NUMBER = "invoice_number";

    String CLIENT_SIGNATURE = "client_signature";

    String BEGIN_USER = "BEGIN_USER";

    String TIME_EXPIRED_TRIAL = "TIME_EXPIRED_TRIAL";

    String DISCOUNT = "discount";
    String PATH_FILE_PDF = "PATH_FILE_PDF";
    String REMOVE_DUE_DATE = "REMOVE_DUE_DATE";

    String PAID = "PAID";
    String UNPAID = "UNPAID";

    int FILE_REQUEST_CODE = 177;
    String INVOICE_ACTION = "INVOICE_ACTION";

    String INVOICE_CURRENCYS = "invoice_currencys";

    String PREFIX_DEFAULT = "TallaTor";
}

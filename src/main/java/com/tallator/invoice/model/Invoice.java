package com.tallator.invoice.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * One invoice with its lines, its customer and its own copy of the invoice config.
 */
public class Invoice extends RealmObject {

    /**
     * -1 until the invoice is first saved.
     */
    private int id = -1;

    private String invoiceNumber;

    private Date date;

    private Date dueDate;

    /**
     * The time the invoice was created; the report's date range filters on it and nothing
     * else sets it.
     */
    private Date createDate = new Date();

    private Customer customer;

    /**
     * Never null, so lines can be added to a new invoice at once.
     */
    private RealmList<Item> items = new RealmList<>();

    private Company company;

    private InvoiceConfig invoiceConfig;

    private Double subTotal;

    private Double tax;

    private Double discount;

    private Double total;

    /**
     * Starts at 0, since updateTotalPrice subtracts it from the total.
     */
    private Double paid = 0d;

    private Double amountDue;

    private String note;

    private String termsAndConditions;

    /**
     * The three flags start false and are never null: the screens read them with ! and
     * compare them with switches.
     */
    private Boolean clientSignature = false;

    private Boolean mySignature = false;

    private Boolean removeDueDate = false;

    public Invoice() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public RealmList<Item> getItems() {
        return items;
    }

    public void setItems(RealmList<Item> items) {
        this.items = items;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public InvoiceConfig getInvoiceConfig() {
        return invoiceConfig;
    }

    public void setInvoiceConfig(InvoiceConfig invoiceConfig) {
        this.invoiceConfig = invoiceConfig;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        this.subTotal = subTotal;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Double getPaid() {
        return paid;
    }

    public void setPaid(Double paid) {
        this.paid = paid;
    }

    public Double getAmountDue() {
        return amountDue;
    }

    public void setAmountDue(Double amountDue) {
        this.amountDue = amountDue;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public Boolean getClientSignature() {
        return clientSignature;
    }

    public void setClientSignature(Boolean clientSignature) {
        this.clientSignature = clientSignature;
    }

    public Boolean getMySignature() {
        return mySignature;
    }

    public void setMySignature(Boolean mySignature) {
        this.mySignature = mySignature;
    }

    public Boolean getRemoveDueDate() {
        return removeDueDate;
    }

    public void setRemoveDueDate(Boolean removeDueDate) {
        this.removeDueDate = removeDueDate;
    }

    /**
     * The PDF's file name inside the app's tallator folder. Built from the invoice number, so a
     * new PDF of the same invoice replaces the old file.
     */
    public String getPathFile() {
        return invoiceNumber + ".pdf";
    }
}

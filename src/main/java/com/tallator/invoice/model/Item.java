package com.tallator.invoice.model;

import com.tallator.invoice.config.ItemEnum;

import io.realm.RealmObject;

/**
 * A catalogue item, or one line of an invoice. The two share the table and differ by type.
 */
public class Item extends RealmObject {

    /**
     * -1 until the item is stored; InvoiceActivity gives unsaved invoice lines their keys on save.
     */
    private int id = -1;

    private String name;

    private String description;

    private Double quantity;

    private Double price;

    /**
     * A percentage of the line total.
     */
    private Double tax;

    /**
     * An amount, taken off the invoice total as it is.
     */
    private Double discount;

    /**
     * A new item is a catalogue item; ItemActivity sets INVOICE for invoice lines only.
     */
    private String type = ItemEnum.CONFIG.getValue();

    public Item() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Quantity times price, before tax and discount, which InvoiceActivity.updateTotalPrice applies
     * on top of it.
     */
    public Double getTotalPrice() {
        return quantity * price;
    }
}

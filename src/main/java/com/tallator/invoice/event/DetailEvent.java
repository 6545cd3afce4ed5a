/*
 * Event carrying invoice detail values: the number, due-in days, a flag to drop the due date, and
 * the invoice and due dates, all fixed at construction.
 */
package com.tallator.invoice.event;

import com.tallator.beeinccore.event.TallaTorEvent;

import java.util.Date;

public class DetailEvent implements TallaTorEvent {

    public final String invoiceNumber;

    /**
     * These are boxed types, so the constructor accepts null for any of them.
     */
    public final Integer dueInDays;

    public final Boolean removeDueDate;

    public final Date date;

    public final Date dueDate;

    public DetailEvent(String invoiceNumber,
                       Integer dueInDays,
                       Boolean removeDueDate,
                       Date date,
                       Date dueDate) {
        this.invoiceNumber = invoiceNumber;
        this.dueInDays = dueInDays;
        this.removeDueDate = removeDueDate;
        this.date = date;
        this.dueDate = dueDate;
    }
}

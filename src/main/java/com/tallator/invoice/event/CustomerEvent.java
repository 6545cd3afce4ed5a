/*
 * Event carrying a single Customer, set once at construction and read through the public final
 * field.
 */
package com.tallator.invoice.event;

import com.tallator.beeinccore.event.TallaTorEvent;
import com.tallator.invoice.model.Customer;

public class CustomerEvent implements TallaTorEvent {

    public final Customer customer;

    public CustomerEvent(Customer customer) {
        this.customer = customer;
    }
}

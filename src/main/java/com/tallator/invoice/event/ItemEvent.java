/*
 * Event pairing an Item with an action string, both fixed at construction and read through public
 * final fields.
 */
package com.tallator.invoice.event;

import com.tallator.beeinccore.event.TallaTorEvent;
import com.tallator.invoice.model.Item;

public class ItemEvent implements TallaTorEvent {

    public final Item item;

    public final String action;

    public ItemEvent(Item item, String action) {
        this.item = item;
        this.action = action;
    }
}

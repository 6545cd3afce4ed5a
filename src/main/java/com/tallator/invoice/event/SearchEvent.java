/*
 * Event carrying a search range as two date strings, left unparsed, so the reader has to parse
 * them.
 */
package com.tallator.invoice.event;

import com.tallator.beeinccore.event.TallaTorEvent;

public class SearchEvent implements TallaTorEvent {
    public final String fromDate;

    public final String toDate;

    public SearchEvent(String fromDate, String toDate)  {
        this.fromDate = fromDate;
        this.toDate = toDate;
    }
}

package com.tallator.invoice.callback;

/**
 * Hands one value back to the screen that registered it, for example the row an adapter's user
 * tapped.
 */
public interface TallaTorCallBack<T> {

    void callBack(T value);
}

/*
 * Holds one callback of type T that a view registers and the presenter reads back through
 * getCallBack.
 */
package com.tallator.beeinccore.base;

public abstract class BasePresenter<T> {

    private T mCallBack;

    public void registerCallBack(T mCallBack) {
        this.mCallBack = mCallBack;
    }

    public T getCallBack() {
        return mCallBack;
    }

}

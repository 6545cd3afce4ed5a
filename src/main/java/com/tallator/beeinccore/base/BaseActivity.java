/*
 * Template for activities: onCreate sets the layout from setLayoutId, binds views with
 * ButterKnife, then runs initView, initData, initListener, initPresenter and bindData in that
 * order.
 */
package com.tallator.beeinccore.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    public abstract int setLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initPresenter();

    public abstract void bindData();

    public abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        // Binding must follow setContentView so the views exist to be injected.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        initPresenter();
        bindData();
    }

}

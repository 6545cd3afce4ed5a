/*
 * Template for fragments: it inflates setLayoutId, binds views with ButterKnife and runs initView,
 * initListener, initPresenter and initData, caching the inflated view in mView.
 */
package com.tallator.beeinccore.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    View mView;

    public abstract int setLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initPresenter();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because mView is reused, the init hooks run once per fragment instance, and later
        // onCreateView calls return that same view.
        if (mView == null) {
            mView = inflater.inflate(setLayoutId(), container, false);
            ButterKnife.bind(this, mView);
            initView();
            initListener();
            initPresenter();
            initData();
        }
        return mView;
    }
}

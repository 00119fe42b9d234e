/*
 * Activity base that asks subclasses for a presenter right after super.onCreate, attaches this
 * activity to it as its view, and detaches it in onDestroy before the superclass tears down.
 * Returning null from bindPresenter skips both steps, and subclasses also provide the layout id
 * and the two init hooks.
 */
package com.zalnoza.app.study.base.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalnoza.app.study.base.presenter.BasePresenter;

/**
 * Activity 的 MVP 骨架：创建 Presenter 并与页面绑定，页面销毁时解绑
 */
public abstract class BaseActivityImpl<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 不需要 Presenter 的页面返回 null
     */
    protected P bindPresenter() {
        return null;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}

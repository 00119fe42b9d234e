/*
 * Base fragment that creates its presenter in onCreate and detaches it in onDestroy, and keeps one
 * inflated root view for the instance's whole life. When the view is recreated, for example on
 * returning from the back stack, onCreateView hands back the same root and the isInit flag keeps
 * initView and initData from running again. onStop sets a flag that the next onStart turns into an
 * onRestart call. Subclasses supply the layout id and the two init hooks, and may override
 * bindPresenter.
 */
package com.zalnoza.app.study.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnoza.app.study.base.presenter.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：根布局只创建一次并缓存，initView、initData 在每个实例中只执行一次
 *
 * @param <A> 宿主 Activity
 * @param <P> Presenter
 */
public abstract class BaseLazyFragment<A extends MyActivity, P extends BasePresenter> extends Fragment {

    private A mActivity;
    private View mRootView;
    private Unbinder mUnbinder;
    private boolean isInit;
    private boolean isStopped;
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast is unchecked; after erasure it checks against MyActivity, so attaching to any
        // other activity throws ClassCastException here.
        mActivity = (A) requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 or less inflates nothing and returns null; the fragment then has no
        // view, onViewCreated is not called and initView and initData never run.
        if (mRootView == null && getLayoutId() > 0) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
        }
        // 复用的根布局可能还挂在上一次的父布局上
        if (mRootView != null && mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isInit) {
            isInit = true;
            initView();
            initData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first onStart after creation does not call onRestart; only a start following an
        // onStop does.
        if (isStopped) {
            isStopped = false;
            onRestart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isStopped = true;
    }

    /**
     * 页面从后台回到前台
     */
    protected void onRestart() {
    }

    @Override
    public void onDestroy() {
        // Unbound in onDestroy rather than onDestroyView, because the same root view and bindings
        // survive view recreation.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public A getAttachActivity() {
        return mActivity;
    }

    public <V extends View> V findViewById(int id) {
        // Searches the cached root, returning null before the first onCreateView or when no layout
        // was inflated.
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    public void startActivity(Class<? extends Activity> cls) {
        // Uses the attached activity, so it needs the fragment to be attached.
        startActivity(new Intent(mActivity, cls));
    }

    /**
     * 启动 Activity 并在其关闭时收到结果回调（交由宿主 Activity 处理请求码）
     */
    public void startActivityForResult(Intent intent, BaseActivity.ActivityCallback callback) {
        mActivity.startActivityForResult(intent, callback);
    }

    public void finish() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    protected P bindPresenter() {
        return null;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}

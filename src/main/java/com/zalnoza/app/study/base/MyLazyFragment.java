/*
 * Fragment base that uses ToastUtils for toasts and forwards login navigation, HTML wrapping and
 * empty-view setup to the host MyActivity, so those forwarding helpers need the fragment to be
 * attached. It also adds a result-callback type for the host's startActivityForResult and a scroll
 * listener that reports vertical movement over EventBus.
 */
package com.zalnoza.app.study.base;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.event.MainScrollViewEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目中的 Fragment 基类
 */
public abstract class MyLazyFragment<A extends MyActivity, P extends BasePresenter> extends BaseLazyFragment<A, P> {

    /**
     * startActivityForResult 的回调
     */
    public interface FragmentActivityResultCallback extends BaseActivity.ActivityCallback {

        void callback(int resultCode, Intent data);

        @Override
        default void onActivityResult(int resultCode, @Nullable Intent data) {
            // The default forwards the result here, so implementers write only callback.
            callback(resultCode, data);
        }
    }

    public void toast(String msg) {
        ToastUtils.show(msg);
    }

    public void toLogin() {
        // getAttachActivity is null before onAttach, so calling this earlier throws
        // NullPointerException.
        getAttachActivity().toLogin();
    }

    public void goToLogin() {
        getAttachActivity().goToLogin();
    }

    public String getHtmlData(String bodyHTML) {
        return getAttachActivity().getHtmlData(bodyHTML);
    }

    public void setAdapterEmptyView(BaseQuickAdapter adapter, String emptyTips, int imgRes, boolean isLoading, View.OnClickListener listener) {
        getAttachActivity().setAdapterEmptyView(adapter, emptyTips, imgRes, isLoading, listener);
    }

    /**
     * 首页滚动时通知主页面收起/展开悬浮窗：向上滑为 SCROLL_UP，向下滑为 SCROLL_DOWN
     */
    public void setupMainActivityFloatViewAnim(NestedScrollView scrollView) {
        if (scrollView == null) return;
        // The cast picks NestedScrollView's listener type for the lambda; setting it replaces any
        // listener already on the view.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Horizontal-only changes leave scrollY unchanged and post nothing.
            if (scrollY == oldScrollY) return;
            MainScrollViewEvent event = new MainScrollViewEvent();
            event.scrollYDistance = Math.abs(scrollY - oldScrollY);
            // Going from oldScrollY 120 to scrollY 200 posts distance 80 with SCROLL_UP; going
            // back down posts SCROLL_DOWN.
            event.scrollDirection = scrollY > oldScrollY ? event.SCROLL_UP : event.SCROLL_DOWN;
            EventBus.getDefault().post(event);
        });
    }
}

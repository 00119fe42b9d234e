/*
 * Project activity base on top of BaseActivity. initLayout lets the parent set the content view
 * unless a subclass reports data binding, then binds ButterKnife views, which onDestroy unbinds
 * before the parent's teardown. The remaining methods are helpers shared by pages and their
 * fragments: a white status bar with dark text, toasts, two ways to open the login page, an
 * EventBus post that resends the saved major, user-action reports and an HTML wrapper for rich
 * text.
 */
package com.zalnoza.app.study.base;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.event.MajorChooseEvent;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.helper.UserUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 项目中的 Activity 基类：ButterKnife 绑定、状态栏、吐司、登录相关
 */
public abstract class MyActivity<P extends BasePresenter> extends BaseActivity<P> {

    private Unbinder mUnbinder;

    /**
     * DataBinding 页面已自行设置布局，这里不再重复 setContentView
     */
    @Override
    protected void initLayout() {
        if (!useDataBinding()) {
            super.initLayout();
        }
        // Binding runs for data-binding pages too whenever the layout id is positive, so bound
        // fields resolve against the content view those pages set.
        if (getLayoutId() > 0) {
            mUnbinder = ButterKnife.bind(this);
        }
    }

    protected boolean useDataBinding() {
        return false;
    }

    /**
     * 标题栏文字，返回 null 表示页面没有通用标题栏
     */
    public String getTitleString() {
        return null;
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void initStatusBarConfig() {
        // fitsSystemWindows(true) keeps content below the status bar; dark font keeps its icons
        // readable on the white bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    public void toast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 去登录（不清除本地用户信息）
     */
    public void toLogin() {
        startActivity(LoginActivity.class);
    }

    /**
     * 登录失效：清除本地用户信息后去登录
     */
    public void goToLogin() {
        clearCache();
        startActivity(LoginActivity.class);
    }

    /**
     * 清除本地缓存的用户信息并通知各页面已退出登录
     */
    public void clearCache() {
        UserUtils.clearLoginInfo();
    }

    /**
     * 用户状态变化后，重新发送当前专业让页面刷新
     */
    public void refreshMainByUserState() {
        // Built from the saved major name and id, so subscribers reload for the same major rather
        // than a new choice.
        MajorChooseEvent majorChooseEvent = new MajorChooseEvent();
        majorChooseEvent.courseName = SPHelper.getMajorName();
        majorChooseEvent.majorId = SPHelper.getMajorId();
        EventBus.getDefault().post(majorChooseEvent);
    }

    /**
     * 用户行为埋点：描述为“动作:名称”，extValue 为 -1 时不带附加参数
     */
    public void addUserAction(String title, String name, String action, String extKey, int extValue) {
        UserActionRequestEntity entity = new UserActionRequestEntity();
        entity.setTitle(title);
        entity.setDesc(action + ":" + name);
        // -1 is the only value that skips the map: action "click" and name "Banner" give desc
        // "click:Banner", and an extValue of 0 still adds {extKey: 0}.
        if (extValue != -1) {
            HashMap<String, Object> extData = new HashMap<>();
            extData.put(extKey, extValue);
            entity.setExtData(extData);
        }
        RxHttpConfig.postActionReport(entity);
    }

    /**
     * 给富文本加上页面头，让图片、表格按屏幕宽度显示
     */
    public String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;} table{max-width: 100%;} body{word-wrap:break-word;}</style>"
                + "</head>";
        // A null body becomes an empty body, so the result is always a complete html document.
        return "<html>" + head + "<body>" + (bodyHTML == null ? "" : bodyHTML) + "</body></html>";
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}

/*
 * Drives a profile screen that shows the user's name, phone, avatar, balance, earnings, coupon and
 * unread-message counts, and a horizontal list of recently watched courses. Each resume or restart
 * calls refreshUI. refreshUI reads the stored login state, then either fills the profile and fires
 * five MinePresenter queries or resets the views to logged-out placeholders. Public setters write
 * counts and amounts into the bound views. A single click handler sends taps to other screens and
 * records an analytics event for most of them, with most taps gated by a login check.
 * Immersion-bar setup is delegated to a SimpleImmersionProxy that receives the fragment's
 * lifecycle and visibility callbacks.
 */
package com.zalnoza.component.function.mine.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.function.mine.activity.CourseOrderActivity;
import com.zalnoza.app.study.function.mine.activity.FeedBackActivity;
import com.zalnoza.app.study.function.mine.activity.MyAccountActivity;
import com.zalnoza.app.study.function.mine.activity.SettingActivity;
import com.zalnoza.app.study.function.mine.activity.UserCenterActivity;
import com.zalnoza.app.study.function.mine.activity.WxStudyNotifyActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.entity.response.MineCourseRecordResponseEntity;
import com.zalnoza.component.function.download.MyDownloadActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.mine.activity.CourseExchangeActivity;
import com.zalnoza.component.function.mine.activity.CourseRecordActivity;
import com.zalnoza.component.function.mine.activity.InStationMessageActivity;
import com.zalnoza.component.function.mine.activity.MineQuestionActivity;
import com.zalnoza.component.function.mine.activity.MyDiscountCouponActivity;
import com.zalnoza.component.function.mine.adapter.MineCourseRecorderAdapter;
import com.zalnoza.component.function.mine.presenter.MinePresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.helper.UserUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements SimpleImmersionOwner so the proxy can ask whether the bar is enabled and call
 * initImmersionBar when it applies the bar.
 */
public class MineFragment extends MyLazyFragment<MyActivity, MinePresenter> implements SimpleImmersionOwner {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_earn)
    TextView tvEarn;
    /**
     * Despite its name, this view is only shown or hidden along with login state, while tvEarn
     * receives the earnings text.
     */
    @BindView(R.id.tv_earn_amount)
    TextView tvEarnSymbol;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_notice_num)
    TextView tvNoticeNum;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.top_menu_order)
    FrameLayout topMenuOrder;
    @BindView(R.id.top_menu_note)
    FrameLayout topMenuNote;
    @BindView(R.id.top_menu_answer)
    FrameLayout topMenuAnswer;
    @BindView(R.id.top_menu_download)
    FrameLayout topMenuDownload;
    @BindView(R.id.rv_view_recorder)
    RecyclerView rvViewRecorder;
    @BindView(R.id.rl_share_course)
    RelativeLayout rlShareCourse;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.view_login_btn)
    View viewLoginBtn;
    /**
     * Public and created lazily by getRecorderAdapter, which initRecyclerView calls before
     * attaching the click listener to this field.
     */
    public MineCourseRecorderAdapter recorderAdapter;

    /**
     * Built with this fragment as its owner, and each lifecycle override below forwards its call
     * to it.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    protected MinePresenter bindPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {

        initRecyclerView();
        setupMainActivityFloatViewAnim(nestedScrollView);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume means the screen reflects any login or profile change made in
        // an activity opened from here.
        refreshUI();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshUI();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Presenter requests are cancelled only when the host activity is finishing, so stopping
        // to open another screen keeps queries running.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelDisposable();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @OnClick({
            2131298668, 2131297558, 2131297529, 2131297847, 2131297845, 2131298667, 2131297848, 2131297846,
            2131297500, 2131297527, 2131297560, 2131297531, 2131297530, 2131297561, 2131297576, 2131297521, 2131297520
    })
    public void onViewClicked(View view) {
        // Settings is reachable while logged out because this branch returns before the login gate
        // below.
        if (view.getId() == R.id.rl_setting) {
            startActivity(SettingActivity.class);
            UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_Set", true, false).sendEvent();
            return;
        }
        // A logged-out user is sent to login and the handler returns. A logged-in user opens the
        // user center, and control then continues through the login gate into the switch, where
        // this id matches no case and reaches default.
        if (view.getId() == R.id.view_login_btn) {
            if (!UserUtils.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            startActivity(UserCenterActivity.class);
            UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_PersonInfo", true, false).sendEvent();

        }

        // Every id below this point passes through UserUtils.toLogin first, and a true result ends
        // the handler before any screen opens.
        if (UserUtils.toLogin(getAttachActivity())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_earn:
                // Opens an in-app web page titled for promotion earnings; unlike most cases here,
                // it sends no analytics event.
                HtmlActivity.toThis(getAttachActivity(), "https://h5.study-app.example/pages-sub-center/distribution/index", "推广收益");
                break;
            case R.id.rl_feed_back:
                startActivity(FeedBackActivity.class);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_FeedBack", true, false).sendEvent();
                break;
            case R.id.rl_serve:
                // This entry only shows a toast and opens nothing.
                ToastUtils.show("敬请期待~");
                break;
            case R.id.rl_course_notify:
                startActivity(WxStudyNotifyActivity.class);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_LearningReminder", true, false).sendEvent();
                break;
            case R.id.rl_entrance_exam:
                HtmlActivity.toThis(getAttachActivity(), "https://h5.study-app.example/pages/activity/entrance-test/index", "入学测试");
                // Besides the analytics event, this tap is also recorded through the host
                // activity's user-action log.
                getAttachActivity().addUserAction("入学测试", "入学测试", "点击", "", -1);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_AdmissionTest", true, false).sendEvent();
                break;
            case R.id.rl_exchange_course:
                startActivity(CourseExchangeActivity.class);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_ExchangeCourse", true, false).sendEvent();
                break;
            case R.id.rl_view_recorder:
                startActivity(CourseRecordActivity.class);
                // Shares its event name with the course tap in initRecyclerView, and the watchType
                // value tells the list view apart from a single course.
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_WatchRecord", true, false)
                        .flowPutData("watchType", "观看列表").sendEvent();
                break;
            case R.id.top_menu_order:
                startActivity(CourseOrderActivity.class);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_Order", true, false).sendEvent();
                break;
            case R.id.top_menu_note:
                MineQuestionActivity.toThis(getAttachActivity(), MineQuestionActivity.TYPE_NOTES);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_Note", true, false).sendEvent();
                break;
            case R.id.top_menu_answer:
                MineQuestionActivity.toThis(getAttachActivity(), MineQuestionActivity.TYPE_QUESTION);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_QuestionAnswer", true, false).sendEvent();
                break;
            case R.id.top_menu_download:
                startActivity(MyDownloadActivity.class);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_DownLoad", true, false).sendEvent();
                break;
            case R.id.rl_coupon:
                startActivity(new Intent(getActivity(), MyDiscountCouponActivity.class));
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_Coupons", true, false).sendEvent();

                break;
            case R.id.view_notice:
                startActivity(InStationMessageActivity.class);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_Message", true, false).sendEvent();
                break;
            case R.id.rl_account:
                startActivity(MyAccountActivity.class);
                UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_AccountBalance", true, false).sendEvent();
                break;
            default:
                break;
        }
    }

    /**
     * Lays out watch history as a horizontal strip. Calling getRecorderAdapter here also assigns
     * recorderAdapter, which the listener line below depends on.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getAttachActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvViewRecorder.setLayoutManager(manager);
        rvViewRecorder.setAdapter(getRecorderAdapter());
        recorderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, and the tapped item's course id and
            // attribute type are passed to the course detail screen.
            MineCourseRecordResponseEntity.DataEntity item = recorderAdapter.getData().get(position);
            VideoCourseInfoActivity.toThis(getContext(), item.getCourseId(), item.getCourseAttributeType());
            UmengEventHelper.Builder(getAttachActivity(), "Mine_Mine_WatchRecord", true, false).flowPutData("watchType", "观看课程")
                    .flowPutData("courseid", String.valueOf(item.getCourseId())).sendEvent();
        });

    }

    private void refreshUI() {
        // Login is judged only by the stored user id: any value above 0 counts as logged in, and a
        // missing key reads as 0, which counts as logged out.
        boolean isLogin = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) > 0;
        if (isLogin) {
            tvUsername.setText(SPHelper.getString(UserInfoEnum.NICK_NAME.name(), ""));
            tvPhone.setText(SPHelper.getString(UserInfoEnum.PHONE.name(), ""));
            GlideHelper.loadCircleImage(getAttachActivity(), ivAvatar, SPHelper.getString(UserInfoEnum.USER_HEADER.name(), ""));
            tvEarnSymbol.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvBalance.setVisibility(View.VISIBLE);
            rvViewRecorder.setVisibility(View.VISIBLE);
            // All five queries run again on every resume or restart while logged in, so counts and
            // amounts are reloaded each time rather than cached by this fragment.
            mPresenter.queryCourseRecord();
            mPresenter.queryUnreadCount();
            mPresenter.queryUserBalance();
            mPresenter.queryCouponNumber();
            mPresenter.queryUserProfitAmount();
        } else {
            tvEarnSymbol.setVisibility(View.GONE);
            // Clears the earnings text but leaves tvEarn visible, while the other values are
            // hidden outright.
            tvEarn.setText("");
            tvNoticeNum.setVisibility(View.GONE);
            tvUsername.setText("立即登录");
            tvPhone.setText("登录体验更多学习功能");
            ivAvatar.setImageResource(R.drawable.ic_default_avatar);
            tvPrice.setVisibility(View.GONE);
            tvBalance.setVisibility(View.GONE);
            rvViewRecorder.setVisibility(View.GONE);
            // Passing 0 hides the coupon badge through the same rule the presenter path would use.
            setCouponNumber(0);
        }
    }


    /**
     * Zero hides the badge; any other value, negatives included, is shown as a plain number, so 3
     * shows "3".
     */
    public void setCouponNumber(int number) {
        if (number == 0) {
            tvCouponNum.setVisibility(View.GONE);
        } else {
            tvCouponNum.setVisibility(View.VISIBLE);
            tvCouponNum.setText(number + "");
        }
    }

    /**
     * The text is set even when the badge is hidden. 150 shows "99+", 99 shows "99", and 0 sets
     * "0" on a hidden view.
     */
    public void setUnReadMessageNum(int num) {
        if (num == 0) {
            tvNoticeNum.setVisibility(View.GONE);
        } else {
            tvNoticeNum.setVisibility(View.VISIBLE);
        }

        tvNoticeNum.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    /**
     * Uses Java's default double formatting, so 12.5 shows "12.5" and 10 shows "10.0", with no
     * currency symbol or fixed decimals.
     */
    public void setBalance(double balance) {
        tvBalance.setText(balance + "");
    }

    /**
     * Same default double formatting as setBalance, so 3 shows "3.0".
     */
    public void setProfitAmount(double amount) {
        tvEarn.setText(amount + "");

    }

    /**
     * Returns the same adapter on every call after the first, so the field and the list always
     * share one instance.
     */
    public MineCourseRecorderAdapter getRecorderAdapter() {
        if (recorderAdapter == null) {
            recorderAdapter = new MineCourseRecorderAdapter();
        }
        return recorderAdapter;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    @Override
    public void initImmersionBar() {
        // Resets the builder, then applies a transparent bar with dark status-bar text each time
        // the proxy triggers it.
        ImmersionBar.with(this).reset().transparentBar().statusBarDarkFont(true).init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The proxy needs visibility hints and hidden changes as well as lifecycle calls, because
        // a fragment in a pager or shown and hidden in place can be inactive while still resumed.
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
}

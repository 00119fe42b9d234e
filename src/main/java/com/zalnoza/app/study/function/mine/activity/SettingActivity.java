/*
 * Settings screen: on startup it shows the logout button only for a stored user id above zero,
 * plus the current cache size, the version label and which of three font scales is active. Every
 * click arrives at onViewClicked, which branches on the view id: some rows need a login, and
 * others open pages, clear the cache, check for an update, open a logout popup or start a font
 * change. A font change is confirmed in a dialog that stores the new scale under
 * CURRENT_TEXT_SIZE_PERCENT and restarts the app process, and configFontSize reads the same key to
 * highlight the active option. The update presenter and popup helper are created in initView and
 * used later by clicks and by onActivityResult.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.taobao.sophix.SophixManager;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.common.ResizeConst;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.helper.ApiHelper;
import com.zalnoza.app.study.helper.CacheHelper;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.PopWindowUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.function.app.ZalnoZaApplication;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.mine.activity.SetBaseUrlActivity;
import com.zalnoza.component.function.update.UpdatePresenter;
import com.zalnoza.component.helper.UmengEventHelper;

/**
 * 设置页面
 */
public class SettingActivity extends MyActivity {

    @BindView(R.id.tv_login_out)
    TextView tv_login_out;

    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;

    @BindView(R.id.tv_font_size_normal)
    TextView tvFontSizeNormal;

    @BindView(R.id.tv_font_size_big)
    TextView tvFontSizeBig;

    @BindView(R.id.tv_font_size_large)
    TextView tvFontSizeLarge;

    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.rl_clear_cache)
    RelativeLayout rl_clear_cache;

    /**
     * Shared update helper fetched in initView; checkVersion starts a check through it, and
     * onActivityResult asks it to install once the install flow returns OK.
     */
    UpdatePresenter updatePresenter;

    /**
     * Holds the logout popup between taps, so a second tap on the logout button can find it
     * showing and close it.
     */
    PopWindowUtil utils;

    @BindView(R.id.rootView)
    LinearLayout rootView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        updatePresenter = UpdatePresenter.getInstance(this);
        utils = new PopWindowUtil();
        // A stored id of 0, the default when nothing is saved, means logged out; negative ids also
        // hide the logout button.
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        if(userId > 0){
            tv_login_out.setVisibility(View.VISIBLE);
        }else{
            tv_login_out.setVisibility(View.GONE);
        }
        // The size arrives from the cache helper as formatted text; the clear-cache branch later
        // compares against the exact text 0KB.
        String allCacheSize = CacheHelper.creatInstence(this).getAllCacheSize();
        tv_cache_size.setText(allCacheSize);
        String version;
        // Debug builds append the version code after a dash, so both name and code are visible;
        // release builds show only the name.
        if (Constants.isDebug) {
            version = ApiHelper.getPathVersionName() + "-" + ApiHelper.getVersionCode(this);
        } else {
            version = ApiHelper.getPathVersionName();
        }
        tv_version.setText("当前版本" + version);
        // Must run after the views are bound, since it recolors the three font-size labels.
        configFontSize();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_message_setting, R.id.rl_privacy_clause, R.id.rl_account_setting, R.id.rl_video_setting, R.id.tv_exchange,
               R.id.rl_clear_cache, R.id.rl_update_version, R.id.iv_back, R.id.tv_font_size_normal, R.id.tv_font_size_big, R.id.tv_font_size_large,
               R.id.tv_login_out,R.id.rl_set_url,R.id.icon,R.id.rl_get_permission})
    public void onViewClicked(View view) {
        // Fallback scale when nothing has been stored yet, matching the 1f default that
        // configFontSize uses.
        Float defaultPercent = 1.0f;
        switch (view.getId()) {
            case R.id.rl_message_setting:
                // Message, account and video settings need a login: only a stored id of exactly 0
                // sends the user to login and skips the page.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                } else {
                    startActivity(SettingMessageActivity.class);
                }
                break;
            case R.id.rl_account_setting:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                } else {
                    startActivity(SettingAccountActivity.class);
                }
                break;
            case R.id.rl_privacy_clause:
                // Opens the privacy terms in the in-app web page with its title, then records an
                // analytics event.
                HtmlActivity.toThis(this, "https://h5.example/pages-sub-other/phone/privacy-policy", "隐私条款");
                UmengEventHelper.Builder(getActivity(), "Mine_Set_PrivacyPolicy", true, false).sendEvent();
                break;
            case R.id.rl_video_setting:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                } else {
                    startActivity(SettingVideoActivity.class);
                }
                break;
            case R.id.tv_exchange:
                ToastUtils.show("兑换");
                break;
            case R.id.rl_clear_cache:
                //清理过程中忽略重复点击
                if (!rl_clear_cache.isClickable()) {
                    ToastUtils.show("正在清理请稍等~");
                    return;
                }
                // Blocked before the size is read and re-enabled on every exit path below,
                // including the already-empty case.
                rl_clear_cache.setClickable(false);
                // Read before clearing so the toast can report how much was removed.
                final String allCacheSize = CacheHelper.creatInstence(this).getAllCacheSize();
                // Relies on the helper formatting an empty cache as exactly 0KB; any other text
                // proceeds to clear.
                if ("0KB".equals(allCacheSize)) {
                    ToastUtils.show("您的手机缓存很干净，请勿重复清理。");
                    rl_clear_cache.setClickable(true);
                    return;
                }
                CacheHelper.creatInstence(this).clearAppCache();
                ToastUtils.show("清除了" + allCacheSize + "缓存");
                // The label is set to 0KB directly rather than measured again after clearing.
                tv_cache_size.setText("0KB");
                rl_clear_cache.setClickable(true);
                UmengEventHelper.Builder(getActivity(), "Mine_Set_ClearCache", true, false).sendEvent();
                break;
            case R.id.rl_update_version:
                checkVersion();
                UmengEventHelper.Builder(getActivity(), "Mine_Set_CurrentVersion", true, false).sendEvent();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login_out:
                // The same button toggles the popup: a tap while it is showing closes it instead
                // of building a new one.
                if(utils.isShowing()){
                    utils.dismiss();
                }else{
                    // The popup spans the full display width, is 240dp tall (converted to pixels
                    // for this screen) and is anchored on rootView.
                    View popupView = utils.initPop(this, rootView, DensityHelper.getDisplayWidth(this), DensityHelper.dip2px(this, 240), R.layout.layout_login_out);
                    TextView tv_cancel = popupView.findViewById(R.id.tv_cancel);
                    tv_cancel.setOnClickListener((View v)-> utils.dismiss());
                    TextView tv_confirm = popupView.findViewById(R.id.tv_confirm);
                    // Confirm fires the logout request without waiting for its reply, clears local
                    // data, closes this screen and then closes the popup.
                    tv_confirm.setOnClickListener((View v)->{
                        logout(); //请求退出登录接口
                        clearCache(); //清除缓存
                        finish();
                        utils.dismiss();});
                    ImageView iv_cancel = popupView.findViewById(R.id.iv_cancel);
                    iv_cancel.setOnClickListener((View v)-> utils.dismiss());
                }
                // Sent on every tap, whether that tap opened or closed the popup.
                UmengEventHelper.Builder(getActivity(), "Mine_Set_Exit", true, false).sendEvent();
                break;
            case R.id.tv_font_size_normal:
                // The stored scale is compared exactly. Choosing the size that is already active
                // shows no dialog and sends no event. This holds only while stored values are
                // exactly these values.
                if (SPHelper.getFloat("CURRENT_TEXT_SIZE_PERCENT", defaultPercent) ==ResizeConst.TEXT_SIZE_PERCENT_NORMAL) return;
                showFontResizeDialog(ResizeConst.TEXT_SIZE_PERCENT_NORMAL);
                UmengEventHelper.Builder(getActivity(), "Mine_Set_Font", true, false)
                        .flowPutData("fontType", "标准").sendEvent();
                break;
            case R.id.tv_font_size_big:
                // Same exact-match check as for the normal size, here for the big scale.
                if (SPHelper.getFloat("CURRENT_TEXT_SIZE_PERCENT", defaultPercent) ==ResizeConst.TEXT_SIZE_PERCENT_BIG) return;
                showFontResizeDialog(ResizeConst.TEXT_SIZE_PERCENT_BIG);
                UmengEventHelper.Builder(getActivity(), "Mine_Set_Font", true, false)
                        .flowPutData("fontType", "大号").sendEvent();
                break;
            case R.id.tv_font_size_large:
                if (SPHelper.getFloat("CURRENT_TEXT_SIZE_PERCENT", defaultPercent) ==ResizeConst.TEXT_SIZE_PERCENT_LARGE) return;
                showFontResizeDialog(ResizeConst.TEXT_SIZE_PERCENT_LARGE);
                UmengEventHelper.Builder(getActivity(), "Mine_Set_Font", true, false)
                        .flowPutData("fontType", "特大").sendEvent();
                break;
            case R.id.rl_set_url:
                startActivity(new Intent(this, SetBaseUrlActivity.class));
                break;
            case R.id.icon:
                // Asks the patch manager to query and load a new patch; no result is handled here.
                SophixManager.getInstance().queryAndLoadNewPatch();
                break;
            case R.id.rl_get_permission:
                // Uses the application context to open the permission settings page.
                XXPermissions.startPermissionActivity(ZalnoZaApplication.getInstance());
                break;
        }
    }

    /**
     * 检查版本
     */
    private void checkVersion() {
        // The true argument is passed through to the presenter unchanged; this screen does not act
        // on the result.
        updatePresenter.checkVersion(true);
    }


    /**
     * Only BIG and LARGE are matched, so any other stored value, including the 1f default,
     * highlights the normal option. For example, a stored LARGE colors the large label with the
     * main color and greys the other two.
     */
    private void configFontSize () {
        Float currentPercent = SPHelper.getFloat("CURRENT_TEXT_SIZE_PERCENT", 1f);
        if (currentPercent == ResizeConst.TEXT_SIZE_PERCENT_BIG) {
            tvFontSizeBig.setTextColor(getResources().getColor(R.color.main_color));
            tvFontSizeLarge.setTextColor(getResources().getColor(R.color.text_color_ccc));
            tvFontSizeNormal.setTextColor(getResources().getColor(R.color.text_color_ccc));
        } else if (currentPercent == ResizeConst.TEXT_SIZE_PERCENT_LARGE) {
            tvFontSizeLarge.setTextColor(getResources().getColor(R.color.main_color));
            tvFontSizeBig.setTextColor(getResources().getColor(R.color.text_color_ccc));
            tvFontSizeNormal.setTextColor(getResources().getColor(R.color.text_color_ccc));
        } else {
            tvFontSizeNormal.setTextColor(getResources().getColor(R.color.main_color));
            tvFontSizeLarge.setTextColor(getResources().getColor(R.color.text_color_ccc));
            tvFontSizeBig.setTextColor(getResources().getColor(R.color.text_color_ccc));
        }
    }

    private void showFontResizeDialog(float textSizePercent) {
        BaseDialog dialog = new MessageDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("修改字体要重启app, 是否这样做吗?")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Saved before the restart is scheduled, so configFontSize sees the chosen
                        // scale the next time this screen opens.
                        SPHelper.putFloat("CURRENT_TEXT_SIZE_PERCENT", textSizePercent);
                        // Waits 500 ms on this activity's handler, then restarts: the process
                        // schedules its own relaunch and kills itself right after.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Launch intent of this package; an alarm 100 ms in the future
                                // fires it, and because the current process is killed right after,
                                // the relaunch starts in a new process.
                                Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
                                int mPendingIntentId = 0;
                                PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, 0);
                                AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                // RTC counts in wall-clock time, hence the currentTimeMillis base;
                                // RTC does not wake the device.
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        }, 500);

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .create();
        // Showing a dialog on a finishing activity can fail because its window is going away, so
        // in that case the dialog is built but never shown.
        if (isFinishing()) {
            return;
        }
        dialog.show();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //安装app
        if (requestCode == UpdatePresenter.requestCode && resultCode == RESULT_OK) {
            updatePresenter.installApp();
        }

    }
    /**
     * 注销
     */
    private void logout() {
        // Fire-and-forget: no listener is passed and the returned handle is not kept, so the reply
        // is ignored and the request cannot be cancelled from here.
        RxHttpConfig.get("/app/user/logout", null);
    }
}

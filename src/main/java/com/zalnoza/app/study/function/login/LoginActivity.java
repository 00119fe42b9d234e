/*
 * Runs the sign-in screen. It first tries a one-tap phone-number login through
 * JVerificationInterface, then falls back to a username/password form that also offers WEIXIN or
 * QQ authorization through UMShareAPI. All three paths post to the server, save the returned
 * profile with SPHelper and keep token and userId in fields. If the account has no school bound,
 * searchUserSchool builds a city code from the sticky location event and either opens
 * RegisterInformationActivity or binds school 0 and goes to the main page. The requests run as
 * RxJava disposables and are cancelled in onStop only when the activity is finishing.
 */
package com.zalnoza.app.study.function.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.GenderConst;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.LoginRequestEntity;
import com.zalnoza.app.study.entity.request.RegisterInformationRequestEntity;
import com.zalnoza.app.study.entity.request.ThirdLoginRequestEntity;
import com.zalnoza.app.study.entity.request.ThirdRegisterRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.LoginResponseEntity;
import com.zalnoza.app.study.entity.response.RegisterInformationResponseEntity;
import com.zalnoza.app.study.entity.response.ThirdLoginResponseEntity;
import com.zalnoza.app.study.event.LocationChangeEvent;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.function.forget_password.ForgetPasswordActivity;
import com.zalnoza.app.study.function.register.RegisterActivity;
import com.zalnoza.app.study.function.register.RegisterInformationActivity;
import com.zalnoza.app.study.helper.DensityHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.RegexHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.helper.LoginDialogHelper;
import com.zalnoza.jzt.helper.JztMajorHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * Screen that starts with the one-tap auth page when it is available and otherwise shows the
 * hidden llMain form; the fields below carry login results from one request callback to the next.
 */
public class LoginActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_create_account)
    TextView tvCreateAccount;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    @BindView(R.id.ll_qq_login)
    LinearLayout llQqLogin;
    /**
     * Holds the token received with result code 6000 until loginPhone sends it; it stays empty
     * until then.
     */
    String loginPhoneToken = "";
    @BindView(R.id.ll_main)
    NestedScrollView llMain;
    /**
     * mLoginDisposable is shared by loginPhone and login; each call overwrites it, so onStop
     * cancels only the most recent of the two.
     */
    private Disposable mLoginDisposable;
    /**
     * Created lazily by login or thirdLogin and reused afterwards; it stays open through
     * searchUserSchool and is closed by the school callbacks.
     */
    private BaseDialog mLoginLoadingDialog;
    private Disposable mGetSchoolInfoDisposable;
    /**
     * Last location delivered by onLocationChange; it stays null until an event arrives, and every
     * reader checks for null first.
     */
    private AMapLocation aMapLocation;
    /**
     * userId and token are copied from a successful login response so that getUserSchoolInfo and
     * updateUserSchoolInfo can use them later without reading SPHelper.
     */
    private int userId;
    private String token;
    private Disposable mUpdateUserSchoolInfoDisposable;
    private Disposable mThirdLoginDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setTransparentBar(true);
    }

    @Override
    protected void initData() {
        // The pending login dialog is closed before this screen covers it, and a loading dialog is
        // shown while the auth page gets ready; cancelling that dialog closes the whole screen.
        LoginDialogHelper.getInstance().dismissLoginDialog(true);
        showLoadingDialog(true);
        mLoadingDialog.addOnCancelListener(dialog -> finish());
        // Registered before showLoginPage so that a sticky LocationChangeEvent already posted is
        // delivered at once, which lets loginPhone include coordinates.
        EventBus.getDefault().register(this);
        showLoginPage();
    }

    /**
     * Sticky, so the latest location posted before this screen opened is still received; it runs
     * on the main thread, the same thread that reads aMapLocation.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationChangeEvent event) {
        aMapLocation = event.location;
    }

    /**
     * Falls back to the plain form when the SDK did not initialize or reports that verification is
     * not possible on this device; only when both checks pass is the one-tap page opened.
     */
    private void showLoginPage() {
        if (!JVerificationInterface.isInitSuccess()) {
            showLogin();
            return;
        }
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            showLogin();
            return;
        }
        loginAuth();
    }

    /**
     * true gives a transparent bar while the auth page or loading state covers the screen; false
     * gives a white, fitsSystemWindows status bar for the form that showLogin reveals.
     */
    private void setTransparentBar(boolean isTransparent) {
        if (isTransparent) {
            ImmersionBar.with(this)
                    .reset()
                    .transparentBar()
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .reset()
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    /**
     * Posts the close to the UI thread and then delays it 100 ms through llMain; the null check
     * skips it when views are not bound, and the finishing check avoids a second finish.
     */
    private void quit() {
        runOnUiThread(() -> {
            if (llMain == null) return;
            llMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;
                    dismissLoadingDialog();
                    finish();
                }
            }, 100);
        });
    }

    /**
     * Set when the custom "other number" view is tapped, so that the next 6002 result is taken as
     * a switch to the form rather than a request to leave.
     */
    private boolean showNormalLogin = false;
    /**
     * Passed straight to loginAuth as its auto-finish argument; it is never changed.
     */
    private boolean autoFinish = true;

    private void loginAuth() {
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig());
        // Opens the auth page styled by getPortraitConfig; the result arrives in the
        // VerifyListener and page events only reach the log.
        JVerificationInterface.loginAuth(this, autoFinish, new VerifyListener() {
            @Override
            public void onResult(final int code, final String message, final String operator) {
                // on success the message is the login token, which is not logged
                Logger.d("onResult:Login", "[" + code + "]message=" + (code == 6000 ? "<token>" : message) + ", operator=" + operator);
                // 6000 goes on to the server login and 6002 either quits or keeps the form; every
                // other code shows the form so that password login is still possible.
                switch (code) {
                    case 6000: {
                        loginPhoneToken = message;
                        loginPhone();
                        break;
                    }
                    // If the user tapped the custom view, showLogin has already run; the flag is
                    // cleared and nothing else happens, so the form stays. Otherwise the screen
                    // closes through quit.
                    case 6002: {
                        if (showNormalLogin) {
                            showNormalLogin = false;
                            return;
                        }
                        quit();
                        break;
                    }
                    default: {
                        showLogin();
                    }
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Logger.d("onEvent:Login", "[onEvent]. [" + cmd + "]message=" + msg);
            }
        });
    }


    private JVerifyUIConfig getPortraitConfig() {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        //初始化自定义布局，使用类似Android的layout布局。
        TextView mTvOtherPhone = new TextView(this);
        mTvOtherPhone.setText("其他手机号登录");
        mTvOtherPhone.setTextColor(0xFF6A6F6E);
        mTvOtherPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvOtherPhone.setGravity(Gravity.CENTER);
        mTvOtherPhone.setBackgroundResource(R.drawable.bg_rectangle_radius64_white);
        // Sizes go through DensityHelper in dp, so for example 288 by 50 dp matches the 288-wide,
        // 50-high login button set on the builder below.
        RelativeLayout.LayoutParams mTvOtherPhoneLp = new RelativeLayout.LayoutParams(DensityHelper.dip2px(this, 288), DensityHelper.dip2px(this, 50));
        mTvOtherPhoneLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mTvOtherPhoneLp.setMargins(0, DensityHelper.dip2px(this, 324), 0, 0);
        mTvOtherPhone.setLayoutParams(mTvOtherPhoneLp);


        // Non-clickable tip placed 394 dp down, 70 dp below the custom button's 324 dp offset.
        TextView mTvTip = new TextView(this);
        mTvTip.setText("未注册手机号登录后将自动注册");
        mTvTip.setTextColor(0xFFCCCCCC);
        mTvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvTip.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams mTvTipLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvTipLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mTvTipLp.setMargins(0, DensityHelper.dip2px(this, 394), 0, 0);
        mTvTip.setLayoutParams(mTvTipLp);

        ImageButton navReturnButton = new ImageButton(getApplicationContext());
        navReturnButton.setImageResource(R.drawable.ic_back_black);
        navReturnButton.setBackgroundResource(0);
        RelativeLayout.LayoutParams navReturnBtnLP = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, unlike the dp-converted values of the custom views above.
        navReturnBtnLP.setMargins(16, 15, 0, 0);
        navReturnButton.setLayoutParams(navReturnBtnLP);

        // Image paths such as "ic_back_black" and "select_login_btn" are resource names passed as
        // strings, so renaming those drawables breaks this page without a compile error.
        builder//状态栏
                .setAuthBGImgPath("white")
                .setStatusBarColorWithNav(true)
                .setStatusBarDarkMode(true)
                .setNavColor(Color.WHITE)
                .setNavText("")
                .setNavTextColor(0xFF000000)
                .setNavReturnImgPath("ic_back_black")
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                .setLogoImgPath("ic_launcher")
                .setNumberSize(18)
                .setNumberColor(0xFF363A37)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath("select_login_btn")
                .setLogBtnWidth(288)
                .setLogBtnTextSize(15)
                .setLogBtnHeight(50)
                .setAppPrivacyOne("用户服务协议", "https://h5.study-app.example/pages-sub-other/phone/user-agreement")
                .setAppPrivacyTwo("隐私条款", "https://h5.study-app.example/pages-sub-other/phone/privacy-policy")
                .setAppPrivacyColor(0xFFA2A5A3, 0xFF363A37)
                .setPrivacyTextSize(12)
                .setUncheckedImgPath("ic_ck_rectangle_n")
                .setCheckedImgPath("ic_ck_rectangle_p")
                .enableHintToast(true, Toast.makeText(getApplicationContext(), "请同意用户服务协议和隐私条款", Toast.LENGTH_SHORT))
                .setPrivacyCheckboxSize(13)
                .setPrivacyNavColor(Color.WHITE)
                .setPrivacyNavTitleTextColor(0xFF000000)
                .setPrivacyNavTitleTextSize(18)
                .setPrivacyStatusBarColorWithNav(true)
                .setPrivacyStatusBarDarkMode(true)
                .setPrivacyNavReturnBtn(navReturnButton)
                .setPrivacyState(false)
                .setSloganHidden(true)
                .setSloganTextColor(0xFF999999)
                .setLoadingView(null, null)//代表使用sdk默认loading图片
                .setLogoOffsetY(50)
                .setNumFieldOffsetY(190)
                .setSloganOffsetY(220)
                .setLogBtnOffsetY(254)
                .setNavTransparent(false)
                .setPrivacyOffsetY(35)
                //  自定义按钮。
                .addCustomView(mTvOtherPhone, true, new JVerifyUIClickCallback() {
                    // Opens the form from inside the auth page; the flag must be set first so that
                    // the following 6002 in loginAuth does not close the screen.
                    @Override
                    public void onClicked(Context context, View view) {
                        showNormalLogin = true; //显示普通登录
                        showLogin(); //转接到普通登录页面
                    }
                })
                .addCustomView(mTvTip, false, null);
        return builder.build();
    }

    /**
     * Sends the one-tap token with fixed device type and terminal type 1 each. Latitude and
     * longitude are added only when a location event has arrived.
     */
    private void loginPhone() {
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("token", loginPhoneToken);
        bodyMap.put("registerDeviceType", 1);
        bodyMap.put("userTerminalType", 1);
        if (aMapLocation != null) {
            bodyMap.put("latitude", aMapLocation.getLatitude());
            bodyMap.put("longitude", aMapLocation.getLongitude());
        }
        String body = new Gson().toJson(bodyMap);
        // Times out after 5 seconds and returns to the main thread; the timeout reaches the error
        // branch, which closes the screen.
        mLoginDisposable = RxHttp.postJson("/app/user/login/phone")
                .addAll(body)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The loading dialog from initData is closed before parsing, so an empty or
                    // unparsable body leaves the screen without a dialog.
                    dismissLoadingDialog();
                    if (TextUtils.isEmpty(response)) return;
                    LoginResponseEntity entity = GsonHelper.toBean(response, LoginResponseEntity.class);
                    if (entity == null) return;
                    // On code 1, cacheUserInfo runs before token and userId are copied into
                    // fields; both must be set before searchUserSchool, because the school
                    // requests read them.
                    switch (entity.code) {
                        case 1:
                            cacheUserInfo(entity.data);
                            toast("登录成功");
                            token = entity.data.token;
                            userId = entity.data.userId;
                            // A bound school ends login here; without one, the school lookup
                            // continues on this same screen.
                            if (entity.data.isBindSchoolFlag()) {
                                finish();
                            } else {
                                searchUserSchool();
                            }
                            break;
                        // Unlike login, every failure code on this path closes the screen, because
                        // the form was never shown.
                        default:
                            toast(entity.msg);
                            finish();
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    Logger.e(throwable, throwable.toString());
                    toast("网络不可用");
                    finish();
                });
    }

    /**
     * Reveals the form in place of the auth page or loading state; it does nothing once finishing
     * or before views are bound, and it can be called from several places, including the auth
     * page's custom view.
     */
    public void showLogin() {
        if (isFinishing()) return;
        if (llMain == null) return;
        dismissLoadingDialog();
        setTransparentBar(false);
        llMain.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the screen is finishing, so requests still running while it is just
        // hidden, for example behind a third-party auth app, can complete.
        if (isFinishing()) {
            RxHttpConfig.cancel(mLoginDisposable);
            RxHttpConfig.cancel(mGetSchoolInfoDisposable);
            RxHttpConfig.cancel(mUpdateUserSchoolInfoDisposable);
            RxHttpConfig.cancel(mThirdLoginDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells LoginDialogHelper this screen is gone; unregistering pairs with the register call
        // in initData, and UMShareAPI is released after the listeners that used it.
        LoginDialogHelper.getInstance().setAtLoginPage(false);
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
    }

    @OnClick({R.id.iv_back, R.id.iv_password_visible, R.id.tv_forget_password, R.id.tv_login, R.id.tv_create_account, R.id.ll_qq_login, R.id.ll_wx_login, R.id.tv_verification_code_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The current transformation method is what tracks visibility: HideReturns means the
            // text is shown, so a tap masks it, and any other method unmasks it.
            case R.id.iv_password_visible:
                if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_hidden);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_visible);
                }
                // Puts the cursor back at the end after the method swap; it is skipped when the
                // field is empty.
                if (!TextUtils.isEmpty(etPassword.getText())) {
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            case R.id.tv_forget_password:
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_login:
                if (checkEditText()) {
                    login();
                }
                break;
            case R.id.tv_create_account:
                startActivity(RegisterActivity.class);
                break;
            case R.id.ll_wx_login:
                getThirdInfo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_qq_login:
                getThirdInfo(SHARE_MEDIA.QQ);
                break;
            // Uses startActivityFinish, unlike the forgot-password and register buttons, which use
            // startActivity.
            case R.id.tv_verification_code_login:
                startActivityFinish(CaptchaLoginActivity.class);
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false; the username is
     * trimmed before the empty check, but the password is checked exactly as typed.
     */
    private boolean checkEditText() {
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            toast("请先填写用户名");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            toast("请输入密码");
            return false;
        }
        if (!RegexHelper.checkPassword(password)) {
            toast("请输入6-16位字母、数字、下划线或小数点的密码");
            return false;
        }
        return true;
    }

    /**
     * The phone field is filled from the username box and terminal type is 1; the password is
     * trimmed here although checkEditText validated it untrimmed.
     */
    private void login() {
        LoginRequestEntity requestEntity = new LoginRequestEntity();
        requestEntity.userTerminalType = 1;
        requestEntity.phone = etUsername.getText().toString().trim();
        requestEntity.password = etPassword.getText().toString().trim();
        String body = new Gson().toJson(requestEntity);
        // The dialog is created once and, if already showing, closed and shown again; it is never
        // shown on a finishing activity.
        if (mLoginLoadingDialog == null) {
            mLoginLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
        }
        if (mLoginLoadingDialog.isShowing()) {
            mLoginLoadingDialog.dismiss();
        }
        if (!isFinishing()) {
            mLoginLoadingDialog.show();
        }
        // Same 5-second timeout and main-thread delivery as loginPhone, but failures keep the form
        // open so the user can retry.
        mLoginDisposable = RxHttp.postJson("/app/user/login")
                .addAll(body)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // An empty or unparsable body returns here with the dialog still showing.
                    if (TextUtils.isEmpty(response)) return;
                    LoginResponseEntity entity = GsonHelper.toBean(response, LoginResponseEntity.class);
                    if (entity == null) return;
                    switch (entity.code) {
                        case 1:
                            cacheUserInfo(entity.data);
                            toast("登录成功");
                            token = entity.data.token;
                            userId = entity.data.userId;
                            // Only the bound-school case closes the dialog here; otherwise it
                            // stays up until getUserSchoolInfo's callback closes it.
                            if (entity.data.isBindSchoolFlag()) {
                                if (mLoginLoadingDialog != null) {
                                    mLoginLoadingDialog.dismiss();
                                }
                                finish();
                            } else {
                                searchUserSchool();
                            }
                            break;
                        default:
                            toast(entity.msg);
                            if (mLoginLoadingDialog != null) {
                                mLoginLoadingDialog.dismiss();
                            }
                    }
                }, throwable -> {
                    Logger.e(throwable, throwable.toString());
                    toast("网络不可用");
                    if (mLoginLoadingDialog != null) {
                        mLoginLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * city may be null when no usable location exists; the request is still sent, with no city
     * set.
     */
    private void getUserSchoolInfo(Integer city, String cityName) {
        RegisterInformationRequestEntity requestEntity = new RegisterInformationRequestEntity();
        requestEntity.city = city;
        // Both onSuccess and onError close mLoginLoadingDialog first, ending the wait that started
        // in login or thirdLogin.
        mGetSchoolInfoDisposable = RxHttpConfig.post(requestEntity, "/app/resource/school/drainage", new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (mLoginLoadingDialog != null) {
                    mLoginLoadingDialog.dismiss();
                }
                if (TextUtils.isEmpty(s)) return;
                RegisterInformationResponseEntity entity = GsonHelper.toBean(s, RegisterInformationResponseEntity.class);
                if (entity == null) return;
                switch (entity.code) {
                    case 1:
                        // A null or empty school list binds school 0 and goes to the main page; a
                        // non-empty list is passed with cityName, userId and token to
                        // RegisterInformationActivity.
                        if (entity.data == null || entity.data.size() == 0) {
                           updateUserSchoolInfo();
                        } else {
                            RegisterInformationActivity.toThis(getActivity(), entity, cityName, userId, token);
                        }
                        break;
                    case 14004://用户未登录
                        goToLogin();
                        break;
                    default:
                        toast(entity.msg);
                }
            }

            // Errors only close the dialog, with no toast, so the screen stays where it was.
            @Override
            public void onError(Throwable error) {
                if (mLoginLoadingDialog != null) {
                    mLoginLoadingDialog.dismiss();
                }
            }
        });
    }

    private void updateUserSchoolInfo() {
        // The token goes in the query string rather than a header and comes from the field set by
        // the last successful login.
        String url = "/app/user/update/school/0?x-access-token=" + token;
        mUpdateUserSchoolInfoDisposable = RxHttpConfig.get(url, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) return;
                CommonResponseEntity entity = GsonHelper.toBean(s, CommonResponseEntity.class);
                if (entity == null) return;
                switch (entity.code) {
                    case 1:
                        if (mLoginLoadingDialog != null) {
                            mLoginLoadingDialog.dismiss();
                        }
                        // A second LoginSuccessEvent after the one cacheUserInfo posted, now sent
                        // once the school is bound, before moving to the main page.
                        EventBus.getDefault().post(new LoginSuccessEvent(true));
                        refreshMainByUserState();
                        JztMajorHelper.toMainPage(LoginActivity.this);
                        break;
                    case 14004://用户未登录
                        goToLogin();
                        break;
                    default:
                        toast(entity.msg);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (mLoginLoadingDialog != null) {
                    mLoginLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Saves each profile field under the name of its UserInfoEnum constant, sets the push alias to
     * the user id as text with sequence 0, then posts LoginSuccessEvent and calls
     * refreshMainByUserState.
     */
    private void cacheUserInfo(LoginResponseEntity.DataBean data) {
        SPHelper.putString(UserInfoEnum.USER_HEADER_KEY.name(), data.avatarKey);
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), data.avatarUrl);
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), data.fullName);
        SPHelper.putInt(UserInfoEnum.GENDER.name(), data.gender);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), data.levelName);
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), data.nickName);
        SPHelper.putString(UserInfoEnum.PHONE.name(), data.phone);
        SPHelper.putString(UserInfoEnum.TOKEN.name(), data.token);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), data.userId);
        JPushInterface.setAlias(getActivity(), 0, String.valueOf(data.userId));
        EventBus.getDefault().post(new LoginSuccessEvent(true));
        refreshMainByUserState();
    }

    /**
     * Same steps as the overload above, for the third-party response type; the two must be changed
     * together to keep the stored keys in step.
     */
    private void cacheUserInfo(ThirdLoginResponseEntity.DataBean data) {
        SPHelper.putString(UserInfoEnum.USER_HEADER_KEY.name(), data.avatarKey);
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), data.avatarUrl);
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), data.fullName);
        SPHelper.putInt(UserInfoEnum.GENDER.name(), data.gender);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), data.levelName);
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), data.nickName);
        SPHelper.putString(UserInfoEnum.PHONE.name(), data.phone);
        SPHelper.putString(UserInfoEnum.TOKEN.name(), data.token);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), data.userId);
        JPushInterface.setAlias(getActivity(), 0, String.valueOf(data.userId));
        EventBus.getDefault().post(new LoginSuccessEvent(true));
        refreshMainByUserState();
    }

    /**
     * Starts UMShareAPI authorization for the chosen platform; the result returns through the
     * listener, and onActivityResult must forward results for it to finish.
     */
    private void getThirdInfo(SHARE_MEDIA share_media) {
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.i(share_media.getName());
            }

            // Maps the platform to the thirdType the server expects, WEIXIN to 2 and QQ to 1; any
            // other platform is ignored.
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // only the keys are logged, the values hold access tokens
                Logger.i(map.keySet().toString());
                Log.e("devlog", map.keySet().toString());
                switch (share_media) {
                    case WEIXIN:
                        thirdLogin(2, map);
                        break;
                    case QQ:
                        thirdLogin(1, map);
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Logger.e(throwable, throwable.toString());
                // An error whose message contains that code is shown as the app not being
                // installed; any other error, or a null message, is shown as authorization
                // refused.
                if (throwable.getMessage() != null && throwable.getMessage().contains("错误码：2008")) {
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        toast("当前未安装微信, 请使用手机号登录");
                    } else if (share_media == SHARE_MEDIA.QQ) {
                        toast("当前未安装QQ, 请使用手机号登录");
                    }
                } else {
                    toast("拒绝授权登录");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                toast("取消登录");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so the flow started in getThirdInfo can deliver its
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the third-party login request from the map returned by getPlatformInfo, reading only
     * the keys "accessToken" and "unionid"; the device token defaults to an empty string when none
     * is saved.
     */
    private void thirdLogin(int type, Map<String, String> map) {
        ThirdLoginRequestEntity entity = new ThirdLoginRequestEntity();
        entity.accessToken = map.get("accessToken");
        entity.terminalIdentity = SPHelper.getString(UserInfoEnum.DEVICE_TOKEN.name(), "");
        entity.thirdType = type;
        entity.unionId = map.get("unionid");
        entity.userTerminalType = 1;
        String body = new Gson().toJson(entity);
        if (mLoginLoadingDialog == null) {
            mLoginLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
        }
        // The dialog is not dismissed first as in login; a dialog already showing is just shown
        // again.
        if (!isFinishing()) {
            mLoginLoadingDialog.show();
        }
        mThirdLoginDisposable = RxHttp.postJson("/app/user/third/login")
                .addAll(body)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (TextUtils.isEmpty(response)) return;
                    ThirdLoginResponseEntity responseEntity = GsonHelper.toBean(response, ThirdLoginResponseEntity.class);
                    if (responseEntity == null) return;
                    // Code 1 continues as in login, 14018 opens ThirdLoginActivity prefilled from
                    // the map, and any other code shows the server message.
                    switch (responseEntity.code) {
                        case 1:
                            toast("登录成功");
                            // token and userId are set before cacheUserInfo, which also reads them
                            // from data; either order gives the same field values.
                            token = responseEntity.data.token;
                            userId = responseEntity.data.userId;
                            cacheUserInfo(responseEntity.data);// 缓存用户信息
                            if (responseEntity.data.isBindSchoolFlag()) {
                                if (mLoginLoadingDialog != null) {
                                    mLoginLoadingDialog.dismiss();
                                }
                                finish();
                            } else {
                                searchUserSchool();
                            }
                            break;
                        case 14018:// 未注册
                            // 启动第三方注册页面
                            Intent intent = new Intent(this, ThirdLoginActivity.class);
                            // Prefills the registration request with the same "accessToken" and
                            // "unionid" as the login request plus avatar, name and gender from the
                            // map; phone and smsCode start as empty strings, and email and
                            // password as null.
                            ThirdRegisterRequestEntity requestEntity = new ThirdRegisterRequestEntity();
                            requestEntity.accessToken = (map.get("accessToken"));
                            requestEntity.avatar = (map.get("iconurl"));
                            requestEntity.email = null;
                            // Gender text equal to "男" maps to MALE, "女" to FEMALE, and anything
                            // else to 0.
                            if (map.get("gender").equals("男")) {
                                requestEntity.gender = GenderConst.MALE;
                            } else if (map.get("gender").equals("女")) {
                                requestEntity.gender = GenderConst.FEMALE;
                            } else {
                                requestEntity.gender = 0;
                            }
                            requestEntity.nickName = map.get("name");
                            requestEntity.password = null;
                            requestEntity.phone = "";
                            requestEntity.smsCode = "";
                            requestEntity.terminalIdentity = SPHelper.getString(UserInfoEnum.DEVICE_TOKEN.name(), "");
                            requestEntity.thirdType = type;
                            requestEntity.unionId = map.get("unionid");
                            requestEntity.userTerminalType = 1;
                            requestEntity.registerDeviceType = 1;
                            if (aMapLocation != null) {
                                requestEntity.latitude = aMapLocation.getLatitude();
                                requestEntity.longitude = aMapLocation.getLongitude();
                            }
                            // Passed under "bean", so ThirdRegisterRequestEntity must be
                            // Serializable or Parcelable for putExtra to accept it; the dialog
                            // closes once the next screen is started.
                            intent.putExtra("bean", requestEntity);
                            startActivity(intent);
                            if (mLoginLoadingDialog != null) {
                                mLoginLoadingDialog.dismiss();
                            }
                            break;
                        default:
                            toast(responseEntity.msg);
                            if (mLoginLoadingDialog != null) {
                                mLoginLoadingDialog.dismiss();
                            }
                    }
                }, throwable -> {
                    Logger.e(throwable, throwable.toString());
                    toast("网络不可用");
                    if (mLoginLoadingDialog != null) {
                        mLoginLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Uses the location only when it exists and reports LOCATION_SUCCESS; otherwise the school
     * lookup runs with null city and name.
     */
    public void searchUserSchool() {
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            Logger.i(aMapLocation.getCity() + "==" + aMapLocation.getCityCode() + "====" + aMapLocation.getDistrict() + "======" + aMapLocation.getAdCode());
            Logger.i("==纬度==" + aMapLocation.getLatitude() + "==经度==" + aMapLocation.getLongitude());
            String cityName = aMapLocation.getCity();
            String adCode = aMapLocation.getAdCode();
            // The last two digits of the area code are cleared by integer division and
            // multiplication: "110105" gives 110105 / 100 = 1101, then 1101 * 100 = 110100, which
            // is sent as the city code.
            int code = Integer.parseInt(adCode);
            code /= 100;
            code *= 100;
            getUserSchoolInfo(code, cityName);
        } else {
            getUserSchoolInfo(null, null);
        }
    }
}

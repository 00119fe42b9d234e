/*
 * Signs a user in with a phone number and SMS code, or through WEIXIN or QQ authorization, and
 * then checks that the account has a school. A login reply with code 1 caches the profile and
 * keeps token and userId in fields. If no school is bound, it runs searchUserSchool, which uses
 * the sticky location delivered by EventBus to ask for schools near the city. A non-empty school
 * list opens RegisterInformationActivity; an empty one calls updateUserSchoolInfo and then goes to
 * the main page. One loading dialog is shared by this chain of requests, and paths that go on to
 * another request leave it showing.
 */
package com.zalnoza.app.study.function.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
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
import com.zalnoza.app.study.entity.request.LoginSmsRequestEntity;
import com.zalnoza.app.study.entity.request.RegisterInformationRequestEntity;
import com.zalnoza.app.study.entity.request.ThirdLoginRequestEntity;
import com.zalnoza.app.study.entity.request.ThirdLoginSmsRequestEntity;
import com.zalnoza.app.study.entity.request.ThirdRegisterRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.LoginResponseEntity;
import com.zalnoza.app.study.entity.response.RegisterInformationResponseEntity;
import com.zalnoza.app.study.entity.response.ThirdLoginResponseEntity;
import com.zalnoza.app.study.event.LocationChangeEvent;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.function.register.RegisterActivity;
import com.zalnoza.app.study.function.register.RegisterInformationActivity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.RegexHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.jzt.helper.JztMajorHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * Views are bound by ButterKnife from activity_captchat_login, and clicks on the listed ids all go
 * to onViewClicked.
 */
public class CaptchaLoginActivity extends MyActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_create_account)
    TextView tvCreateAccount;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    @BindView(R.id.ll_qq_login)
    LinearLayout llQqLogin;
    /**
     * Drives the resend label. It is replaced on every successful SMS send, then cancelled and
     * cleared in onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Last location taken from a LocationChangeEvent. It stays null until one arrives, and in that
     * case the school lookup is sent without a city.
     */
    private AMapLocation aMapLocation;
    /**
     * Handles of the in-flight requests, kept so onStop can pass them to RxHttpConfig.cancel when
     * the activity finishes. Starting the same request again overwrites its handle.
     */
    private Disposable mLoginDisposable, mSmsDisposable, mThirdLoginDisposable,
            mGetSchoolInfoDisposable, mUpdateUserSchoolInfoDisposable;
    /**
     * Set from the latest successful login. Both are read later by updateUserSchoolInfo and passed
     * on when RegisterInformationActivity is opened.
     */
    private String token;
    private int userId;
    /**
     * Created lazily by whichever login path runs first, then reused by the school lookup and
     * update requests that follow it.
     */
    private BaseDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_captchat_login;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // Registering here makes EventBus deliver any sticky LocationChangeEvent at once, so
        // aMapLocation can be set before the user taps login. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is leaving for good. A stop caused by
        // going to the background or opening another screen lets them finish and update this
        // activity.
        if (isFinishing()) {
            RxHttpConfig.cancel(mLoginDisposable);
            RxHttpConfig.cancel(mSmsDisposable);
            RxHttpConfig.cancel(mGetSchoolInfoDisposable);
            RxHttpConfig.cancel(mUpdateUserSchoolInfoDisposable);
            RxHttpConfig.cancel(mThirdLoginDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops its ticks from writing to the label after destroy.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
        // Releases the share SDK that this activity used for third-party authorization.
        UMShareAPI.get(this).release();
    }

    @OnClick({R.id.iv_back, R.id.tv_countdown, R.id.tv_login, R.id.tv_password_login,
            R.id.tv_create_account, R.id.ll_wx_login, R.id.ll_qq_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_countdown:
                // The SMS button checks only the phone number. The code field is checked later by
                // checkEditText when the user logs in.
                String phone = etUsername.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请先填写手机号");
                    return;
                }
                if (!RegexHelper.isMobileNO(phone)) {
                    toast("手机号码格式不正确");
                    return;
                }
                getSMSVerification();
                break;
            case R.id.tv_login:
                // If validation fails, a toast is shown and no request is sent.
                if (checkEditText()) {
                    login();
                }
                break;
            case R.id.tv_password_login:
                startActivityFinish(LoginActivity.class);
                break;
            case R.id.tv_create_account:
                startActivity(RegisterActivity.class);
                break;
            case R.id.ll_wx_login:
                // Both social logins start authorization here. The result reaches the listener in
                // getThirdInfo, which picks the thirdType for thirdLogin.
                getThirdInfo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_qq_login:
                getThirdInfo(SHARE_MEDIA.QQ);
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        LoginSmsRequestEntity loginSmsRequestEntity = new LoginSmsRequestEntity();
        // Fields are filled from the trimmed inputs. The entity is then serialized with Gson, and
        // its JSON fields are added to the POST body.
        loginSmsRequestEntity.userTerminalType = 1;
        loginSmsRequestEntity.phone = etUsername.getText().toString().trim();
        loginSmsRequestEntity.smsCode = etSms.getText().toString().trim();

        String s = new Gson().toJson(loginSmsRequestEntity);

        // The dialog is reused across calls. One that is already showing is dismissed before show
        // so they do not stack, and show is skipped while the activity is finishing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity())
                    .create();
        }
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (!isFinishing()) mLoadingDialog.show();

        // With the 5-second timeout, a slow reply goes to the error callback, which reports the
        // network as unavailable. observeOn moves both callbacks to the main thread so they can
        // touch views and show toasts.
        mLoginDisposable = RxHttp
                .postJson("/app/user/login/sms")
                .addAll(s)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LoginResponseEntity entity = GsonHelper.toBean(response, LoginResponseEntity.class);
                    if (entity != null) {
                        if (entity.code == 1) {
                            // The profile is cached before token and userId are copied into
                            // fields. Those fields feed the school steps that may follow.
                            cacheUserInfo(entity.data);
                            token = entity.data.token;
                            userId = entity.data.userId;
                            toast("登录成功");
                            // With no school bound, the dialog stays up while searchUserSchool
                            // runs its requests. With a school bound, the screen closes at once.
                            if (!entity.data.isBindSchoolFlag()) {
                                searchUserSchool();
                            } else {
                                if (mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
                                finish();
                            }
                        } else {
                            // Any code other than 1 shows the server message and leaves the user
                            // here to retry.
                            toast(entity.msg);
                            if (mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
                        }
                    } else if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                }, e -> {
                    Logger.e(e, e.toString());
                    toast("网络不可用");
                    if (mLoadingDialog != null) mLoadingDialog.dismiss();
                });
    }

    /**
     * 发送验证码
     */
    private void getSMSVerification() {
        String phone = etUsername.getText().toString().trim();

        ThirdLoginSmsRequestEntity requestEntity = new ThirdLoginSmsRequestEntity();
        // The fixed actionType and verifyType values are sent as given. checkData is null, and a
        // default Gson leaves null fields out of the JSON.
        requestEntity.actionType = 2;
        requestEntity.phone = phone;
        requestEntity.verifyType = 20;
        requestEntity.checkData = null;

        String s = new Gson().toJson(requestEntity);

        mSmsDisposable = RxHttp
                .postJson("/common/sms/send/verify")
                .addAll(s)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only code 1 starts the 60-second countdown. An empty or unparsable reply is
                    // ignored without a toast.
                    if (!TextUtils.isEmpty(response)) {
                        CommonResponseEntity entity = GsonHelper.toBean(response, CommonResponseEntity.class);
                        if (entity != null) {
                            if (entity.code == 1) {
                                setCountDown();
                            } else {
                                toast(entity.msg);
                            }
                        }
                    }
                }, e -> {
                    Logger.e(e, e.toString());
                    toast("网络不可用");
                });
    }

    /**
     * 获取学校信息
     */
    private void getUserSchoolInfo(Integer cityCode, final String city) {
        // The city code may be null when searchUserSchool had no usable location, which leaves the
        // request's city unset.
        RegisterInformationRequestEntity requestEntity = new RegisterInformationRequestEntity();
        requestEntity.city = cityCode;
        mGetSchoolInfoDisposable = RxHttpConfig.post(requestEntity, "/app/resource/school/drainage", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    RegisterInformationResponseEntity entity = GsonHelper
                            .toBean(response, RegisterInformationResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1:
                                // Code 1 branches on the list. An empty or missing list goes
                                // straight to updateUserSchoolInfo with the dialog still up. A
                                // non-empty list is passed with the city, userId and token to
                                // RegisterInformationActivity.
                                if (entity.data == null || entity.data.size() == 0) {
                                    updateUserSchoolInfo();
                                } else {
                                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                        mLoadingDialog.dismiss();
                                    }
                                    RegisterInformationActivity.toThis(getActivity(), entity, city, userId, token);
                                }
                                break;
                            // Code 14004 dismisses the dialog and hands over to goToLogin.
                            case 14004:
                                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                    mLoadingDialog.dismiss();
                                }
                                goToLogin();
                                break;
                            default:
                                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                    mLoadingDialog.dismiss();
                                }
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // An error closes the dialog silently, and the profile saved by cacheUserInfo
                // stays cached.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 更新用户学校信息
     */
    private void updateUserSchoolInfo() {
        // The token from the login is passed as a query parameter in the GET URL.
        mUpdateUserSchoolInfoDisposable = RxHttpConfig.get("/app/user/update/school/0?x-access-token=" + token, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    CommonResponseEntity entity = GsonHelper.toBean(response, CommonResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            // On code 1 the login chain ends. Another LoginSuccessEvent is posted,
                            // the main screen is refreshed for the user state, and
                            // JztMajorHelper.toMainPage is called with this activity.
                            case 1:
                                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                    mLoadingDialog.dismiss();
                                }
                                EventBus.getDefault().post(new LoginSuccessEvent(true));
                                refreshMainByUserState();
                                JztMajorHelper.toMainPage(CaptchaLoginActivity.this);
                                break;
                            case 14004:
                                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                    mLoadingDialog.dismiss();
                                }
                                goToLogin();
                                break;
                            default:
                                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                    mLoadingDialog.dismiss();
                                }
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 保存用户信息
     */
    private void cacheUserInfo(LoginResponseEntity.DataBean data) {
        // Each profile field is written to SPHelper under the name of its UserInfoEnum key. The
        // JPush alias is set to the user id as text with sequence 0, and the login is then
        // announced through EventBus and refreshMainByUserState. This runs before
        // searchUserSchool, so the values are saved even if the school steps fail.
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
        //登录成功的通知
        EventBus.getDefault().post(new LoginSuccessEvent(true));
        refreshMainByUserState();
    }

    /**
     * Same caching as the SMS overload, but for the profile type returned by the third-party
     * login. A field added to one overload needs adding to the other.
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
     * 倒计时
     */
    private void setCountDown() {
        // A running countdown is cancelled first. Another successful send, which a tap during the
        // countdown can trigger, restarts the count at 60 rather than running two timers on one
        // label.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        // 60000 ms in total with 1000 ms ticks. onTick shows the whole seconds left by integer
        // division, so 59400 ms becomes 59s.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null checks keep a late tick or finish from touching a view that is no
                // longer bound.
                if (tvCountdown == null) return;
                tvCountdown.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                if (tvCountdown != null) {
                    tvCountdown.setText("获取验证码");
                }
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 检测输入
     */
    private boolean checkEditText() {
        // Checks run in this order: empty phone, empty code, phone format, then code length. The
        // first failure shows a toast and returns false. A five-digit code such as 12345 passes
        // the first three checks and fails the length check.
        String username = etUsername.getText().toString().trim();
        String yzm = etSms.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            toast("请先填写手机号");
            return false;
        }
        if (TextUtils.isEmpty(yzm)) {
            toast("请输入验证码");
            return false;
        }
        if (!RegexHelper.isMobileNO(username)) {
            toast("手机号码格式不正确");
            return false;
        }
        if (yzm.length() != 6) {
            toast("验证码错误，请重新输入");
            return false;
        }
        return true;
    }

    private void getThirdInfo(SHARE_MEDIA share_media) {
        // Starts authorization with the chosen platform. The outcome comes back through
        // onActivityResult, which forwards it to UMShareAPI so this listener gets called.
        UMShareAPI.get(this).getPlatformInfo(this, share_media,
                new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        Logger.i(platform.getName());
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                        // only the keys are logged, the values carry the access token
                        Logger.i(map.keySet().toString());
                        Log.e("devuser", map.keySet().toString());
                        // WEIXIN is sent as thirdType 2 and QQ as 1. Any other platform is
                        // ignored.
                        switch (platform) {
                            case WEIXIN:
                                thirdLogin(2, map);
                                break;
                            case QQ:
                                thirdLogin(1, map);
                                break;
                            default:
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                        // Both a failed and a cancelled authorization only show a toast; no login
                        // request is made.
                        Logger.e(throwable, throwable.toString());
                        toast("拒绝授权登录");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int i) {
                        toast("取消登录");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish the authorization begun in getThirdInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 调用三方登录接口
     */
    private void thirdLogin(int type, Map<String, String> map) {
        ThirdLoginRequestEntity requestEntity = new ThirdLoginRequestEntity();
        // accessToken and unionid come from the platform's info map. The device token is read from
        // SPHelper, with an empty string when none is stored.
        requestEntity.accessToken = map.get("accessToken");
        requestEntity.terminalIdentity = SPHelper.getString(UserInfoEnum.DEVICE_TOKEN.name(), "");
        requestEntity.thirdType = type;
        requestEntity.unionId = map.get("unionid");
        requestEntity.userTerminalType = 1;

        String s = new Gson().toJson(requestEntity);

        // Same dialog handling as in login, so a showing dialog is not stacked.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity())
                    .create();
        }
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (!isFinishing()) mLoadingDialog.show();

        mThirdLoginDisposable = RxHttp
                .postJson("/app/user/third/login")
                .addAll(s)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!TextUtils.isEmpty(response)) {
                        ThirdLoginResponseEntity entity = GsonHelper.toBean(response, ThirdLoginResponseEntity.class);
                        if (entity != null) {
                            // Code 1 follows the same path as the SMS login, except that the toast
                            // is shown before the profile is cached.
                            switch (entity.code) {
                                case 1:
                                    toast("登录成功");
                                    cacheUserInfo(entity.data);
                                    token = entity.data.token;
                                    userId = entity.data.userId;
                                    if (!entity.data.isBindSchoolFlag()) {//用户未绑定学校
                                        searchUserSchool();
                                    } else {
                                        if (mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
                                        finish();
                                    }
                                    break;
                                case 14018:
                                    // Code 14018 opens ThirdLoginActivity with a register request
                                    // filled from the platform profile. It carries the avatar and
                                    // nickname, a gender mapped from 男 and 女 to GenderConst values
                                    // or 0 otherwise, and an empty phone and SMS code. Inside this
                                    // lambda, this refers to the activity.
                                    Intent intent = new Intent(this, ThirdLoginActivity.class);
                                    ThirdRegisterRequestEntity registerEntity = new ThirdRegisterRequestEntity();
                                    registerEntity.accessToken = map.get("accessToken");
                                    registerEntity.avatar = map.get("iconurl");
                                    registerEntity.email = null;
                                    if (map.get("gender").equals("男")) {
                                        registerEntity.gender = GenderConst.MALE;
                                    } else if (map.get("gender").equals("女")) {
                                        registerEntity.gender = GenderConst.FEMALE;
                                    } else {
                                        registerEntity.gender = 0;
                                    }
                                    registerEntity.nickName = map.get("name");
                                    registerEntity.password = null;
                                    registerEntity.phone = "";
                                    registerEntity.smsCode = "";
                                    registerEntity.terminalIdentity = SPHelper.getString(UserInfoEnum.DEVICE_TOKEN.name(), "");
                                    registerEntity.thirdType = type;
                                    registerEntity.unionId = map.get("unionid");
                                    registerEntity.userTerminalType = 1;
                                    registerEntity.registerDeviceType = 1;
                                    // Coordinates are added only when a location has been
                                    // received. Otherwise they keep the entity's defaults.
                                    if (aMapLocation != null) {
                                        registerEntity.latitude = aMapLocation.getLatitude();
                                        registerEntity.longitude = aMapLocation.getLongitude();
                                    }
                                    intent.putExtra("bean", registerEntity);
                                    startActivity(intent);
                                    // This activity stays open beneath ThirdLoginActivity; only
                                    // the dialog is dismissed.
                                    if (mLoadingDialog != null) mLoadingDialog.dismiss();
                                    break;
                                default:
                                    toast(entity.msg);
                                    if (mLoadingDialog != null) mLoadingDialog.dismiss();
                                    break;
                            }
                        } else if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                        }
                    } else if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                }, e -> {
                    Logger.e(e, e.toString());
                    toast("网络不可用");
                    if (mLoadingDialog != null) mLoadingDialog.dismiss();
                });
    }

    /**
     * The subscription is sticky and runs on the main thread. The latest location posted before
     * registration is therefore delivered too, and the field is only written on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationChangeEvent event) {
        aMapLocation = event.location;
    }

    public void searchUserSchool() {
        String city;
        Integer cityCode;
        // If no location was received or the last fix did not succeed, the lookup is sent with a
        // null city and code.
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            Logger.i(aMapLocation.getCity() + "==" + aMapLocation.getCityCode()
                    + "====" + aMapLocation.getDistrict() + "======" + aMapLocation.getAdCode());
            Logger.i("==纬度==" + aMapLocation.getLatitude() + "==经度==" + aMapLocation.getLongitude());
            city = aMapLocation.getCity();
            // The ad code is parsed and its last two digits are cleared by integer division. For
            // example, 110105 / 100 = 1101, and 1101 times 100 gives 110100.
            cityCode = Integer.parseInt(aMapLocation.getAdCode());
            cityCode = ((cityCode / 100)) * 100;
            getUserSchoolInfo(cityCode, city);
        } else {
            getUserSchoolInfo(null, null);
        }
    }
}

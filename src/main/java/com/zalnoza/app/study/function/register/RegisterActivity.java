/*
 * Registration screen: it checks the phone, SMS code, password and agreement box, requests an SMS
 * code, and posts the registration with the latest known location. A successful registration
 * caches the returned profile, then opens the main page, or, when no school is bound, looks up
 * schools for the located city and either opens RegisterInformationActivity or sends a school
 * update before opening the main page. Fields carry state between steps: the token and userId from
 * the registration reply feed the later school calls, and one loading dialog spans the whole
 * chain. The location comes from a sticky event or from the listener set after the permission
 * check, and pending requests are cancelled in onStop once the activity is finishing.
 */
package com.zalnoza.app.study.function.register;

import android.Manifest;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.RegisterInformationRequestEntity;
import com.zalnoza.app.study.entity.request.RegisterRequestEntity;
import com.zalnoza.app.study.entity.request.ThirdLoginSmsRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.RegisterInformationResponseEntity;
import com.zalnoza.app.study.entity.response.RegisterResponseEntity;
import com.zalnoza.app.study.event.LocationChangeEvent;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.function.register.presenter.RegisterPresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.LocationUtil;
import com.zalnoza.app.study.helper.RegexHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.listener.HasStoragePermissionListener;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.helper.PermissionHelper;
import com.zalnoza.jzt.helper.JztMajorHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * @desc 注册界面
 */
public class RegisterActivity extends MyActivity<RegisterPresenter> {

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_sms)
    EditText etSms;

    /**
     * Besides showing the countdown text, this view is the button that requests the SMS code; it
     * is nulled by unbind, so the timer callbacks check it before use.
     */
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;

    @BindView(R.id.et_password)
    EditText etPassword;

    /**
     * Its drawable follows the password field's visibility and is swapped together with the
     * transformation method in onViewClicked.
     */
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.cb_user_agreement)
    CheckBox cbUserAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter bindPresenter() {
        return new RegisterPresenter();
    }

    /**
     * Created lazily on the first registration request and reused; it can stay open across
     * register, the school lookup and the school update, and each of those closes it on its own
     * end paths.
     */
    private BaseDialog mLoadingDialog;
    /**
     * Only one timer runs at a time: setCountDown cancels the previous one before replacing it,
     * and onDestroy cancels the last one.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Handles for the four requests this screen starts, kept so onStop can cancel them when the
     * activity finishes.
     */
    private Disposable mRegisterDisposable;
    private Disposable mSmsDisposable;
    private Disposable mGetUserSchoolInfoDisposable;
    private Disposable mUpdateUserSchoolInfoDisposable;

    /**
     * Filled from a successful registration reply; the school lookup passes both to
     * RegisterInformationActivity and updateUserSchoolInfo puts token into its URL, so those calls
     * depend on register succeeding first.
     */
    private String token;
    private int userId;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // Registering here delivers any sticky LocationChangeEvent to onLocationChange right away,
        // so a location posted before this screen opened is already available.
        EventBus.getDefault().register(this);
        getLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is going away; a screen that is merely
        // stopped, for example sent to the background, keeps its calls running so their callbacks
        // can still finish the flow.
        if (isFinishing()) {
            RxHttpConfig.cancel(mRegisterDisposable);
            RxHttpConfig.cancel(mSmsDisposable);
            RxHttpConfig.cancel(mGetUserSchoolInfoDisposable);
            RxHttpConfig.cancel(mUpdateUserSchoolInfoDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no further tick or finish callback runs against the
        // torn-down screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_password_visible, R.id.tv_confirm,
            R.id.tv_count_down, R.id.tv_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_password_visible:
                // Both transformation methods are shared singletons, so an identity check tells
                // whether the password is currently shown as plain text; each click switches to
                // the other state and its icon.
                if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_hidden);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_visible);
                }
                // Puts the cursor back at the end of any existing text after the transformation
                // switch; an empty field is skipped.
                if (!TextUtils.isEmpty(etPassword.getText())) {
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;

            case R.id.tv_confirm:
                // register runs only when every check passes; checkEditText shows the toast for
                // the first failing one.
                if (checkEditText()) {
                    register();
                }
                break;

            case R.id.tv_count_down:
                // The SMS request is sent only for a non-empty phone that passes
                // RegexHelper.isMobileNO; the countdown itself starts later, on the server's
                // success reply.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("电话号码不能为空");
                    return;
                }
                if (!RegexHelper.isMobileNO(phone)) {
                    toast("手机号不合法");
                    return;
                }

                getSMSVerification();
                break;

            case R.id.tv_user_agreement:
                HtmlActivity.toThis(this, "https://h5.app.example/pages-sub-other/phone/user-agreement",
                        "用户服务协议");
                break;
            default:
                break;
        }
    }

    private void setCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // 60 000 ms in total with a tick every 1 000 ms; onTick shows whole seconds left by
        // integer division, e.g. 45 300 ms left gives 45300 / 1000 = 45, shown as "45s".
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                if (tvCountDown == null) {
                    return;
                }
                tvCountDown.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (tvCountDown != null) {
                    tvCountDown.setText("获取验证码");
                }
            }
        }.start();
    }

    /**
     * 检查编辑框是否为空
     */
    private boolean checkEditText() {
        // Checks stop at the first failure in this order: agreement box, empty phone, code and
        // password, then phone format, a code of exactly 6 characters, and
        // RegexHelper.checkPassword. Phone and code are trimmed, but the password is checked as
        // typed.
        String phone = etPhone.getText().toString().trim();
        String sms = etSms.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (!cbUserAgreement.isChecked()) {
            toast("请同意协议后进行注册操作");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            toast("请先填写手机号");
            return false;
        } else if (TextUtils.isEmpty(sms)) {
            toast("请输入验证码");
            return false;
        } else if (TextUtils.isEmpty(password)) {
            toast("请输入密码");
            return false;
        } else {
            if (!RegexHelper.isMobileNO(phone)) {
                toast("手机号码格式不正确");
                return false;
            }
            if (sms.length() != 6) {
                toast("验证码错误，请重新输入");
                return false;
            } else {
                if (!RegexHelper.checkPassword(password)) {
                    toast("请输入6-16位字母、数字、下划线或小数点的密码");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 发送短信验证码
     */
    private void getSMSVerification() {
        String phone = etPhone.getText().toString().trim();
        // actionType and verifyType are fixed values in the request body, which is serialised with
        // Gson and posted as JSON.
        ThirdLoginSmsRequestEntity thirdLoginSmsRequestEntity = new ThirdLoginSmsRequestEntity();
        thirdLoginSmsRequestEntity.actionType = 4;
        thirdLoginSmsRequestEntity.phone = phone;
        thirdLoginSmsRequestEntity.verifyType = 5;
        String json = new Gson().toJson(thirdLoginSmsRequestEntity);
        // This uses a 5 s timeout. An empty body shows nothing to the user.
        mSmsDisposable = RxHttp.postJson("/common/sms/send/verify")
                .addAll(json)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    CommonResponseEntity responseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                    if (responseEntity != null) {
                        // Only code 1 starts the 60 s countdown; code 14029 gets its own message
                        // and every other code shows the server's msg. A reply that fails to parse
                        // is ignored.
                        if (responseEntity.code == 1) {
                            setCountDown();
                        } else {
                            if (responseEntity.code == 14029) {
                                toast("该账号已绑定了其他第三方账号, 请用手机号或者其他账号登录");
                            } else {
                                toast(responseEntity.msg);
                            }
                        }
                    }
                }, throwable -> {
                    // Network errors and the timeout end here with a generic message, and no
                    // countdown starts.
                    toast("获取验证码失败，请稍后重试");
                });
    }

    /**
     * 用户注册
     */
    private void register() {
        RegisterRequestEntity registerRequestEntity = new RegisterRequestEntity();
        // The stored device token defaults to an empty string when none has been saved.
        registerRequestEntity.terminalIdentity = SPHelper.getString(UserInfoEnum.DEVICE_TOKEN.name(), "");
        registerRequestEntity.userTerminalType = 1;
        registerRequestEntity.registerDeviceType = 1;
        registerRequestEntity.phone = etPhone.getText().toString().trim();
        registerRequestEntity.smsCode = etSms.getText().toString().trim();
        registerRequestEntity.password = etPassword.getText().toString().trim();
        // Coordinates are sent only once a location has arrived by event or listener; otherwise
        // latitude and longitude keep the entity's defaults.
        if (aMapLocation != null) {
            registerRequestEntity.latitude = aMapLocation.getLatitude();
            registerRequestEntity.longitude = aMapLocation.getLongitude();
        }

        String json = new Gson().toJson(registerRequestEntity);
        mRegisterDisposable = RxHttp.postJson("/app/user/register")
                .addAll(json)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The dialog is built once and reused, and is not shown while the activity is
                    // finishing.
                    if (mLoadingDialog == null) {
                        mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                    }
                    if (!isFinishing()) {
                        mLoadingDialog.show();
                    }
                })
                .subscribe(result -> {
                    // Empty or unparseable replies only close the dialog, with no message to the
                    // user.
                    if (TextUtils.isEmpty(result)) {
                        if (mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                        return;
                    }

                    RegisterResponseEntity responseEntity = GsonHelper.toBean(result, RegisterResponseEntity.class);
                    if (responseEntity == null) {
                        if ((mLoadingDialog.isShowing())) {
                            mLoadingDialog.dismiss();
                        }
                        return;
                    }

                    // On code 1 the profile is cached and token and userId are saved before the
                    // school check, because getUserSchoolInfo and updateUserSchoolInfo read them.
                    if (responseEntity.code == 1) {
                        // 1、缓存用户信息
                        cacheUserInfo(responseEntity.data);
                        token = responseEntity.data.token;
                        userId = responseEntity.data.userId;
                        // 2、未绑定学校时检查学校信息
                        if (!responseEntity.data.bindSchoolFlag) {
                            // The dialog is left open here; getUserSchoolInfo closes it when its
                            // reply or error arrives.
                            checkUserSchool(false);
                        } else {
                            if (mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                            }
                            // With a school already bound the flow ends here: open the main page,
                            // then finish this screen.
                            JztMajorHelper.toMainPage(this);
                            finish();
                        }

                    } else {
                        toast(responseEntity.msg);
                        if (mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    }
                }, throwable -> {
                    // Failures and the timeout are logged and only close the dialog.
                    Logger.e(throwable, throwable.toString());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * 获取所在城市的学校信息
     */
    private void getUserSchoolInfo(Integer cityCode, final String cityName) {
        RegisterInformationRequestEntity registerInformationRequestEntity = new RegisterInformationRequestEntity();
        // cityCode is null when no successful location fix exists; the request is still sent with
        // it.
        registerInformationRequestEntity.city = cityCode;

        mGetUserSchoolInfoDisposable = RxHttpConfig.post(registerInformationRequestEntity,
                "/app/resource/school/drainage",
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The dialog from register is closed as soon as any reply arrives, before
                        // the result is examined.
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        RegisterInformationResponseEntity registerInformationResponseEntity =
                                GsonHelper.toBean(result, RegisterInformationResponseEntity.class);
                        if (registerInformationResponseEntity != null) {
                            switch (registerInformationResponseEntity.code) {
                                // Code 1 with a null or empty school list skips the picker and
                                // calls updateUserSchoolInfo; a non-empty list opens
                                // RegisterInformationActivity with the reply, city name, userId
                                // and token. Code 14004 calls goToLogin, and other codes show the
                                // server message.
                                case 1:
                                    // 没有可选学校时直接更新用户学校信息
                                    if (registerInformationResponseEntity.data == null ||
                                            registerInformationResponseEntity.data.size() == 0) {
                                        updateUserSchoolInfo();
                                        return;
                                    }
                                    RegisterInformationActivity.toThis(getActivity(), registerInformationResponseEntity,
                                            cityName, userId, token);
                                    break;
                                case 14004:
                                    goToLogin();
                                    break;
                                default:
                                    toast(registerInformationResponseEntity.msg);
                                    break;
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
     * 更新用户绑定的学校
     */
    private void updateUserSchoolInfo() {
        // The token saved by register is appended as the x-access-token query parameter, so this
        // call only works after a successful registration.
        mUpdateUserSchoolInfoDisposable = RxHttpConfig.get("/app/user/update/school/0" + "?x-access-token=" + token,
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        CommonResponseEntity commonResponseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                        if (commonResponseEntity != null) {
                            switch (commonResponseEntity.code) {
                                // Code 1 completes registration by opening the main page and
                                // finishing; code 14004 calls goToLogin, and other codes show the
                                // server message and leave the user on this screen.
                                case 1:
                                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                        mLoadingDialog.dismiss();
                                    }
                                    JztMajorHelper.toMainPage(RegisterActivity.this);
                                    finish();
                                    break;
                                case 14004:
                                    goToLogin();
                                    break;
                                default:
                                    toast(commonResponseEntity.msg);
                                    break;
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

    private void cacheUserInfo(RegisterResponseEntity.DataBean data) {
        // Each profile field from the reply is written under its UserInfoEnum name before the push
        // alias is set to the userId text, the LoginSuccessEvent is posted and the main page
        // refresh runs.
        SPHelper.putString(UserInfoEnum.USER_HEADER_KEY.name(), data.avatarKey);
        SPHelper.putString(UserInfoEnum.USER_HEADER.name(), data.avatarUrl);
        SPHelper.putString(UserInfoEnum.FULL_NAME.name(), data.fullName);
        SPHelper.putInt(UserInfoEnum.GENDER.name(), data.gender);
        SPHelper.putString(UserInfoEnum.LEVEL_NAME.name(), data.levelName);
        SPHelper.putString(UserInfoEnum.NICK_NAME.name(), data.nickName);
        SPHelper.putString(UserInfoEnum.PHONE.name(), data.phone);
        SPHelper.putString(UserInfoEnum.TOKEN.name(), data.token);
        SPHelper.putInt(UserInfoEnum.USER_ID.name(), data.userId);

        //绑定极光推送别名
        JPushInterface.setAlias(getActivity(), 0, String.valueOf(data.userId));

        //通知主页UI刷新
        EventBus.getDefault().post(new LoginSuccessEvent(true));

        //按用户状态刷新主页
        refreshMainByUserState();
    }


    // 定位工具类
    LocationUtil locationUtil;
    /**
     * Latest location, set by the sticky LocationChangeEvent or by the LocationUtil listener;
     * register and searchUserSchool both handle null.
     */
    private AMapLocation aMapLocation;

    //接收定位事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationChangeEvent event) {
        // Sticky and on the main thread, so the last posted location arrives as soon as initView
        // registers this activity, and later events overwrite it.
        aMapLocation = event.location;
    }


    /**
     * 查询用户的学校
     */
    public void searchUserSchool() {
        //已有定位时按城市查询
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            Logger.i(aMapLocation.getCity() + "==" + aMapLocation.getCityCode() + "====" + aMapLocation.getDistrict() + "======" + aMapLocation.getAdCode());
            Logger.i("==纬度==" + aMapLocation.getLatitude() + "==经度==" + aMapLocation.getLongitude());

            String address = aMapLocation.getCity();
            // The adCode is rounded down to a multiple of 100 and sent as the city, e.g. 110105 /
            // 100 = 1101, then 1101 * 100 = 110100.
            int cityCode = Integer.parseInt(aMapLocation.getAdCode()) / 100 * 100;
            getUserSchoolInfo(cityCode, address);

        } else {
            // Without a successful fix the lookup still runs, with null city code and name.
            getUserSchoolInfo(null, null);
        }
    }

    /**
     * 检查用户是否绑定学校
     */
    public void checkUserSchool(boolean finishOnly) {
        // true only closes the screen; register passes false to start the school search.
        if (finishOnly) {
            finish();
        } else {
            searchUserSchool();
        }
    }


    /**
     * The location listener is set only in the permission helper's hasPermission callback, and it
     * is set whatever the isSuccess value is.
     */
    private void getLocation() {
        PermissionHelper.checkMyPermission(this, new HasStoragePermissionListener() {
            @Override
            public void hasPermission(boolean isSuccess) {
                if (locationUtil == null) {
                    locationUtil = LocationUtil.getInstance(RegisterActivity.this);
                }
                // The lambda parameter shadows the field, hence RegisterActivity.this; each update
                // is stored here and copied into the static Constants location fields.
                locationUtil.setChangeListener(aMapLocation -> {
                    RegisterActivity.this.aMapLocation = aMapLocation;
                    Constants.LOCATION_LATITUDE = aMapLocation.getLatitude();
                    Constants.LOCATION_LONGITUDE = aMapLocation.getLongitude();
                    Constants.LOCATION_ADDRESS = aMapLocation.getAddress();
                });
            }

            // When permission is refused or the request is cancelled, no listener is set, so
            // aMapLocation stays null unless a sticky event supplies it.
            @Override
            public void noPermission() {

            }

            @Override
            public void cancel() {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}

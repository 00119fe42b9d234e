/*
 * Collects a phone number and SMS code to finish a third-party sign-up, then sends the new user to
 * the main page or to a school-selection screen. The registration entity arrives in the intent and
 * is filled with the phone and code before it is posted. On success the user data is cached and
 * token and userId are kept in fields, then a follow-up chain runs: searchUserSchool picks a city
 * code from the last location event, getUserSchoolInfo fetches schools, and an empty list leads to
 * updateUserSchoolInfo. One loading dialog opens when registration starts and is dismissed by
 * whichever request ends the chain.
 */
package com.zalnoza.app.study.function.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.RegisterInformationRequestEntity;
import com.zalnoza.app.study.entity.request.ThirdLoginSmsRequestEntity;
import com.zalnoza.app.study.entity.request.ThirdRegisterRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.RegisterInformationResponseEntity;
import com.zalnoza.app.study.entity.response.ThirdLoginResponseEntity;
import com.zalnoza.app.study.event.LocationChangeEvent;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.function.register.RegisterInformationActivity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.RegexHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.jzt.helper.JztMajorHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * Description: 第三方登陆
 */
public class ThirdLoginActivity extends MyActivity {

    /**
     * Bound by ThirdLoginActivity_ViewBinding before the lifecycle hooks use them; set back to
     * null on unbind, which is why the timer callbacks and onDestroy check for null.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * One handle per network call, kept so onStop can cancel whichever requests are still running
     * when the screen finishes.
     */
    private Disposable mSmsDisposable;
    private Disposable mRegisterDisposable;
    private Disposable mGetUserSchoolInfoDisposable;
    private Disposable mUpdateUserSchoolInfoDisposable;


    /**
     * Created lazily on the first registration attempt and reused; it stays open across the whole
     * registration and school-lookup chain.
     */
    private BaseDialog mLoadingDialog;

    private CountDownTimer mCountDownTimer;
    /**
     * Carries the third-party identity from the intent; getSMSVerification reads its thirdType and
     * thirdRegister fills in phone and smsCode, so it must be present before either runs.
     */
    private ThirdRegisterRequestEntity mThirdRegisterRequestEntity;
    /**
     * Updated only by onLocationChange; null until a LocationChangeEvent has been delivered.
     */
    private AMapLocation aMapLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_login;
    }

    @Override
    protected void initView() {
        // Registering here with a sticky subscriber means the most recent LocationChangeEvent is
        // delivered at once, so aMapLocation can be set before any request is made.
        initStatusBarConfig();
        EventBus.getDefault().register(this);
        etPhone.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mThirdRegisterRequestEntity = (ThirdRegisterRequestEntity) getIntent().getSerializableExtra("bean");
        }
    }

    /**
     * Requests are cancelled only when the activity is actually finishing, so a screen that is
     * merely stopped, for example by going to the background, keeps its in-flight calls.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            RxHttpConfig.cancel(mSmsDisposable);
            RxHttpConfig.cancel(mRegisterDisposable);
            RxHttpConfig.cancel(mGetUserSchoolInfoDisposable);
            RxHttpConfig.cancel(mUpdateUserSchoolInfoDisposable);
        }
    }

    /**
     * Undoes the work of initView: stops the countdown so it no longer writes to the view and
     * unregisters from EventBus, which must pair with the register call.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (etPhone != null) {
            etPhone.removeTextChangedListener(mTextWatcher);
        }
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_count_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // The alpha set by mTextWatcher serves as the enabled flag: 0.4 means the phone
                // field was emptied, so the click is ignored.
                if (tvConfirm.getAlpha() == 0.4f) {
                    return;
                }
                if (checkEditText()) {
                    thirdRegister();
                }
                break;
            case R.id.tv_count_down:
                // Only emptiness is checked before requesting a code; the format check is left to
                // checkEditText at confirm time.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请先输入手机号");
                    return;
                }
                getSMSVerification();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast is shown. For example,
     * a valid phone with the code "12345" passes the first three checks and fails on length 5 ≠ 6.
     */
    private boolean checkEditText() {
        String phone = etPhone.getText().toString().trim();
        String sms = etSms.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请先填写手机号");
            return false;
        }
        if (TextUtils.isEmpty(sms)) {
            toast("请输入验证码");
            return false;
        }
        if (!RegexHelper.isMobileNO(phone)) {
            toast("手机号码格式不正确");
            return false;
        }
        if (sms.length() != 6) {
            toast("验证码错误，请重新输入");
            return false;
        }
        return true;
    }

    /**
     * Watches only the phone field: an empty phone dims confirm to 0.4, and any text restores it
     * to 1. The SMS field does not affect it.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() <= 0) {
                tvConfirm.setAlpha(0.4f);
            } else {
                tvConfirm.setAlpha(1f);
            }
        }
    };

    /**
     * Any running timer is cancelled first, so a second successful send restarts the 60 s
     * countdown instead of running two timers on one label.
     */
    private void setCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCountDown == null) {
                    return;
                }
                // Integer division truncates: with 45300 ms left the label reads "45s".
                tvCountDown.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (tvCountDown == null) {
                    return;
                }
                // Restores the label text; clicking tv_count_down is not blocked during the
                // countdown by this code.
                tvCountDown.setText("获取验证码");
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 获取验证码
     */
    private void getSMSVerification() {
        String phone = etPhone.getText().toString().trim();

        ThirdLoginSmsRequestEntity requestEntity = new ThirdLoginSmsRequestEntity();
        // actionType, verifyType and the nested thirdType are sent as they are; the server decides
        // how to use them.
        requestEntity.actionType = 1;
        requestEntity.phone = phone;
        requestEntity.verifyType = 15;
        ThirdLoginSmsRequestEntity.CheckDataBean checkDataBean = new ThirdLoginSmsRequestEntity.CheckDataBean();
        checkDataBean.thirdType = mThirdRegisterRequestEntity.thirdType;
        requestEntity.checkData = checkDataBean;
        String itemString = new Gson().toJson(requestEntity);

        // The request times out after 5 s.
        mSmsDisposable = RxHttp.postJson("/common/sms/send/verify")
                .addAll(itemString)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    CommonResponseEntity responseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                    if (responseEntity != null) {
                        // Code 1 starts the countdown. 14029 gets its own fixed message, and any
                        // other code shows the server's msg. A null or empty body is silently
                        // ignored.
                        if (responseEntity.code == 1) {
                            setCountDown();
                        } else if (responseEntity.code == 14029) {
                            toast("当前账号已绑定其它第三方账号，请重新输入其它手机号码");
                        } else {
                            toast(responseEntity.msg);
                        }
                    }
                }, throwable -> {
                    // Any failure, including the 5 s timeout, gives only a generic toast and no
                    // countdown.
                    toast("获取验证码失败，请稍后重试");
                });
    }

    /**
     * Set only after a successful registration and read later by updateUserSchoolInfo and
     * RegisterInformationActivity.toThis, so those steps depend on thirdRegister having succeeded
     * first.
     */
    private int userId;
    private String token;

    /**
     * 三方注册
     */
    private void thirdRegister() {

        // Writes into the shared entity, so a retry reuses it with the latest field values.
        mThirdRegisterRequestEntity.phone = etPhone.getText().toString().trim();
        mThirdRegisterRequestEntity.smsCode = etSms.getText().toString().trim();
        String itemString = new Gson().toJson(mThirdRegisterRequestEntity);
        mRegisterDisposable = RxHttp.postJson("/app/user/third/register")
                .addAll(itemString)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                    if (mLoadingDialog == null) {
                        mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                    }
                    if (!isFinishing()) {
                        mLoadingDialog.show();
                    }
                })
                .subscribe(result -> {
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    ThirdLoginResponseEntity responseEntity = GsonHelper.toBean(result, ThirdLoginResponseEntity.class);
                    if (responseEntity != null) {
                        if (responseEntity.code == 1) {
                            // Caching comes first, so the token is already saved before either
                            // branch below runs.
                            cacheUserInfo(responseEntity.data);
                            token = responseEntity.data.token;
                            userId = responseEntity.data.userId;
                            // When the server reports no bound school, the dialog stays open and
                            // the school lookup takes over; otherwise the user goes straight to
                            // the main page.
                            if (!responseEntity.data.isBindSchoolFlag()) {
                                searchUserSchool();
                            } else {
                                if (mLoadingDialog != null) {
                                    mLoadingDialog.dismiss();
                                }
                                JztMajorHelper.toMainPage(ThirdLoginActivity.this);
                                finish();
                            }
                        } else {
                            toast(responseEntity.msg);
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                        }
                    }
                }, throwable -> {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * 获取学校信息
     */
    private void getUserSchoolInfo(Integer cityCode, String city) {
        RegisterInformationRequestEntity requestEntity = new RegisterInformationRequestEntity();
        requestEntity.city = cityCode;

        mGetUserSchoolInfoDisposable = RxHttpConfig.post(requestEntity, "/app/resource/school/drainage", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                if (!TextUtils.isEmpty(result)) {
                    RegisterInformationResponseEntity responseEntity = GsonHelper.toBean(result, RegisterInformationResponseEntity.class);
                    if (responseEntity != null) {
                        // 14004 routes to login. Code 1 with an empty or missing list binds no
                        // school via updateUserSchoolInfo; a non-empty list opens
                        // RegisterInformationActivity with the cached userId and token.
                        switch (responseEntity.code) {
                            case 14004:
                                goToLogin();
                                break;
                            case 1:
                                if (responseEntity.data == null || responseEntity.data.size() == 0) {
                                    updateUserSchoolInfo();
                                    return;
                                }
                                RegisterInformationActivity.toThis(getActivity(), responseEntity, city, userId, token);
                                break;
                            default:
                                toast(responseEntity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    private void updateUserSchoolInfo() {
        // The token from thirdRegister is added as a query parameter, so this must only run after
        // registration set it.
        mUpdateUserSchoolInfoDisposable = RxHttpConfig.get("/app/user/update/school/0?x-access-token=" + token, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                if (!TextUtils.isEmpty(result)) {
                    CommonResponseEntity responseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                    if (responseEntity != null) {
                        switch (responseEntity.code) {
                            case 14004:
                                goToLogin();
                                break;
                            case 1:
                                // LoginSuccessEvent was already posted by cacheUserInfo; this
                                // sends it a second time once the school step is done.
                                EventBus.getDefault().post(new LoginSuccessEvent(true));
                                refreshMainByUserState();
                                JztMajorHelper.toMainPage(ThirdLoginActivity.this);
                                finish();
                                break;
                            default:
                                toast(responseEntity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Each value is stored under its UserInfoEnum name. The push alias is the userId as text with
     * sequence 0, and login listeners are notified at once.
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
     * Sticky delivery means a location received before this screen opened still reaches it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationChangeEvent event) {
        aMapLocation = event.location;
    }

    /**
     * A location is used only when one has arrived and its error code is LOCATION_SUCCESS;
     * otherwise the lookup runs without a city.
     */
    public void searchUserSchool() {
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            Logger.i(aMapLocation.getCity() + "==" + aMapLocation.getCityCode() + "====" + aMapLocation.getDistrict() + "======" + aMapLocation.getAdCode());
            Logger.i("==纬度==" + aMapLocation.getLatitude() + "==经度==" + aMapLocation.getLongitude());
            String city = aMapLocation.getCity();
            // The district adcode is reduced to its city level by integer math: "110105" → 110105
            // / 100 = 1101 → × 100 = 110100.
            getUserSchoolInfo(Integer.parseInt(aMapLocation.getAdCode()) / 100 * 100, city);
        } else {
            getUserSchoolInfo(null, null);
        }
    }
}

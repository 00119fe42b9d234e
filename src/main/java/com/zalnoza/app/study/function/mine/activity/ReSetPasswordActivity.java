/*
 * Lets the user reset their password by requesting an SMS code for the phone number stored in
 * SPHelper, then sending that code with a new password. Every click goes through onViewClicked:
 * the send-code label calls getSMSVerification, the eye icon toggles password visibility, and
 * confirm runs checkEditText before forgetPassword. A successful send starts a 60-second
 * CountDownTimer that rewrites the send-code label. A successful reset clears the cache and opens
 * the main page. Both requests keep their Disposable so onStop can cancel them when the activity
 * is finishing, and onDestroy cancels the timer.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.entity.request.ForgetPasswordRequestEntity;
import com.zalnoza.app.study.entity.request.ThirdLoginSmsRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.ForgetPasswordResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.RegexHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.jzt.helper.JztMajorHelper;

import io.reactivex.rxjava3.disposables.Disposable;

public class ReSetPasswordActivity extends MyActivity {

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    /**
     * Shared by setCountDown and onDestroy; it stays null until the first successful send and is
     * set back to null on destroy.
     */
    private CountDownTimer mCountDownTimer;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Handles returned by RxHttpConfig.post, each overwritten by the next request of its kind and
     * passed to RxHttpConfig.cancel in onStop.
     */
    private Disposable mForgetPasswordDisposable;
    private Disposable mSmsDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // The label shows the value under the same SPHelper key that both requests read again when
        // they are built.
        String phone = SPHelper.getString(UserInfoEnum.PHONE.name(),"");
        tv_phone.setText(phone);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is finishing, so one started before the
        // app goes to the background can still deliver its result when the user returns.
        if (isFinishing()) {
            RxHttpConfig.cancel(mSmsDisposable);
            RxHttpConfig.cancel(mForgetPasswordDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onTick and onFinish from firing after the activity is gone.
        if (mCountDownTimer != null) {
            // 关闭定时器
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_count_down, R.id.iv_password_visible, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_count_down:
                getSMSVerification();
                break;
            case R.id.iv_password_visible:
                // This is an identity check against the shared singleton, so any other
                // transformation is treated as hidden and switched to visible.
                if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    // 当前为明文，切换为隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_hidden);
                } else {
                    // 否则显示密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_visible);
                }
                // 切换后将EditText光标置于末尾
                if (!TextUtils.isEmpty(etPassword.getText())) {
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            case R.id.tv_confirm:
                // 重置密码
                if (checkEditText()) {
                    forgetPassword();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: empty code, empty
     * password, code length other than 6, then RegexHelper.checkPassword. For example, code
     * "12345" with password "ab" fails on length, so the password-rule message is not shown.
     * Values are trimmed first, so " 123456 " counts as six characters.
     */
    private boolean checkEditText() {
        String sms = etSms.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (TextUtils.isEmpty(sms)) {
            toast("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            toast("请输入新密码");
            return false;
        }
        if (sms.length() != 6) {
            toast("验证码错误，请重新输入");
            return false;
        }
        if (!RegexHelper.checkPassword(password)) {
            toast("请输入6-16位字母、数字、下划线或小数点的密码");
            return false;
        }
        return true;
    }

    private void setCountDown() {
        // Cancelling the old timer stops two timers from writing the same label when a second send
        // succeeds.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // The timer runs 60000 ms and ticks every 1000 ms. Integer division shows whole seconds,
        // so 59400 ms remaining displays "59s". The null checks cover ticks that arrive after
        // unbinding has cleared tvCountDown.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvCountDown == null) {
                    return;
                }
                tvCountDown.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (tvCountDown != null) {
                    tvCountDown.setText("获取验证码");
                }
            }
        }.start();
    }

    private void getSMSVerification() {
        String phone = SPHelper.getString(UserInfoEnum.PHONE.name(), "");
        ThirdLoginSmsRequestEntity requestEntity = new ThirdLoginSmsRequestEntity();
        requestEntity.actionType = 3;
        requestEntity.phone = phone;
        requestEntity.verifyType = 10;
        // The countdown starts only on response code 1. Code 14029 shows a fixed message, any
        // other code shows the server's msg, and an empty or null-parsed result does nothing.
        mSmsDisposable = RxHttpConfig.post(requestEntity, "/common/sms/send/verify", new RxHttpListener() {

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity responseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (responseEntity != null) {
                    if (responseEntity.code == 1) {
                        setCountDown();
                    } else if (responseEntity.code == 14029) {
                        toast("该账号已绑定了其他第三方账号, 请用手机号或者其他账号登录");
                    } else {
                        toast(responseEntity.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Re-reads the same trimmed inputs, so it relies on checkEditText having passed just before.
     */
    private void forgetPassword() {
        ForgetPasswordRequestEntity requestEntity = new ForgetPasswordRequestEntity();
        String phone = SPHelper.getString(UserInfoEnum.PHONE.name(),"");
        requestEntity.password = etPassword.getText().toString().trim();
        requestEntity.phone = phone;
        requestEntity.smsCode = etSms.getText().toString().trim();
        mForgetPasswordDisposable = RxHttpConfig.post(requestEntity, "/app/user/reset/password", new RxHttpListener() {

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ForgetPasswordResponseEntity responseEntity = GsonHelper.toBean(result, ForgetPasswordResponseEntity.class);
                if (responseEntity != null) {
                    // On code 1, the toast is shown first, then clearCache runs, and only then
                    // does the main page open.
                    if (responseEntity.code == 1) {
                        toast("密码重置成功，请重新登录");
                        // 清除缓存
                        clearCache();
                        // 跳转到首页
                        JztMajorHelper.toMainPage(ReSetPasswordActivity.this);
                    } else {
                        toast(responseEntity.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}

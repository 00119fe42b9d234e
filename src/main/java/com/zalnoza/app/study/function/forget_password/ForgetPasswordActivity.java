/*
 * Lets a user reset their password by phone. A tap on the count-down label checks the number and
 * asks for an SMS code, and a tap on confirm checks all three fields and posts the phone, code and
 * new password. Both requests are RxJava subscriptions held in fields, so onStop can cancel them
 * when the screen is finishing. The 60-second timer started after a successful SMS request is
 * cancelled in onDestroy. The boolean extra written by toThis decides whether a successful reset
 * also opens the login screen before this one finishes.
 */
package com.zalnoza.app.study.function.forget_password;

import android.content.Context;
import android.content.Intent;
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

import com.google.gson.Gson;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.ForgetPasswordRequestEntity;
import com.zalnoza.app.study.entity.request.ThirdLoginSmsRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.ForgetPasswordResponseEntity;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.RegexHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;

public class ForgetPasswordActivity extends MyActivity {
    /**
     * Intent extra key that toThis writes and initView reads.
     */
    private static String EXTRA_TO_LOGIN = "ToLogin";

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Read from the launching intent in initView; when true, a successful reset opens
     * LoginActivity before finishing.
     */
    private boolean toLogin = false;

    private CountDownTimer mCountDownTimer;
    private BaseDialog mLoadingDialog;
    /**
     * mDisposable tracks the reset request and mSmsDisposable the SMS request, so each can be
     * cancelled on its own.
     */
    private Disposable mDisposable, mSmsDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to false, so a plain launch only finishes after success.
        toLogin = getIntent().getBooleanExtra(EXTRA_TO_LOGIN, false);

        initStatusBarConfig();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is finishing, not when it is merely
        // stopped, so a request in flight survives the screen going to the background.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
            RxHttpConfig.cancel(mSmsDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish callbacks from writing to the label of a
        // destroyed screen.
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_password_visible, R.id.tv_confirm, R.id.tv_count_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_password_visible:
                // Compares against the shared singleton. If the text is visible
                // (HideReturnsTransformationMethod), it switches to masked text and the hidden
                // icon; otherwise it shows the text and the visible icon.
                if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_hidden);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_visible);
                }

                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text; the emptiness check keeps setSelection off a blank field.
                if (!TextUtils.isEmpty(etPassword.getText())) {
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            case R.id.tv_confirm:
                if (checkEditText()) {
                    forgetPassword();
                }
                break;
            case R.id.tv_count_down:
                // Only the phone number is checked here; the SMS and password fields are not
                // needed to request a code.
                String phone = etPhone.getText().toString().trim();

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
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order: first whether phone, code and password are empty, then their
     * format. The first failure shows its message and returns false, so with both phone and code
     * blank only the phone message appears.
     */
    private boolean checkEditText() {
        String phone = etPhone.getText().toString().trim();
        String smsCode = etSms.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            toast("请先填写手机号");
            return false;
        }

        if (TextUtils.isEmpty(smsCode)) {
            toast("请输入验证码");
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            toast("请输入新密码");
            return false;
        }

        if (!RegexHelper.isMobileNO(phone)) {
            toast("手机号码格式不正确");
            return false;
        }

        // The code must be exactly six characters after trimming, so 5 or 7 both fail; the
        // characters themselves are not checked.
        if (smsCode.length() != 6) {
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
        // The previous timer is cancelled so two timers never write to the same label when a new
        // code is requested.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Runs 60 seconds with one-second ticks; integer division shows whole seconds, so 45500 ms
        // left displays 45s.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The view field becomes null once the binding is unbound, while the timer may
                // still tick.
                if (tvCountDown == null) {
                    return;
                }
                tvCountDown.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // When time runs out, the label goes back to its prompt text for requesting a
                // code.
                if (tvCountDown != null) {
                    tvCountDown.setText("获取验证码");
                }
            }
        };
        mCountDownTimer.start();
    }

    private void getSMSVerification() {
        String phone = etPhone.getText().toString().trim();
        ThirdLoginSmsRequestEntity requestEntity = new ThirdLoginSmsRequestEntity();
        requestEntity.actionType = 3;
        requestEntity.phone = phone;
        requestEntity.verifyType = 10;
        String jsonString = new Gson().toJson(requestEntity);
        // The response is read as a raw string with a 5-second timeout and delivered on the main
        // thread, so the toasts and the timer can touch the UI; a timeout goes to the error
        // handler.
        mSmsDisposable = RxHttp.postJson("/common/sms/send/verify")
                .addAll(jsonString)
                .asString()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // An empty body or a null result from toBean is dropped silently. Code 1
                    // starts the countdown, code 14029 gets its own message, and any other code
                    // shows the server's msg.
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    CommonResponseEntity responseEntity = GsonHelper.toBean(s, CommonResponseEntity.class);
                    if (responseEntity != null) {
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
                    // Network errors and the timeout both end here with one generic message.
                    toast("获取验证码失败，请稍后重试");
                });
    }

    private void forgetPassword() {
        ForgetPasswordRequestEntity requestEntity = new ForgetPasswordRequestEntity();
        requestEntity.password = etPassword.getText().toString().trim();
        requestEntity.phone = etPhone.getText().toString().trim();
        requestEntity.smsCode = etSms.getText().toString().trim();
        // Sends the request through RxHttpConfig.post with a result listener and a dialog
        // listener; the returned Disposable is kept so onStop can cancel it.
        mDisposable = RxHttpConfig.post(requestEntity, "/app/user/reset/password", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ForgetPasswordResponseEntity entity = GsonHelper.toBean(result, ForgetPasswordResponseEntity.class);
                if (entity != null) {
                    // Only code 1 counts as success; the activity then finishes, opening
                    // LoginActivity first when toLogin is set.
                    if (entity.code == 1) {
                        toast("找回密码成功");
                        if (toLogin) {
                            startActivity(LoginActivity.class);
                        }
                        finish();
                    } else {
                        toast(entity.msg);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // The loading dialog is created once and reused across repeated confirms; it is
                // not shown if the activity is already finishing.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                // Dismisses only a dialog that exists and is showing, so onEnd without an earlier
                // show does nothing.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Static launcher; callers pass whether a successful reset should lead on to the login screen.
     */
    public static void toThis(Context context, boolean toLogin) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra(EXTRA_TO_LOGIN, toLogin);
        context.startActivity(intent);
    }
}

/*
 * Lets the user switch their account to a new phone number: they enter the number, request an SMS
 * code, then submit the number, the code and the "pwd" string from the launching Intent. A tv_code
 * click checks the number and calls getSMSVerification, and a successful send starts a 60-second
 * countdown drawn on that same tv_code label. A tv_confirm click runs checkEditText and, if every
 * check passes, updateData posts the change. Both requests keep their Disposable in a field so
 * onStop can cancel them once the activity is finishing, and onDestroy cancels the timer.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.ThirdLoginSmsRequestEntity;
import com.zalnoza.app.study.entity.request.UpdatePhoneRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.entity.response.UpdatePhoneResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.RegexHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.jzt.helper.JztMajorHelper;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * @Desc   更换手机号
 */
public class UpdatePhoneConfirmActivity extends MyActivity {

    /**
     * Filled in by UpdatePhoneConfirmActivity_ViewBinding; tv_code serves both as the send-code
     * button and as the countdown label.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Overwritten on each request, so onStop can only cancel the most recent SMS call.
     */
    private Disposable mSmsDisposable;
    private Disposable mUpdateDataDisposable;
    /**
     * Replaced after each successful SMS send; setCountDown cancels the old timer first so two
     * timers never write to tvCode.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Built on the first SMS request and reused for later ones.
     */
    private BaseDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone_confirm;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.divider_light)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is finishing; a plain stop lets in-flight
        // calls complete and deliver their callbacks.
        if (isFinishing()){
            RxHttpConfig.cancel(mSmsDisposable);
            RxHttpConfig.cancel(mUpdateDataDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further onTick and onFinish calls once the activity is gone.
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                // Uses the same empty and format checks as checkEditText, so an SMS is never
                // requested for a malformed number; the code field is not needed yet.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    toast("请先填写手机号");
                    return;
                }
                if (!RegexHelper.isMobileNO(phone)){
                    toast("手机号码格式不正确");
                    return;
                }
                getSMSVerification();
                break;
            case R.id.tv_confirm:
                // checkEditText shows its own toast for the first failed check, so a failure needs
                // no handling here.
                if (checkEditText()){
                    updateData();
                }
                break;
        }
    }

    /**
     * 接口：更新手机号
     */
    private void updateData() {
        UpdatePhoneRequestEntity requestEntity = new UpdatePhoneRequestEntity();
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Read from the launching Intent's "pwd" extra and sent without any check; it is null if
        // the extra is absent.
        String pwd = getIntent().getStringExtra("pwd");
        requestEntity.phone = phone;
        requestEntity.password = pwd;
        requestEntity.smsCode = code;
        mUpdateDataDisposable = RxHttpConfig.post(requestEntity, "/app/user/update/phone", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // An empty or unparsable body is dropped without a toast.
                if (TextUtils.isEmpty(response)) return;
                UpdatePhoneResponseEntity entity = GsonHelper.toBean(response, UpdatePhoneResponseEntity.class);
                if (entity == null) return;
                switch (entity.code){
                    // Code 1 means the number changed: the user is told to sign in again,
                    // clearCache is called and the main page opens. Code 14004 goes to login, and
                    // any other code shows the server's msg.
                    case 1:
                        // 更换手机号成功，需要重新登录
                        toast("更换手机号成功，请重新登录");
                        clearCache();
                        JztMajorHelper.toMainPage(UpdatePhoneConfirmActivity.this);
                        break;
                    case 14004:
                        // 跳转登录
                        goToLogin();
                        break;
                    default:
                        toast(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Checks run in this order and only the first failure is toasted: empty number, empty code,
     * bad number format, then a code length other than 6. For example, "12345" with a valid number
     * fails only the last check and shows the wrong-code message.
     */
    private boolean checkEditText(){
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            toast("请先填写手机号");
            return false;
        }
        if (TextUtils.isEmpty(code)){
            toast("请输入验证码");
            return false;
        }
        if (!RegexHelper.isMobileNO(phone)){
            toast("手机号码格式不正确");
            return false;
        }
        if (code.length() != 6){
            toast("验证码错误，请重新输入");
            return false;
        }
        return true;
    }

    /**
     * 倒计时
     */
    private void setCountDown() {
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
        // 60 000 ms in total, ticking every 1 000 ms; integer division drops the fraction, so 59
        // 400 ms left shows "59s".
        mCountDownTimer = new CountDownTimer(1000*60, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // The binding's unbind sets tvCode to null, so each callback checks it before
                // writing.
                if (tvCode == null) return;
                tvCode.setText(millisUntilFinished/1000+"s");
            }

            @Override
            public void onFinish() {
                if (tvCode != null) {
                    tvCode.setText("获取验证码");
                }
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
        // The phone is the only value taken from the screen; the other fields are fixed and
        // checkData is sent as null.
        requestEntity.actionType = 5;
        requestEntity.phone = phone;
        requestEntity.verifyType = 15;
        requestEntity.checkData = null;
        mSmsDisposable = RxHttpConfig.post(requestEntity, "/common/sms/send/verify", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                CommonResponseEntity entity = GsonHelper.toBean(response, CommonResponseEntity.class);
                if (entity == null) return;
                switch (entity.code){
                    // Only code 1 starts the countdown; any other code just shows the server
                    // message.
                    case 1:
                        setCountDown();
                        break;
                    default:
                        toast(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // The dialog is not shown while the activity is finishing, but it is still created
                // so onEnd has something to check.
                if (mLoadingDialog == null){
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                if (!isFinishing()){
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                // Dismisses only a showing dialog, so onEnd does nothing harmful when onStart
                // skipped show().
                if (mLoadingDialog != null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
}

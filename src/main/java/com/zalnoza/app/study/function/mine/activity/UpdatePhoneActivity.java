/*
 * Asks for the account password and has the server check it before moving on to
 * UpdatePhoneConfirmActivity. Clicks arrive at onViewClicked: the eye icon switches the field
 * between masked and plain text, and next validates the input locally and then calls commitData.
 * commitData posts the password and shows a shared loading dialog while the request runs. On code
 * 1 it starts the confirm screen with the password in the pwd extra. onStop cancels the held
 * Disposable once the activity is finishing.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.VerifyPasswordRequestEntity;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.RegexHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 修改手机号前的密码验证页面
 */
public class UpdatePhoneActivity extends MyActivity {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;

    /**
     * Created on the first request and reused afterwards; onEnd dismisses it only if it is
     * showing.
     */
    private BaseDialog mLoadingDialog;
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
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
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_password_visible, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_password_visible:
                //不显示密码
                if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    // A click masks the field only when it currently uses the shared HideReturns
                    // instance. Any other method, for example the initial password one, switches
                    // to plain text on the click instead.
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_hidden);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasswordVisible.setImageResource(R.drawable.ic_password_visible);
                }
                // Puts the cursor back after the last character; this is skipped for empty text.
                if (!TextUtils.isEmpty(etPassword.getText())) {
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            case R.id.tv_next:
                // Empty input and input that fails RegexHelper.checkPassword each stop here with
                // their own toast, before any request is made.
                String password = etPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    toast("请输入密码");
                    return;
                }
                if (!RegexHelper.checkPassword(password)) {
                    toast("请输入6-16位字母、数字、下划线或小数点的密码");
                    return;
                }
                commitData(password);
                break;
            default:
                break;
        }
    }

    private void commitData(final String password) {
        VerifyPasswordRequestEntity entity = new VerifyPasswordRequestEntity();
        entity.password = password;
        // The listener captures the password, so a successful check can forward it to the next
        // screen.
        mDisposable = RxHttpConfig.post(entity, "/app/user/checkPassword", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (null == entity) {
                    return;
                }
                // 14004 routes to login, 1 opens the confirm screen, and any other code toasts the
                // server's msg. An empty or unparseable body does nothing.
                switch (entity.code) {
                    case 14004:
                        goToLogin();
                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), UpdatePhoneConfirmActivity.class);
                        intent.putExtra("pwd", password);
                        startActivity(intent);
                        break;
                    default:
                        toast(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // The dialog is built on first use and kept for later submissions. It is not shown
                // if the activity is already finishing.
                if (null == UpdatePhoneActivity.this.mLoadingDialog) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity())
                            .create();
                }
                if (!isFinishing()) {
                    UpdatePhoneActivity.this.mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                // The null and isShowing checks cover a request that ends without onStart having
                // shown the dialog, such as when the activity was finishing.
                if (null != UpdatePhoneActivity.this.mLoadingDialog
                        && UpdatePhoneActivity.this.mLoadingDialog.isShowing()) {
                    UpdatePhoneActivity.this.mLoadingDialog.dismiss();
                }
            }
        });
    }
}

/*
 * Redeems an exchange code typed by the user. A click on the submit view checks that the trimmed
 * text is not empty, then getData sends a GET request with the code appended to the fetch path.
 * The response string is parsed with GsonHelper and branched on its code field: 1 opens
 * ExchangeSuccessActivity with the product details and records an analytics event, 14004 goes to
 * login, and any other code toasts the server message. A loading dialog is shown while the request
 * runs. The request's Disposable is kept so it can be handed to RxHttpConfig.cancel when the
 * screen finishes.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.ExchangeRuleBottomDialogBuilder;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.response.ExchangeResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Screen with the code input, a rules link and a submit button; its view fields and click handler
 * are wired up by ExchangeActivity_ViewBinding.
 */
@Deprecated
public class ExchangeActivity extends MyActivity {

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.et_code)
    EditText et_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initView() {
        // Makes the status bar transparent with dark icons, while fitsSystemWindows keeps the
        // content laid out below it.
        ImmersionBar.with(this).transparentBar().fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStop() {
        // The request is handed to cancel only when isFinishing() is true, so a screen that is
        // merely stopped, such as one sent to the background, keeps its pending request.
        super.onStop();
        if (isFinishing()){
            RxHttpConfig.cancel(mDisposable);
        }
    }

    /**
     * Holds the request started by the most recent getData call; each submit overwrites it, so
     * only the latest request reaches cancel in onStop.
     */
    private Disposable mDisposable;
    /**
     * Built on the first request and reused for every later submit on this screen.
     */
    private BaseDialog mLoadingDialog;

    @OnClick({R.id.iv_back, R.id.tv_exchange_rule, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exchange_rule:
                new ExchangeRuleBottomDialogBuilder(this).build().show();
                UmengEventHelper.Builder(getActivity(),"Mine_ExchangeCourse_Rules",true,false).sendEvent();
                break;
            case R.id.tv_submit:
                // The text is trimmed before the check, so input made only of spaces counts as
                // empty and no request is sent.
                if (TextUtils.isEmpty(et_code.getText().toString().trim())){
                    ToastUtils.show("请填写兑换码！");
                }else {
                    getData();
                }

                break;
        }
    }

    private void getData() {
        // The trimmed text becomes the last path segment; for example, input " AB12 " requests
        // "/app/exchange/fetch/AB12".
        mDisposable = RxHttpConfig.get("/app/exchange/fetch/" + et_code.getText().toString().trim(), new RxHttpListener() {

            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    ExchangeResponseEntity entity = GsonHelper.toBean(result, ExchangeResponseEntity.class);
                    if (entity != null) {
                        // Code 1 is the success branch, 14004 sends the user to login, and every
                        // other code shows entity.msg as a toast.
                        switch (entity.code) {
                            case 1:
                                Intent intent = new Intent(getActivity(),ExchangeSuccessActivity.class);
                                // The extras are keyed by these literal strings; renaming a key
                                // here changes the name under which the success screen receives
                                // that value.
                                intent.putExtra("expireDate",entity.data.expireDate);
                                intent.putExtra("productId",entity.data.productId);
                                intent.putExtra("productName",entity.data.productName);
                                intent.putExtra("productType",entity.data.productType);
                                startActivity(intent);
                                // Numeric fields are turned into strings by concatenating them
                                // with "" before they are attached to the event.
                                UmengEventHelper.Builder(getActivity(),"Mine_ExchangeCourse_Confirm",true,false).flowPutData("productType",""+ entity.data.productType).flowPutData("productName",entity.data.productName).flowPutData("productId",""+ entity.data.productId).sendEvent();break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(entity.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                // The dialog is created lazily so repeated submits reuse one instance instead of
                // building a new one each time.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                // show() is skipped once the activity is finishing, so no dialog window is opened
                // on a screen that is closing.
                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                // Dismisses only a dialog that exists and is showing, so this is harmless when
                // onStart skipped show() because the activity was finishing.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
}

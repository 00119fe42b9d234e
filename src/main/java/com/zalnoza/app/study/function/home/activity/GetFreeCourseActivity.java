/*
 * Lets the user claim a course, which is named by the productId and productType extras. When it
 * starts, it posts to "/app/exchange/product/query", shows the returned saleWeChat value in tvWx,
 * and the copy button puts that text on the clipboard. The confirm button sends the typed exchange
 * code to "/app/exchange/fetch/" with a loading dialog; on success it sets result code 10002,
 * refreshes the main screen and finishes. Both requests respond to code 14004 by calling goToLogin
 * and show the server message for other codes that are not 1. Callers start it through toThis or
 * one of two toThisForResult overloads, which put the same two extras.
 */
package com.zalnoza.app.study.function.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.BaseLazyFragment;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.LoadingDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.GetFreeCourseRequestEntity;
import com.zalnoza.app.study.entity.response.ExchangeResponseEntity;
import com.zalnoza.app.study.entity.response.GetFreeCourseResponseEntity;
import com.zalnoza.app.study.helper.ClipboardHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

public class GetFreeCourseActivity extends MyActivity {

    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.et_exchange_code)
    EditText etExchangeCode;
    /**
     * Kept so that onStop can cancel this query when the activity finishes.
     */
    private Disposable mGetWXDisposable;
    /**
     * Kept so that onStop can cancel the exchange when the activity finishes.
     */
    private Disposable mExchangeCourseDisposable;
    /**
     * Created the first time an exchange starts and reused for later exchanges.
     */
    private BaseDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_free_courst;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // If an extra is missing, -1 is used and is still sent to the server.
            getTeacherWx(getIntent().getIntExtra("productId", -1), getIntent().getIntExtra("productType", -1));

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()){
            RxHttpConfig.cancel(mExchangeCourseDisposable);
            RxHttpConfig.cancel(mGetWXDisposable);
        }
    }

    /**
     * Starts the activity with no handling of its result.
     */
    public static void toThis(BaseActivity activity, int courseId, int courseAttributeType) {
        Intent intent = new Intent(activity, GetFreeCourseActivity.class);
        intent.putExtra("productId", courseId);
        intent.putExtra("productType", courseAttributeType);


        activity.startActivity(intent);
    }

    /**
     * Same two extras as toThis, started from a fragment; the result goes to the callback passed
     * in.
     */
    public static void toThisForResult(BaseLazyFragment fragment, int courseId, int courseAttributeType, BaseActivity.ActivityCallback activityCallback) {
        Intent intent = new Intent(fragment.getAttachActivity(), GetFreeCourseActivity.class);
        intent.putExtra("productId", courseId);
        intent.putExtra("productType", courseAttributeType);

        fragment.startActivityForResult(intent, activityCallback);
    }

    public static void toThisForResult(BaseActivity activity, int courseId, int courseAttributeType, BaseActivity.ActivityCallback activityCallback) {
        Intent intent = new Intent(activity, GetFreeCourseActivity.class);

        intent.putExtra("productId", courseId);
        intent.putExtra("productType", courseAttributeType);

        activity.startActivityForResult(intent, activityCallback);
    }


    /**
     * 领取结果回调
     */
    public interface FreeResultCallback extends BaseActivity.ActivityCallback {

        /**
         * Gets resultCode and data; the default onActivityResult passes both on unchanged, so an
         * implementer only needs to write this method.
         */
        void callback(int resultCode, Intent data);

        @Override
        default void onActivityResult(int resultCode, Intent data) {
            callback(resultCode, data);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share,R.id.tv_copy,R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The share button does nothing here.
            case R.id.iv_share:

                break;
            case R.id.tv_copy:
                // Takes what tvWx currently shows; if the query gave no value the text is empty
                // and nothing is copied.
                String mWXNum = tvWx.getText().toString().trim();
                if (TextUtils.isEmpty(mWXNum))
                    return;
                ClipboardHelper.copyText(this, mWXNum);
                toast("已复制老师微信到剪贴板");
                break;
            case R.id.tv_confirm:
                // Trims the input, so a code made only of spaces counts as empty and brings up the
                // prompt.
                String exchangeCode = etExchangeCode.getText().toString().trim();
                if (TextUtils.isEmpty(exchangeCode)) {
                    toast("请输入兑换码");
                    return;
                }
                exchangeCourse(exchangeCode);
                break;
        }
    }

    private void getTeacherWx(int productId, int productType) {

        GetFreeCourseRequestEntity getFreeCourseRequestEntity = new GetFreeCourseRequestEntity();
        getFreeCourseRequestEntity.productId = productId;
        getFreeCourseRequestEntity.productType = productType;

        mGetWXDisposable = RxHttpConfig.post(getFreeCourseRequestEntity, "/app/exchange/product/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // An empty body, a failed parse and a network error all leave tvWx unchanged and
                // show nothing to the user.
                if (TextUtils.isEmpty(response)){
                    return;
                }
                GetFreeCourseResponseEntity respEntity = GsonHelper.toBean(response, GetFreeCourseResponseEntity.class);
                if (respEntity != null) {
                    switch (respEntity.code){
                        case 1:
                            // The text is replaced only when saleWeChat is present and not empty.
                            if (respEntity.data != null && !TextUtils.isEmpty(respEntity.data.saleWeChat)){
                                tvWx.setText(respEntity.data.saleWeChat);
                            }
                            break;
                        case 14004:
                            goToLogin();
                            break;
                        default:
                            toast(respEntity.msg);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        // Sends the event as soon as the query is issued, without waiting for its reply, with the
        // product id as a string and a fixed buy-type label.
        UmengEventHelper.Builder(this, "HomePage_Detail_JoinStudy")
                .flowPutData("courseid", String.valueOf(productId))
                .flowPutData("buyType", "领取")
                .sendEvent(true, false);
    }


    /**
     * 兑换课程
     */
    private void exchangeCourse(String exchangeCode) {
        // The trimmed code becomes the last part of the path, e.g. "AB12" gives
        // /app/exchange/fetch/AB12.
        String url = "/app/exchange/fetch/" + exchangeCode;
        mExchangeCourseDisposable = RxHttpConfig.get(url, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ExchangeResponseEntity respEntity = GsonHelper.toBean(response, ExchangeResponseEntity.class);
                if (respEntity != null) {
                    switch (respEntity.code) {
                        case 1:
                            // 10002 is the resultCode that toThisForResult callers receive.
                            setResult(10002);
                            toast("兑换成功");
                            // Refreshes the main screen before finish closes this one.
                            refreshMainByUserState();
                            finish();
                            break;
                        case 14004:
                            goToLogin();
                            break;
                        default:
                            toast(respEntity.msg);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, new RxHttpDialogListener() {

            @Override
            public void onStart() {
                // Builds the dialog once; later exchanges show the same dialog again.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialogBuilder.Builder(getActivity()).create();
                }
                // The dialog is not shown once the activity is finishing.
                if (!isFinishing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onEnd() {
                // Dismisses only a dialog that is showing, so onEnd does nothing if no dialog was
                // shown.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
}

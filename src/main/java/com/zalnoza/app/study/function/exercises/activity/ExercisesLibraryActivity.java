/*
 * Shows the detail page of one question library: the id comes from the launching intent, getData
 * fetches the detail and fills the name, major, prices and HTML description, and the bottom price
 * and buy views start a purchase. The two fields are shared across callbacks. mLibraryId, set in
 * initData, is read by the click handler and by onDestroy. bean, set by the request callback,
 * supplies the library name when a purchase is logged. A purchase logs an analytics event, posts a
 * user action, then opens PaymentPlatformActivity, and closing the page reports a close action.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ExercisesLibraryResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.widget.html.text.HtmlTextView;
import com.zalnoza.core.html.HtmlHttpImageGetter2;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

/**
 * 题库详情
 */
public class ExercisesLibraryActivity extends MyActivity<BasePresenter> {

    /**
     * The view fields are assigned by ExercisesLibraryActivity_ViewBinding from the layout and set
     * back to null by its unbind.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_cross_price)
    TextView tvCrossPrice;
    @BindView(R.id.tv_content)
    HtmlTextView tvContent;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * Holds the last parsed response from getData and stays null until a non-empty response
     * parses; onViewClicked reads its library name.
     */
    ExercisesLibraryResponseEntity bean;

    /**
     * Handle of the detail request, kept so onStop can pass it to RxHttpConfig.cancel.
     */
    private Disposable mDisposable;
    /**
     * Stays 0 when there is no intent and becomes -1 when the extra is missing; any value of 0 or
     * less skips the request and makes purchase clicks do nothing.
     */
    private int mLibraryId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercis_library;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
    }

    @Override
    protected BasePresenter bindPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mLibraryId = getIntent().getIntExtra("libraryId", -1);
            if (mLibraryId > 0) {
                getData(mLibraryId);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The request is cancelled only when the activity is finishing, so a stop caused by moving
        // to the background still lets the response fill the views when the user returns.
        if (isFinishing())
            RxHttpConfig.cancel(mDisposable);
    }

    /**
     * 返回与购买按钮的点击
     */
    @OnClick({R.id.iv_back, R.id.tv_bottom_price, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bottom_price:
            case R.id.tv_buy:
                // Without a valid id there is nothing to buy, so the event, the action and the
                // payment screen are all skipped.
                if (mLibraryId <= 0)
                    return;
                UmengEventHelper.Builder(this, "ExaminationLibrary_Boutique_BuyNow")
                        .flowPutData("examinationLibraryId", String.valueOf(mLibraryId))
                        .sendEvent(true, false);

                HashMap<String, Object> params = new HashMap<>();
                params.put("libraryId", mLibraryId);
                // The name is null if the detail has not arrived or came back without data; the
                // user action is still posted with a null name.
                String libraryName = bean != null && bean.data != null ? bean.data.libraryName : null;
                UserActionRequestEntity requestEntity = new UserActionRequestEntity("购买题库", libraryName, params);
                mPresenter.postUserAction(requestEntity);

                PaymentPlatformActivity.toThis(this, mLibraryId, 7);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The close report is sent whatever the id is, so a launch without the extra reports
        // libraryId -1.
        HashMap<String, Object> param = new HashMap<>();
        param.put("libraryId", mLibraryId);
        RxHttpConfig.postActionReport(new UserActionRequestEntity("关闭题库详情页", null, param));
        super.onDestroy();
    }

    /**
     * 进入到这个页面
     */
    public static void toThis(BaseActivity activity, int libraryId) {
        Intent intent = new Intent(activity, ExercisesLibraryActivity.class);
        intent.putExtra("libraryId", libraryId);
        activity.startActivity(intent);
    }

    /**
     * 获取数据
     */
    private void getData(int id) {
        // The id is appended to the path, so id 42 requests "/app/question/library/detail/42".
        mDisposable = RxHttpConfig.get("/app/question/library/detail/" + id, new RxHttpListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {
                    // bean is replaced even when the response carries an error code, so afterwards
                    // the click handler may see data as null.
                    bean = GsonHelper.toBean(content, ExercisesLibraryResponseEntity.class);

                    if (bean != null) {
                        switch (bean.code) {
                            case 1:
                                if (bean.data != null) {
                                    tvName.setText(bean.data.libraryName);
                                    tvDesc.setText(bean.data.majorName);
                                    // Two decimals are shown, so a sell price of 12.5 displays as
                                    // 12.50, with the decimal separator of the default locale.
                                    tvPrice.setText(String.format("%.2f", bean.data.sellPrice));
                                    tvBottomPrice.setText(String.format("%.2f", bean.data.sellPrice));

                                    // setFlags replaces every paint flag with just anti-aliasing
                                    // and strike-through, which draws the original price crossed
                                    // out.
                                    tvCrossPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                                    // The original price is hidden only when it is exactly 0, but
                                    // its text is set in either case.
                                    tvCrossPrice.setVisibility(bean.data.crossPrice == 0 ? View.GONE : View.VISIBLE);
                                    tvCrossPrice.setText("¥" + String.format("%.2f", bean.data.crossPrice));

                                    // An empty description leaves tvContent as the layout defines
                                    // it.
                                    if (!TextUtils.isEmpty(bean.data.description)) {
                                        // The image getter loads images referenced in the HTML
                                        // into tvContent, with compression turned on.
                                        HtmlHttpImageGetter2 imageGetter = new HtmlHttpImageGetter2(tvContent, null, true);
                                        imageGetter.enableCompressImage(true);
                                        tvContent.setHtml(bean.data.description, imageGetter);
                                    }
                                }
                                break;
                            // Code 14004 sends the user to the login flow instead of showing the
                            // message.
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(bean.msg);
                                break;
                        }
                    }
                }
            }

            // Request failures are ignored, so the views keep their layout defaults.
            @Override
            public void onError(Throwable e) {
            }
        });
    }
}

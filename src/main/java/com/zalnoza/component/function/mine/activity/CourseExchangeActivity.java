/*
 * Lets the user redeem a course exchange code and browse past exchanges. initView sets up the
 * status bar, a refresh layout and a list. initData, pull-to-refresh and the retry view all reload
 * records through CourseExchangePresenter. The presenter answers through the public methods at the
 * bottom: list data, empty or error views, the result dialog, ending the refresh and clearing the
 * input. Tapping a record opens the detail screen that matches its goodsType when it was bought,
 * and otherwise shows a "removed" toast.
 */
package com.zalnoza.component.function.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.common.GoodsTypeConst;
import com.zalnoza.component.dialog.ExchangeMessageDialog;
import com.zalnoza.component.entity.third.CourseExchangeEntity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.mine.adapter.CourseExchangeAdapter;
import com.zalnoza.component.function.mine.presenter.CourseExchangePresenter;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.QuestionLibraryDetailActivity;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.UmengEventHelper;

import java.util.List;

/**
 * 课程兑换 Activity
 */
public class CourseExchangeActivity extends MyActivity<CourseExchangePresenter> {

    /**
     * These views are filled by CourseExchangeActivity_ViewBinding and must not be used before
     * binding or after unbind.
     */
    @BindView(R.id.et_exchange)
    EditText etExchange;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Created in initRecyclerView, so the presenter callbacks that use it must not run before
     * initView.
     */
    private CourseExchangeAdapter mAdapter;

    @Override
    protected CourseExchangePresenter bindPresenter() {
        return new CourseExchangePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_exchange;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        mPresenter.getExchangeRecordList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the screen is really closing. A stop from going to the
        // background keeps them running so results still arrive.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    @OnClick({ R.id.iv_back, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exchange:
                // The analytics event is sent before validation, so it also counts taps with an
                // empty code.
                UmengEventHelper.Builder(getActivity(), "Mine_ExchangeCourse_Exchange", true, false).sendEvent();
                String exchangeCode = etExchange.getText().toString().trim();
                // Input is trimmed first, so a code of only spaces shows the WARNING dialog and no
                // request is made.
                if (TextUtils.isEmpty(exchangeCode)) {
                    showExchangeDialog(GoodsTypeConst.WARNING);
                } else {
                    mPresenter.exchangeCourse(exchangeCode);
                }
                break;

        }
    }

    private void initRecyclerView() {
        // Load-more is off because a refresh always reloads the whole record list.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> mPresenter.getExchangeRecordList());

        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CourseExchangeAdapter(R.layout.item_course_exchange);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast relies on the adapter holding CourseExchangeEntity.DataBean items.
                CourseExchangeEntity.DataBean dataBean = (CourseExchangeEntity.DataBean) adapter.getData().get(position);
                // Unbought items never navigate. Types 1, 2, 3 and 5 say the course was removed, 6
                // and 7 say the question bank was removed, and any other type gets the general
                // message.
                if (!dataBean.buyFlag) {//未购买时下架提示
                    if (dataBean.goodsType == 5) {
                        ToastUtils.show("课程已下架");
                    } else if (dataBean.goodsType == 3) {
                        ToastUtils.show("课程已下架");
                    } else if (dataBean.goodsType == 2) {
                        ToastUtils.show("课程已下架");
                    } else if (dataBean.goodsType == 1) {
                        ToastUtils.show("课程已下架");
                    } else if(dataBean.goodsType == 6){
                        ToastUtils.show("题库已下架");
                    }else if(dataBean.goodsType == 7){
                        ToastUtils.show("题库已下架");
                    }
                    else {
                        ToastUtils.show("已下架");
                    }
                } else {
                    // Bought items route by type: 5 opens plan detail, and 3, 2 and 1 open the
                    // video course screen as CLAZZ, LIVE and VIDEO. Type 6 opens exercises with
                    // mode 2, and type 7 opens question library detail. Any other type does
                    // nothing.
                    if (dataBean.goodsType == 5) {
                        CoursePlanDetailActivity.toThis(getActivity(), dataBean.goodsId);
                    } else if (dataBean.goodsType == 3) {
                        VideoCourseInfoActivity.toThis(getActivity(), dataBean.goodsId, CourseAttributeTypeConst.CLAZZ);
                    } else if (dataBean.goodsType == 2) {
                        VideoCourseInfoActivity.toThis(getActivity(), dataBean.goodsId, CourseAttributeTypeConst.LIVE);
                    } else if (dataBean.goodsType == 1) {
                        VideoCourseInfoActivity.toThis(getActivity(), dataBean.goodsId, CourseAttributeTypeConst.VIDEO);
                    } else if(dataBean.goodsType == 6){
                        ExercisesActivity.toThis(getActivity(),dataBean.goodsId, 2);
                    }else if(dataBean.goodsType == 7){
                        QuestionLibraryDetailActivity.toThis(getActivity(), dataBean.goodsId);
                    }
                }
            }
        });
    }

    public void setExchangeRecordList(List<CourseExchangeEntity.DataBean> list) {
        // Replaces the whole adapter list rather than appending to it.
        mAdapter.setList(list);
    }

    // 空列表事件
    public void setEmptyList(boolean netError) {
        // A network error shows a retry view that reloads the list. Otherwise a placeholder with
        // its own text and image is shown.
        if (netError) {
            EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), v -> mPresenter.getExchangeRecordList());
        } else {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, this, "暂无兑换记录",
                    R.drawable.ic_empty_placeholder_no_exchange_record, null);
        }
    }

    public void showExchangeDialog(int resultCode) {
        // The dialog is built before the finishing check, but it is shown only while the activity
        // is still active, so a late result does not pop up on a closing screen.
        BaseDialog dialog = new ExchangeMessageDialog.Builder(this, resultCode).create();
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }

    public void finishRefresh() {
        // Null check keeps a late refresh callback from failing once the bound views have been
        // cleared.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    // 清空课程兑换码文本框
    public void clearEditText() {
        // Called by the presenter so a redeemed code is not submitted again by accident.
        etExchange.setText("");
    }
}

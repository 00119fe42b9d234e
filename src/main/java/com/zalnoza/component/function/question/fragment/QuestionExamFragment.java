/*
 * Shows exam papers in a bottom list whose items arrive by EventBus instead of from a presenter
 * request. Tapping an item checks login first. It then either logs the action and an analytics
 * event and opens the exam (the result screen if finished, the exercise screen otherwise), or
 * sends the user to buy or claim it, depending on sellType. Screens opened from here post
 * QuestionRefreshAllDataEvent when they return result code 10002, so that subscribers to that
 * event can refresh.
 */
package com.zalnoza.component.function.question.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.QuestionResponseEntity;
import com.zalnoza.component.event.QuestionRefreshAllDataEvent;
import com.zalnoza.component.event.QuestionRefreshBottomListDataEvent;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.adapter.QuestionExamAdapter;
import com.zalnoza.component.helper.UmengEventHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses the raw MyLazyFragment type with a plain BasePresenter; postUserAction is the only
 * presenter call made here.
 */
public class QuestionExamFragment extends MyLazyFragment{

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private QuestionExamAdapter mExamAdapter;

    @Override
    protected BasePresenter bindPresenter() {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_bottom_list;
    }

    @Override
    protected void initData() {
        // Registering here and unregistering in onDestroy means events are received for the
        // fragment's whole lifetime, even while it is not visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mExamAdapter = new QuestionExamAdapter(R.layout.item_question_exam);
        rvList.setAdapter(mExamAdapter);
        mExamAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A stored user id of 0 or less, including the default when none is saved, counts
                // as logged out and goes to login without opening anything.
                int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                if (userId <= 0) {
                    startActivity(LoginActivity.class);
                    return;
                }
                QuestionResponseEntity.DataBean.ExaminationListBean bean = ((QuestionResponseEntity.DataBean.ExaminationListBean) adapter.getData().get(position));
                // Items that meet neither condition fall to the sellType branches below, and a
                // sellType other than 2 or 3 does nothing on tap.
                if (bean.buyFlag == true || bean.sellType == 1) {
                    //已购买或免费
                    HashMap map = new HashMap<>();
                    map.put("belongType", BelongTypeConst.EXAM);
                    map.put("dataId", bean.examinationId);
                    // Records which exam was opened, keyed by belong type and exam id, before
                    // navigating away.
                    UserActionRequestEntity requestEntity = new UserActionRequestEntity(BelongTypeConst.getBelongString(BelongTypeConst.EXAM), bean.examinationName, map);
                    requestEntity.setExercisesMajor();
                    mPresenter.postUserAction(requestEntity);

                    // The exam id is sent as a string under examinationLibraryId.
                    UmengEventHelper.Builder(getContext(), "ExaminationLibrary_TestSimulation_PaperName")
                            .flowPutData("examinationLibraryId", String.valueOf(bean.examinationId))
                            .sendEvent(true, false);
                    // A finished exam opens the result screen and an unfinished one opens the
                    // exercise screen; both get the same exam id and type.
                    if (bean.completeExamFlag) {
                        ExercisesResultActivity.toThis(getAttachActivity(), bean.examinationId, BelongTypeConst.EXAM, (resultCode, data1) -> {
                            // Only result code 10002 posts the full refresh; any other code is
                            // ignored.
                            if (10002 == resultCode) {
                                EventBus.getDefault().post(new QuestionRefreshAllDataEvent());
                            }
                        });
                    } else {
                        ExercisesActivity.toThis(getAttachActivity(), bean.examinationId, BelongTypeConst.EXAM, (resultCode, data1) -> {
                            if (10002 == resultCode) {
                                EventBus.getDefault().post(new QuestionRefreshAllDataEvent());
                            }
                        });
                    }
                } else {
                    // Reached when the item is neither bought nor sellType 1: sellType 2 opens
                    // payment and 3 opens the claim screen, and both pass the exam id with 6.
                    if (bean.sellType == 2) {
                        /*
                        跳转到购买
                        */
                        PaymentPlatformActivity.toThis(getAttachActivity(), bean.examinationId, 6);
                    } else if (bean.sellType == 3) {
                        /*
                        跳转到领取
                        */
                        GetFreeCourseActivity.toThisForResult(QuestionExamFragment.this, bean.examinationId, 6, (resultCode, data1) -> {
                                    if (10002 == resultCode) {
                                        EventBus.getDefault().post(new QuestionRefreshAllDataEvent());
                                    }
                                });
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can update the adapter directly. A null event or a missing or
     * empty examinationList is ignored, which leaves the previous items on screen instead of
     * clearing them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListData(QuestionRefreshBottomListDataEvent event){
        if (event == null){
            return;
        }
        if (event.bean.examinationList == null || event.bean.examinationList.size() == 0){
            return;
        }
        mExamAdapter.setList(event.bean.examinationList);
    }
}

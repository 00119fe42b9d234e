/*
 * Lists the practice sections of one chapter. initData reads chapterId, and getData posts it to
 * the section query endpoint, then fills the adapter or shows an empty or network-error
 * placeholder. Pull-to-refresh reruns getData. Tapping a finished section opens its result screen.
 * Any other section opens PracticeActivity, and if that returns code 10002 the list reloads and
 * the same code is passed back to this screen's caller. mDisposable holds the latest request so
 * that onStop can cancel it when the activity finishes.
 */
package com.zalnoza.app.study.function.study.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.entity.request.DoExercisesChildren1DetailRequestEntity;
import com.zalnoza.app.study.entity.response.DoExercisesChildren1DetailResponseEntity;
import com.zalnoza.app.study.function.exam.activity.PracticeActivity;
import com.zalnoza.app.study.function.study.adapter.DoExercisesChildren1DetailAdapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * description: 章节下的小节练习列表
 */
public class DoExercisesChildren1DetailActivity extends MyActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private DoExercisesChildren1DetailAdapter adapter;

    private int chapterId;
    /**
     * Only the latest request is kept. Each getData call overwrites this field, so the cancel in
     * onStop reaches the most recent request.
     */
    private Disposable mDisposable;

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // A missing extra gives 0. Any non-positive id skips loading and leaves the list as it was
        // created.
        chapterId = getIntent().getIntExtra("chapterId", 0);
        if (chapterId > 0) {
            getData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the activity is leaving for good. A screen that is merely covered
        // keeps its request running.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_exercises_children1_detail;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initRecyclerView() {
        // Load-more is off, so the list changes only through a full reload.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (chapterId > 0) {
                    getData();
                } else {
                    // Without a chapter there is nothing to fetch, so the spinner is stopped here.
                    // Otherwise onEnd in getData stops it.
                    refreshLayout.finishRefresh();
                }
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DoExercisesChildren1DetailAdapter(R.layout.item_do_exercises_children1_detail);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // The cast relies on the adapter holding only DataBean items, which setList
                // supplies.
                DoExercisesChildren1DetailResponseEntity.DataBean dataBean = (DoExercisesChildren1DetailResponseEntity.DataBean) adapter.getData().get(position);
                // finishFlag picks the destination. A finished section opens the result screen
                // with its sectionId and 1. Any other section starts a practice.
                if (dataBean.finishFlag) {
                    ExercisesResultActivity.toThis(DoExercisesChildren1DetailActivity.this, dataBean.sectionId , 1);
                }else {
                    Intent intent = new Intent(getActivity(), PracticeActivity.class);
                    // Records an analytics event carrying the section id as a string before the
                    // practice screen starts.
                    UmengEventHelper.Builder(getBaseContext(), "ExaminationLibrary_ChapterPractice_SectionName").flowPutData("sectionId", String.valueOf(dataBean.sectionId)).sendEvent(true, false);
                    intent.putExtra("unitId",  dataBean.sectionId );
                    intent.putExtra("belongType", BelongTypeConst.CHAPTER);
                    // Only result code 10002 triggers a reload. The same code is forwarded with
                    // setResult so the screen that opened this one also receives it.
                    startActivityForResult(intent, (resultCode, data) -> {
                        if (resultCode == 10002) {
                            getData();
                            setResult(resultCode);
                        }
                    });
                }
            }
        });

    }

    private void getData() {
        DoExercisesChildren1DetailRequestEntity requestEntity = new DoExercisesChildren1DetailRequestEntity();
        requestEntity.chapterId = chapterId;
        // A non-empty body that parses to a non-null entity is handled by code. Code 1 fills the
        // list or shows the empty placeholder, 14004 goes to login, and any other code toasts msg.
        // An empty body or a null parse changes nothing.
        mDisposable = RxHttpConfig.post(requestEntity, "/app/question/study/chapter/section/query", new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    DoExercisesChildren1DetailResponseEntity responseEntity = GsonHelper.toBean(s, DoExercisesChildren1DetailResponseEntity.class);
                    if (responseEntity != null) {
                        switch (responseEntity.code) {
                            case 1:
                                if (responseEntity.data != null && responseEntity.data.size() != 0) {
                                    adapter.setList(responseEntity.data);
                                } else {
                                    EmptyAdapterHelper.setEmptyAdapter(adapter, getActivity(), R.drawable.ic_adapter_empty_common15, "暂无章节练习题");
                                }
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                toast(responseEntity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The placeholder's retry calls getData again, which replaces mDisposable with the
                // new request.
                EmptyAdapterHelper.setNetErrorAdapter(adapter, getActivity(), view -> getData());
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                // unbind nulls smartRefresh, so this check avoids touching it once the views are
                // released.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }
}

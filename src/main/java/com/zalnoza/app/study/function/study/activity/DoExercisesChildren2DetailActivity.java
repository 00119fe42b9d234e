/*
 * Shows the units of one question library in a pull-to-refresh list and opens each unit either for
 * practice or for its result. toThis starts the screen with a libraryId extra, and initData reads
 * it back. Only when that id is positive does getData post it to the unit query endpoint and fill
 * the adapter. The refresh listener and the network-error retry both call getData again. A
 * practice screen returning 10002 triggers another reload and passes that code on to this screen's
 * caller. mDisposable holds the latest request so onStop can cancel it once the activity is
 * finishing.
 */
package com.zalnoza.app.study.function.study.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.entity.request.StudyDoExercisesListRequestEntity;
import com.zalnoza.app.study.entity.response.StudyDoExercisesListResponseEntity;
import com.zalnoza.app.study.function.exam.activity.PracticeActivity;
import com.zalnoza.app.study.function.exam.activity.PracticeResultActivity;
import com.zalnoza.app.study.function.study.adapter.DoExercisesChildren2DetailAdapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class DoExercisesChildren2DetailActivity extends MyActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private DoExercisesChildren2DetailAdapter adapter;
    /**
     * Stays 0 when the extra is missing, and every load path checks that it is above 0 before
     * calling getData, so a missing extra leaves the list empty and makes a pull only stop the
     * refresh animation.
     */
    private int libraryId;
    /**
     * Overwritten by each getData call, so only the most recent request is cancelled in onStop.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_exercises_children2_detail;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        libraryId = getIntent().getIntExtra("libraryId", 0);
        if (libraryId > 0) {
            getData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling only when finishing leaves a request running across a stop caused by moving
        // to another screen, such as the practice screen whose return triggers a reload.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * Entry point for callers: the int passed here is what initData reads back under the same
     * "libraryId" key, so the two keys must stay identical.
     */
    public static void toThis(BaseActivity activity, int libraryId) {
        Intent intent = new Intent(activity, DoExercisesChildren2DetailActivity.class);
        intent.putExtra("libraryId", libraryId);
        activity.startActivity(intent);
    }

    private void initRecyclerView() {
        // Load more is off because getData puts only libraryId on the request and replaces the
        // whole list with setList on each load.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (libraryId > 0) {
                    getData();
                } else {
                    // Without a valid id there is nothing to load, so the animation is closed here
                    // instead of by the request's onEnd.
                    refreshLayout.finishRefresh();
                }
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new DoExercisesChildren2DetailAdapter(R.layout.item_do_exercises_children2_detail);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The cast relies on the adapter holding only DataBean items, which is what
                // getData passes to setList.
                StudyDoExercisesListResponseEntity.DataBean dataBean = (StudyDoExercisesListResponseEntity.DataBean) quickAdapter.getData().get(position);
                // A unit with zero or fewer questions stops here with a toast, so neither practice
                // screen is opened for it.
                if (dataBean.questionNum <= 0) {
                    toast("暂无试题");
                    return;
                }

                Intent intent;
                // A finished unit opens the result screen with isResult set, and an unfinished one
                // opens the practice screen; both receive the same unit id, library belong type
                // and library flag below.
                if (dataBean.finishFlag) {
                    intent = new Intent(getActivity(), PracticeResultActivity.class);
                    intent.putExtra("isResult", true);
                } else {
                    intent = new Intent(getActivity(), PracticeActivity.class);
                }
                intent.putExtra("unitId", dataBean.unitId);
                intent.putExtra("belongType", BelongTypeConst.LIBRARY);
                intent.putExtra("isLibrary", true);
                // 10002: the practice changed, reload the list and pass the result on
                startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == 10002) {
                        getData();
                        // setResult only records the code; it reaches this screen's caller when
                        // this activity finishes.
                        setResult(resultCode);
                    }
                });
            }
        });
    }

    /**
     * The reply is parsed from JSON. Code 1 fills the list, or shows the empty view when data is
     * null or empty. Code 14004 sends the user to login, and any other code toasts the server
     * message. A blank body or a null parse result leaves the list unchanged.
     */
    private void getData() {
        StudyDoExercisesListRequestEntity requestEntity = new StudyDoExercisesListRequestEntity();
        requestEntity.libraryId = libraryId;
        mDisposable = RxHttpConfig.post(requestEntity, "/app/question/study/library/unit/query", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    StudyDoExercisesListResponseEntity responseEntity = GsonHelper.toBean(json, StudyDoExercisesListResponseEntity.class);
                    if (responseEntity != null) {
                        switch (responseEntity.code) {
                            case 1:
                                if (responseEntity.data == null || responseEntity.data.size() == 0) {
                                    EmptyAdapterHelper.setEmptyAdapter(adapter, getActivity(), R.drawable.ic_adapter_empty_common16, "暂无精品练习题");
                                } else {
                                    adapter.setList(responseEntity.data);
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
            public void onError(Throwable throwable) {
                // Replaces the list with the network-error view, whose click runs getData again.
                EmptyAdapterHelper.setNetErrorAdapter(adapter, getActivity(), view -> getData());
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // The null check guards against the binding having already cleared smartRefresh
                // when the request ends late.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }

}

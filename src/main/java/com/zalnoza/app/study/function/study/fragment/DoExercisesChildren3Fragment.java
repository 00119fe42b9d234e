/*
 * Shows the exam list for the selected major and reloads it on request. getData posts the stored
 * major id to the examination query endpoint, then acts on the response code: it redirects to
 * login, fills the adapter, shows an empty view linking to ExercisesInformationActivity, or toasts
 * the server message. Errors show a retry view. Tapping an exam opens ExamActivity directly with
 * the exam id and the EXAM belong type, and a 10002 result reloads the list, as does a
 * StudyChildrenRefreshEvent for position 2 or 4.
 */
package com.zalnoza.app.study.function.study.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.BelongTypeConst;
import com.zalnoza.app.study.entity.request.StudyReportRequestEntity;
import com.zalnoza.app.study.entity.response.DoExercisesExamResponseEntity;
import com.zalnoza.app.study.event.StudyChildrenRefreshEvent;
import com.zalnoza.app.study.function.exam.activity.ExamActivity;
import com.zalnoza.app.study.function.exercises.ExercisesInformationActivity;
import com.zalnoza.app.study.function.study.adapter.DoExercisesChildren3Adapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.main.MainActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoExercisesChildren3Fragment extends MyLazyFragment<MainActivity, BasePresenter> {
    /**
     * Left package-private so that DoExercisesChildren3Fragment_ViewBinding can set it from
     * R.id.rv_list.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private DoExercisesChildren3Adapter adapter;
    /**
     * Always the request started by the latest getData call; onStop cancels it through
     * RxHttpConfig.cancel when the activity is finishing.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_do_exercises_children3;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // Registration here and unregistration in onDestroy bound the time during which
        // refreshData can be called.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    public static DoExercisesChildren3Fragment getInstance() {
        return new DoExercisesChildren3Fragment();
    }


    @Override
    public void onStop() {
        super.onStop();
        // An ordinary stop leaves the exam request running; only a finishing host activity cancels
        // it.
        if (getAttachActivity().isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        adapter = new DoExercisesChildren3Adapter(R.layout.item_do_exercises_children3);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The clicked entry comes from the adapter's own list by position and is cast to
                // an exam DataBean.
                DoExercisesExamResponseEntity.DataBean dataBean = (DoExercisesExamResponseEntity.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ExamActivity.class);
                // The exam's examinationId is sent under the key "unitId", and belongType marks it
                // as an exam, so ExamActivity can tell which kind of unit the id refers to.
                intent.putExtra("unitId", dataBean.examinationId);
                intent.putExtra("belongType", BelongTypeConst.EXAM);
                startActivityForResult(intent, ((resultCode, data) -> {
                    // A result code of 10002 from ExamActivity refreshes the exam list; other
                    // results leave it unchanged.
                    if (resultCode == 10002) {
                        getData();
                    }
                }));
            }
        });
    }

    private void getData() {
        StudyReportRequestEntity entity = new StudyReportRequestEntity();
        // When no major is stored, -1 is sent as the major id.
        entity.majorId = SPHelper.getInt("pref_select_major_id", -1);
        mDisposable = RxHttpConfig.post(entity, "/app/question/study/examination/query", new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    DoExercisesExamResponseEntity entity = GsonHelper.toBean(s, DoExercisesExamResponseEntity.class);
                    if (entity != null) {
                        // Code 14004 forces login, code 1 is success, and everything else shows
                        // the server msg. A null or empty body, or a null parse result, updates
                        // nothing.
                        switch (entity.code) {
                            case 14004:
                                getAttachActivity().goToLogin();
                                break;
                            case 1:
                                // Null or empty data shows the study empty view with the value 3
                                // rather than an empty list.
                                if (entity.data == null || entity.data.size() == 0) {
                                    EmptyAdapterHelper.setStudyEmptyAdapter(adapter, getAttachActivity(), 3, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(ExercisesInformationActivity.class);
                                        }
                                    });
                                } else {
                                    adapter.setList(entity.data);
                                }
                                break;
                            default:
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error shows the network error view; its click calls getData again and
                // replaces mDisposable.
                EmptyAdapterHelper.setNetErrorAdapter(adapter, getAttachActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StudyChildrenRefreshEvent event) {
        // Position 2 is this list's index in DoExercisesFragment's pager, and 4 refreshes all
        // lists. For example, a refresh while tab 1 is showing does not reach this one.
        if (event.position == 2) {
            getData();
        }else if (event.position==4){
            getData();
        }
    }
}

/*
 * Lists the high-frequency exam-point chapters of the selected major in a two-column grid. Tapping
 * a chapter logs an analytics event and opens HighExamDetailActivity with the chapter id and name.
 * getExamList picks the major id from preferences, fetches the chapters, and either fills the
 * adapter or shows an empty state or a network-error state with retry. The request handle is kept
 * so it can be cancelled when the activity finishes.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.response.HighExamResponseEntity;
import com.zalnoza.app.study.function.exercises.adapter.HighExamAdapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 高频考点
 */
public class HighExamActivity extends MyActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.tv_text1)
    TextView tvText1;

    /**
     * Created in initRecyclerView, which initView calls before initData starts the request, so the
     * callbacks can always use it.
     */
    private HighExamAdapter mAdapter;
    private Disposable mDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_high_exam;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();

        initRecyclerView();

        // The back button is wired here directly because the binding class binds only the list and
        // the header text.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        getExamList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The request is cancelled only when the activity is finishing, not when it is merely
        // stopped.
        if (isFinishing())
            RxHttpConfig.cancel(mDisposable);
    }

    private void initRecyclerView() {
        // The grid has two columns, so chapters fill row by row, two per row.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new HighExamAdapter(R.layout.item_high_exam);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter's data are the entity list set in getExamList, so each item casts to
                // DataBean.
                HighExamResponseEntity.DataBean bean = (HighExamResponseEntity.DataBean) adapter.getData().get(position);
                UmengEventHelper.Builder(getBaseContext(), "ExaminationLibrary_HighTest_SetionName")
                        .flowPutData("sectionId", String.valueOf(bean.chapterId))
                        .sendEvent(true, false);

                Intent intent = new Intent(HighExamActivity.this, HighExamDetailActivity.class);
                intent.putExtra("chapterId", bean.chapterId);
                intent.putExtra("chapterName", bean.chapterName);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取考点列表
     */
    private void getExamList() {
        // The selected major id falls back to a second preference key when the first is 0. For
        // example, first key 0 and "pref_select_major_id" 15 requests ".../queryChapter/15", and
        // both 0 requests ".../queryChapter/0".
        int selectMajorId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
        mDisposable = RxHttpConfig.get("/app/question/point/queryChapter/" + (selectMajorId == 0 ? SPHelper.getInt("pref_select_major_id", 0) : selectMajorId), new RxHttpListener() {
            @Override
            public void onSuccess(String content) {
                if (!TextUtils.isEmpty(content)) {
                    HighExamResponseEntity entity = GsonHelper.toBean(content, HighExamResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1:
                                // A null or empty list shows the empty placeholder and makes
                                // tvText1 INVISIBLE, which keeps its layout space so the grid does
                                // not shift.
                                if (entity.data == null || entity.data.size() == 0) {
                                    EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "暂无高频考点", null);
                                    tvText1.setVisibility(View.INVISIBLE);
                                } else {
                                    // setList replaces any earlier items, so a retry does not
                                    // duplicate chapters.
                                    mAdapter.setList(entity.data);
                                    tvText1.setVisibility(View.VISIBLE);
                                }
                                break;
                            // Code 14004 sends the user to login, and any other code shows the
                            // server message.
                            case 14004:
                                goToLogin();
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
                // The retry action calls getExamList again, which starts a new request and
                // overwrites mDisposable with its handle.
                EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), v -> getExamList());
            }
        });
    }
}

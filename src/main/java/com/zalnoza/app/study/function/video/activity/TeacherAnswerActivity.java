/*
 * Shows a course's questions and answers as a paged list that refreshes on pull and loads more on
 * scroll. initView wires both gestures, and initData reads the course id from the intent and
 * fetches page one. Each fetch posts the course id, page and page size, then appends the returned
 * items to the adapter. Empty or failed responses only end the indicators and adjust pageNum, and
 * the list is never replaced by a placeholder.
 */
package com.zalnoza.app.study.function.video.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.request.QueryAnswerReqEntity;
import com.zalnoza.app.study.entity.response.QueryAnswerRespEntity;
import com.zalnoza.app.study.function.video.adapter.VideoInfoAnswerAdapter;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class TeacherAnswerActivity extends MyActivity {

    @BindView(R.id.rv_teacher_answer)
    RecyclerView rvTeacherAnswer;
    @BindView(R.id.tv_all_answer)
    TextView tv_all_answer;
    @BindView(R.id.smartRefresh)

    SmartRefreshLayout smartRefresh;

    /**
     * Intent extra key under which callers pass the course id. initData falls back to 0 when it is
     * missing.
     */
    public static final String COURSEID = "courseId";

    VideoInfoAnswerAdapter adapter;

    /**
     * One-based. Load-more raises it, and an empty or failed page steps it back, so the next
     * load-more asks for that page again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int courseId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_answer;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).init();
        rvTeacherAnswer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoInfoAnswerAdapter();
        rvTeacherAnswer.setAdapter(adapter);
        // Refresh clears the adapter before requesting, so page one replaces the old rows instead
        // of being appended after them.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            requestAnswerData();
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {

            pageNum++;
            requestAnswerData();
        });
    }

    @Override
    protected void initData() {
        courseId = getIntent().getIntExtra(COURSEID, 0);
        requestAnswerData();

    }

    /**
     * Only the latest request is kept, because each call overwrites it. onStop cancels that one
     * when the activity is finishing.
     */
    Disposable requestAnswerData;

    private void requestAnswerData() {
        QueryAnswerReqEntity queryAnswerReqEntity = new QueryAnswerReqEntity();
        queryAnswerReqEntity.setCourseId(courseId);
        queryAnswerReqEntity.setPageNum(pageNum);
        queryAnswerReqEntity.setPageSize(pageSize);
        requestAnswerData = RxHttpConfig.post(queryAnswerReqEntity, "/app/user/question/query",
                new RxHttpListener() {
                    @Override
                    public void onSuccess(String string) {
                        // The indicators are ended before any early return, so no spinner stays
                        // visible after an empty body or null data.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();

                        // An empty body returns without stepping pageNum back, so after a
                        // load-more the page number stays raised.
                        if (TextUtils.isEmpty(string)) {
                            return;
                        }
                        QueryAnswerRespEntity queryAnswerRespEntity = new Gson().fromJson(string, QueryAnswerRespEntity.class);

                        if (queryAnswerRespEntity == null) {
                            return;
                        }

                        switch (queryAnswerRespEntity.getCode()) {

                            case 1:
                                if (queryAnswerRespEntity.getData() == null) {
                                    return;
                                }
                                List<QueryAnswerRespEntity.DataEntity.ListEntity> list = queryAnswerRespEntity.getData().getList();
                                // The heading shows the server's total in parentheses, whatever
                                // number of pages has been loaded.
                                tv_all_answer.setText("全部问答 ("+queryAnswerRespEntity.getData().getTotal()+")");
                                if (list != null && list.size() > 0) {
                                    // Appends after the rows already held, so pages stay in
                                    // request order.
                                    adapter.addData(adapter.getData().size(), list);
                                } else if (pageNum > 1) {
                                    // An empty page 1 changes nothing. An empty later page steps
                                    // pageNum back: with 20 rows shown, a page 3 that returns
                                    // empty drops it to 2, and the next load-more asks for page 3
                                    // again.
                                    pageNum--;
                                }
                                break;
                            // Code 14004 sends the user to login without changing pageNum or the
                            // list.
                            case 14004:
                                goToLogin();
                                break;
                            // Other codes only show the server's message, and pageNum is not
                            // stepped back here.
                            default:
                                ToastUtils.show(queryAnswerRespEntity.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        // Errors end the indicators and step a failed load-more back one page;
                        // the list is left unchanged.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling only when finishing lets a request survive a temporary stop and still deliver
        // its page.
        if (this.isFinishing()) {
            RxHttpConfig.cancel(requestAnswerData);
        }
    }
}

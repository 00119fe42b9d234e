/*
 * Shows a course's shared notes as a paged list that refreshes on pull and loads more on scroll.
 * initView wires the list and both gestures, and initData reads the course id from the launching
 * intent and fetches page one. Each fetch posts the course id, page number and page size, then
 * appends the returned items to the adapter. pageNum is the shared state: the gestures reset it or
 * move it forward, and showEmptyView steps it back when a page yields nothing, so that page is
 * asked for again.
 */
package com.zalnoza.app.study.function.video.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.request.QueryNoteReqEntity;
import com.zalnoza.app.study.entity.response.QueryNote4ClassInfoRespEntity;
import com.zalnoza.app.study.function.video.adapter.VideoInfoNotesAdapter;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class StudentNoteActivity extends MyActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rv_student_note)
    RecyclerView rvStudentNote;
    @BindView(R.id.tv_all_note)
    TextView tvAllNote;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * One-based page sent with each request. Refresh sets it to 1, load-more raises it, and
     * showEmptyView lowers it again when that page brings no items.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private int courseId = 0;

    VideoInfoNotesAdapter notesAdapter;

    public static final String COURSEID="courseId";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_note;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).init();
        rvStudentNote.setLayoutManager(new LinearLayoutManager(this));
        notesAdapter = new VideoInfoNotesAdapter();
        rvStudentNote.setAdapter(notesAdapter);
        // Refresh empties the adapter and notifies it before requesting. Page one then replaces
        // the old rows instead of following them, and showEmptyView later sees a count of zero.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            notesAdapter.getData().clear();
            notesAdapter.notifyDataSetChanged();
            requestNoteData();
        });
        // The page is raised before the request reads it. If that page comes back empty or fails,
        // showEmptyView undoes the step.
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            requestNoteData();
        });
    }

    @Override
    protected void initData() {
        // When the extra is missing, courseId stays 0, and that 0 is still sent in every query.
        courseId = getIntent().getIntExtra(COURSEID,0);
        requestNoteData();
    }
    /**
     * Holds only the most recent request's subscription, because each call overwrites it. onStop
     * cancels this one when the activity is finishing.
     */
    Disposable requestNoteData;

    private void requestNoteData() {
        QueryNoteReqEntity queryNoteReqEntity=new QueryNoteReqEntity();
        queryNoteReqEntity.setCourseId(courseId);
        queryNoteReqEntity.setPageNum(pageNum);
        queryNoteReqEntity.setPageSize(pageSize);
        requestNoteData = RxHttpConfig.post(queryNoteReqEntity, "/app/user/notes/share/query", new RxHttpListener() {
            @Override
            public void onSuccess(String string) {
                // Both indicators are ended first, whichever gesture started the request, so no
                // spinner is left running on any of the return paths below.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (TextUtils.isEmpty(string)){
                    showEmptyView();
                    return;
                }
                QueryNote4ClassInfoRespEntity queryNote4ClassInfoRespEntity= new Gson().fromJson(string, QueryNote4ClassInfoRespEntity.class);
                // A null parse result returns here without stepping pageNum back or showing the
                // empty view.
                if (queryNote4ClassInfoRespEntity==null){
                    return;
                }
                switch (queryNote4ClassInfoRespEntity.getCode()){
                    case 1:
                        if (queryNote4ClassInfoRespEntity.getData()==null){
                            showEmptyView();
                            return;
                        }
                        // The heading shows the server's total in parentheses, so it counts all
                        // notes and not just the pages loaded so far.
                        tvAllNote.setText("全部笔记 ("+queryNote4ClassInfoRespEntity.getData().getTotal()+")");
                        List<QueryNote4ClassInfoRespEntity.DataEntity.ListEntity> list = queryNote4ClassInfoRespEntity.getData().getList();

                        if (list != null && list.size() > 0) {
                            // Appends at the current end of the list, so each load-more page
                            // follows the rows already shown.
                            notesAdapter.addData(notesAdapter.getItemCount(),list);
                        } else {
                            showEmptyView();
                        }
                        break;
                    // Code 14004 sends the user to login and leaves pageNum and the list as they
                    // are.
                    case 14004:
                        goToLogin();
                        break;
                    // Any other code is handled like an empty page, and the server's message is
                    // also shown as a toast.
                    default:
                        showEmptyView();
                        ToastUtils.show(queryNote4ClassInfoRespEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // smartRefresh is checked because it is null once the bindings have been cleared
                // by unbind.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
                showEmptyView();
            }
        });
    }

    /**
     * Steps back a page that brought nothing. Only when no rows are shown does it install the
     * empty view, whose click retries the request. Example: page 3 returns an empty list while 20
     * rows are shown, so pageNum drops to 2, the list stays as it is, and the next load-more asks
     * for page 3 again. On page 1 with no rows, pageNum stays 1 and the empty view appears.
     */
    private void showEmptyView() {
        if (pageNum>1){
            pageNum--;
        }
        if (notesAdapter == null) return;
        if (notesAdapter.getItemCount() == 0) {
            setAdapterEmptyView(notesAdapter,"不做笔记的学习方式是没有灵魂的哦~", R.drawable.ic_empty_my_note_list, false,
                    view -> {
                        requestNoteData();
                    });
        }
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling only when finishing lets a request that began before a temporary stop
        // complete and deliver its page.
        if (this.isFinishing()) {
            RxHttpConfig.cancel(requestNoteData);
        }
    }


}

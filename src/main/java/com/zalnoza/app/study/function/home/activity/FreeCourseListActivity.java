/*
 * Shows a paged list of free courses for the major id stored in preferences, fetched by POST to
 * "/app/course/free/list". initView builds the list, the item click handler and the refresh and
 * load-more handlers; each handler sets the shared pageNum and calls requestData. In onSuccess, a
 * response for page 1 replaces the adapter's rows and a response for any later page is appended.
 * initData reads majorId and sends the first request, using the adapter that initView creates, and
 * onResume requests page 1 again. The latest request is kept in requestData so that onStop can
 * cancel it when the activity is finishing.
 */
package com.zalnoza.app.study.function.home.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.request.QueryFreeCourseReqEntity;
import com.zalnoza.app.study.entity.response.FreeCourseListRespEntity;
import com.zalnoza.app.study.function.home.adapter.FreeCourseAdapter;
import com.zalnoza.app.study.function.live.LiveInfoActivity;
import com.zalnoza.app.study.function.video.activity.VideoInfoActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class FreeCourseListActivity extends MyActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the loaded rows; the click handler indexes its data list and showEmptyView checks that
     * list's size.
     */
    FreeCourseAdapter freeCourseAdapter;
    /**
     * Read from preferences in initData, 0 if nothing is stored, and sent with every request.
     */
    int majorId;
    /**
     * Page number counted from 1 and shared by refresh, load-more and onResume; each one sets or
     * bumps it before calling requestData.
     */
    int pageNum = 1;
    int pageSize = 10;

    /**
     * Only the most recent request is kept, because each requestData call overwrites it, so onStop
     * cancels just that one.
     */
    Disposable requestData;

    @Override
    protected void initView() {
        initStatusBarConfig();

        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        freeCourseAdapter = new FreeCourseAdapter();
        recyclerView.setAdapter(freeCourseAdapter);

        // Opens a detail screen by attribute type (1 opens video info, 2 opens live info) and
        // passes the course id and that same type; any other type does nothing.
        freeCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(position > freeCourseAdapter.getData().size())
                return;
            FreeCourseListRespEntity.DataEntity.ListEntity listEntity = freeCourseAdapter.getData().get(position);
            if(listEntity.getCourseAttributeType() == 1)//视频
            {
                VideoInfoActivity.toThis(FreeCourseListActivity.this, listEntity.getCourseId(),1, null);
            }else if(listEntity.getCourseAttributeType() == 2)//直播
            {
                LiveInfoActivity.toThis(FreeCourseListActivity.this,listEntity.getCourseId(),2,null);
            }
        });

        // Resets to page 1, so the response replaces the list instead of being appended.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            requestData();
        });

        // Moves to the next page, e.g. from 1 to 2, so the response is appended; onError steps the
        // page back if this request fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            requestData();
        });
    }

    @Override
    protected void initData() {
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        pageNum = 1;
        // Empties the rows before the first request, so showEmptyView finds size 0 if nothing
        // comes back.
        freeCourseAdapter.getData().clear();
        requestData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_course_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads page 1, which replaces the rows through setList.
        pageNum = 1;
        requestData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only when the activity is really leaving; a request still running while the
        // activity is in the background goes on.
        if (isFinishing()){
            RxHttpConfig.cancel(requestData);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                ToastUtils.show("分享");
                break;
        }
    }


    /**
     * 数据请求
     *
     */
    private void requestData(){
        QueryFreeCourseReqEntity queryFreeCourseReqEntity = new QueryFreeCourseReqEntity();
        queryFreeCourseReqEntity.setMajorId(majorId);
        queryFreeCourseReqEntity.setPageNum(pageNum);
        queryFreeCourseReqEntity.setPageSize(pageSize);
        // Records the page this request asked for, so the callbacks still act on it if pageNum
        // changes in the meantime, e.g. a refresh resets it to 1 while page 3 is loading.
        final int requestPage = pageNum;

        requestData = RxHttpConfig.post(queryFreeCourseReqEntity, "/app/course/free/list", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Stops both spinners and turns load-more back on before the body is checked, so
                // they never stay spinning after a reply.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
                if (TextUtils.isEmpty(response)) {
                    showEmptyView();
                    return;
                }

                FreeCourseListRespEntity entity = new Gson().fromJson(response, FreeCourseListRespEntity.class);

                // A code of 1 means the body holds data; any other code keeps the current rows and
                // shows the server's message.
                if (entity.getCode() == 1) {
                    if (entity.getData() == null){
                        showEmptyView();
                        return;
                    }
                    List<FreeCourseListRespEntity.DataEntity.ListEntity> list = entity.getData().getList();
                    if (list == null || list.size() == 0){
                        showEmptyView();
                        return;
                    }
                    // Decides from the requested page, not from the current pageNum.
                    if (requestPage == 1) {
                        freeCourseAdapter.setList(list);
                    } else {
                        freeCourseAdapter.addData(list);
                    }

                    // After rows are added the adapter is not empty, so this call adds no
                    // placeholder.
                    showEmptyView();
                } else {
                    showEmptyView();
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure stops the spinners and steps a failed load-more back one page. The
                // loaded list stays as it is.
                if (requestPage > 1 && pageNum == requestPage) {
                    // Steps back only if nothing else has changed pageNum since the request was
                    // sent: a failed load-more from 2 to 3 returns it to 2, but a refresh that
                    // reset it to 1 in the meantime is left alone.
                    pageNum--;
                }
                // unbind sets refreshLayout to null, so it is checked here before use.
                if (refreshLayout != null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        });
    }

    private void showEmptyView() {
        // Returns early if the adapter does not exist yet, which is the case until initView has
        // run.
        if (freeCourseAdapter == null) return;
        if (freeCourseAdapter.getData().size() == 0) {
            // Adds the placeholder only when there are no rows; tapping it calls requestData again
            // with the current pageNum and majorId.
            setAdapterEmptyView(freeCourseAdapter, "内容正在准备，敬请期待...", R.drawable.ic_empty_free_course, false, view -> requestData());
        }
    }



}

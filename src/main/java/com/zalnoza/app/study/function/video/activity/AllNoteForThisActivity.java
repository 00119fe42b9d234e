/*
 * Shows the notes for one resource as a paged list, with pull-to-refresh, load-more and a keyword
 * search. toThis passes the resource id as an intent extra, and initData reads it and loads page
 * one with empty search text. Each request posts the search text, the major id stored in
 * preferences, pageNum, pageSize and the resource id, and each successful page is appended to the
 * adapter. Refresh and search clear the adapter and reset pageNum to 1. Load-more increments
 * pageNum, and a failed request past page one rolls it back.
 */
package com.zalnoza.app.study.function.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.request.QueryNoteReqEntity;
import com.zalnoza.app.study.entity.response.QueryNoteRespEntity;
import com.zalnoza.app.study.function.video.adapter.VideoMineNoteAdapter;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class AllNoteForThisActivity extends MyActivity {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Holds only the latest request, which onStop cancels when the activity is finishing.
     */
    Disposable requestNoteData;

    /**
     * Page numbers start at 1. Load-more advances pageNum, and refresh or search resets it.
     */
    int pageNum = 1;
    int pageSize = 10;
    public static final String RESOURCEID = "resourceId";
    /**
     * Stays 0 when the intent carries no resource id.
     */
    int resourceId = 0;
    VideoMineNoteAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_mine_note;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoMineNoteAdapter(this, rootView);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {

        });
        // Old rows are cleared before page 1 is requested, so the reply is not appended after
        // stale data. The current search text is reused.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            requestNoteData(et_search.getText().toString().trim());
        });
        // Requests the next page with the same search text. onError steps pageNum back if this
        // fails.
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            requestNoteData(et_search.getText().toString().trim());
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_search) {
            String trim = et_search.getText().toString().trim();
            // An empty query from the search icon is refused with a toast, although initData
            // itself loads with an empty string.
            if (TextUtils.isEmpty(trim)){
                ToastUtils.show("请填写搜索内容~~");
                return;
            }
            hideSoftKeyboard(et_search);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            pageNum=1;
            requestNoteData(trim);
        }
    }

    @Override
    protected void initData() {
        resourceId = getIntent().getIntExtra(RESOURCEID, 0);
        requestNoteData("");
    }

    /*请求笔记数据*/
    private void requestNoteData(String content) {
        // Reads the stored major id, defaulting to 0 when none is saved.
        int majorId = SPHelper.getInt("pref_select_major_id", 0);
        QueryNoteReqEntity entity = new QueryNoteReqEntity();
        entity.setContent(content);
        entity.setMajorId(majorId);
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);
        entity.setSourceId(resourceId);
        requestNoteData = RxHttpConfig.post(entity, "/app/user/notes/query", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                // Both indicators stop before parsing, so an empty, null or error reply still ends
                // the refresh or load-more animation.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();

                if (TextUtils.isEmpty(data)) return;

                QueryNoteRespEntity entity = new Gson().fromJson(data, QueryNoteRespEntity.class);

                if (entity == null) return;
                switch (entity.getCode()) {
                    case 1:
                        if (entity.getData() == null) return;

                        List<QueryNoteRespEntity.DataEntity.ListEntity> list = entity.getData().getList();
                        if (list == null) return;

                        // Inserts after the existing rows. For example, with 10 rows shown, page 2
                        // goes in starting at index 10.
                        adapter.addData(adapter.getData().size(), list);

                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only pages past the first roll back. If load-more fails on page 3, pageNum
                // returns to 2, so the next load-more asks for page 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                // smartRefresh is null after the view binding is cleared, so the indicators are
                // touched only while it is still bound.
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
        // Cancels only when the activity is finishing, so a request started before a plain
        // backgrounding keeps running.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestNoteData);
        }
    }

    /**
     * Starts the screen with the resource id that initData reads back under RESOURCEID.
     */
    public static void toThis(Activity activity, int resourceId) {
        Intent intent = new Intent(activity, AllNoteForThisActivity.class);
        intent.putExtra(AllNoteForThisActivity.RESOURCEID, resourceId);
        activity.startActivity(intent);
    }
}

/*
 * Lists questions for one resource as a paged list, with pull-to-refresh and load-more. The
 * resource id arrives as the intent extra set by toThis, and initData loads page one. Each request
 * posts the resource id, myOwn set to true, pageNum and pageSize, and each successful non-empty
 * page is appended to the adapter. Refresh clears the adapter and resets pageNum to 1. Load-more
 * increments pageNum, and a failed request rolls it back.
 */
package com.zalnoza.app.study.function.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.zalnoza.app.study.entity.request.QueryAnswerReqEntity;
import com.zalnoza.app.study.entity.response.QueryAnswerRespEntity;
import com.zalnoza.app.study.function.video.adapter.MyQuestionAdapter;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class AllQuestionForThisActivity extends MyActivity {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Holds only the latest request, which onStop cancels when the activity is finishing.
     */
    Disposable requestAnswerData;

    /**
     * Page numbers start at 1. Load-more advances pageNum and refresh resets it.
     */
    int pageNum = 1;
    int pageSize = 10;
    public static final String RESOURCEID = "resourceId";
    /**
     * Stays 0 when the intent carries no resource id.
     */
    int resourceId = 0;
    MyQuestionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_mine_question;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyQuestionAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {

        });
        // Rows are cleared before page 1 is requested again, so the reply does not stack on stale
        // data.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            requestAnswerData();
        });
        // Requests the next page. onError steps pageNum back if this fails.
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            requestAnswerData();
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void initData() {
        resourceId = getIntent().getIntExtra(RESOURCEID, 0);
        requestAnswerData();
    }

    /*请求提问数据*/
    private void requestAnswerData() {
        QueryAnswerReqEntity entity = new QueryAnswerReqEntity();
        entity.setSourceId(resourceId);
        // Every request asks only for the user's own questions.
        entity.setMyOwn(true);
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);
        requestAnswerData = RxHttpConfig.post(entity, "/app/user/question/query", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                // Both indicators stop before parsing, so any reply ends the refresh or load-more
                // animation.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();

                if (TextUtils.isEmpty(data)) return;

                QueryAnswerRespEntity entity = new Gson().fromJson(data, QueryAnswerRespEntity.class);

                if (entity == null) return;
                switch (entity.getCode()) {
                    case 1:
                        if (entity.getData() == null) return;

                        List<QueryAnswerRespEntity.DataEntity.ListEntity> list = entity.getData().getList();
                        // A null or empty page returns without touching the adapter.
                        if (list == null || list.size() == 0) return;
                        // Inserts at the current item count. For example, with 10 rows, page 2
                        // goes in starting at position 10.
                        adapter.addData(adapter.getItemCount(), list);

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
                // A failed load-more leaves the page unconsumed so the next attempt requests it again.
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
        // Cancels only when finishing, so a request started before a plain backgrounding keeps
        // running.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestAnswerData);
        }
    }

    /**
     * Starts the screen with the resource id that initData reads back under RESOURCEID.
     */
    public static void toThis(Activity activity, int resourceId) {
        Intent intent = new Intent(activity, AllQuestionForThisActivity.class);
        intent.putExtra(AllQuestionForThisActivity.RESOURCEID, resourceId);
        activity.startActivity(intent);
    }
}

/*
 * Shows the error-prone questions screen: a web page header in X5WebView loaded with the major id
 * and token, a list of question records below it, pull-to-refresh and a share button.
 * initRecyclerView wires the refresh listener to getErrorProneList, creates the adapter and then
 * adds the header, so mAdapter must exist before addHeaderView runs. getErrorProneList fills the
 * list or switches the screen according to the response code. Tapping a record opens
 * ErrorProneDetailActivity with its question id.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.entity.response.ErrorProneResponseEntity;
import com.zalnoza.app.study.function.exercises.adapter.ErrorProneAdapter;
import com.zalnoza.app.study.helper.EmptyAdapterHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.X5WebView;

import io.reactivex.rxjava3.disposables.Disposable;

public class ErrorProneActivity extends MyActivity {
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Made visible only when the server answers with code 16031, and it takes the place of the web
     * header.
     */
    @BindView(R.id.group)
    Group group;


    /**
     * Holds the latest request. Each call to getErrorProneList overwrites it, and onStop cancels
     * whatever it holds.
     */
    private Disposable mDisposable;
    private ErrorProneAdapter mAdapter;
    /**
     * Set by addHeaderView. The 16031 branch uses it, so the header must have been added before a
     * response arrives.
     */
    private X5WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_prone;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a real close cancels the request; going to the background lets it finish.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                new ShareDialogBuilder(this, false).build().show();
                break;
        }
    }

    private void initRecyclerView() {
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getErrorProneList();
            }
        });
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ErrorProneAdapter(R.layout.item_error_prone);
        rvRecord.setAdapter(mAdapter);
        addHeaderView();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The record is read from the adapter's data, which setList fills with
                // recordVOList.
                ErrorProneResponseEntity.DataBean.RecordVOListBean item = (ErrorProneResponseEntity.DataBean.RecordVOListBean) adapter.getData().get(position);
                Intent intent = new Intent(ErrorProneActivity.this, ErrorProneDetailActivity.class);
                // The detail screen receives the record's id under the key "questionId".
                intent.putExtra("questionId", item.questionId);
                startActivity(intent);
            }
        });

    }

    private void addHeaderView() {
        // Passing the parent gives the header correct layout params, while false leaves the
        // attaching to the adapter.
        View view = getLayoutInflater().inflate(R.layout.header_error_prone, (ViewGroup) rvRecord.getParent(), false);
        webView = view.findViewById(R.id.webView);
        // The header page receives two query parameters: the stored selected major id, which is 0
        // when none is stored, and the stored login token.
        String url = "https://h5.study-portal.example/pages/difficult/index?majorId=" + SPHelper.getInt("pref_select_major_id", 0) + "&token=" + SPHelper.getString(UserInfoEnum.TOKEN.name(), "");
        webView.loadUrl(url);
        mAdapter.addHeaderView(view);
    }

    private void getErrorProneList() {
        // The major id is appended to the path, and it is -1 when none is stored. For major 12 the
        // path ends in /query/12.
        mDisposable = RxHttpConfig.get("/app/question/difficult/query/" + SPHelper.getInt("pref_select_major_id", -1), new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // An empty body, or one that GsonHelper cannot turn into an entity, is ignored
                // without feedback, and onEnd still stops the spinner.
                if (!TextUtils.isEmpty(json)) {
                    ErrorProneResponseEntity entity = GsonHelper.toBean(json, ErrorProneResponseEntity.class);
                    if (entity != null) {
                        // Code 1 replaces the list, 14004 sends the user to log in, 16031 swaps
                        // the web header for the group, and any other code shows the server
                        // message.
                        switch (entity.code) {
                            case 1:
                                // setList replaces all rows, so repeated refreshes do not stack
                                // duplicates.
                                mAdapter.setList(entity.data.recordVOList);
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            case 16031:
                                webView.setVisibility(View.GONE);
                                group.setVisibility(View.VISIBLE);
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
                // On a network failure, the adapter shows an error view, and tapping it retries
                // the same request.
                EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), view -> getErrorProneList());
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // smartRefresh is null once the bindings are cleared, so a request ending after
                // that skips this call.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }


}

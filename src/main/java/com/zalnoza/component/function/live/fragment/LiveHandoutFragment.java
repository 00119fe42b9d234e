/*
 * Shows a live course's handout as a paged list of string rows in PdfAdapter, loaded through
 * LiveHandoutPresenter from the stored file URL. initData builds the adapter and its load-more
 * module, then either requests page 1 or shows an empty placeholder when no URL is known.
 * Responses enter through refreshPdfImgsData, which replaces or appends rows and decides whether
 * more pages may load; failures go through loadFailed. pdfPageNum is the next page to request.
 * setPdfUrlToRefresh resets it to 1 and is shared by pull-to-refresh, the placeholder and outside
 * callers.
 */
package com.zalnoza.component.function.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.entity.response.PdfNewResponseEntity;
import com.zalnoza.component.function.live.activity.LiveCourseActivity;
import com.zalnoza.component.function.live.presenter.LiveHandoutPresenter;
import com.zalnoza.component.function.study.adapter.PdfAdapter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.List;

/**
 * 直播讲义
 */
public class LiveHandoutFragment extends MyLazyFragment<LiveCourseActivity, LiveHandoutPresenter> {
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;
    @BindView(R.id.srl_view_handout)
    SmartRefreshLayout srlViewHandout;
    @BindView(R.id.recycler_view_handout)
    RecyclerView recyclerViewHandout;
    private PdfAdapter adapter;
    private int pdfPageNum = 1;//给列表加数据的页码，首次从1开始，向上累加
    private int totalPageNum = 0;//总页数，首次请求时请求得到的数据
    /**
     * A response with exactly this many rows is taken to mean that another page may follow.
     */
    private int pageSize = 10;//每页的数据条数

    /**
     * Argument key for the file URL that initView reads.
     */
    private static String EXTRA_PDF_URL = "pdf_url";
    private String mFileUrl;
    private String mFileName;


    public static LiveHandoutFragment getInstance() {
        LiveHandoutFragment fragment = new LiveHandoutFragment();
        Bundle bundle = new Bundle();
        return fragment;
    }

    @Override
    protected LiveHandoutPresenter bindPresenter() {
        return new LiveHandoutPresenter();
    }

    @Override
    protected void initView() {
        // Without arguments the current mFileUrl is kept, so a URL stored earlier by
        // setPdfUrlToRefresh survives. With arguments, their value replaces it, and the value is
        // null if the key is absent.
        mFileUrl = getArguments() == null ? mFileUrl : getArguments().getString(EXTRA_PDF_URL);
        tvContentTitle.setText(mFileName);
        // The title row is hidden whenever mFileName is empty.
        tvContentTitle.setVisibility(TextUtils.isEmpty(mFileName) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {

        adapter = new PdfAdapter();
        recyclerViewHandout.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        recyclerViewHandout.setAdapter(adapter);
        adapter.onAttachedToRecyclerView(recyclerViewHandout);
        // Load-more fires on its own when 5 rows remain before the end, and not while the first
        // page is too short to fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setPreLoadNumber(5);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        //数据的加载
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Requests pdfPageNum, which refreshPdfImgsData has already advanced after a full
            // page.
            mPresenter.loadMorePdfUrl(pdfPageNum, pageSize, mFileUrl);
        });
        // On the first run with a URL, page 1 is requested. Without a URL, the overlay is hidden
        // and the empty placeholder retries with the stored URL.
        if (adapter.getData().size() == 0) {
            if (!TextUtils.isEmpty(mFileUrl)) {
                setPdfUrlToRefresh(mFileUrl);
            } else {
                hiddenLoading();
                EmptyListDataHelper.setEmptyAdapter(adapter, getAttachActivity(), "没有讲义资料~", view -> {
                    setPdfUrlToRefresh(mFileUrl);
                });
            }
        }
        // The refresh layout handles only pull-to-refresh; paging belongs to the adapter's
        // load-more module.
        srlViewHandout.setEnableLoadMore(false);
        srlViewHandout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                setPdfUrlToRefresh(mFileUrl);
                srlViewHandout.finishRefresh();
            }
        });

    }


    /**
     * 请求pdf资料
     *
     * @param fileUrl
     */
    public void setPdfUrlToRefresh(String fileUrl) {
        // Before initData has built the adapter, only the URL is stored, and initData later
        // requests it if initView left it in place.
        mFileUrl = fileUrl;
        if (adapter != null) {
            // Resets paging so the response is treated as page 1 and replaces the rows.
            pdfPageNum = 1;
            totalPageNum = 0;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            mPresenter.loadMorePdfUrl(pdfPageNum, pageSize, mFileUrl);
        }

    }


    @Override
    public void onStop() {
        // Pending handout requests are cancelled when the fragment stops.
        mPresenter.cancleRequest();
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_handout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Always passes true, so the base class sees this page as visible whatever the argument.
        super.setUserVisibleHint(true);
    }

    /**
     * 转资料回来
     *
     * @param pdfNewResponseEntity
     */
    public void refreshPdfImgsData(PdfNewResponseEntity pdfNewResponseEntity) {
        // A response without data leaves the rows and the load-more state untouched.
        if (pdfNewResponseEntity.getData() == null) return; //异常状态
        if (pdfNewResponseEntity.getData().getList() == null || pdfNewResponseEntity.getData().getList().size() == 0) {
            // An empty list on page 1 only shows a toast; on later pages it also ends load-more.
            if (pdfPageNum == 1) {
                ToastUtils.show("没有讲义资料~");
            } else {
                ToastUtils.show("没有更多啦~");
                adapter.getLoadMoreModule().loadMoreEnd();
            }
            return;
        }


        totalPageNum = pdfNewResponseEntity.getData().getTotal();
        List<String> list = pdfNewResponseEntity.getData().getList();
        // Page 1 replaces the rows and later pages append. For example, 10 rows on page 1 move
        // pdfPageNum to 2 and reopen load-more, while 4 rows on page 2 end loading.
        if (pdfPageNum == 1) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        if (list.size() == pageSize) {
            pdfPageNum++;
            // Load-more is re-enabled and this load marked complete 100 ms later, after the new
            // rows have been handed to the adapter.
            recyclerViewHandout.postDelayed(new Runnable() {
                @Override
                public void run() {

                    adapter.getLoadMoreModule().setAutoLoadMore(true);
                    adapter.getLoadMoreModule().setPreLoadNumber(5);
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }, 100);
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();//加载结束
        }
        showEmptyStatus();

    }

    public void showEmptyStatus() {
        //列表无数据时显示空的占位图
        if (adapter.getData().size() == 0) {
            EmptyListDataHelper.setEmptyAdapter(adapter, getAttachActivity(), "没有讲义资料~", view -> {
                setPdfUrlToRefresh(mFileUrl);
            });
        }
    }

    /**
     * Hides the overlay, marks a running load-more as failed, and shows the placeholder if there
     * are no rows.
     */
    public void loadFailed() {
        hiddenLoading();
        if (adapter.getLoadMoreModule().isLoading()) {
            adapter.getLoadMoreModule().loadMoreFail();//加载失败
        }
        showEmptyStatus();
    }

    public void showLoading() {
        flLottie.setVisibility(View.VISIBLE);
    }

    public void hiddenLoading() {
        flLottie.setVisibility(View.GONE);
    }

}

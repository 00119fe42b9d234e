/*
 * Shows a handout's pages in a bottom sheet and fetches them from the server in pages of ten.
 * newBuilder creates and builds the sheet. buildView sizes it, wires the views and load-more, then
 * requests page 1. Each load-more request sends the current pdfPageNum, and refreshPdfImgsData
 * moves the page on only after a full page arrives. The last request's Disposable is kept so that
 * dismissing the sheet can cancel it.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.entity.request.PdfReqEntity;
import com.zalnoza.app.study.entity.response.PdfNewResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.study.adapter.PdfAdapter;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 讲义
 */
public class CourseHandoutDialog extends BaseBottomSheetBuilder {

    private String mFileName;
    /**
     * Sent as both url and fileUrl in every page request.
     */
    private String mFileUrl;

    private TextView tvDialogTitle;
    private TextView tvContentTitle;
    private ImageView ivClose;

    private RecyclerView recyclerViewHandout;
    private PdfAdapter adapter;
    private FrameLayout flLottie;
    /**
     * Holds only the most recent request. Each call to loadMorePdfUrl overwrites it.
     */
    private Disposable loadMorePdfUrl;

    /**
     * Page numbers start at 1. Page 1 replaces the list, and later pages are appended.
     */
    private int pdfPageNum = 1;
    // 总页数
    private int totalPageNum = 0;
    private int pageSize = 10;

    /**
     * The constructor is private, so this is the only way to get the built dialog.
     */
    public static BaseBottomSheetDialog newBuilder(Context context, String fileName, String fileUrl){
        return new CourseHandoutDialog(context, fileName, fileUrl).build();
    }

    private CourseHandoutDialog(Context context, String fileName, String fileUrl) {
        super(context);

        this.mFileName = fileName;
        this.mFileUrl = fileUrl;

    }

    @Override
    protected View buildView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_course_handout, null);
        // The height is the screen height minus a fixed dp_px_200 offset in whole pixels.
        int height = ScreenUtils.getScreenHeight(mContext);
        height = height - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_px_200);
        setHeight(height);
        // The order matters: views and the adapter must exist before the first request, because
        // its callbacks touch flLottie and the adapter.
        initView(view);
        initRecyclerView();
        loadMorePdfUrl();
        return view;
    }

    private void initView(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        tvDialogTitle = view.findViewById(R.id.tv_dialog_title);
        tvContentTitle = view.findViewById(R.id.tv_content_title);
        flLottie = view.findViewById(R.id.fl_lottie);
        recyclerViewHandout = view.findViewById(R.id.recycler_view_handout);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });
        tvDialogTitle.setText(mContext.getString(R.string.handout_title));
        tvContentTitle.setText(mFileName);

        // mDialog must already exist when buildView runs. Cancelling on dismiss stops a late
        // response from updating the views of a closed sheet.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(loadMorePdfUrl != null){
                    RxHttpConfig.cancel(loadMorePdfUrl);
                }
            }
        });
    }

    private void initRecyclerView() {
        adapter = new PdfAdapter();
        recyclerViewHandout.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewHandout.setAdapter(adapter);
        adapter.onAttachedToRecyclerView(recyclerViewHandout);
        // Load-more fires by itself when 5 rows remain, and not while the first page leaves the
        // screen unfilled. Each trigger requests the current pdfPageNum.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setPreLoadNumber(5);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadMorePdfUrl();
        });
    }

    /**
     * Page 1 replaces the list and later pages append. A full page (size == pageSize) means more
     * may follow, so the page number advances and load-more is re-armed after 100 ms. A shorter
     * page ends loading. For example, 23 items arrive as pages of 10, 10 and 3, and the third page
     * ends loading. With exactly 20 items, a third request returns empty, shows "没有更多啦~" and ends loading.
     */
    private void refreshPdfImgsData(PdfNewResponseEntity responseEntity) {
        // A missing data or list returns without changing the load-more state.
        if(responseEntity.getData() == null || responseEntity.getData().getList() == null){
            return;
        }
        if (responseEntity.getData().getList().size() == 0) {
            // An empty first page only toasts that there are no handouts. An empty later page also
            // ends load-more.
            if (pdfPageNum == 1) {
                ToastUtils.show("没有讲义资料~");
            } else {
                ToastUtils.show("没有更多啦~");
                adapter.getLoadMoreModule().loadMoreEnd();
            }
            return;
        }

        totalPageNum = responseEntity.getData().getTotal();
        List<String> results = responseEntity.getData().getList();
        if (pdfPageNum == 1) {
            adapter.setList(results);
        } else {
            adapter.addData(results);

        }
        if (results.size() == pageSize) {
            pdfPageNum++;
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
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * flLottie is hidden on every outcome. An empty or unparsable body toasts and leaves load-more
     * untouched. A code other than 1 toasts the server message, and marks a failure only if a
     * load-more is in progress, so a failed first load just shows the toast.
     */
    private void loadMorePdfUrl() {
        PdfReqEntity pdfReqEntity = new PdfReqEntity();
        pdfReqEntity.setPageNum(pdfPageNum);
        pdfReqEntity.setPageSize(pageSize);
        pdfReqEntity.setUrl(mFileUrl);
        pdfReqEntity.setFileUrl(mFileUrl);
        loadMorePdfUrl = RxHttpConfig.requestForPdf(pdfReqEntity, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                flLottie.setVisibility(View.GONE);
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.show("没有更多啦~~");
                    return;
                }
                PdfNewResponseEntity responseEntity = GsonHelper.toBean(result, PdfNewResponseEntity.class);
                if (responseEntity == null) {
                    ToastUtils.show("没有更多啦~~");
                    return;
                }
                if (responseEntity.getCode() != 1) {
                    ToastUtils.show(responseEntity.getMsg());
                    if(adapter.getLoadMoreModule().isLoading()){
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                } else {
                    refreshPdfImgsData(responseEntity);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Network errors show no toast. They only clear the indicator and mark an
                // in-progress load-more as failed.
                flLottie.setVisibility(View.GONE);
                if(adapter.getLoadMoreModule().isLoading()){
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

}

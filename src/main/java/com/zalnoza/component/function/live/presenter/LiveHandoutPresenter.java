/*
 * Presenter for the live handout fragment that loads more pages of a PDF as images through
 * RxHttpConfig.requestForPdf and reports the page data, a "no more" toast or a failure to the
 * fragment.
 */
package com.zalnoza.component.function.live.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.request.PdfReqEntity;
import com.zalnoza.app.study.entity.response.PdfNewResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.live.fragment.LiveHandoutFragment;

import io.reactivex.rxjava3.disposables.Disposable;

public class LiveHandoutPresenter extends BasePresenter<LiveHandoutFragment> {


    private Disposable loadMorePdfUrl;

    /**
     * The same url is set as both url and fileUrl in the request.
     */
    public void loadMorePdfUrl(int pageNum, int pageSize, String url) {
        PdfReqEntity entity = new PdfReqEntity();
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);
        entity.setUrl(url);
        entity.setFileUrl(url);
        loadMorePdfUrl = RxHttpConfig.requestForPdf(entity, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (mView == null) {
                    return;
                }
                // Loading is hidden first so it closes on every path below.
                mView.hiddenLoading();
                if (TextUtils.isEmpty(response)) {
                    // An empty or unparsable body is treated as the end of the document, not as a
                    // failure.
                    ToastUtils.show("没有更多啦~~");
                    return;
                }
                PdfNewResponseEntity entity = GsonHelper.toBean(response, PdfNewResponseEntity.class);
                if (entity == null) {
                    ToastUtils.show("没有更多啦~~");
                    return;
                }
                // A non-1 code shows the server message and marks the load failed.
                if (entity.getCode() != 1) {
                    ToastUtils.show(entity.getMsg());
                    mView.loadFailed();
                } else {
                    mView.refreshPdfImgsData(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                mView.loadFailed();
            }
        });
    }

    /**
     * Cancels the stored page request.
     */
    public void cancleRequest() {
        RxHttpConfig.cancel(loadMorePdfUrl);
    }
}

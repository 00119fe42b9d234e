/*
 * Callbacks UpdatePresenter.download sends to UpdateDialog: progress, success and failure.
 */
package com.zalnoza.component.function.update;

import com.zalnoza.app.study.base.view.IBaseView;

public interface UpdateView extends IBaseView {
    void nowProgress(int progress, long currentSize, long totalSize);

    void downloadSuccess();

    void downloadErr();
}

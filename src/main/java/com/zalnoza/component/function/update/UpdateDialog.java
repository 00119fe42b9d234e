/*
 * Shows the release notes and drives download and install through UpdatePresenter, receiving
 * progress and results back as the UpdateView. The update button's listener changes with state:
 * first it starts the download, after success it installs, and after an error the original
 * download listener is put back. When the package for this version is already on disk at its full
 * size, the dialog opens directly in the finished state.
 */
package com.zalnoza.component.function.update;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.UpgradeDialogBinding;
import com.zalnoza.app.study.moor.FileUtils;
import com.zalnoza.component.function.app.UpdateAdapter;

import java.io.File;

/**
 * 版本检查更新
 */
public class UpdateDialog extends AppCompatDialog implements UpdateView {
    private static UpdateDialog dialog;
    private ResultVersionEntity entity;
    private UpgradeDialogBinding bind;
    private UpdatePresenter presenter;
    /**
     * Kept as a field so downloadErr can reattach the same download action.
     */
    View.OnClickListener onClickListener;

    public UpdateDialog(Context context, ResultVersionEntity entity, UpdatePresenter presenter) {
        super(context, R.style.BaseDialogStyle);
        this.entity = entity;
        this.presenter = presenter;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.upgrade_dialog, null);
        bind = UpgradeDialogBinding.bind(view);
        setContentView(view);

        // Forced update: no close button and back or outside taps cannot dismiss.
        if (entity.getAppUserUpdateType() == 3) {//APP需强制更新
            bind.tvClose.setVisibility(View.GONE);
            setCancelable(false);
        } else {
            bind.tvClose.setVisibility(View.VISIBLE);
            bind.tvClose.setOnClickListener(v -> dismiss());
            setCancelable(true);
        }

        // Example: "Faster&&Fixes" gives two rows; an empty or null description gives zero rows.
        String[] updates = new String[]{};
        if (!TextUtils.isEmpty(entity.getUpdateDesc())) {
            updates = entity.getUpdateDesc().split("&&");
        }

        UpdateAdapter adapter = new UpdateAdapter(updates, context);
        bind.rvUpdateContent.setAdapter(adapter);
        bind.rvUpdateContent.setLayoutManager(new LinearLayoutManager(context));
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so repeated taps do nothing; the presenter's isLoading check also
                // ignores a second call.
                bind.tvUpdate.setEnabled(false);
                presenter.download(entity);
            }
        };
        bind.tvUpdate.setOnClickListener(onClickListener);

        String path = FileUtils.getApkPath(entity);
        File file = new File(path);
        // A shorter partial file fails this test, leaves the dialog in its download state and is
        // resumed from its length when downloading starts.
        if (file.exists() && file.length() == entity.getNewVersionFileSize()) {
            // installApp reads apkPath, and no download runs on this path to set it.
            presenter.apkPath = path;
            downloadSuccess();
        }
    }

    @Override
    public void nowProgress(int progress, long currentSize, long totalSize) {
        bind.title.setText("正在下载");
        bind.tvUpdate.setText("已下载" + progress + "%");
        // Only the label changes; the close button still just dismisses, and in forced mode it
        // stays hidden.
        bind.tvClose.setText("后台下载");
    }

    @Override
    public void downloadSuccess() {
        bind.tvClose.setVisibility(View.GONE);
        bind.title.setText("下载完成");
        bind.tvUpdate.setText("立即安装");
        bind.tvUpdate.setEnabled(true);
        bind.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // enabledInstall may open the permission settings and return false; the user then
                // taps again to install.
                if (presenter.enabledInstall()) {
                    presenter.installApp();
                }
            }
        });
    }

    @Override
    public void downloadErr() {
        bind.title.setText("下载暂停");
        bind.tvUpdate.setEnabled(true);
        bind.tvUpdate.setText("点击继续");
        bind.tvUpdate.setOnClickListener(onClickListener);
    }
}

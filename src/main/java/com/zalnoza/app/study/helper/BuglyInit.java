/*
 * Holds the app's upgrade entry point: update asks the version service once and, from an activity,
 * shows the app's own update dialog wired to a shared presenter. initBugly is an empty hook.
 */
package com.zalnoza.app.study.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.component.function.update.ResultVersionEntity;
import com.zalnoza.component.function.update.UpdateDialog;
import com.zalnoza.component.function.update.UpdateModel;
import com.zalnoza.component.function.update.UpdatePresenter;

/**
 * 应用升级入口。没有接入 Bugly SDK：检测到新版本后由应用自己的升级弹窗（UpdateDialog）完成下载和安装
 */
public final class BuglyInit {

    /**
     * 崩溃上报与升级 SDK 的初始化；未接入 SDK，这里不做任何事
     */
    public static void initBugly(Application application, boolean isDebug) {
    }

    /**
     * 有新版本 version 时弹出升级弹窗。弹窗需要完整的版本信息（下载地址、大小、说明），
     * 这里向版本接口取一次，强制更新与否以接口返回的更新类型为准
     *
     * @param isManual 是否用户主动检查（或强制更新）
     */
    public static void update(Context context, String version, boolean isManual) {
        // The dialog needs an Activity window, so any other context returns without asking the
        // server.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        new UpdateModel().checkVersion(new EntityConsumer<ResultVersionEntity>(true) {
            @Override
            public void success(ResultVersionEntity entity) {
                // The answer can arrive after the page has closed, so a finishing activity, an
                // empty result or update type 1 shows nothing.
                if (entity == null || activity.isFinishing() || entity.getAppUserUpdateType() == 1) return;
                UpdatePresenter presenter = UpdatePresenter.getInstance(activity);
                UpdateDialog dialog = new UpdateDialog(activity, entity, presenter);
                presenter.attachView(dialog);
                dialog.show();
            }
        });
    }
}

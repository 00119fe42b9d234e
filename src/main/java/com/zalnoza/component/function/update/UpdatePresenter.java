/*
 * A single shared presenter checks for new versions, downloads the package with resume, asks for
 * the install-unknown-apps permission, starts the installer and checks for hot patches.
 * getInstance keeps one instance and swaps in the latest Activity. isLoading and apkPath are
 * shared between download, UpdateDialog and installApp, so apkPath must be set by a download or by
 * the dialog before installApp runs. Download progress and results go to the attached view on the
 * main thread.
 */
package com.zalnoza.component.function.update;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.collection.ArrayMap;
import androidx.core.content.FileProvider;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.taobao.sophix.SophixManager;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.ActivityStackManager;
import com.zalnoza.app.study.helper.ApiHelper;
import com.zalnoza.app.study.helper.BuglyInit;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.moor.FileUtils;
import com.zalnoza.component.function.app.ZalnoZaApplication;
import com.zalnoza.component.function.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;

import rxhttp.RxHttp;

public class UpdatePresenter extends BasePresenter<UpdateView> {
    Activity context;
    /**
     * Passed to startActivityForResult for the unknown-apps settings screen, so a result handler
     * in MainActivity must use the same value.
     */
    public static final int requestCode = 8887;
    private final UpdateModel updateModel = new UpdateModel();
    /**
     * Guards against a second concurrent download; cleared on both success and error.
     */
    boolean isLoading = false;
    /**
     * Set by download or by UpdateDialog when a complete file is found; installApp builds its File
     * from it.
     */
    String apkPath;


    private UpdatePresenter(Activity context) {
        this.context = context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    private static UpdatePresenter presenter;

    /**
     * The first call creates the instance with the given Activity; later calls only replace the
     * Activity, and the static field keeps the last one.
     */
    public static UpdatePresenter getInstance(Activity context) {
        if (presenter == null) {
            presenter = new UpdatePresenter(context);
        } else {
            presenter.setContext(context);
        }
        return presenter;
    }

    /**
     * showResult为true时, APP已是最新版本也会提示结果
     */
    public void checkVersion(boolean showResult) {
        updateModel.checkVersion(new EntityConsumer<ResultVersionEntity>() {
            @Override
            public void success(ResultVersionEntity entity) {
                // Types other than 1, 2 and 3 do nothing.
                switch (entity.getAppUserUpdateType()) {
                    case 1://APP已经是最新版本
                        if (showResult) {
                            ToastUtils.show("您的APP已经是最新版了");
                        }
                        break;
                    case 2://弹窗提示
                    case 3://APP需强制更新
                        // The flag reduces to showResult or a forced update: showResult false and
                        // type 2 gives false, showResult false and type 3 gives true, showResult
                        // true gives true.
                        BuglyInit.update(context, entity.getNewVersionNo(), (!showResult && entity.getAppUserUpdateType() == 3) || showResult);
                        break;
                }
            }
        });
    }

    /**
     * 下载新版apk
     */
    public void download(ResultVersionEntity entity) {
        // A call while a download runs is ignored.
        if (isLoading)
            return;

        isLoading = true;
        //本地已有文件时从已下载的长度处继续下载
        apkPath = FileUtils.getApkPath(entity);
        File file = new File(apkPath);
        long range = 0;
        // Resume: with 3 MB already on disk the request asks for bytes from that length to the
        // end, and the download writes to the same path.
        if (file.exists()) {
            range = file.length();
        }

        RxHttp.get(entity.getUpdateUrl()).setRangeHeader(range, -1, true).asDownload(apkPath, progress -> {
            Logger.e("文件总大小：" + progress.getTotalSize());
            int currentProgress = progress.getProgress();
            long currentSize = progress.getCurrentSize();
            long totalSize = progress.getTotalSize();
            // The view may be detached, so progress and results are dropped instead of delivered.
            if (mView != null) {
                mView.nowProgress(currentProgress, currentSize, totalSize);
            }
        }, AndroidSchedulers.mainThread()).subscribe(s -> {
            isLoading = false;
            if (mView != null) {
                mView.downloadSuccess();
            }
            // Install starts by itself only when permission is already granted; otherwise
            // enabledInstall opens the settings screen.
            if (enabledInstall()) {
                if (enabledInstall()) {
                    installApp();
                }
            }
        }, throwable -> {
            // The partial file stays on disk, so the next download resumes from its length.
            isLoading = false;
            if (mView != null) {
                mView.downloadErr();
            }
        });

    }

    /**
     * Below API 26 no permission is needed and this returns true; from API 26 it returns true only
     * if installs from this app are already allowed.
     */
    public boolean enabledInstall() {
        if (Build.VERSION.SDK_INT >= 26) {
            PackageManager packageManager = ZalnoZaApplication.getInstance().getPackageManager();
            if (packageManager.canRequestPackageInstalls()) {
                return true;
            } else {
                // Looks for a tracked MainActivity to open the settings from; if there is none
                // nothing opens, yet false is still returned.
                ArrayMap<String, Activity> activitySet = ActivityStackManager.getInstance().getActivitySet();
                Collection<String> values = activitySet.keySet();
                for (String className : values) {
                    Activity activity = activitySet.get(className);
                    if (activity instanceof MainActivity) {
                        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI), requestCode);
                        break;
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * 执行安装功能
     */
    public void installApp() {
        // apkPath must already be set, since new File with a null path throws
        // NullPointerException.
        File apkFile = new File(apkPath);
        Logger.e("安装时：已下载的文件长度--" + apkFile.length());
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //授予读取uri的权限
            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //参数1 上下文, 参数2 包名.fileprovider, 参数3 共享的文件
            Uri apkUri = FileProvider.getUriForFile(ZalnoZaApplication.getInstance().getApplicationContext(), context.getPackageName() + ".fileprovider", apkFile);
            //参数1 uri,参数2 数据类型
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {//7.0 以下时调用的代码
            // Below Android 7.0 a plain file URI is used instead of a FileProvider URI.
            installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // The installer is started from a tracked MainActivity; if none is tracked nothing
        // happens.
        ArrayMap<String, Activity> activitySet = ActivityStackManager.getInstance().getActivitySet();
        Collection<String> values = activitySet.keySet();
        for (String className : values) {
            Activity activity = activitySet.get(className);
            if (activity instanceof MainActivity) {
                activity.startActivity(installIntent);
                break;
            }
        }
    }

    /**
     * Posts the current patch version and the device brand to the patch query endpoint, and when
     * the reply sets needUpgradeFlag asks SophixManager to query and load a new patch.
     */
    public void checkPath() {
        HashMap map = new HashMap<>();
        String pathVersionName = ApiHelper.getPathVersionName();
        map.put("currentVersion", pathVersionName);
        map.put("phoneType", ApiHelper.getDeviceBrand());
        RxHttpConfig.post("/app/version/patch/query", new EntityConsumer<ResultPathEntity>() {
            @Override
            public void success(ResultPathEntity data) {
                if (data.isNeedUpgradeFlag()) {
                    SophixManager.getInstance().queryAndLoadNewPatch();
                }
            }
        }, map);
    }
}

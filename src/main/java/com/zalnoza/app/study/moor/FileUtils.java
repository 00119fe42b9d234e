/*
 * Chooses where a downloaded update package is stored: the app's external Downloads folder, or its
 * internal files folder when external storage is unavailable.
 */
package com.zalnoza.app.study.moor;

import android.os.Environment;

import com.zalnoza.component.function.app.ZalnoZaApplication;
import com.zalnoza.component.function.update.ResultVersionEntity;

import java.io.File;

/**
 * 文件路径工具
 */
public class FileUtils {

    /**
     * 新版本安装包的保存路径，同一版本号始终是同一个文件，便于断点续传
     */
    public static String getApkPath(ResultVersionEntity entity) {
        File dir = ZalnoZaApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = ZalnoZaApplication.getInstance().getFilesDir();
        }
        return new File(dir, "study_" + entity.getNewVersionNo() + ".apk").getAbsolutePath();
    }
}

/*
 * Resolves the app's working folders. getAppRootDir makes a fixed-named folder under the external
 * storage root when the medium is mounted, and each directory getter adds its own subfolder there,
 * falling back to the app's internal files directory when that root is unusable. The class also
 * copies a named asset out of the APK into the root and checks whether external free space exceeds
 * 100 MB.
 */
package com.zalnoza.app.study.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 手机存储管理
 *
 */
public final class Storage {

    /**
     * Name of the folder created directly under the external storage directory; changing it moves
     * every derived path.
     */
    private static final String APP_ROOT = "com.rmyx";

    /**
     * 返回应用在外部存储中的文件夹
     *
     * @return `null` 如果没SD卡和出现意外的错误
     */
    @Nullable
    public static File getAppRootDir() {
        // Stays null when storage is not mounted or the lookup throws; a failed mkdirs still
        // returns the File, which callers detect with isDirectory().
        File root = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);

        // 手机自带的SD卡也是扩展的
        if (sdCardExist) {
            try {
                File sdDir = Environment.getExternalStorageDirectory();
                root = new File(sdDir, APP_ROOT);
                if (!root.exists()) {
                    root.mkdirs();
                }
            } catch (Exception e) {
                Log.e("Storage",  "root error", e);
            }
        }

        return root;
    }

    /**
     * 返回保存视频文件的文件夹
     *
     * @return
     */
    public static File getVideoDir(Context context) {
        File appRoot = getAppRootDir();
        // This check covers both a null root and a root that could not be created; the fallback is
        // the files directory itself with no subfolder, so every category would share it.
        if (appRoot != null && appRoot.isDirectory()) {
            File videoRoot = new File(appRoot, "video");
            if (!videoRoot.exists()) {
                videoRoot.mkdirs();
            }
            return videoRoot;
        }

        // 不存在应用在sd卡中的文件夹，内嵌存储也是可以用来存储视频的

        return context.getFilesDir(); // 内嵌存储
    }

    /**
     * 返回保存图片的文件夹
     *
     * @return
     */
    public static File getImageDir(Context context) {
        File appRoot = getAppRootDir();
        if (appRoot != null && appRoot.isDirectory()) {
            File imageDir = new File(appRoot, "image");
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }
            return imageDir;
        }

        // 不存在应用在sd卡中的文件夹，内嵌存储也是可以用来存储视频的

        return context.getFilesDir(); // 内嵌存储
    }

    /**
     * 返回保存缓存的文件夹
     *
     * @return
     */
    public static File getCacheDir(Context context) {
        File appRoot = getAppRootDir();
        if (appRoot != null && appRoot.isDirectory()) {
            File cacheDir = new File(appRoot, "cache");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            return cacheDir;
        }

        // 不存在应用在sd卡中的文件夹，内嵌存储也是可以用来存储视频的

        return context.getFilesDir(); // 内嵌存储
    }

    public static File getDownLoadDir(Context context) {
        File appRoot = getAppRootDir();
        if (appRoot != null && appRoot.isDirectory()) {
            File downLoadDir = new File(appRoot, "download");
            if (!downLoadDir.exists()) {
                downLoadDir.mkdirs();
            }
            return downLoadDir;
        }
        // 不存在应用在sd卡中的文件夹，内嵌存储也是可以用来存储视频的

        return context.getFilesDir(); // 内嵌存储
    }

    /**
     * 返回讯飞必要的iat文件夹
     *
     * @return */
    public static File getIflytekDir(Context context) {
        File appRoot = getAppRootDir();
        if (appRoot != null && appRoot.isDirectory()) {
            File iflytekDir = new File(appRoot, "iflytek/iat.wav");
            if (!iflytekDir.exists()) {
                iflytekDir.mkdirs();
            }
            return iflytekDir;
        }
        // 不存在应用在sd卡中的文件夹，内嵌存储也是可以用来存储视频的

        return context.getFilesDir(); // 内嵌存储
    }

    /**
     * 复制apk中的文件到上面的目录中 -- encryptedApp.dat 必须在工程assets的根目录中
     * <p>
     * 执行这个函数之前，先使用getEncryptedFile()判断文件是否存在，若不存在才运行
     *
     * @param assetManager
     * @return 移动文件是否成功
     */
    public static boolean moveEncryptedToStorage(AssetManager assetManager) {
        try {
            String[] files;
            // Only the root of the assets is listed; the first entry whose name matches the target
            // file's name is copied and ends the loop.
            files = assetManager.list("");
            File encryptedFile = getEncryptedFile();
            for (String filename : files) {
                if (TextUtils.equals(filename, encryptedFile.getName())) {
                    InputStream in = assetManager.open(filename);// 找到了dat文件
                    // Overwrites any existing file; the copy runs in 1 KB chunks until read
                    // returns -1.
                    OutputStream out = new FileOutputStream(encryptedFile);
                    // Copy the bits from input stream to output stream
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    in.close();
                    out.close();
                    return true;
                }
            }
        } catch (IOException e) {
            Log.e("Storage",  "Error copying asset files ", e);
        }
        // Reached when no asset name matches or an IOException is caught.
        return false;
    }

    /**
     * @return 返回移动过去的dat文件
     */
    public static File getEncryptedFile() {
        // Takes its folder from getAppRootDir without adding a subfolder, so it sits directly in
        // the same root the directory getters use.
        return new File(getAppRootDir(), "encryptedApp.dat");
    }

    /**
     * @param context
     * @return
     */
    public static File getAPKDir(Context context) {
        File appRoot = getAppRootDir();
        if (appRoot != null && appRoot.isDirectory()) {
            File apkDir = new File(appRoot, "apk");
            if (!apkDir.exists()) {
                apkDir.mkdirs();
            }
            return apkDir;
        }

        // 不存在应用在sd卡中的文件夹，内嵌存储也是可以用来存储视频的
        return context.getFilesDir(); // 内嵌存储
    }

    /**
     * 判断sd卡空间是否大于100M
     *
     * @return
     */
    public static boolean isHasAvailableSize() {
        boolean isContinue = true;
        try {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // getBlockSize and getAvailableBlocks return ints, widened to long so their product
            // cannot overflow. Example: 4096-byte blocks times 25600 free blocks is 104857600
            // bytes, exactly 100 MB, which fails the check because 100 counts as too little.
            long blockSize = (long) stat.getBlockSize();
            long availableBlocks = (long) stat.getAvailableBlocks();
            float fromByteToMB = 1f / 1024 / 1024;
            // availableBlocks根据block而来，block根据簇而来
            if (blockSize * availableBlocks * fromByteToMB <= 100) { // 正好100M不能用
                isContinue = false;
            }
        } catch (Exception e) {
        }

        // Any exception leaves the default true, so a volume that cannot be read counts as having
        // room.
        return isContinue;
    }
}

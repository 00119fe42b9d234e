/*
 * Builds an ACTION_VIEW Intent for a local file, exposing it through the app's FileProvider and
 * guessing its MIME type from the extension.
 */
package com.zalnoza.component.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * 用其它应用打开已下载的文件（讲义等）
 */
public final class OpenFileHelper {

    /**
     * 生成查看文件的 Intent，经应用的 FileProvider 授权读取
     */
    public static Intent openFile(Context context, String filePath) {
        File file = new File(filePath);
        // The authority is the package name plus ".fileprovider"; getUriForFile throws
        // IllegalArgumentException if the file lies outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String name = file.getName();
        // Example: "Notes.PDF" gives "pdf", "archive.tar.gz" gives "gz", and a name without a dot
        // gives "".
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // NEW_TASK allows starting it from a non-activity context; the read grant lets the
        // receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}

/*
 * Static file helpers: copying a bundled asset to a path, taking a file name from a URL, and
 * building a Uri for a file, through FileProvider from Android N on.
 */
package com.zalnoza.app.study.pdfrander.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {


    /**
     * Copies in 1024-byte chunks; failures come back as IOException, so the return value is always
     * true.
     */
    public static boolean copyAsset(Context context, String assetPath, String toPath) throws IOException {
        InputStream in = context.getAssets().open(assetPath);

        // The parent directory must already exist; an existing file is truncated by the stream
        // below.
        new File(toPath).createNewFile();

        OutputStream out = new FileOutputStream(new File(toPath));

        byte[] buffer = new byte[1024];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }

        in.close();
        out.close();

        return true;
    }

    public static String extractFileNameFromURL(String url) {
        // Example: ".../docs/a.pdf" gives "a.pdf"; with no slash, lastIndexOf returns -1, so the
        // whole string comes back; a query string is kept.
        return url.substring(url.lastIndexOf('/')+1);
    }

    public static Uri getUriForFile(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a provider declared as the package name plus
            // ".fileprovider".
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }
}

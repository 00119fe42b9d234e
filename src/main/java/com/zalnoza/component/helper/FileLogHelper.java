/*
 * Appends text to, and reads text from, .txt files in a folder named after the app package under
 * the external Download directory. Both public operations are synchronized on the class and return
 * null when the storage permission is not granted on Android M and later. Both go through
 * getDefaultLogFile, which resolves the file name and clears the file once the shared timestamp is
 * more than three hours old.
 */
package com.zalnoza.component.helper;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.app.ZalnoZaApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public class FileLogHelper {
	/**
	 * Computed once, when the class loads, from the application's package name.
	 */
	private static String fileDir = Environment.getExternalStorageDirectory() + "/Download/" + ZalnoZaApplication.getInstance().getPackageName();

	public FileLogHelper() {
	}

	public static File getDefaultLogFile(String fileName) {
		String filePath = fileDir;
		File file;
		// A null or empty name falls back to result.txt, and a name without .txt gets it appended,
		// so log and log.txt resolve to the same file.
		if (TextUtils.isEmpty(fileName)) {
			file = new File(filePath, "result.txt");
		} else {
			if (!fileName.endsWith(".txt")) {
				fileName = fileName + ".txt";
			}
			file = new File(filePath, fileName);
		}

		try {
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}

			if (file.exists()) {
				// All file names share one preference timestamp, which reads as 0 when unset, so
				// the first call that finds an existing file clears it.
				long time = System.currentTimeMillis() - SPHelper.getLong("pref_ali_video_logtime", 0L);

				// 超过3小时则清空日志文件
				if (time > 3 * 60 * 60 * 1000L) {
					SPHelper.putLong("pref_ali_video_logtime", System.currentTimeMillis());
					file.delete();
					file.createNewFile();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}

	public static synchronized File saveContentToFile(String fileName, String content) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// 0 is PackageManager.PERMISSION_GRANTED; any other result returns null without
			// writing.
			if (ContextCompat.checkSelfPermission(ZalnoZaApplication.getInstance(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
				return null;
			}
		}
		File file = getDefaultLogFile(fileName);
		try {

			if (!file.exists()) {
				file.createNewFile();
			}
			// Mode rwd writes content to the device synchronously, and seeking to the current
			// length makes every call append; getBytes uses the platform default charset.
			RandomAccessFile randomFile = new RandomAccessFile(file, "rwd");

			randomFile.seek(file.length());
			randomFile.write(content.getBytes());
			randomFile.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}

	public static synchronized StringBuilder getContentFromFile(String fileName) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(ZalnoZaApplication.getInstance(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
				return null;
			}
		}
		File file = getDefaultLogFile(fileName);
		if (!file.exists()) {
			return null;
		}
		StringBuilder logSb = null;
		try {
			FileInputStream fis = new FileInputStream(file);
			InputStreamReader isr = new InputStreamReader(fis);
			BufferedReader br = new BufferedReader(isr);
			logSb = new StringBuilder();
			while (true) {
				// readLine drops line breaks, so the returned text joins all lines with no
				// separator.
				String buffer = br.readLine();
				if (buffer == null) {
					break;
				}
				logSb.append(buffer);
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any read error returns null, just as a missing file or a denied permission does.
			return null;
		}
		return logSb;
	}
}

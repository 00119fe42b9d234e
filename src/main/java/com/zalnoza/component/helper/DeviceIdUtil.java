/*
 * Gives a device identifier and a UUID that stay the same across launches by keeping both in a
 * SharedPreferences file. The first constructor call loads the stored values. If no UUID is
 * stored, it derives one from ANDROID_ID; when ANDROID_ID has the known invalid value, it uses the
 * telephony device id, or else build properties plus the serial. It then writes both values back.
 * Both are held in static volatile fields, so once built, later reads come from memory.
 * getInstance and the constructor both use double-checked locking on the class object.
 */
package com.zalnoza.component.helper;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 获取UUID工具类 --- 单例
 */
public class DeviceIdUtil {
    private static final String TAG = "DeviceIdHelper";
    /**
     * 存储相关
     */
    protected static final String PREFS_FILE = "device_id.xml";//文件名
    protected static final String PREFS_DEVICE_ID = "device_id";//android id
    protected static final String PREFS_UUID_ID = "device_uuid";//根据ID获取的uuid
    /**
     * 保留以下属性，提高效率
     */
    protected static volatile UUID uuid;
    /**
     * The raw id returned by getDeviceId. It is ANDROID_ID, or the telephony device id when that
     * path is taken, which may be null. It is volatile so that a write made inside the lock is
     * seen by threads outside it.
     */
    protected static volatile String androidDeviceId;

    private static volatile DeviceIdUtil mInstance;

    /**
     * The Context is used only on the first call. Later calls ignore it and return the existing
     * instance.
     */
    public static DeviceIdUtil getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DeviceIdUtil.class) {
                if (mInstance == null)
                    mInstance = new DeviceIdUtil(context);
            }
        }
        return mInstance;
    }

    private DeviceIdUtil(Context context) {
        if (uuid == null) {
            synchronized (DeviceIdUtil.class) {
                if (uuid == null) {
                    //获取存储uuid与android id的sharedPreferences
                    SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, 0);
                    //获取存储值
                    String id = prefs.getString(PREFS_UUID_ID, null);
                    // The raw id is read even when a UUID is stored, so getDeviceId works after a
                    // restart without recomputing anything.
                    androidDeviceId = prefs.getString(PREFS_DEVICE_ID, null);

                    if (id != null) {//如果存储当中存在，直接获取
                        // UUID.fromString throws IllegalArgumentException if the stored text is
                        // not in UUID form.
                        uuid = UUID.fromString(id);
                    } else {//不存在
                        //根据ANDROID ID获取UUID
                        final String mAndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        androidDeviceId = mAndroidId;
                        try {
                            if (!"9774d56d682e549c".equals(mAndroidId)) {//不是已知的无效 ANDROID_ID
                                // nameUUIDFromBytes builds a name-based MD5 UUID, so the same
                                // ANDROID_ID always gives the same UUID.
                                uuid = UUID.nameUUIDFromBytes(mAndroidId.getBytes("utf8"));
                            } else {//是已知的无效 ANDROID_ID
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                                        PackageManager.PERMISSION_GRANTED) {
                                    final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                                    androidDeviceId = deviceId;
                                    if (deviceId != null) {
                                        uuid = UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"));
                                    } else {
                                        // A null device id gives a random UUID. It stays stable
                                        // only because it is saved below.
                                        uuid = UUID.randomUUID();
                                    }
                                } else {
                                    String serial = null;
                                    // The string is the literal 35 followed by the last digit of
                                    // the length of each of seven build fields, giving 9
                                    // characters. For example, a BOARD of length 12 adds the digit
                                    // 2. Only the lengths count, not the text.
                                    String m_szDevIDShort = "35" +
                                            (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                                            (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                                            (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) +
                                            (Build.PRODUCT.length() % 10);
                                    try {
                                        // Build.SERIAL is read through reflection. Either caught
                                        // exception only prints a stack trace and leaves serial as
                                        // null.
                                        serial = Build.class.getField("SERIAL").get(null).toString();
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }
                                    // The two 32-bit String hash codes are widened, with sign
                                    // extension, into the UUID's two 64-bit halves.
                                    uuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode());
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            // The checked exception from getBytes is rethrown unchecked, so the
                            // constructor does not declare it.
                            throw new RuntimeException(e);
                        }
                        // commit writes synchronously, so both values are stored before the
                        // constructor returns. This runs only when a UUID was just derived; a
                        // stored UUID is never rewritten.
                        prefs.edit().putString(PREFS_UUID_ID, uuid.toString()).putString(PREFS_DEVICE_ID, androidDeviceId).commit();
                    }
                }
            }
        }
    }

    /**
     * 设备 UUID
     */
    public String getDeviceUUID() {
        Log.d(TAG, "UUID=" + uuid.toString());
        return uuid.toString();
    }

    /**
     * 设备 ID，为空时返回 UUID
     */
    public String getDeviceId() {
        Log.d(TAG, "DeviceId=" + androidDeviceId);
        // A null or empty raw id falls back to the UUID string.
        return (!TextUtils.isEmpty(androidDeviceId)) ? androidDeviceId : getDeviceUUID();
    }

}

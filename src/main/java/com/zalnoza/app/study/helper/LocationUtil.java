/*
 * Wraps the AMap location client as a lazily created singleton that requests one high-accuracy fix
 * with address data as soon as it is built. Results flow from the client to mLocationListener,
 * which logs them and passes them through setLocation to any LocationChangeListener set on the
 * instance. removeLocationUpdatesListener tears the client down and clears the singleton, so the
 * next getInstance starts a fresh request.
 */
package com.zalnoza.app.study.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.orhanobut.logger.Logger;

/**
 * 定位工具类
 */
public class LocationUtil {


    /**
     * Declared volatile so the double-checked creation in getInstance hands other threads a fully
     * built instance.
     */
    private volatile static LocationUtil uniqueInstance;
    /**
     * Static, and overwritten by every getInstance call, while the client keeps the context it was
     * created with.
     */
    private static Context mContext;
    private static final String TAG = "LocationUtils";
    //声明mlocationClient对象
    private AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;
    private LocationChangeListener changeListener;


    /**
     * Building an instance starts a location request at once, before any LocationChangeListener
     * can be set on it.
     */
    public LocationUtil(Context context) {
        mContext = context;
        startLocation();
    }


    /**
     * Only the first call, or the first after removeLocationUpdatesListener, creates the client
     * and triggers a fix. Later calls return the existing instance and only replace mContext.
     */
    public static LocationUtil getInstance(Context context) {
        mContext = context;
        if (uniqueInstance == null) {
            synchronized (LocationUtil.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new LocationUtil(context);
                }
            }
        }
        return uniqueInstance;
    }

    private void startLocation() {

        // Instance field initializers run before the constructor body, so mLocationListener is
        // already assigned when it is registered here.
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // 单次请求
        mLocationOption.setOnceLocation(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 开启定位
        mLocationClient.startLocation();
    }

    //声明定位回调监听器
    private AMapLocationListener mLocationListener = aMapLocation -> {
        // Only successful fixes are forwarded. A null location or any other error code is dropped
        // without logging.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                setLocation(aMapLocation);
                String address = "";
                //定位成功回调信息，设置相关消息
                // 获取地址信息
                String city = aMapLocation.getCity();
                String cityCode = aMapLocation.getAdCode();
                double aMapLatitude = aMapLocation.getLatitude();
                double aMapLongitude = aMapLocation.getLongitude();
                // The address string is built only for the log line below.
                address = "城市：" + city + "   城市编码： " + cityCode + "   纬度：" + aMapLatitude + "  经度：" + aMapLongitude;
                Log.i(TAG, "当前定位结果-----" + address);
            }
        }
    };

    /**
     * Logs the city and position, then notifies the listener if one is set; without a listener the
     * fix is only logged.
     */
    private void setLocation(AMapLocation aMapLocation) {
        Logger.d("城市：" + aMapLocation.getCity()
                + " 城市编码： " + aMapLocation.getCityCode() + "纬度：" + aMapLocation.getLatitude() + "经度：" + aMapLocation.getLongitude());
        if (changeListener != null) {
            changeListener.changeLocation(aMapLocation);
        }
    }


    /**
     * 移除位置更新监听
     */
    public void removeLocationUpdatesListener() {
        // On Android 6 and later the teardown is skipped when neither fine nor coarse location
        // permission is granted, which leaves the client and the singleton in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (mLocationListener != null) {
            if (mLocationClient != null) {
                // The client is unregistered, stopped and then destroyed, and the field is nulled
                // so this block runs once per instance.
                mLocationClient.unRegisterLocationListener(mLocationListener);
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
                mLocationClient = null;
            }
            // Clearing the singleton makes the next getInstance build a new client and request a
            // new fix. The old client is unregistered, stopped and destroyed.
            uniqueInstance = null;
        }
    }

    public LocationChangeListener getChangeListener() {
        return changeListener;
    }

    public void setChangeListener(LocationChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface LocationChangeListener {
        void changeLocation(AMapLocation aMapLocation);
    }
}

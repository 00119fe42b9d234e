/*
 * Bottom sheet that offers to open a place in one of three map apps; the place is given as
 * latitude, longitude and address text. buildView checks each app's package with PackageManager.
 * An installed app gets a click handler that sends an ACTION_VIEW intent with that app's URI
 * scheme, and a missing one is hidden and counted in goneCount. emptyMap reads that count, so it
 * means something only after the view has been built.
 */
package com.zalnoza.component.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.databinding.DialogOpenMapBinding;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;

public class OpenMapDialog extends BaseBottomSheetBuilder {

    /**
     * Counts hidden map rows. It is reset to 0 in each buildView and raised once per missing app,
     * so it ranges from 0 to 3.
     */
    int goneCount;
    private final double lat;
    private final double lon;
    private final String offlineAddress;

    public boolean emptyMap(){

        // True only when all three apps were missing, in which case every option is hidden.
        return goneCount == 3;
    }

    public OpenMapDialog(Context context,double lat,double lon,String offlineAddress) {
        super(context);
        this.lat = lat;
        this.lon = lon;
        this.offlineAddress = offlineAddress;
    }

    @Override
    public BaseBottomSheetDialog build() {

        return super.build();
    }

    @Override
    protected View buildView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_open_map,null);
        DialogOpenMapBinding binding = DialogOpenMapBinding.bind(view);

        // All three handlers share one intent, and each click replaces its data before starting
        // the activity.
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        goneCount = 0;
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        if (checkApkExist(mContext,"com.baidu.BaiduMap")){

            binding.baidu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coordinates are appended as plain decimal text, so lat 30.5 and lon 114.3
                    // become location=30.5,114.3. Uri.encode escapes the address so that spaces or
                    // ampersands in it stay inside the query value.
                    intent.setData(Uri.parse("baidumap://map/marker?location="+ lat +","+
                            lon +"&title="+ Uri.encode(offlineAddress) +"&content=&traffic=on&src=andr" +
                            ".baidu" +
                            ".openAPIdemo"));
                    mContext.startActivity(intent);
                }
            });

        }else{
            goneCount++;
            binding.baidu.setVisibility(View.GONE);
        }

        if (checkApkExist(mContext,"com.autonavi.minimap")){
            binding.mapGod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri appUri = Uri.parse("androidamap://viewMap?sourceApplication=appname&poiname="+
                            Uri.encode(offlineAddress)+"&lat="+ lat +"&lon="+ lon +"&dev=0");
                    intent.setData(appUri);
                    mContext.startActivity(intent);
                }
            });
        }else{
            goneCount++;
            binding.mapGod.setVisibility(View.GONE);
        }

        if (checkApkExist(mContext,"com.tencent.map")){
            binding.mapTencen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This scheme asks for a driving route to the point, with the from fields left
                    // blank.
                    Uri tencentUri = Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=" +
                            Uri.encode(offlineAddress) + "&tocoord=" + lat +","+ lon +"&policy=0&referer=appName");
                    intent.setData(tencentUri);
                    mContext.startActivity(intent);
                }
            });
        }else{
            goneCount++;
            binding.mapTencen.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 检查手机上是否安装了指定的软件
     */
    public boolean checkApkExist(Context context, String packageName) {
        // A null or empty name counts as not installed, without asking PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}

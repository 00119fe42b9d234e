/*
 * Shows a warning dialog about watching video over mobile data and a network-disconnected dialog,
 * keeping at most one of each by storing its builder in a static field. Each show method dismisses
 * and drops the stored builder before making a new one, and the matching dismiss method clears it.
 * The three warning overloads pick the dialog type the same way. They differ in how the buttons
 * report back: by finishing the activity, through OperateResult, or through OperateResultCustomer.
 */
package com.zalnoza.component.helper;

import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.function.mine.activity.SettingVideoActivity;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.dialog.NetDisconnectDialog;
import com.zalnoza.component.dialog.NetUseMobileWaringDialog;

/**
 * 类描述： 保证网络使用和断网警报显示只会显示一个
 */
public class NetDialogHelper {
    private static NetUseMobileWaringDialog.Builder netWaringDialog;
    private static NetDisconnectDialog.Builder netDisconnectDialog;

    public static void showNetWaringDialog(MyActivity context){
        if(context == null){
            return;
        }
        // The type, traced: not on mobile data gives WARING_NET_TYPE. On mobile data with the
        // stored flag false, a stored user id gives WARING_NET_TYPE and a guest gets
        // WARING_NET_ERROR_TYPE. On mobile data with the flag true, the result is always
        // WARING_NET_TYPE.
        boolean isIspView = SPHelper.getBoolean("video_use_isp_view",false);
        // A stored user id other than 0 counts as logged in.
        boolean isLogin = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) != 0;

        int wartingType;
        if((!isIspView  && isLogin)|| !NetUtil.isMobileConnected(context)){//登录或者不是使用手机流量
            wartingType = NetUseMobileWaringDialog.WARING_NET_TYPE;
        }else if(!isIspView  && NetUtil.isMobileConnected(context)){//没有账号
            wartingType = NetUseMobileWaringDialog.WARING_NET_ERROR_TYPE;
        }else {
            wartingType = NetUseMobileWaringDialog.WARING_NET_TYPE;
        }



        // Drops the earlier warning so two never stack.
        if(netWaringDialog != null) {
            netWaringDialog.dismiss();
            netWaringDialog = null;
        }
        netWaringDialog = new NetUseMobileWaringDialog.Builder(context,wartingType);
        netWaringDialog.setOnClickListener(new NetUseMobileWaringDialog.OnClickListener() {
            @Override
            public void closeVideo() {
                // Closing the warning ends the calling activity.
                context.finish();
            }

            @Override
            public void continueView(int type) {
                // The normal type takes no action here; the error type opens the video settings
                // screen and finishes the current activity.
                if(type == NetUseMobileWaringDialog.WARING_NET_TYPE){
                }else if(type == NetUseMobileWaringDialog.WARING_NET_ERROR_TYPE){
                    context.startActivity(SettingVideoActivity.class);
                    context.finish();
                }
            }
        });
        // Skipped when the activity is already finishing.
        if (!netWaringDialog.isShowing() && !context.isFinishing()) {
            netWaringDialog.show();
        }
    }

    /**
     * Same type choice as the one-argument version, but button results also go to operateResult:
     * true for the normal type, and false just before leaving for settings.
     */
    public static void showNetWaringDialog(MyActivity context, OperateResult operateResult){
        if(context == null){
            return;
        }
        boolean isIspView = SPHelper.getBoolean("video_use_isp_view",false);
        boolean isLogin = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) != 0;

        int wartingType;
        if((!isIspView  && isLogin)|| !NetUtil.isMobileConnected(context)){//登录或者不是使用手机流量
            wartingType = NetUseMobileWaringDialog.WARING_NET_TYPE;
        }else if(!isIspView  && NetUtil.isMobileConnected(context)){//没有账号
            wartingType = NetUseMobileWaringDialog.WARING_NET_ERROR_TYPE;
        }else {
            wartingType = NetUseMobileWaringDialog.WARING_NET_TYPE;
        }

        if(netWaringDialog != null) {
            netWaringDialog.dismiss();
            netWaringDialog = null;
        }
        netWaringDialog = new NetUseMobileWaringDialog.Builder(context,wartingType);
        netWaringDialog.setOnClickListener(new NetUseMobileWaringDialog.OnClickListener() {
            @Override
            public void closeVideo() {
                context.finish();
            }

            @Override
            public void continueView(int type) {
                if(type == NetUseMobileWaringDialog.WARING_NET_TYPE){
                    operateResult.continueView(true);
                }else if(type == NetUseMobileWaringDialog.WARING_NET_ERROR_TYPE){
                    operateResult.continueView(false);
                    context.startActivity(SettingVideoActivity.class);
                    context.finish();
                }
            }
        });
        if (!netWaringDialog.isShowing() && !context.isFinishing()) {
            netWaringDialog.show();
        }
    }

    /**
     * The field is cleared even when the dialog was not showing, so the next show starts fresh.
     */
    public static void dismissNetWaringDialog(){
        if(netWaringDialog != null && netWaringDialog.isShowing()){
            netWaringDialog.dismiss();
        }
        netWaringDialog = null;
    }

    /**
     * Receives true when the user continues with the normal warning, false when sent to settings.
     */
    public interface OperateResult{
        void continueView(boolean type);
    }

    /**
     * Unlike the other overloads, closing is left entirely to the callback, and the error type
     * opens settings without finishing this activity.
     */
    public static void showNetWaringDialog(MyActivity context, OperateResultCustomer operateResult){
        if(context == null){
            return;
        }
        boolean isIspView = SPHelper.getBoolean("video_use_isp_view",false);
        boolean isLogin = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) != 0;

        int wartingType;
        if((!isIspView  && isLogin)|| !NetUtil.isMobileConnected(context)){//登录或者不是使用手机流量
            wartingType = NetUseMobileWaringDialog.WARING_NET_TYPE;
        }else if(!isIspView  && NetUtil.isMobileConnected(context)){//没有账号
            wartingType = NetUseMobileWaringDialog.WARING_NET_ERROR_TYPE;
        }else {
            wartingType = NetUseMobileWaringDialog.WARING_NET_TYPE;
        }

        if(netWaringDialog != null) {
            netWaringDialog.dismiss();
            netWaringDialog = null;
        }
        netWaringDialog = new NetUseMobileWaringDialog.Builder(context,wartingType);
        netWaringDialog.setOnClickListener(new NetUseMobileWaringDialog.OnClickListener() {
            @Override
            public void closeVideo() {
                operateResult.closeVideo();

            }

            @Override
            public void continueView(int type) {
                if(type == NetUseMobileWaringDialog.WARING_NET_TYPE){
                    operateResult.continueView(true);
                }else if(type == NetUseMobileWaringDialog.WARING_NET_ERROR_TYPE){
                    operateResult.continueView(false);
                    context.startActivity(SettingVideoActivity.class);
                }
            }
        });
        if (!netWaringDialog.isShowing() && !context.isFinishing()) {
            netWaringDialog.show();
        }
    }

    /**
     * closeVideo replaces the default behavior of finishing the activity.
     */
    public interface OperateResultCustomer{
        void continueView(boolean type);
        void closeVideo();
    }


    /**
     * Requires a non-null activity, since isFinishing is called on it.
     */
    public static void showNetErrorDialog(MyActivity activity){
        if(netDisconnectDialog != null) {
            netDisconnectDialog.dismiss();
            netDisconnectDialog = null;
        }
        netDisconnectDialog = new NetDisconnectDialog.Builder(activity);
        // The listener reads the static field when clicked, so it closes whichever disconnect
        // dialog is stored at that moment.
        netDisconnectDialog.setOnClickListener(() -> netDisconnectDialog.dismiss());
        if (!netDisconnectDialog.isShowing() && !activity.isFinishing()) {
            netDisconnectDialog.show();
        }
    }


    /**
     * Clears the field whether or not the dialog was showing.
     */
    public static void dismissNetErrorDialog(){
        if(netDisconnectDialog != null && netDisconnectDialog.isShowing()){
            netDisconnectDialog.dismiss();
        }
        netDisconnectDialog = null;
    }


}

/*
 * Opens WeChat mini programs from an Activity. Each method creates an IWXAPI for the app ID, fills
 * a WXLaunchMiniProgram request with a mini program user name, a page path and type 0, and sends
 * it. The methods differ only in the user name and path, and no API object is kept between calls.
 */
package com.zalnoza.component.helper;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class JumpToMiniProgramHelper {

    public static void goToHigh(Activity context) {
        // A new IWXAPI is created on each call from the given Activity.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_1"; // 填小程序原始id
        req.path = "";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        // The boolean returned by sendReq is not passed back to the caller.
        api.sendReq(req);
    }

    //执业医师"模拟考试"
    public static void toPhysicianSimulationTest(Activity context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_2"; // 填小程序原始id
        // Opens pages/index/index of the second mini program.
        req.path = "pages/index/index";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    //护考"模拟考试"
    public static void toNurseSimulationTest(Activity context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_3"; // 填小程序原始id
        // Same page path as the physician method, sent to the third mini program.
        req.path = "pages/index/index";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    //"医学打卡"
    public static void toYiXueDaKa(Activity context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_4"; // 填小程序原始id
        // Same page path again, sent to the fourth mini program.
        req.path = "pages/index/index";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    //"领取资料"
    public static void toLingQuZiLiao(Activity context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_5"; // 填小程序原始id
        // This method uses pages/index, a shorter path than the other methods use.
        req.path = "pages/index";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    //"技能语音"
    public static void toJiNengYuYin(Activity context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // Opens pages/index/index of the sixth mini program.
        req.userName = "YOUR_MINI_PROGRAM_ID_6"; // 填小程序原始id
        req.path = "pages/index/index";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

}

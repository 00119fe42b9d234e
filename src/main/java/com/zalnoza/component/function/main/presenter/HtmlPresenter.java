/*
 * Fetches a user's QQ or WeChat profile through the Umeng share API and hands it to the bound
 * HtmlActivity. getThirdInfo starts the request with the view's activity and an inline listener.
 * The listener logs only the returned key names and forwards the map to mView.thirdUserInfo for QQ
 * and WEIXIN. For errors and cancellation it shows a toast instead.
 */
package com.zalnoza.component.function.main.presenter;

import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.component.function.main.HtmlActivity;

import java.util.Map;

public class HtmlPresenter extends BasePresenter<HtmlActivity> {

    public void getThirdInfo(SHARE_MEDIA platform) {
                    // The profile is not returned from this call; it arrives later through the
                    // listener's callbacks, each tied to the same platform.
                    UMShareAPI.get(mView.getActivity()).getPlatformInfo(mView.getActivity(), platform, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            Logger.i(share_media.getName());
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            // 只记录字段名，不输出授权令牌等敏感值
                            Logger.i(map.keySet().toString());
                            Log.d("dev---map----",map.keySet().toString());
                            // Only QQ and WEIXIN results reach the view; a map from any other
                            // platform is logged by key names and then dropped.
                            switch(share_media){
                                case QQ:
                                    mView.thirdUserInfo(map);
                                    break;
                                case WEIXIN:
                                    mView.thirdUserInfo(map);
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            Logger.e(throwable,throwable.toString());
                            // A message containing the 2008 code shows the "not installed" toast
                            // for WeChat or QQ, and shows nothing for other platforms. Any other
                            // error, or a null message, shows the refusal toast.
                            if (throwable.getMessage() != null && throwable.getMessage().contains("错误码：2008")) {
                                if (share_media == SHARE_MEDIA.WEIXIN) {
                                    ToastUtils.show("当前未安装微信, 请使用手机号登录");
                                }else if( share_media == SHARE_MEDIA.QQ){
                                    ToastUtils.show("当前未安装QQ, 请使用手机号登录");
                                }
                            } else {
                                ToastUtils.show("拒绝授权登录");
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                            // Cancellation always shows the same toast, whatever the platform.
                            ToastUtils.show("取消授权");
                        }

                    });


    }



}

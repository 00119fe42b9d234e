/*
 * Shows three switches stored under the video_ preference keys and keeps them in step with the
 * server. initView first sets each switch from its stored boolean. It then attaches listeners that
 * flip the switch, write the new value locally and post it through settingRequest with that
 * switch's type number. initData then queries /app/appSetting/query/1, and a successful answer
 * overwrites both the switches and the stored values for types 10 to 12. onStop cancels both held
 * requests once the activity is finishing.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.entity.request.SettingReqEntity;
import com.zalnoza.app.study.entity.response.SettingSearchRespEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.SwitchButton;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SettingVideoActivity extends MyActivity {

    @BindView(R.id.switch_btn1)
    SwitchButton switch_btn1;
    @BindView(R.id.switch_btn2)
    SwitchButton switch_btn2;
    @BindView(R.id.switch_btn3)
    SwitchButton switch_btn3;

    /**
     * These hold the latest save and query requests so onStop can cancel them. Each new call
     * overwrites the field.
     */
    Disposable settingRequest, settingSearchRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_video;
    }

    public static final String cancelTag = "SettingVideoActivity";

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.grey_200)
                .statusBarDarkFont(true)
                .init();

        // Local values, false when nothing is stored, go on screen first, so the switches show a
        // state before the server query from initData answers.
        boolean autoPlayNext = SPHelper.getBoolean("video_auto_play_next", false);
        switch_btn1.setOpened(autoPlayNext);
        boolean ispView = SPHelper.getBoolean("video_use_isp_view", false);
        switch_btn2.setOpened(ispView);
        boolean ispDownload = SPHelper.getBoolean("video_use_isp_download", false);
        switch_btn3.setOpened(ispDownload);


        switch_btn1.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchButton view) {
                // The new state, the preference and the server save are all set here. The
                // preference is written before the request, so it stays changed even when the post
                // fails and only the failure toast appears.
                view.toggleSwitch(true);
                SPHelper.putBoolean("video_auto_play_next", true);
                settingRequest(10, true);
            }

            @Override
            public void toggleToOff(SwitchButton view) {
                view.toggleSwitch(false);
                SPHelper.putBoolean("video_auto_play_next", false);
                settingRequest(10, false);
            }
        });
        switch_btn2.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchButton view) {
                view.toggleSwitch(true);
                SPHelper.putBoolean("video_use_isp_view", true);
                settingRequest(11, true);

                // Only turning this switch on sends the analytics event; turning it off sends
                // none.
                UmengEventHelper.Builder(getActivity(), "Mine_Set_PlayAndDownload", true,
                        false)
                        .flowPutData("playDownloadType", "使用运营商浏览观看视频")
                        .sendEvent();
            }

            @Override
            public void toggleToOff(SwitchButton view) {
                view.toggleSwitch(false);
                SPHelper.putBoolean("video_use_isp_view", false);
                settingRequest(11, false);
            }
        });
        switch_btn3.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchButton view) {
                view.toggleSwitch(true);
                SPHelper.putBoolean("video_use_isp_download", true);
                settingRequest(12, true);
                // As with switch_btn2, only the on transition reports an event, here with a
                // different playDownloadType label.
                UmengEventHelper.Builder(getActivity(), "Mine_Set_PlayAndDownload", true,
                        false)
                        .flowPutData("playDownloadType", "允许运营商网络下载")
                        .sendEvent();
            }

            @Override
            public void toggleToOff(SwitchButton view) {
                view.toggleSwitch(false);
                SPHelper.putBoolean("video_use_isp_download", false);
                settingRequest(12, false);
            }
        });
    }

    @Override
    protected void initData() {
        // Asks the server for the stored values; its reply may replace what initView read locally.
        settingSearchRequest(1);
    }

    /**
     * Bound to iv_back only, which finishes the activity.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    //视频设置：10：自动播放下一节 11：运营商网络观看 12：运营商网络下载
    private void settingRequest(int type, boolean open) {
        // Builds the body from the type and the new flag. For example, turning switch_btn3 off
        // sends type 12 with switchFlag false to /app/appSetting/setting.
        SettingReqEntity settingReqEntity = new SettingReqEntity();
        settingReqEntity.setSwitchFlag(open);
        settingReqEntity.setType(type);
        settingRequest = RxHttpConfig.post(settingReqEntity, "/app/appSetting/setting"
                , new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The success toast appears for any response that reaches onSuccess; the
                        // response body is not inspected.
                        ToastUtils.show("修改成功");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.show("修改失败");
                    }
                }
        );
    }

    private void settingSearchRequest(int type) {
        settingSearchRequest = RxHttpConfig.get("/app/appSetting/query/" + type
                , new RxHttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        // An empty body, or one that parses to null, leaves the switches as
                        // initView set them.
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        SettingSearchRespEntity entity = GsonHelper.toBean(result, SettingSearchRespEntity.class);
                        if (null == entity) {
                            return;
                        }
                        // Code 14004 sends the user to login, code 1 applies the list, and any
                        // other code changes nothing.
                        switch (entity.getCode()) {
                            case 14004:
                                goToLogin();
                                break;
                            case 1:
                                List<SettingSearchRespEntity.DataEntity> data = entity.getData();
                                if (data != null && data.size() > 0) {
                                    for (int i = 0; i < data.size(); i++) {
                                        SettingSearchRespEntity.DataEntity obj = data.get(i);
                                        // Each entry is matched by type to its switch and
                                        // preference key. Unknown types are skipped, and if a type
                                        // repeats, the last entry wins. For example, {type 11,
                                        // switchFlag true} opens switch_btn2 and stores true under
                                        // video_use_isp_view.
                                        switch (obj.getType()) {
                                            case 10:
                                                switch_btn1.setOpened(obj.isSwitchFlag());
                                                SPHelper.putBoolean("video_auto_play_next", obj.isSwitchFlag());
                                                break;
                                            case 11:
                                                switch_btn2.setOpened(obj.isSwitchFlag());
                                                SPHelper.putBoolean("video_use_isp_view", obj.isSwitchFlag());
                                                break;
                                            case 12:
                                                switch_btn3.setOpened(obj.isSwitchFlag());
                                                SPHelper.putBoolean("video_use_isp_download", obj.isSwitchFlag());
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }
        );
    }


    @Override
    protected void onStop() {
        super.onStop();

        // Requests are cancelled only when the activity is leaving for good, so a stop caused by
        // going to the background lets them finish.
        if (isFinishing()) {
            RxHttpConfig.cancel(settingSearchRequest);
            RxHttpConfig.cancel(settingRequest);
        }
    }
}

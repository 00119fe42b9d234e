/*
 * Message settings screen with a single notification switch. The switch first shows the locally
 * stored msg_learn_secretary flag, which is on by default. Each toggle updates the switch, writes
 * the flag and posts the new state with type 1 to the server. initData queries the server with
 * type 2, and any returned entry of type 1 overwrites both the switch and the stored flag. Both
 * requests are cancelled in onStop when the activity is finishing.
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

public class SettingMessageActivity extends MyActivity {
    @BindView(R.id.switch_btn1)
    SwitchButton switch_btn1;

    /**
     * Handles of the latest query and save requests; each save replaces the previous handle, so
     * only the newest save can be cancelled.
     */
    Disposable settingSearchRequest,settingRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_message;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.grey_200)
                .statusBarDarkFont(true)
                .init();
        switch_btn1.setOpened(SPHelper.getBoolean("msg_learn_secretary", true));
        switch_btn1.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchButton view) {
                // The listener sets the switch state itself before saving; the local flag is
                // written before the request, so it keeps the new value even if the server call
                // fails.
                view.toggleSwitch(true);
                SPHelper.putBoolean("msg_learn_secretary", true);
                //传给接口保存
                settingRequest(1,true);
                // An analytics event is sent only when the switch is turned on, not when it is
                // turned off.
                UmengEventHelper.Builder(getActivity(), "Mine_Set_Notice", true, false)
                        .flowPutData("setNoticeType", "开启学习小秘书通知").sendEvent();
            }

            @Override
            public void toggleToOff(SwitchButton view) {
                view.toggleSwitch(false);
                //传给接口保存
                SPHelper.putBoolean("msg_learn_secretary", false);
                settingRequest(1,false);
            }
        });
    }

    @Override
    protected void initData() {
        settingSearchRequest(2);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 保存设置开关状态
     */
    private void settingRequest(int type, boolean isOpen){
        SettingReqEntity reqEntity = new SettingReqEntity();
        reqEntity.setSwitchFlag(isOpen);
        reqEntity.setType(type);
        // Posts the type and switch flag; the result is reported to the user only as a toast.
        settingRequest =  RxHttpConfig.post(reqEntity, "/app/appSetting/setting", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.show("修改成功");
            }

            @Override
            public void onError(Throwable t) {
                ToastUtils.show("修改失败");
            }
        });
    }

    /**
     * 设置的状态查询
     */
    private void settingSearchRequest(int type){
        settingSearchRequest = RxHttpConfig.get("/app/appSetting/query/" + type, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Empty replies and replies that fail to parse are ignored, leaving the locally
                // stored state on screen.
                if(TextUtils.isEmpty(response)){
                    return;
                }
                SettingSearchRespEntity respEntity = GsonHelper.toBean(response, SettingSearchRespEntity.class);
                if (respEntity == null) {
                    return;
                }
                // Code 1 applies the returned data, 14004 sends the user to login, and any other
                // code is ignored.
                switch (respEntity.getCode()) {
                    case 1:
                        List<SettingSearchRespEntity.DataEntity> data = respEntity.getData();
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        for (int i = 0; i < data.size(); i++) {
                            SettingSearchRespEntity.DataEntity dataEntity = data.get(i);
                            // Only entries of type 1 drive the switch; if several appear, the last
                            // one wins.
                            if(dataEntity.getType() == 1){
                                switch_btn1.setOpened(dataEntity.isSwitchFlag());
                                SPHelper.putBoolean("msg_learn_secretary", dataEntity.isSwitchFlag());
                            }
                        }
                        break;
                    case 14004:
                        goToLogin();
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling only when finishing lets requests continue while the screen is merely hidden,
        // and keeps callbacks from touching the switch after the screen is gone.
        if (isFinishing()) {
            RxHttpConfig.cancel(settingSearchRequest);
            RxHttpConfig.cancel(settingRequest);
        }
    }
}

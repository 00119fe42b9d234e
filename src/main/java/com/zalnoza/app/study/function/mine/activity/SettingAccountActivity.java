/*
 * Shows the signed-in account's QQ and WeChat login bindings, lets the user bind or unbind them,
 * and opens the password, phone and account-closure screens. Each onResume resets both rows to
 * unbound and calls requestData, whose reply refreshUI uses to mark rows bound from type codes, 1
 * for QQ and 2 for WeChat. Binding runs Umeng authorization in getThirdInfo, which hands the token
 * map to thirdBind for a server POST; unbinding goes through a confirm dialog into unBind.
 * isBingQq and isBingWx mirror the rows and decide whether a tap binds or unbinds. WeChat bind
 * results also arrive through EventBus in onMessageEvent, and pending requests are cancelled in
 * onStop once the activity is finishing.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.BindAccountReqEntity;
import com.zalnoza.app.study.entity.response.BindAccountRespEntity;
import com.zalnoza.app.study.entity.response.BindStatusRespEntity;
import com.zalnoza.app.study.event.WxBindSuccessEvent;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号设置-安全设置
 */
public class SettingAccountActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_account;
    }

    /**
     * Row icons use the ic_5 drawable for bound and ic_6 for unbound, in every method that updates
     * them.
     */
    @BindView(R.id.iv_wx_isBinding)
    ImageView iv_wx_isBinding;

    @BindView(R.id.tv_wx_bind_status)
    TextView tv_wx_bind_status;

    @BindView(R.id.iv_qq_isBinding)
    ImageView iv_qq_isBinding;

    @BindView(R.id.tv_qq_bind_status)
    TextView tv_qq_bind_status;

    @BindView(R.id.tv_phone_bind_status)
    TextView tv_phone_bind_status;

    /**
     * Only onResume, unBind and the bind paths change these flags, and onViewClicked reads them to
     * choose between the unbind dialog and a new authorization.
     */
    boolean isBingWx = false;
    boolean isBingQq = false;
    public static final String WX_RESULT_CODE = "wx_result_code";

    public static final String cancelTag = "SettingAccountActivity";

    /**
     * Handles of the latest request of each kind; every call of thirdBind, requestData or unBind
     * replaces its handle, so onStop can cancel only the most recent one.
     */
    Disposable thirdBind;
    Disposable requestData;
    Disposable unBind;

    @Override
    protected void initView() {
        // Pairs with unregister in onDestroy; without this registration onMessageEvent never
        // receives WxBindSuccessEvent.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性必须指定状态栏颜色
                .statusBarColor(R.color.grey_200)
                .statusBarDarkFont(true)//指定状态栏是亮色还是暗色，还是选择黑色状态栏还是白色状态栏
                .init();
    }

    @Override
    protected void initData() {

    }

    /**
     * 重置绑定状态并重新请求
     */
    @Override
    protected void onResume() {
        super.onResume();
        // refreshUI only ever marks rows as bound, so this reset (including text colour back to
        // sub_color) is what lets a binding removed elsewhere show as unbound after the server
        // reply.
        isBingWx = false;
        isBingQq = false;
        iv_qq_isBinding.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_6));
        iv_wx_isBinding.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_6));
        tv_qq_bind_status.setText("未绑定");
        tv_wx_bind_status.setText("未绑定");
        tv_qq_bind_status.setTextColor(getResources().getColor(R.color.sub_color));
        tv_wx_bind_status.setTextColor(getResources().getColor(R.color.sub_color));
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it writes views; a false success leaves the WeChat row
     * as it was, and the text colour is not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxBindSuccessEvent bindSuccessEvent) {
        if (bindSuccessEvent == null) return;
        boolean success = bindSuccessEvent.success;
        if (success && iv_wx_isBinding != null && tv_wx_bind_status != null) {//view可能已解绑
            isBingWx = true;
            //更改UI
            iv_wx_isBinding.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_5));
            tv_wx_bind_status.setText("已绑定");
        }
    }

    /**
     * The binding class attaches this one handler to all six views and dispatches by view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_cancel_account, R.id.rl_wx_bind, R.id.rl_qq_bind, R.id.rl_pwd_bind, R.id.rl_phone_bind})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.rl_cancel_account) {
            // Opens the account-closure web page inside HtmlActivity with the given title.
            HtmlActivity.toThis(getActivity(), "https://h5.study.example/pages-sub-center/close-account/index", "注销账号");
        } else if (view.getId() == R.id.rl_wx_bind) {//已绑定则确认解绑，否则绑定
            if (isBingWx) {
                // setAutoDismiss(false) means the dialog stays open until a listener dismisses it,
                // so both callbacks call dismiss before anything else.
                final MessageDialog.Builder builder = new MessageDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("是否要解除账号与微信的关联，解除后将无法使用微信登录此账号");
                builder.setAutoDismiss(false);
                builder.setCancel("取消");
                builder.setConfirm("确定解除");
                builder.setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        unBind(2);//微信解绑 2
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {//绑定
                // The row only turns bound after the server accepts the token in thirdBind.
                getThirdInfo(SHARE_MEDIA.WEIXIN);
                // The analytics event is sent as soon as authorization starts, whatever its
                // outcome.
                UmengEventHelper.Builder(getActivity(), "Mine_Set_AccountManagement", true, false)
                        .flowPutData("accountType", "微信")
                        .sendEvent();
            }
        } else if (view.getId() == R.id.rl_qq_bind) {//解绑 MessageDlg
            if (isBingQq) {
                final MessageDialog.Builder builder = new MessageDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("是否要解除账号与QQ的关联，解除后将无法使用QQ登录此账号");
                builder.setAutoDismiss(false);
                builder.setCancel("取消");
                builder.setConfirm("确定解除");
                builder.setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        // Type 1 is QQ, the same code thirdBind and refreshUI use.
                        unBind(1);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                getThirdInfo(SHARE_MEDIA.QQ);
                UmengEventHelper.Builder(getActivity(), "Mine_Set_AccountManagement", true, false)
                        .flowPutData("accountType", "QQ")
                        .sendEvent();
            }

        } else if (view.getId() == R.id.rl_pwd_bind) {
            // The password and phone rows only open other screens; their results reach this screen
            // through the onResume refresh.
            startActivity(ReSetPasswordActivity.class);
            UmengEventHelper.Builder(getActivity(), "Mine_Set_AccountManagement", true, false)
                    .flowPutData("accountType", "重置密码")
                    .sendEvent();

        } else if (view.getId() == R.id.rl_phone_bind) {
            startActivity(UpdatePhoneActivity.class);
            UmengEventHelper.Builder(getActivity(), "Mine_Set_AccountManagement", true, false)
                    .flowPutData("accountType", "手机号")
                    .sendEvent();

        }

    }

    /**
     * 友盟sdk 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result to UMShareAPI lets the SDK finish authorization flows that return
        // through an activity result and report them to the listener set in getThirdInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取授权用户的信息
     */
    private void getThirdInfo(SHARE_MEDIA share_media) {
        // The listener's onComplete maps the platform to the server type code, 2 for WeChat and 1
        // for QQ, and passes the returned map to thirdBind; other platforms are ignored.
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.i(share_media.getName());
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Logger.i(map.keySet().toString());
                Log.e("SettingAccount", map.keySet().toString());
                switch (share_media) {
                    case WEIXIN:
                        thirdBind(2, map);
                        break;
                    case QQ:
                        thirdBind(1, map);
                        break;
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Logger.e(throwable, throwable.toString());
                // A message containing code 2008 gets a per-platform toast saying the app is not
                // installed; any other error, including a null message, shows the
                // refused-authorization toast.
                if (throwable.getMessage() != null && throwable.getMessage().contains("错误码：2008")) {
                    if (share_media == SHARE_MEDIA.WEIXIN)
                        toast("当前未安装微信, 请使用手机号登录");
                    else if (share_media == SHARE_MEDIA.QQ)
                        toast("当前未安装QQ, 请使用手机号登录");
                } else {
                    toast("拒绝授权登录");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                toast("取消登录");
            }
        });
    }

    /**
     * The request takes the "accessToken" and "unionid" entries of the SDK map; if a key is absent
     * its field is set to null and the server decides the result.
     */
    private void thirdBind(final int thirdType, Map<String, String> map) {
        BindAccountReqEntity entity = new BindAccountReqEntity();
        entity.setAccessToken(map.get("accessToken"));
        entity.setUnionId(map.get("unionid"));
        entity.setThirdType(thirdType);
        // An empty body or a null parse is ignored; code 1 saves account info and marks the row
        // bound; 14004 goes to login; other codes toast the server message. onError leaves the UI
        // unchanged.
        thirdBind = RxHttpConfig.post(entity, "/app/user/third/bind", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {

                if (TextUtils.isEmpty(data))
                    return;
                BindAccountRespEntity repEntity = new Gson().fromJson(data, BindAccountRespEntity.class);
                if (repEntity == null)
                    return;
                switch (repEntity.getCode()) {
                    case 1:
                        // Account info from the response is saved for both QQ and WeChat before
                        // the row is updated.
                        repEntity.saveAccountInfo("YOUR_WECHAT_APP_ID");
                        if (thirdType == 1) {//qq
                            isBingQq = true;
                            iv_qq_isBinding.setImageDrawable(ContextCompat.getDrawable(SettingAccountActivity.this, R.drawable.ic_5));
                            tv_qq_bind_status.setText("已绑定");
                            // Unlike refreshUI and onMessageEvent, this path also switches the
                            // status text to main_color.
                            tv_qq_bind_status.setTextColor(getResources().getColor(R.color.main_color));
                        }
                        if (thirdType == 2) {//wx
                            isBingWx = true;
                            //代表在微信绑定情况下
                            iv_wx_isBinding.setImageDrawable(ContextCompat.getDrawable(SettingAccountActivity.this, R.drawable.ic_5));
                            tv_wx_bind_status.setText("已绑定");
                            tv_wx_bind_status.setTextColor(getResources().getColor(R.color.main_color));
                            // A WeChat bind additionally sends the learning-reminder analytics
                            // event.
                            UmengEventHelper.Builder(getActivity(), "Mine_WeChat_LearningReminder", true,false)
                                    .sendEvent();
                        }
                        break;
                    case 14004://token失效
                        // This path calls toLogin and also finishes this screen, while requestData
                        // and unBind call goToLogin and stay open.
                        toLogin();
                        finish();
                        break;
                    default:
                        ToastUtils.show(repEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

        });
    }

    private void requestData() {
        // The parsed reply is stored in the shared repEntity field before refreshUI runs, because
        // refreshUI reads that field rather than taking a parameter.
        requestData = RxHttpConfig.get("/app/user/third/bind/status", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data))
                    return;
                repEntity = new Gson().fromJson(data, BindStatusRespEntity.class);
                if (repEntity == null)
                    return;
                switch (repEntity.getCode()) {
                    case 1:
                        refreshUI();
                        break;
                    case 14004://token失效 提示登录
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(repEntity.getMsg());
                        break;
                }

            }

            @Override
            public void onError(Throwable throwable) {

            }

        });
    }

    /**
     * Written by both requestData and unBind callbacks, so it holds whichever reply arrived last;
     * refreshUI relies on requestData having just written it.
     */
    BindStatusRespEntity repEntity;

    /**
     * data lists bound type codes: [1, 2] marks both rows, [2] only WeChat; a 0 element ends the
     * loop at once, so [0, 1] marks nothing, and codes other than 0, 1 and 2 are skipped.
     */
    private void refreshUI() {
        List<Integer> data = repEntity.getData();
        if (data == null)
            return;
        int e;
        for (int i = 0; i < data.size(); i++) {
            e = data.get(i);
            if (e == 0) {//未绑定
                return;
            }
            if (e == 1) {
                isBingQq = true;
                iv_qq_isBinding.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_5));
                tv_qq_bind_status.setText("已绑定");
            }
            if (e == 2) {
                isBingWx = true;
                iv_wx_isBinding.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_5));
                tv_wx_bind_status.setText("已绑定");
            }
        }

    }

    /**
     * type uses the same codes as thirdBind, 1 for QQ and 2 for WeChat, and is the last path
     * segment. On success only that one row is reset to unbound.
     */
    private void unBind(final int type) {
        // The reply is parsed as BindStatusRespEntity into repEntity; code 1 resets the chosen
        // row, 14004 goes to login, other codes toast the server message.
        unBind = RxHttpConfig.get("/app/user/third/unbind/" + type, new RxHttpListener() {

            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data))
                    return;
                repEntity = new Gson().fromJson(data, BindStatusRespEntity.class);
                switch (repEntity.getCode()) {
                    case 1:
                        if (type == 1) {
                            isBingQq = false;
                            iv_qq_isBinding.setImageDrawable(ContextCompat.getDrawable(SettingAccountActivity.this, R.drawable.ic_6));
                            tv_qq_bind_status.setText("未绑定");
                        }
                        if (type == 2) {
                            isBingWx = false;
                            iv_wx_isBinding.setImageDrawable(ContextCompat.getDrawable(SettingAccountActivity.this, R.drawable.ic_6));
                            tv_wx_bind_status.setText("未绑定");
                        }
                        break;
                    case 14004://token失效 提示登录
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(repEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
    /**
     * Cancelling only when finishing keeps requests alive while the screen is merely stopped, for
     * example behind an authorization app, so their callbacks can still update the rows on return.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()){
            RxHttpConfig.cancel(thirdBind);
            RxHttpConfig.cancel(requestData);
            RxHttpConfig.cancel(unBind);
        }
    }
}

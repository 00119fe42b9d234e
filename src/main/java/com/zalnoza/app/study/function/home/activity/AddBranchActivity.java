/*
 * Lets the user pick one of three phone entries and hands the chosen number to the system dialer.
 * Each click first stores the number and the prompt text in phoneStr and hint. It then calls
 * checkMyPermission. If CALL_PHONE is already held, showDialog asks for confirmation at once.
 * Otherwise an XXPermissions request starts, and its callback either dials or shows the same
 * dialog. Every later step reads the two shared fields, so they must be set before the check runs.
 */
package com.zalnoza.app.study.function.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.helper.ApiHelper;

import java.util.List;

public class AddBranchActivity extends MyActivity {
    @BindView(R.id.tv_phone2)
    TextView tv_phone2;
    @BindView(R.id.tv_phone1)
    TextView tv_phone1;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Shared by the click handler, the permission callbacks and the dialog; each click overwrites
     * both before any of those run, and both stay empty until the first click.
     */
    String phoneStr = "";
    String hint = "";

    @Override
    protected void initView() {
        // Transparent status bar with dark icons, reset first so settings left by another screen
        // do not carry over.
        ImmersionBar.with(this).reset().transparentBar().statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add;
    }

    /**
     * Nothing to load; all content of this screen comes from the layout.
     */
    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_back, R.id.tv_phone, R.id.tv_phone1, R.id.tv_phone2})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone:
                // This entry dials whatever text the view currently shows, while the two other
                // entries use fixed numbers.
                phoneStr = tv_phone.getText().toString();
                hint = "是否拨电话：400-000-0000";
                // Without the permission the dialog waits for the request result and shows on a
                // denial. A later grant dials phoneStr
                // directly, without asking for confirmation.
                if (checkMyPermission()) {
                    showDialog();

                }
                break;
            case R.id.tv_phone1:
                phoneStr = "13800000001";
                hint = "是否拨打王老师电话：13800000001";
                if (checkMyPermission()) {
                    showDialog();

                }
                break;
            case R.id.tv_phone2:
                phoneStr = "13800000002";
                hint = "是否拨打李老师电话：13800000002";
                if (checkMyPermission()) {
                    showDialog();

                }
                break;

        }
    }

    /**
     * Returns true only when the permission is already held; otherwise it starts the asynchronous
     * request and returns false, so the caller shows nothing now and the request callback takes
     * over.
     */
    private boolean checkMyPermission() {
        if (!hasPermission()) {
            requestPermission();
            return false;
        }
        return true;

    }

    /**
     * The callbacks run after the system prompt closes and read phoneStr at that moment, which is
     * the value from the latest click.
     */
    private void requestPermission() {
        XXPermissions.with(this)
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        callPhone(phoneStr);

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showDialog();
                    }
                });
    }

    @Override
    public boolean hasPermission() {
        //判断拨打电话的权限
        if (ApiHelper.preM()) {
            return true;
        }
        return XXPermissions.isGranted(this, "android.permission.CALL_PHONE");
    }

    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still has to
        // press call; the data becomes "tel:" followed by phone.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    public void showDialog() {
        MessageDialog.Builder dialog = new MessageDialog.Builder(this);
        // The dialog cannot be left by back press or an outside touch, and auto-dismiss is off, so
        // each listener below must dismiss it itself.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("提示");
        dialog.setAutoDismiss(false);

        dialog.setCancel("取消");
        // The message is whatever hint holds when the dialog is built, so it matches the latest
        // click.
        dialog.setMessage(hint);
        dialog.setConfirm("确定");
        dialog.setListener(new MessageDialog.OnListener() {


            @Override
            public void onConfirm(BaseDialog dialog) {
                // Dismissed before dialing, so the dialog does not stay open behind the dialer.
                dialog.dismiss();
                callPhone(phoneStr);

            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}

/*
 * Launch screen: it sets up a transparent immersive status bar, reads the stored major, user and
 * first-run values, and then either shows the user-protocol dialog or goes straight on. Accepting
 * the dialog and skipping it both pass through gotoMain, which clears the dialog flag, initialises
 * third-party libraries and schedules routing. After a 1.5 second delay, routing picks the welcome
 * screen, major selection, or one of two main screens. Any notification bundle in the launch
 * intent is forwarded to the next screen, and the launcher finishes itself.
 */
package com.zalnoza.component.function.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.function.WelcomeActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.dialog.UserProtocolHintDialog;
import com.zalnoza.component.function.app.ZalnoZaApplication;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.helper.ThirdJarInitUtil;
import com.zalnoza.jzt.JztMainActivity;
import com.zalnoza.jzt.helper.JztMajorHelper;

public class AppLauncherActivity extends AppCompatActivity {

    private ImageView imgLauncher;
    /**
     * majorId stays 0 when no major has been saved, which later sends the user to major selection.
     */
    private int majorId,userId;
    /**
     * isShowProtocol decides between the dialog and routing; isFirst selects the welcome-screen
     * branch.
     */
    private boolean isShowProtocol,isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected int getLayoutId() {
        return R.layout.activity_applauncher;
    }

    protected void initView() {
        imgLauncher = findViewById(R.id.img_launcher);
        // reset() clears earlier bar settings before init() applies fitsSystemWindows and the
        // transparent status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .transparentStatusBar()
                .reset()
                .init();
    }

    protected void initData() {
        majorId = SPHelper.getInt("pref_select_major_id",0);
        userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(),0);
        isFirst = SPHelper.getBoolean(UserInfoEnum.IS_FIRST.name(),true);
        // The stored first-run value is overwritten here, so routing below always takes the
        // non-first branch.
        isFirst = false;
        // Defaults to true, so the dialog appears until gotoMain has stored false.
        isShowProtocol = SPHelper.getBoolean("show_protocol_dialog",true);
        if (isShowProtocol) {
            showWaringProtocol();
        } else {
            gotoMain();
        }
    }

    private void gotoMain() {
        // Storing false here means later launches skip the dialog and reach this method directly
        // from initData.
        SPHelper.putBoolean("show_protocol_dialog",false);
        ThirdJarInitUtil.init(ZalnoZaApplication.getInstance());
        startMainActivity();
    }
    private void startMainActivity() {
        // The posted runnable runs on the main thread 1500 ms later, which keeps the launch layout
        // visible in the meantime.
        getWindow().getDecorView().postDelayed( () -> {
            if(isFirst){
                if(getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE") !=null){
                    Intent intent = new Intent(this, WelcomeActivity.class);
                    intent.putExtra("EXTRA_NOTIFICATION_BUNDLE",getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE"));
                    startActivityFinish(intent);
                }else{
                    startActivityFinish(WelcomeActivity.class);
                }
            }else{
                // With no major saved (0), major selection opens and this activity finishes
                // itself, because toThis only starts the next screen.
                if(majorId ==0 ){
                    if(getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE") !=null){
                        SelectMajorDataActivity.toThis(AppLauncherActivity.this, 0 ,getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE"));
                    }else{
                        SelectMajorDataActivity.toThis(this, 0);
                    }
                    finish();
                }else{
                    Intent intent;
                    // JztMajorHelper decides which of the two main activities serves the saved
                    // major.
                    if (JztMajorHelper.isJztMajor()){
                        intent = new Intent(this, JztMainActivity.class);
                    }else{
                        intent = new Intent(this, MainActivity.class);
                    }
                    // The extra is copied only when present, so a normal launch passes no bundle.
                    if(getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE") !=null){
                        intent.putExtra("EXTRA_NOTIFICATION_BUNDLE",getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE"));
                    }
                    startActivityFinish(intent);
                }
            }

        },1500);
    }

    private void showWaringProtocol() {
        final UserProtocolHintDialog.Builder builder = new UserProtocolHintDialog.Builder(this);
        builder.setOnClickListener(new UserProtocolHintDialog.OnClickListener() {
            @Override
            public void close() {
                 // Declining closes the launcher without routing or storing anything, so the
                 // dialog returns on the next launch.
                 finish();
            }
            @Override
            public void continueView() {
                gotoMain();
            }
        });
        builder.show();
        // With both cancel options off, the dialog can only be left through its close or continue
        // buttons.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
    }

    public void startActivityFinish(Class<? extends Activity> clazz) {
        startActivityFinish(new Intent(this, clazz));
    }

    public void startActivityFinish(Intent intent) {
        startActivity(intent);
        // Finishing right after the start removes the launcher from the back stack.
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the splash cannot be left while routing is pending.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return  true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

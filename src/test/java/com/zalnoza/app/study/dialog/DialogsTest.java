/*
 * Checks two dialog rules on a bare AppCompatActivity. A MessageDialog closes when confirm is
 * tapped, while a LoginReplaceMessageDialog built with setAutoDismiss(false) stays open after
 * cancel, and both taps still reach the shared listener in order. A RegisterSuccessDialog is still
 * open once queued looper work has run, and is gone after 600 ms of looper time, having called its
 * dismiss listener once and left no fragment in the activity.
 */
package com.zalnoza.app.study.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The dialog rules the confirm prompts and the register toast rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void messageDialogClosesOnATapUnlessToldToStay() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Both dialogs share this list through one listener, so the final "[confirm, cancel]"
        // proves the order and that each tap fired exactly once.
        List<String> taps = new ArrayList<>();
        MessageDialog.OnListener listener = new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                taps.add("confirm");
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                taps.add("cancel");
            }
        };
        BaseDialog dialog = new MessageDialog.Builder(activity).setTitle("提示").setMessage("确认切换网络吗？")
                .setConfirm("确定").setCancel("取消").setListener(listener).show();
        dialog.findViewById(R.id.tv_message_confirm).performClick();
        assertFalse(dialog.isShowing());

        BaseDialog stays = new LoginReplaceMessageDialog.Builder(activity).setTitle("安全提示")
                .setCancel("返回").setConfirm("重新登录").setAutoDismiss(false).setListener(listener).show();
        // Cancel is tapped here rather than confirm, so the check shows that setAutoDismiss(false)
        // covers the cancel button as well.
        stays.findViewById(R.id.tv_message_cancel).performClick();
        assertTrue(stays.isShowing());
        assertEquals("[confirm, cancel]", taps.toString());
    }

    @Test
    public void registerToastClosesItselfAfterHalfASecond() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> dismissed = new ArrayList<>();
        new RegisterSuccessDialog.Builder(activity).setOnDialogDismissListener(() -> dismissed.add("dismissed")).show();
        // Runs whatever the show queued on the main looper before the latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        BaseDialog dialog = (BaseDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The main looper's clock moves only through calls like this; 600 ms is just past the half
        // second in the test name, so the delayed dismiss has had its turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(dialog.isShowing());
        assertEquals(1, dismissed.size());
        // An empty list shows that closing left no fragment attached to the activity.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}

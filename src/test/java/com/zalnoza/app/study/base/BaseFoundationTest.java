package com.zalnoza.app.study.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.component.function.mine.activity.SetBaseUrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of the base activity that screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFoundationTest {

    @Test
    public void loadingDialogShowsAtMostOnceInHalfASecond() throws Exception {
        SetBaseUrlActivity activity = Robolectric.buildActivity(SetBaseUrlActivity.class).setup().get();
        // One show and dismiss first, so that loading their classes on a busy machine doesn't eat the half second below.
        activity.showLoadingDialog();
        activity.dismissLoadingDialog();
        Thread.sleep(600);
        activity.showLoadingDialog();
        BaseDialog first = activity.mLoadingDialog;
        assertTrue(first.isShowing());

        activity.dismissLoadingDialog();
        activity.showLoadingDialog();
        assertFalse(first.isShowing());
        assertTrue(activity.mLoadingDialog == null);

        Thread.sleep(600);
        activity.showLoadingDialog();
        BaseDialog second = activity.mLoadingDialog;
        assertTrue(second.isShowing());
    }
}

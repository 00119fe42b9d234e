package com.zalnoza.app.study.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.component.function.mine.activity.SetBaseUrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of the base activity and the pager adapter that screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFoundationTest {

    @Test
    public void loadingDialogShowsAtMostOnceInHalfASecondAndCancelReachesTheScreen() throws Exception {
        SetBaseUrlActivity activity = Robolectric.buildActivity(SetBaseUrlActivity.class).setup().get();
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
        second.addOnCancelListener(dialog -> activity.finish());
        second.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageInsertedIntoThePagerIsShownAtItsPosition() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        BaseFragmentAdapter<Fragment> adapter = new BaseFragmentAdapter<>(activity);
        Fragment info = new Fragment(R.layout.dialog_loading);
        Fragment catalog = new Fragment(R.layout.dialog_loading);
        Fragment questions = new Fragment(R.layout.dialog_loading);
        adapter.addFragment(info);
        adapter.addFragment(catalog);
        adapter.addFragment(questions);
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment answers = new Fragment(R.layout.dialog_loading);
        adapter.addFragment(answers, 2);
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(answers, adapter.getItem(2));
        assertSame(questions, adapter.getItem(3));
        assertTrue(answers.isAdded());
        assertTrue(questions.isAdded());
    }
}

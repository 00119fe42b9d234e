package com.zalnoza.jzt.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.common.MajorExternalCompanyConst;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.jzt.JztMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * After login or a major change the app goes to the main page of the chosen major's company.
 */
@RunWith(RobolectricTestRunner.class)
public class JztMajorHelperTest {

    @Test
    public void mainPageFollowsTheCompanyOfTheSavedMajor() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        JztMajorHelper.toMainPage(activity);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        JztMajorHelper.saveMajor(3, 31, "护理", MajorExternalCompanyConst.MAJOR_EXTERNAL_JZT);
        JztMajorHelper.toMainPage(activity);
        assertEquals(JztMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(31, SPHelper.getMajorId());
        assertEquals("护理", SPHelper.getMajorName());

        JztMajorHelper.saveMajor(4, 41, "药学", MajorExternalCompanyConst.MAJOR_EXTERNAL_UPGRADE);
        JztMajorHelper.toMainPage(activity);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

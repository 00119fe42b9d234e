package com.zalnoza.app.study.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.function.mine.activity.SettingActivity;
import com.zalnoza.component.function.mine.activity.SetBaseUrlActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The server chosen on the switch screen is the default domain of the next requests.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseUrlTest {

    /**
     * JUnit builds a new instance for each test method, so this holds the value from before that
     * test's switch.
     */
    private final String original = Urls.BASE_URL;

    @After
    public void restore() {
        Urls.BASE_URL = original;
    }

    @Test
    public void chosenServerIsUsedForTheNextRequests() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.rl_set_url).performClick();
        // The intent SettingActivity started on the tap is replayed into a fresh
        // SetBaseUrlActivity, so the screen under test is the one settings really opens.
        SetBaseUrlActivity activity = Robolectric.buildActivity(SetBaseUrlActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals(2, activity.binding.list.getChildCount());
        // The first entry: the second names a fixed address, which no run may call.
        activity.binding.list.getChildAt(0).performClick();
        // The row tap only raises a confirm prompt; pressing its confirm button is what applies
        // the choice.
        BaseDialog dialog = (BaseDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_message_confirm).performClick();

        BaseQuickAdapter adapter = (BaseQuickAdapter) activity.binding.list.getAdapter();
        String chosen = ((SetBaseUrlActivity.UrlBean) adapter.getItem(0)).apiUrl;
        assertEquals(chosen, Constants.getBaseUrl());
        assertEquals(chosen, Urls.BASE_URL);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyServerOnOfferIsReachedOverHttps() {
        SetBaseUrlActivity activity = Robolectric.buildActivity(SetBaseUrlActivity.class).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) activity.binding.list.getAdapter();
        for (Object server : adapter.getData()) {
            String url = ((SetBaseUrlActivity.UrlBean) server).apiUrl;
            assertTrue(url, url.startsWith("https://"));
        }
    }
}

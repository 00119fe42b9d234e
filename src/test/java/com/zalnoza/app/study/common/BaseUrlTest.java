package com.zalnoza.app.study.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.component.function.mine.activity.SetBaseUrlActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The server chosen on the switch screen is the default domain of the next requests and of the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseUrlTest {

    private final String original = Urls.BASE_URL;

    @After
    public void restore() {
        Urls.BASE_URL = original;
    }

    @Test
    public void chosenServerIsUsedAndKeptAcrossStarts() {
        SetBaseUrlActivity activity = Robolectric.buildActivity(SetBaseUrlActivity.class).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) activity.binding.list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, activity.binding.list, 1);
        BaseDialog dialog = (BaseDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_message_confirm).performClick();

        String accelerated = ((SetBaseUrlActivity.UrlBean) adapter.getItem(1)).apiUrl;
        assertEquals(accelerated, Constants.getBaseUrl());
        assertEquals(accelerated, Urls.BASE_URL);
        assertTrue(activity.isFinishing());

        Urls.BASE_URL = original;
        Constants.initBaseUrl();
        assertEquals(accelerated, Urls.BASE_URL);
    }
}

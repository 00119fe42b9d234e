/*
 * Shows one image full screen with Glide and closes on tap. The image comes from the "image"
 * intent extra. A non-empty sticky MessageEvent received after registration in initView overrides
 * it. The event is then removed so a later preview does not reuse it.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.photoview.PhotoView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.component.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewPictureActivity extends MyActivity {

    /**
     * Filled only by getPicture; when non-empty it takes priority over the intent extra.
     */
    String imageData;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_picture;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // On the main thread, registering delivers any pending sticky MessageEvent at once. The
        // field is therefore set before initData reads it, provided initView runs first.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        PhotoView iv_image = findViewById(R.id.iv_image);
        // This local shadows the field. A null intent gives an empty string and a missing extra
        // gives null; TextUtils.isEmpty treats both as empty.
        String imageData = getIntent() != null ? getIntent().getStringExtra("image") : "";
        if (!TextUtils.isEmpty(this.imageData)) {
            imageData = this.imageData;
        }
        if (TextUtils.isEmpty(imageData)) {
            ToastUtils.show("暂无数据");
            return;
        }
        Glide.with(this).load(imageData).into(iv_image);
        iv_image.setOnClickListener(v -> finish());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPicture(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.data)) imageData = event.data;
        // Removing the sticky event keeps it from reaching later subscribers, even when its data
        // was empty.
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}

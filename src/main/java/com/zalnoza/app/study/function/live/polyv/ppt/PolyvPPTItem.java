/*
 * Wraps a PPT web view in a frame that fills its parent and exposes it through the item interface:
 * the frame itself as the root view, the web view as the PPT view, and a stored media controller.
 */
package com.zalnoza.app.study.function.live.polyv.ppt;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.easefun.polyv.businesssdk.api.common.meidaControl.IPolyvMediaController;
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView;
import com.easefun.polyv.commonui.widget.MyPolyvPPTWebView;

/**
 * 承载 PPT 网页的子 View，可与播放器互换位置
 */
public class PolyvPPTItem<T extends IPolyvMediaController> extends FrameLayout implements IPolyvPPTItem<T> {

    private final MyPolyvPPTWebView pptView;
    private T mediaController;

    public PolyvPPTItem(Context context) {
        super(context);
        pptView = new MyPolyvPPTWebView(context);
        pptView.initWeb();
        addView(pptView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getItemRootView() {
        return this;
    }

    @Override
    public IPolyvPPTView getPPTView() {
        // The cast depends on the web view type implementing IPolyvPPTView; if it did not, calling
        // this would throw ClassCastException.
        return (IPolyvPPTView) pptView;
    }

    @Override
    public void addMediaController(T view) {
        mediaController = view;
    }
}

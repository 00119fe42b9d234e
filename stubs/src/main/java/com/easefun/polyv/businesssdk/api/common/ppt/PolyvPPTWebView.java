// Stand-in for the Polyv live-class SDK (businesssdk.api.common.ppt.PolyvPPTWebView): the WebView that loads Polyv's slide page.
package com.easefun.polyv.businesssdk.api.common.ppt;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PolyvPPTWebView extends WebView implements IPolyvPPTView {
    public PolyvPPTWebView(Context context) {
        super(context);
    }

    public PolyvPPTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvPPTWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the slide page; subclasses choose its address. */
    public void loadWeb() {
    }
}

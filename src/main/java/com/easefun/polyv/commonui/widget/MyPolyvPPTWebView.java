/*
 * Loads a PPT web page whose query carries the chat API host. loadWeb reads the chat API domain
 * from the domain manager and reduces it to a bare host when it starts with http. It then appends
 * the host to a fixed page address and loads that address. In debuggable apps it also shows the
 * host in a toast and copies the final address to the clipboard. initWeb, when called, swaps in a
 * client that only logs page completion.
 */
package com.easefun.polyv.commonui.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.easefun.polyv.businesssdk.PolyvChatDomainManager;
import com.easefun.polyv.businesssdk.api.common.ppt.PolyvPPTWebView;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

import java.net.MalformedURLException;
import java.net.URL;

public class MyPolyvPPTWebView extends PolyvPPTWebView {

    public MyPolyvPPTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPolyvPPTWebView(Context context) {
        super(context);
    }

    public MyPolyvPPTWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initWeb() {
        // Replaces any previously set WebViewClient.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("PptDebug", "---页面加载完成");
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void loadWeb() {
        PolyvCommonLog.d("PolyvPPTWebView", "loadWeb");
        String domainName  = PolyvChatDomainManager.getInstance().getChatDomain().getChatApiDomain();
        if (!TextUtils.isEmpty(domainName) && domainName.startsWith("http")) {
            try {
                domainName = new URL(domainName).getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        PolyvCommonLog.d("PolyvPPTWebView", "domainName:" + domainName);
        // FLAG_DEBUGGABLE comes from the app manifest, so the toast and clipboard steps run only
        // in debuggable builds.
        boolean debuggable = (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (debuggable) {
            Toast.makeText(getContext(), "var1:" + domainName, Toast.LENGTH_LONG).show();
        }
        String url = "https://player.polyv.net/resp/ppt-h5/latest/page/pptForMobile.html";
        url += "?domainName=" + domainName;
        // In debuggable builds, puts the full page URL on the system clipboard, replacing its current content.
        if (debuggable) {
            copyText(getContext(), url);
        }
        Log.e("PptDebug", "loadWeb url:"+ url);
        loadUrl(url);
    }

    public static void copyText(Context context, CharSequence text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}

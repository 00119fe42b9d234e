/*
 * Inherits all of its callback handling from the SDK's WeChat callback activity.
 */
package com.zalnoza.app.study.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

// Stand-in for the WeChat OpenSDK: a request the app sends to the WeChat app (see WXAPIFactory).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}

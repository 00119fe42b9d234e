// Stand-in for the WeChat OpenSDK: the answer the WeChat app hands back (see WXAPIFactory): 0 done,
// -1 failed, -2 cancelled.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
}

// Stand-in for JVerification (VerifyListener): the result of one-tap sign-in (6000 carries the token).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}

// Stand-in for JVerification (one-tap sign-in with the carrier): the service is not available, as on a phone
// without it, so initialisation does not succeed, verification is not possible and the app falls back to its
// own sign-in forms.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public final class JVerificationInterface {
    private JVerificationInterface() {}

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** Answers 6001 (no token), the code of a failed one-tap sign-in. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        if (listener != null) listener.onResult(6001, "one-tap sign-in is not available", "");
    }
}

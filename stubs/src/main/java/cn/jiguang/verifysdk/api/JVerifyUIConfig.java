// Stand-in for JVerification (JVerifyUIConfig): the look of the one-tap sign-in page. The page is never
// shown here (one-tap sign-in is not available), so the builder only accepts the settings.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

public class JVerifyUIConfig {
    private JVerifyUIConfig() {}

    public static class Builder {
        public Builder setAuthBGImgPath(String a0) {
            return this;
        }

        public Builder setStatusBarColorWithNav(boolean a0) {
            return this;
        }

        public Builder setStatusBarDarkMode(boolean a0) {
            return this;
        }

        public Builder setNavColor(int a0) {
            return this;
        }

        public Builder setNavText(String a0) {
            return this;
        }

        public Builder setNavTextColor(int a0) {
            return this;
        }

        public Builder setNavReturnImgPath(String a0) {
            return this;
        }

        public Builder setLogoWidth(int a0) {
            return this;
        }

        public Builder setLogoHeight(int a0) {
            return this;
        }

        public Builder setLogoHidden(boolean a0) {
            return this;
        }

        public Builder setLogoImgPath(String a0) {
            return this;
        }

        public Builder setNumberSize(int a0) {
            return this;
        }

        public Builder setNumberColor(int a0) {
            return this;
        }

        public Builder setLogBtnText(String a0) {
            return this;
        }

        public Builder setLogBtnTextColor(int a0) {
            return this;
        }

        public Builder setLogBtnImgPath(String a0) {
            return this;
        }

        public Builder setLogBtnWidth(int a0) {
            return this;
        }

        public Builder setLogBtnTextSize(int a0) {
            return this;
        }

        public Builder setLogBtnHeight(int a0) {
            return this;
        }

        public Builder setAppPrivacyOne(String a0, String a1) {
            return this;
        }

        public Builder setAppPrivacyTwo(String a0, String a1) {
            return this;
        }

        public Builder setAppPrivacyColor(int a0, int a1) {
            return this;
        }

        public Builder setPrivacyTextSize(int a0) {
            return this;
        }

        public Builder setUncheckedImgPath(String a0) {
            return this;
        }

        public Builder setCheckedImgPath(String a0) {
            return this;
        }

        public Builder enableHintToast(boolean a0, Toast a1) {
            return this;
        }

        public Builder setPrivacyCheckboxSize(int a0) {
            return this;
        }

        public Builder setPrivacyNavColor(int a0) {
            return this;
        }

        public Builder setPrivacyNavTitleTextColor(int a0) {
            return this;
        }

        public Builder setPrivacyNavTitleTextSize(int a0) {
            return this;
        }

        public Builder setPrivacyStatusBarColorWithNav(boolean a0) {
            return this;
        }

        public Builder setPrivacyStatusBarDarkMode(boolean a0) {
            return this;
        }

        public Builder setPrivacyNavReturnBtn(View a0) {
            return this;
        }

        public Builder setPrivacyState(boolean a0) {
            return this;
        }

        public Builder setSloganHidden(boolean a0) {
            return this;
        }

        public Builder setSloganTextColor(int a0) {
            return this;
        }

        public Builder setLoadingView(View a0, Animation a1) {
            return this;
        }

        public Builder setLogoOffsetY(int a0) {
            return this;
        }

        public Builder setNumFieldOffsetY(int a0) {
            return this;
        }

        public Builder setSloganOffsetY(int a0) {
            return this;
        }

        public Builder setLogBtnOffsetY(int a0) {
            return this;
        }

        public Builder setNavTransparent(boolean a0) {
            return this;
        }

        public Builder setPrivacyOffsetY(int a0) {
            return this;
        }

        /**
         * The view is never added and the callback is never kept, so the JVerifyUIClickCallback is
         * never called. The SDK places the view on its sign-in page and calls the callback when
         * the view is tapped.
         */
        public Builder addCustomView(View a0, boolean a1, JVerifyUIClickCallback a2) {
            return this;
        }

        /**
         * Holds none of the values passed to the setters above. The SDK's config carries them to
         * the page that setCustomUIWithConfig styles.
         */
        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}

/*
 * Response of the patch query read by UpdatePresenter.checkPath; of its fields only
 * needUpgradeFlag is used there, and when it is true a new hot patch is queried and loaded.
 */
package com.zalnoza.component.function.update;

public class ResultPathEntity {
    private String currentVersion;
    private String needFinishedVersion;
    /**
     * Decides in checkPath whether SophixManager is asked to load a patch.
     */
    private boolean needUpgradeFlag;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public boolean isNeedUpgradeFlag() {
        return needUpgradeFlag;
    }

    public void setNeedUpgradeFlag(boolean needUpgradeFlag) {
        this.needUpgradeFlag = needUpgradeFlag;
    }

    public String getNeedFinishedVersion() {
        return needFinishedVersion;
    }

    public void setNeedFinishedVersion(String needFinishedVersion) {
        this.needFinishedVersion = needFinishedVersion;
    }
}

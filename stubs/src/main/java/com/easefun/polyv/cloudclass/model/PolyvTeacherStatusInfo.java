// Stand-in for the Polyv live-class SDK (cloudclass.model.PolyvTeacherStatusInfo): whether the teacher is streaming.
package com.easefun.polyv.cloudclass.model;

public class PolyvTeacherStatusInfo {
    private String watchStatus;

    public String getWatchStatus() {
        return watchStatus;
    }
}

/*
 * Wraps a list of pushed product beans as one object; the list starts null and the setter stores
 * the given reference without copying.
 */
package com.zalnoza.app.study.function.live.model;

import java.util.List;

public class PushSaveBean {
    List<PushCourseClassBean> pushSaveBeans;

    public List<PushCourseClassBean> getPushSaveBeans() {
        return pushSaveBeans;
    }

    public void setPushSaveBeans(List<PushCourseClassBean> pushSaveBeans) {
        this.pushSaveBeans = pushSaveBeans;
    }


}

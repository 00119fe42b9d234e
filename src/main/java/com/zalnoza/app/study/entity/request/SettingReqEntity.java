/*
 * Pairs a setting type code with a boolean switch, both set through accessors; the flag getter
 * follows the isX naming used for booleans.
 */
package com.zalnoza.app.study.entity.request;

public class SettingReqEntity {
     //设置开关类型 1-消息通知推送，2-学习提醒，3-在读上课水印，4-课堂聊天框，5-清晰度
    // 5 清晰度 不用传递 switchFlag用于其他属性
    private boolean switchFlag;
    private int type;

    public boolean isSwitchFlag() {
        return switchFlag;
    }

    public void setSwitchFlag(boolean switchFlag) {
        this.switchFlag = switchFlag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

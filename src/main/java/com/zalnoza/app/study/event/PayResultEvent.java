/*
 * Carries a single isSuccess flag, which is set at construction.
 */
package com.zalnoza.app.study.event;

public class PayResultEvent {

    public boolean isSuccess;

    public PayResultEvent(boolean isSuccess){
        this.isSuccess=isSuccess;
    }

}

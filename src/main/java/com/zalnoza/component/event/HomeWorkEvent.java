/*
 * Event object carrying one homework paper bean, set once in the constructor, to the click
 * handler.
 */
package com.zalnoza.component.event;

import com.zalnoza.component.entity.response.HomeWorkResponse;

/**
 * 点击作业试卷
 */
public class HomeWorkEvent {

    private HomeWorkResponse.DataBean data;

    public HomeWorkEvent(HomeWorkResponse.DataBean data) {
        this.data = data;
    }

    public HomeWorkResponse.DataBean getData() {
        return data;
    }
}

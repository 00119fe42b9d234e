/*
 * Event carrying one image address string in a public field.
 */
package com.zalnoza.component.event;

/**
 * 预览图片的地址
 */
public class MessageEvent {

    public String data;

    public MessageEvent(String data) {
        this.data = data;
    }
}

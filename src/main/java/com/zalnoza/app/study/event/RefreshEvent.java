/*
 * Empty class whose type alone is the signal; it holds no data.
 */
package com.zalnoza.app.study.event;

public class RefreshEvent {
}

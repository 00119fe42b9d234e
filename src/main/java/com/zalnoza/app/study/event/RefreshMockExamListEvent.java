/*
 * Empty class with no fields; only its type distinguishes it.
 */
package com.zalnoza.app.study.event;

public class RefreshMockExamListEvent {
}

/*
 * Empty class; only its type carries meaning, with no data attached.
 */
package com.zalnoza.app.study.event;

public class HomePressEvent {
}

/*
 * Has no fields, so only the class type itself can tell one signal from another.
 */
package com.zalnoza.app.study.event;

public class AnswerCardEvent {
}

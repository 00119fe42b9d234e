/*
 * No-argument callback that the chapter and library item providers call from their question-screen
 * callback.
 */
package com.zalnoza.component.function.question.adapter.node;

public interface OnItemNodeClickListener {

    void onClick();
}

package com.zalnoza.app.study.base.view;

/**
 * MVP 的 View 接口
 */
public interface IBaseView {
}

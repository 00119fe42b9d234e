package com.zalnoza.app.study.base.model;

/**
 * MVP 的 Model 基类
 */
public class BaseModel {
}

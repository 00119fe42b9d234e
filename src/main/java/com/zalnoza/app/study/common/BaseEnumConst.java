/*
 * Pairs a value with a description; subclasses declare their instances as public static fields.
 * The static getDesc reflects over the public fields of the given class, reads each static field
 * whose declared type is that class or a subclass of it, and returns the description of the first
 * whose value equals the one given, or null.
 */
package com.zalnoza.app.study.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 枚举常量基类：子类用 public static final 字段声明各个取值
 */
public class BaseEnumConst<T> {
    private final T value;
    private final String desc;

    public BaseEnumConst(T value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public T getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 按取值查找子类中声明的常量的描述，找不到返回 null
     */
    public static String getDesc(Class<? extends BaseEnumConst> clazz, Object value) {
        for (Field field : clazz.getFields()) {
            // Fields declared with a supertype such as BaseEnumConst itself fail the
            // isAssignableFrom check and are skipped.
            if (!Modifier.isStatic(field.getModifiers()) || !clazz.isAssignableFrom(field.getType())) continue;
            try {
                BaseEnumConst<?> item = (BaseEnumConst<?>) field.get(null);
                // equals also compares boxed types: a constant with value 1 matches getDesc(cls,
                // 1) but not getDesc(cls, 1L).
                if (item != null && item.value != null && item.value.equals(value)) {
                    return item.desc;
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return null;
    }
}

/*
 * Minimal ParameterizedType that lets Gson deserialize the generic wrapper BaseResultData<T> when
 * T is only known at runtime as a Type. fromJsonObject builds BaseResultData<type> and parses
 * through GsonHelper.toBean, except for BaseResultData.Null, which is parsed as raw BaseResultData
 * with no data type.
 */
package com.zalnoza.app.study.http;

import com.zalnoza.app.study.helper.GsonHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 数据包裹处理
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class raw, Type[] args) {
        this.raw = raw;
        // A null array is stored as empty, so getActualTypeArguments never returns null.
        this.args = args != null ? args : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    public static <T> BaseResultData<T> fromJsonObject(String json, Type type) {
        if (type == BaseResultData.Null.class) {
            return GsonHelper.toBean(json, BaseResultData.class);
        } else {
            return GsonHelper.toBean(json, new ParameterizedTypeImpl(BaseResultData.class, new Type[]{type}));
        }
    }
}

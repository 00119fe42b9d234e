/*
 * Same runtime ParameterizedType as ParameterizedTypeImpl, but fromJsonObject builds
 * PolyvBaseBean<type> for Gson while the declared return type stays BaseResultData<T>. A type of
 * BaseResultData.Null is parsed as plain BaseResultData instead.
 */
package com.zalnoza.app.study.http;

import com.zalnoza.app.study.helper.GsonHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class PolyvParameterizedTypeImpl implements ParameterizedType {
    private final Class raw;
    private final Type[] args;

    public PolyvParameterizedTypeImpl(Class raw, Type[] args) {
        this.raw = raw;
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
        if (type == BaseResultData.Null.class){
            return GsonHelper.toBean(json, BaseResultData.class);
        } else {
            // For a type Foo this asks GsonHelper.toBean for PolyvBaseBean<Foo>.
            return GsonHelper.toBean(json, new PolyvParameterizedTypeImpl(PolyvBaseBean.class, new Type[]{type}));
        }
    }
}

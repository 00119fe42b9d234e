/*
 * Receives a JSON response string, parses it into BaseResultData of the type the subclass gives as
 * its generic argument, and routes it to success or fail. That type is read reflectively from the
 * direct superclass, so a subclass must extend EntityConsumer<Foo> directly or the
 * ParameterizedType cast fails. fail logs the user out on code 14004, stays silent on -100 and
 * toasts otherwise, unless notHandleFail is set.
 */
package com.zalnoza.app.study.http;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.function.login.LoginActivity;
import com.zalnoza.app.study.helper.ActivityStackManager;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 返回实体
 *
 * @param <T> 数据类型
 */
public abstract class EntityConsumer<T> implements Consumer<String> {
    private boolean notHandleFail = false;
    public EntityConsumer(boolean notHandleFail){
        this.notHandleFail = notHandleFail;
    }
    public EntityConsumer() {
        this(false);
    }
    /**
     * 按子类声明的泛型解析返回数据
     */
    @Override
    public void accept(String o) {
        try {
            Logger.d(o);
            Type genType = getClass().getGenericSuperclass();
            // 获取超类的泛型参数
            Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];

            // For example, a subclass of EntityConsumer<User> yields type User, so the JSON is
            // parsed as BaseResultData<User>.
            BaseResultData<T> dataResult = ParameterizedTypeImpl.fromJsonObject(o, type);
            if (dataResult.isSuccess())
                success(dataResult.getData());
            else
                fail(dataResult.getCode(), dataResult.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or reflection failure, and any exception thrown inside success or fail,
            // ends up here as code -100, which fail ignores.
            fail(-100, "数据异常");
        }
    }

    public void fail(int code, String msg) {
        if(notHandleFail){
            return;
        }
        switch (code) {
            case 14004: //用户被登出重新登陆
                // Clears the top activity's cache and opens the login screen from it.
                MyActivity topActivity = (MyActivity) ActivityStackManager.getInstance().getTopActivity();
                topActivity.clearCache();
                topActivity.startActivity(LoginActivity.class);
                break;
            case -100:
                break;
            default:
                ToastUtils.show(msg);
                break;
        }
    }

    public abstract void success(T t);

}

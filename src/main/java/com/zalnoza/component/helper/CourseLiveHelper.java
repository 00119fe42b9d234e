/*
 * Asks the server whether the user has bought a lesson's live resource, and reports the answer
 * through a callback. The reply JSON is parsed with GsonHelper. The purchase flag is passed on
 * only when the reply code is 1 and data is present.
 */
package com.zalnoza.component.helper;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.entity.request.LiveReqEntity;
import com.zalnoza.app.study.entity.response.LiveResourceRespEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

public class CourseLiveHelper {
    /**
     * 判断跳转到哪个页面
     *
     * @param courseId     课程id
     * @param lessonId     课节id
     * @param resourceType 资源类型
     * @param callback     回调是否已购买
     */
    public static void whichPageToJumpTo(int courseId, int lessonId, int resourceType, final CourseLiveCallback callback) {
        // LiveReqEntity takes lesson id first and course id last, which is not the order of this
        // method's parameters; keep that order when editing.
        RxHttpConfig.post(new LiveReqEntity(lessonId, resourceType, courseId), "/app/live/course/resource/query/detail/", new RxHttpListener() {
            @Override
            public void onSuccess(String v) {
                // An empty body, an unparsable reply or a code-1 reply without data all return
                // quietly, and then the callback is never called.
                if (TextUtils.isEmpty(v)) return;
                LiveResourceRespEntity mEntity = GsonHelper.toBean(v, LiveResourceRespEntity.class);
                if (mEntity == null) return;
                if (mEntity.getCode() == 1) {
                    if (mEntity.getData() == null) return;
                    if (callback != null)
                        callback.callback(mEntity.getData().isBuyFlag());
                } else {
                    // Any code other than 1 counts as a failure. The server message is shown as a
                    // toast, and again the callback is not called.
                    ToastUtils.show(mEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A request failure reports false, the same value as "not bought", so the caller
                // cannot tell the two apart.
                if (callback != null) callback.callback(false);
            }
        });
    }


    public interface CourseLiveCallback {
        void callback(boolean buyFlag);
    }
}

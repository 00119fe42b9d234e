/*
 * Opens a course screen from a launching URI. It reads the classId and classType query parameters,
 * picks a detail screen by type, then finishes itself. getLayoutId returns 0 and initView does
 * nothing, so all the work happens in initData.
 */
package com.zalnoza.app.study.function;

import android.content.Intent;
import android.net.Uri;

import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.function.clazz.activity.CourseClassInfoActivity;
import com.zalnoza.app.study.function.home.activity.CourseSystemActivity;
import com.zalnoza.app.study.function.live.LiveInfoActivity;
import com.zalnoza.app.study.function.video.activity.VideoInfoActivity;

public class WebUrlIntentActivity extends MyActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                intent.getDataString();
                data.getScheme();
                data.getHost();
                data.getQuery();
                String classId = intent.getData().getQueryParameter("classId");
                String classType = intent.getData().getQueryParameter("classType");
                int type = 0;
                // If classType or classId is missing or not numeric, parseInt throws. The catch
                // only prints the trace, so no screen opens. A type such as 4 matches no case and
                // also opens nothing.
                try {
                    type = Integer.parseInt(classType);
                    switch (type) {
                        case 1://视频
                            VideoInfoActivity.toThis(WebUrlIntentActivity.this, Integer.parseInt(classId), 1, null);
                            break;
                        case 2://直播
                            LiveInfoActivity.toThis(WebUrlIntentActivity.this, Integer.parseInt(classId), 2, null);
                            break;
                        case 3://面授班
                            CourseClassInfoActivity.toThis(this, Integer.parseInt(classId), 3, null);
                            break;
                        case 5://系统课
                            CourseSystemActivity.toThis(WebUrlIntentActivity.this, Integer.parseInt(classId));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whenever the intent carries data, whether or not a screen was opened or
                // parsing failed. With no intent or no data, neither a screen nor finish is
                // reached.
                finish();
            }
        }
    }
}

/*
 * Loads the skill exam list and always passes the result to the activity through parseData, with
 * null on failure. If the list has entries, it opens the skill exercise screen and posts the list
 * as a sticky EventBus event, so a subscriber that registers after the screen starts still
 * receives it. An empty list or a failure shows the same no-questions toast.
 */
package com.zalnoza.component.function.question.presenter;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.component.entity.response.SkillExamResponseEntity;
import com.zalnoza.component.event.SkillExamDataEvent;
import com.zalnoza.component.function.question.activity.ExercisesSkillActivity;
import com.zalnoza.component.function.question.activity.SkillExamActivity;
import com.zalnoza.component.function.question.model.SkillExamModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SkillExamPresenter extends BasePresenter<SkillExamActivity> {

    SkillExamModel model = new SkillExamModel();


    public void getSkillExamData() {
        model.getExamData(new EntityConsumer<List<SkillExamResponseEntity>>() {

            @Override
            public void success(List<SkillExamResponseEntity> data) {
                mView.parseData(data);
                // The screen is started before the event is posted; this order works because the
                // event is sticky.
                if (data != null && data.size() != 0) {
                    ExercisesSkillActivity.skillExamToThis(mView);
                    EventBus.getDefault().postSticky(new SkillExamDataEvent(data));

                } else {
                    ToastUtils.show("暂无试题~");
                }
            }

            @Override
            public void fail(int code, String msg) {
                super.fail(code, msg);
                // A failure reaches the view as null data, the same way an absent list would.
                mView.parseData(null);
                ToastUtils.show("暂无试题~");
            }
        });
    }

}

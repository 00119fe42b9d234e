/*
 * Builds request bodies for course notes and posts them through RxHttpConfig, returning the
 * Disposable so the caller can cancel the request. getNoteList asks for one page of notes, and
 * giveLike posts a like for a single source id.
 */
package com.zalnoza.component.function.study.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.entity.request.GreatReqEntity;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpDialogListener;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.request.CourseNotesRequestEntity;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseNotesModel extends BaseModel {

    /**
     * Notes come back ten per page, so pageNum picks the slice. shareFlag is always sent as true,
     * whatever myOwnFlag says.
     */
    public Disposable getNoteList(int courseId, int courseAttributeType, Integer resourceId, boolean myOwnFlag, int pageNum, RxHttpListener listener, RxHttpDialogListener dialogListener) {
        CourseNotesRequestEntity entity = new CourseNotesRequestEntity();
        entity.courseId = courseId;
        entity.courseAttributeType = courseAttributeType;
        // A null or non-positive resourceId, such as 0, leaves sourceId unassigned in the request.
        if (resourceId != null && resourceId > 0) {
            entity.sourceId = resourceId;
        }
        entity.myOwn = myOwnFlag;
        entity.shareFlag = true;
        entity.pageSize = 10;
        entity.pageNum = pageNum;
        return RxHttpConfig.post(entity, "/app/user/notes/course/new/query", listener, dialogListener);
    }

    public Disposable giveLike(int sourceId, int type, RxHttpListener listener) {
        GreatReqEntity greatReqEntity = new GreatReqEntity();
        greatReqEntity.setLikeType(type);
        greatReqEntity.setSourceId(sourceId);
        return RxHttpConfig.post(greatReqEntity, "/app/user/notes/likes", listener);
    }

}

/*
 * Drives the course notes list through CourseNotesModel, which fetches a page of notes or likes a
 * note. Replies are parsed with GsonHelper and applied to the CourseNotesFragment by response
 * code. The note count shown is worked out from the reply before the list is handed over. The two
 * stored Disposables let cancelNetwork stop both requests.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxHttpSimpleDialogListener;
import com.zalnoza.component.entity.response.CourseNotesResponseEntity;
import com.zalnoza.component.function.study.fragment.CourseNotesFragment;
import com.zalnoza.component.function.study.model.CourseNotesModel;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class CourseNotesPresenter extends BasePresenter<CourseNotesFragment> {

    /**
     * Each field keeps only the latest request of its kind, and that is what cancelNetwork
     * cancels.
     */
    private Disposable mGetNoteListDisposable;
    private Disposable mGiveLikeDisposable;

    private final CourseNotesModel model = new CourseNotesModel();

    /**
     * resourceId may be null, because CourseNotesModel sends it only when it is above 0.
     */
    public void getNoteList(int courseId, int courseAttributeType, Integer resourceId, boolean myOwnFlag, int pageNum) {
        mGetNoteListDisposable = model.getNoteList(courseId, courseAttributeType, resourceId, myOwnFlag, pageNum, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if(TextUtils.isEmpty(json)) {
                    return;
                }
                CourseNotesResponseEntity notesResponseEntity = GsonHelper.toBean(json, CourseNotesResponseEntity.class);
                if(notesResponseEntity == null) {
                    return;
                }
                // On code 1 with data present, the count is set before the list so both come from
                // the same reply. Null data leaves both unchanged.
                if(notesResponseEntity.code == 1) {
                    if (notesResponseEntity.data == null) {
                        return;
                    }
                    setNoteCount(notesResponseEntity.data);
                    mView.getNoteList(notesResponseEntity.data);
                } else if(notesResponseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(notesResponseEntity.msg);
                }
            }

            // A network failure shows the empty state with true, while an error code in a parsed
            // reply only shows a toast and leaves the list as it is.
            @Override
            public void onError(Throwable ex) {
                mView.setEmptyList(true);
            }
        }, new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {

            }
        });
    }

    /**
     * Adds the size of the resource notes list to the paged total, so 3 resource notes plus a page
     * from a total of 25 gives 28. The paged total counts only when the current page list is
     * non-empty, so a total sent with an empty page adds nothing.
     */
    private void setNoteCount(CourseNotesResponseEntity.DataBean dataBean) {
        int count = 0;
        List<CourseNotesResponseEntity.DataBean.PageResultListBean.ListBean> resourceNotesList = dataBean.resourceNotesList;
        if (resourceNotesList != null && dataBean.resourceNotesList.size() > 0) {
            count += dataBean.resourceNotesList.size();
        }
        //我的笔记 或 分享笔记
        if (dataBean.pageResultList != null && dataBean.pageResultList.list != null && dataBean.pageResultList.list.size() > 0) {
            count += dataBean.pageResultList.total;
        }
        if (mView != null) {
            mView.setTvNoteCountText(count);
        }
    }

    public void giveLike(int notesId) {
        // notesId is sent as the sourceId with like type 1.
        mGiveLikeDisposable = model.giveLike(notesId, 1, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if(TextUtils.isEmpty(json)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(json, CommonResponseEntity.class);
                if(entity == null) {
                    return;
                }
                // Only code 1 reaches the view's like update. 14004 routes to login, and any other
                // code shows msg.
                if(entity.code == 1) {
                    mView.giveLike();
                } else if(entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable ex) {

            }
        });
    }

    public void umengEventCourseOnlyMe(int courseId) {
        UmengEventHelper.Builder(mView.getContext(), "Learn_CourseDetail_NoteOnlyMe")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    public void cancelNetwork() {
        RxHttpConfig.cancel(mGetNoteListDisposable);
        RxHttpConfig.cancel(mGiveLikeDisposable);
    }
}

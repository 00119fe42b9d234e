/*
 * Loads the user's full watch history and clears it, feeding the adapter of CourseRecordActivity.
 * The query reply is a list of days, each holding course records, and it is turned into a
 * two-level node tree: one TimeNode per date, holding a RecordListNode for each record, which then
 * replaces the adapter's list. Clearing empties the adapter and shows the empty state after a
 * successful reply. Both requests keep their Disposable so cancelDisposable can cancel them
 * together.
 */
package com.zalnoza.component.function.mine.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.MineCourseRecordMoreResponseEntity;
import com.zalnoza.component.function.mine.activity.CourseRecordActivity;
import com.zalnoza.component.function.mine.adapter.node.RecordListNode;
import com.zalnoza.component.function.mine.adapter.node.TimeNode;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看记录：按日期分组展示，可一键清空
 */
public class CourseRecordPresenter extends BasePresenter<CourseRecordActivity> {

    /**
     * Latest query and clear requests; a repeated call overwrites the stored handle, so
     * cancelDisposable reaches only the most recent request of each kind.
     */
    private Disposable mQueryDisposable;
    private Disposable mClearDisposable;

    public void queryCourseRecodeList() {
        mQueryDisposable = RxHttpConfig.get("/app/course/record/all/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (mView == null || TextUtils.isEmpty(response)) return;
                ResponseEntity<List<MineCourseRecordMoreResponseEntity.DataEntity>> entity = GsonHelper.toBean(response,
                        new TypeToken<ResponseEntity<List<MineCourseRecordMoreResponseEntity.DataEntity>>>() {
                        }.getType());
                if (entity == null) return;
                // Code 1 rebuilds the list, 14004 sends the user to login, and any other code
                // toasts the server message.
                if (entity.getCode() == 1) {
                    // 每个日期一个分组，分组下是当天的课程记录
                    List<BaseNode> nodes = new ArrayList<>();
                    if (entity.getData() != null) {
                        for (MineCourseRecordMoreResponseEntity.DataEntity day : entity.getData()) {
                            // Days without records are skipped, so no date header appears with
                            // nothing under it; for example, days with 2, 0 and 3 records yield
                            // two groups.
                            if (day.getCourseRecordList() == null || day.getCourseRecordList().size() == 0) continue;
                            List<BaseNode> records = new ArrayList<>();
                            for (MineCourseRecordMoreResponseEntity.DataEntity.CourseRecordListEntity record : day.getCourseRecordList()) {
                                RecordListNode node = new RecordListNode();
                                node.setRecordListEntity(record);
                                records.add(node);
                            }
                            nodes.add(new TimeNode(day.getRecordDate(), records));
                        }
                    }
                    // setList replaces the whole adapter list, and the empty view is shown only
                    // when no group was built, which includes a reply whose data is null.
                    mView.getMoreAdapter().setList(nodes);
                    if (nodes.size() == 0) {
                        mView.showEmptyList();
                    }
                } else if (entity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            // A failed query leaves the current list as it is.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void clearCourseRecodeList() {
        mClearDisposable = RxHttpConfig.get("/app/course/record/clear", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (mView == null || TextUtils.isEmpty(response)) return;
                ResponseEntity entity = GsonHelper.toBean(response, ResponseEntity.class);
                if (entity == null) return;
                if (entity.getCode() == 1) {
                    // After a successful clear the adapter is emptied locally instead of querying
                    // the server again.
                    mView.getMoreAdapter().setList(new ArrayList<>());
                    mView.showEmptyList();
                } else if (entity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void cancelDisposable() {
        RxHttpConfig.cancel(mQueryDisposable);
        RxHttpConfig.cancel(mClearDisposable);
    }
}

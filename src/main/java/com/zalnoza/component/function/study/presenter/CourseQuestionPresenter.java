/*
 * Loads course questions page by page into a CourseQuestionAdapter and toggles likes on answers.
 * It reaches the CourseQuestionFragment through its refresh layout, adapter and count label.
 * queryQuestionList parses each reply into the public questionListRespEntity, and presentData
 * merges the resource-level questions with the paged list. A like updates the adapter item in
 * place once the server returns code 1. Both Disposables are kept so cancelDisposable can stop
 * them.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.request.GreatReqEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.CourseQuestionEntity;
import com.zalnoza.component.entity.request.CourseQuestionRequestEntity;
import com.zalnoza.component.entity.response.CourseQuestionListResponseEntity;
import com.zalnoza.component.function.study.adapter.CourseQuestionAdapter;
import com.zalnoza.component.function.study.fragment.CourseQuestionFragment;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class CourseQuestionPresenter extends BasePresenter<CourseQuestionFragment> {
    Disposable queryQuestionList;
    Disposable greatAnswer;
    /**
     * A successful parse replaces this field, and JSON that does not parse sets it to null. An
     * empty body leaves the previous reply in place.
     */
    public  CourseQuestionListResponseEntity questionListRespEntity;

    /**
     * 具体含义查看CourseQuestionRequestEntity 类里面的具体字段
     * @param requestEntity 请求实体
     */
    public void queryQuestionList(CourseQuestionRequestEntity requestEntity) {
        if(requestEntity == null) {
            return;
        }
        queryQuestionList = RxHttpConfig.post(requestEntity, "/app/user/question/new/query", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // Load-more is finished before any early return, so the loading state ends even
                // for an empty or unparseable reply.
                mView.getSmartRefreshLayout().finishLoadMore();
                if(TextUtils.isEmpty(json)) {
                    return;
                }
                questionListRespEntity = GsonHelper.toBean(json, CourseQuestionListResponseEntity.class);
                if(questionListRespEntity == null) {
                    return;
                }
                int code = questionListRespEntity.getCode();
                switch (code) {
                    case 1:
                        presentData(questionListRespEntity);
                        break;
                    case 14004:
                        mView.getAttachActivity().goToLogin();
                        break;
                    default:
                        ToastUtils.show(questionListRespEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                // A failure shows the empty view with true, whereas presentData passes false when
                // the reply simply holds no questions.
                mView.getSmartRefreshLayout().finishLoadMore();
                mView.setEmptyList(true);
            }
        });
    }

    private void presentData(CourseQuestionListResponseEntity entity) {
        CourseQuestionListResponseEntity.DataEntity data = entity.getData();
        if(data == null) {
            mView.setEmptyList(false);
            mView.setTvQuestionNum(0);
            return;
        }
        // When both the resource list and the current page list are missing or empty, the count is
        // reset to 0 and nothing is added to the adapter.
        if((data.getResourceQuestionList() == null || data.getResourceQuestionList().size() == 0)
            && (data.getPageResultList() == null || data.getPageResultList().getList() == null || data.getPageResultList().getList().size() == 0 )) {
            mView.setEmptyList(false);
            mView.setTvQuestionNum(0);
            return;
        }
        // Load-more is turned on only once the reply holds at least one question.
        if(mView.getSmartRefreshLayout() != null) {
            mView.getSmartRefreshLayout().setEnableLoadMore(true);
        }
        List<CourseQuestionEntity> resourceQuestionList = data.getResourceQuestionList();
        CourseQuestionListResponseEntity.DataEntity.PageResultListEntity pageResultList = data.getPageResultList();
        if(pageResultList == null) {
            return;
        }
        List<CourseQuestionEntity> list = pageResultList.getList();
        CourseQuestionAdapter adapter = mView.getQuestionAdapter();
        if(adapter == null) {
            return;
        }
        // The adapter is cleared only on page 1 when resource questions exist, and those questions
        // go first. The paged items are then appended at the end, on every page.
        if(pageResultList.getPageNum() == 1 && resourceQuestionList != null && resourceQuestionList.size() > 0) {
            adapter.getData().clear();
            adapter.addData(resourceQuestionList);
        }
        // The count shown is the resource questions plus the paged total, so 2 resource questions
        // and a total of 30 show 32, however many items are loaded.
        int count = (resourceQuestionList != null ? resourceQuestionList.size() : 0);
        if (list != null && list.size() > 0) {
            adapter.addData(adapter.getData().size(), list);
        }
        count += data.getPageResultList().getTotal();
        mView.setTvQuestionNum(count);
    }

    /**
     * position must still point at the same adapter item when the reply arrives, because the item
     * is looked up again at that point.
     */
    public void greatAnswer(int courseAnswerId, final int position) {
        GreatReqEntity greatReqEntity = new GreatReqEntity();
        // Likes go to the same endpoint that notes use, with like type 2 and the answer id as the
        // source id.
        greatReqEntity.setLikeType(2);
        greatReqEntity.setSourceId(courseAnswerId);
        greatAnswer = RxHttpConfig.post(greatReqEntity, "/app/user/notes/likes", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if(TextUtils.isEmpty(json)) {
                    return;
                }
                ResponseEntity responseEntity = GsonHelper.toBean(json, ResponseEntity.class);
                if(responseEntity == null) {
                    return;
                }
                int code = responseEntity.getCode();
                switch (code) {
                    case 1:
                        // The local flag decides the direction. An item with likeFlag true and 7
                        // likes becomes false with 6, and one with false and 7 becomes true with
                        // 8. Only that row is then redrawn.
                        CourseQuestionEntity itemBean = mView.getQuestionAdapter().getItem(position);
                        boolean likeFlag = itemBean.isLikeFlag();
                        if(likeFlag) {
                            itemBean.setLikesNumber(itemBean.getLikesNumber() - 1);
                            ToastUtils.show("取消成功！");
                        } else {
                            itemBean.setLikesNumber(itemBean.getLikesNumber() + 1);
                            ToastUtils.show("点赞成功！");
                        }
                        itemBean.setLikeFlag(!likeFlag);
                        mView.getQuestionAdapter().notifyItemChanged(position);
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtils.show("点赞失败");
            }
        });
    }

    public void umengEventCourseOnlyMy(int courseId) {
        UmengEventHelper.Builder(mView.getContext(), "Learn_CourseDetail_OnlyMe")
                .flowPutData("courseId", String.valueOf(courseId))
                .sendEvent(true, false);
    }

    public void cancelDisposable() {
        RxHttpConfig.cancel(queryQuestionList);
        RxHttpConfig.cancel(greatAnswer);
    }
}

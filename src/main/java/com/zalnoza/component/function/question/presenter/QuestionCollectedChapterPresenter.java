/*
 * Loads collected questions grouped by chapter, parses the JSON and prepares each chapter and its
 * sections as tree nodes before handing the whole list to the fragment. Collect counts are copied
 * into the wrongNum fields of chapters and sections, so view code that reads wrongNum shows
 * collect counts here. cancelNetwork disposes the pending request.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.QuestionCollectedChapterResponseEntity;
import com.zalnoza.component.function.question.fragment.QuestionCollectedChapterFragment;
import com.zalnoza.component.function.question.model.QuestionCollectedModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class QuestionCollectedChapterPresenter extends BasePresenter<QuestionCollectedChapterFragment> {
    protected QuestionCollectedModel collectedModel=new QuestionCollectedModel();
    private Disposable mDisposable;
    public void getData(){
        mDisposable=collectedModel.getQuestionsCollectedChapter(new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json))  return;
                QuestionCollectedChapterResponseEntity entity = GsonHelper.toBean(
                        json, QuestionCollectedChapterResponseEntity.class);
                if (entity == null) return;

                if (entity.code == 1) {
                    // With code 1 the view always gets setData, even when data is null or empty.
                    if (entity.data != null && entity.data.size() > 0) {
                        for (int i = 0; i < entity.data.size(); i++) {
                            QuestionCollectedChapterResponseEntity.DataBean dataBean = entity.data.get(i);
                            // Only the first chapter keeps its incoming expanded state, and isEnd
                            // marks the last one: with four chapters only index 3 gets isEnd.
                            if (i > 0) {
                                dataBean.setExpanded(false);
                            }
                            if (i + 1 == entity.data.size()) {
                                dataBean.isEnd = true;
                            }
                            // A missing section list becomes empty so the loop and the
                            // childNodeList copy below work; such a chapter has no children.
                            if (dataBean.sectionList == null) dataBean.sectionList = new ArrayList<>();
                            for(int j=0;j<dataBean.sectionList.size();j++){
                                QuestionCollectedChapterResponseEntity.DataBean.SectionListBean sectionListBean = dataBean.sectionList.get(j);
                                // Each section records its index and its chapter's section count:
                                // the third of five sections gets currentPosition 2 and totalCount
                                // 5.
                                sectionListBean.currentPosition=j;
                                sectionListBean.wrongNum=sectionListBean.collectNum;
                                sectionListBean.totalCount=dataBean.sectionList.size();
                            }
                            dataBean.wrongNum=dataBean.collectNum;
                            // childNodeList is a separate list holding the same section objects as
                            // sectionList.
                            dataBean.childNodeList=new ArrayList<>(dataBean.sectionList);
                        }
                    }
                    mView.setData(entity.data);
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            // Network errors are ignored and the view keeps what it showed.
            @Override
            public void onError(Throwable e) {

            }
        });
    }
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}

/*
 * Parcelable no-op implementation of the practice questions view. Every callback is empty, both
 * pager getters return -1, and parceling writes and reads nothing, so an instance can be put into
 * a Bundle or Intent and recreated with no state.
 */
package com.zalnoza.component.function.question.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;

import java.util.ArrayList;

public class PracticeQuestionsViewImp implements PracticeQuestionsView, Parcelable {


    public int getViewPagerPosition() {
        return -1;
    }

    public int getViewPagerNum() {
        return -1;
    }


    @Override
    public void submit(SubmitBean bean) {

    }

    @Override
    public void configData(ArrayList<ExercisesRootBean.ExercisesItemBean> data) {
    }

    public PracticeQuestionsViewImp() {
    }

    /**
     * Reads nothing, which matches writeToParcel writing nothing; any field added must be written
     * and read in the same order in both.
     */
    protected PracticeQuestionsViewImp(Parcel in) {
    }

    public static final Parcelable.Creator<PracticeQuestionsViewImp> CREATOR = new Parcelable.Creator<PracticeQuestionsViewImp>() {
        @Override
        public PracticeQuestionsViewImp createFromParcel(Parcel source) {
            return new PracticeQuestionsViewImp(source);
        }

        @Override
        public PracticeQuestionsViewImp[] newArray(int size) {
            return new PracticeQuestionsViewImp[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}

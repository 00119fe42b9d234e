/*
 * Shared keys and types for the practice question list screen. ToQuestionsHelper writes its extras
 * under these keys, plus a FromType value that marks which entry path opened the screen.
 * PracticeQuestionsFragmentDataBean packs one question item, a parent view, a belong type and
 * three boolean flags into a Parcel. Its Parcel constructor and writeToParcel mirror each other
 * field by field.
 */
package com.zalnoza.component.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnoza.component.function.question.presenter.practice.data.ExercisesRootBean;
import com.zalnoza.component.function.question.view.PracticeQuestionsViewImp;

import java.io.Serializable;

public class PracticeQuestionsConst {
    /**
     * These values are camelCase, unlike the upper-case keys in CoursePracticeToThisConst and
     * ExercisesToThisConst (courseId versus COURSE_ID), so a value stored with one set is not
     * found with the other.
     */
    public static final String COURSE_ATTRIBUTE_TYPE = "courseAttributeType";
    public static final String COURSE_ID = "courseId";
    public static final String RESOURCE_ID = "resourceId";
    public static final String BELONG_TYPE = "belongType";
    public static final String FROM_TYPE = "FromType";
    public static final String DATA_ID = "data_id";
    public static final String SOURCE_LIST = "source";
    public static final String FRAGMENT_DATA_BEAN = "PracticeQuestionsFragmentDataBean";
    public static final String INDEX_LIST = "indexList";
    public static final String SECTION_ID = "sectionId";

    /**
     * Stored in an Intent as a Serializable extra. ToQuestionsHelper fixes TYPE_ERR for the
     * wrong-question path and TYPE_COLLECT for the favourites path, and takes the value from the
     * caller on its other two paths.
     */
    public static enum FromType implements Serializable {
        /**
         * 课程班
         */
        TYPE_CLASS,
        /**
         * 错题
         */
        TYPE_ERR,
        /**
         * 收藏夹
         */
        TYPE_COLLECT,
        /**
         * 解析错题
         */
        TYPE_LOOK_ANSWER_ERR,
        /**
         * 解析所有
         */
        TYPE_LOOK_ANSWER_ALL,

        TYPE_EXERCISES
    }

    /**
     * Holds one question item, its parent view, a belong type and three flags, each stored exactly
     * as the constructor receives it.
     */
    public static class PracticeQuestionsFragmentDataBean implements Parcelable {

        private ExercisesRootBean.ExercisesItemBean data;

        private PracticeQuestionsViewImp parentView;

        private int belongType;

        private boolean showAnswer;

        private boolean clickShowAnswer;

        private boolean showUserAnswer;



        public PracticeQuestionsFragmentDataBean(ExercisesRootBean.ExercisesItemBean data, PracticeQuestionsViewImp parentView, int belongType, boolean showAnswer, boolean clickShowAnswer, boolean showUserAnswer) {
            this.data = data;
            this.parentView = parentView;
            this.belongType = belongType;
            this.showAnswer = showAnswer;
            this.clickShowAnswer = clickShowAnswer;
            this.showUserAnswer = showUserAnswer;
        }

        /**
         * Must read in the same order writeToParcel writes: data, parentView, belongType, then the
         * three flags. Each nested object is resolved with its own class's loader.
         */
        protected PracticeQuestionsFragmentDataBean(Parcel in) {
            data = in.readParcelable(ExercisesRootBean.ExercisesItemBean.class.getClassLoader());
            // writeParcelable accepts only a Parcelable, so PracticeQuestionsViewImp is itself
            // Parcelable. A null data or parentView is written as null and read back as null.
            parentView = in.readParcelable(PracticeQuestionsViewImp.class.getClassLoader());
            belongType = in.readInt();
            // Each flag takes one byte: true is written as 1, and any nonzero byte reads back as
            // true.
            showAnswer = in.readByte() != 0;
            clickShowAnswer = in.readByte() != 0;
            showUserAnswer = in.readByte() != 0;
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild the bean from a Parcel.
         * newArray only allocates an empty array.
         */
        public static final Creator<PracticeQuestionsFragmentDataBean> CREATOR = new Creator<PracticeQuestionsFragmentDataBean>() {
            @Override
            public PracticeQuestionsFragmentDataBean createFromParcel(Parcel in) {
                return new PracticeQuestionsFragmentDataBean(in);
            }

            @Override
            public PracticeQuestionsFragmentDataBean[] newArray(int size) {
                return new PracticeQuestionsFragmentDataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The incoming flags are passed on to the nested objects unchanged.
            dest.writeParcelable(data, flags);
            dest.writeParcelable(parentView, flags);
            dest.writeInt(belongType);
            dest.writeByte((byte) (showAnswer ? 1 : 0));
            dest.writeByte((byte) (clickShowAnswer ? 1 : 0));
            dest.writeByte((byte) (showUserAnswer ? 1 : 0));
        }

        public ExercisesRootBean.ExercisesItemBean getData() {
            return data;
        }

        public void setData(ExercisesRootBean.ExercisesItemBean data) {
            this.data = data;
        }

        public PracticeQuestionsViewImp getParentView() {
            return parentView;
        }

        public void setParentView(PracticeQuestionsViewImp parentView) {
            this.parentView = parentView;
        }

        public int getBelongType() {
            return belongType;
        }

        public void setBelongType(int belongType) {
            this.belongType = belongType;
        }

        public boolean isShowAnswer() {
            return showAnswer;
        }

        public void setShowAnswer(boolean showAnswer) {
            this.showAnswer = showAnswer;
        }

        public boolean isClickShowAnswer() {
            return clickShowAnswer;
        }

        public void setClickShowAnswer(boolean clickShowAnswer) {
            this.clickShowAnswer = clickShowAnswer;
        }

        public boolean isShowUserAnswer() {
            return showUserAnswer;
        }

        public void setShowUserAnswer(boolean showUserAnswer) {
            this.showUserAnswer = showUserAnswer;
        }
    }
}

/*
 * Holds one practice session: the question list, the wrong-answer subset, an index list, a belong
 * type, and total and earned points. ExercisesItemBean carries a question's text, options, media,
 * correct and user answers, and the flag that marks it as submitted. ChildExercisesItemBean adds a
 * sub-question's title, media, position and count, and OptionBean is one choice. The static isHas
 * helpers give null-safe checks for whether an item has any question or resolution audio or video;
 * presenters read and mutate these objects in place, so the lists returned by getters are the live
 * ones.
 */
package com.zalnoza.component.function.question.presenter.practice.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnoza.app.study.entity.response.ExercisesMediaResponseEntity;
import com.zalnoza.app.study.entity.response.ExercisesResponseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExercisesRootBean {
    /**
     * Set by ShowAnswerPresenter from its launch data; nothing in this class reads it.
     */
    private int belongType;//这个属于什么 规则

    public ArrayList<Integer> getIndexList() {
        return indexList;
    }

    /**
     * Has no setter, so callers fill it through the list that getIndexList returns.
     */
    ArrayList<Integer> indexList = new ArrayList<>();

    public int getBelongType() {
        return belongType;
    }

    public void setBelongType(int belongType) {
        this.belongType = belongType;
    }

    /**
     * ShowAnswerPresenter hands this list to the view and, for the wrong-answer review, also makes
     * it the item list.
     */
    public ArrayList<ExercisesItemBean> getWrongList() {
        return wrongList;
    }

    public void setWrongList(ArrayList<ExercisesItemBean> wrongList) {
        this.wrongList = wrongList;
    }

    private int totalPoints; //总分

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    /**
     * The getter repeats the get prefix because the field itself is named getPoints.
     */
    public int getGetPoints() {
        return getPoints;
    }

    public void setGetPoints(int getPoints) {
        this.getPoints = getPoints;
    }

    private int getPoints; //获得的分

    /**
     * Both lists start empty, so their getters return null only after a setter has been given
     * null.
     */
    private ArrayList<ExercisesItemBean> itemList = new ArrayList<>();
    private ArrayList<ExercisesItemBean> wrongList = new ArrayList<>();

    public ArrayList<ExercisesItemBean> getItemList() {
        return itemList;
    }

    /**
     * Replaces the reference rather than copying; after setItemList(getWrongList()) both fields
     * name one list, so removing from either changes both.
     */
    public void setItemList(ArrayList<ExercisesItemBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Each isHas helper is false for a null bean, a null list or an empty list, and true from one
     * entry up; for example, a bean with one resolution audio gives true here.
     */
    public static boolean isHasAnswerAudio(ExercisesRootBean.ExercisesItemBean bean) {
        if (bean == null) {
            return false;
        }
        // The null check on the list comes first, so size() is never called on null.
        return bean.resolutionAudioList != null && bean.resolutionAudioList.size() > 0;
    }


    public static boolean isHasAnswerVideo(ExercisesRootBean.ExercisesItemBean bean) {
        if (bean == null) {
            return false;
        }
        return bean.resolutionVideoList != null && bean.resolutionVideoList.size() > 0;
    }

    /**
     * Reads the question-side title media, not the resolution media checked above.
     */
    public static boolean isHasQuestionVideo(ExercisesRootBean.ExercisesItemBean bean) {
        if (bean == null) {
            return false;
        }
        return bean.titleVideoList != null && bean.titleVideoList.size() > 0;
    }

    public static boolean isHasQuestionAudio(ExercisesRootBean.ExercisesItemBean bean) {
        if (bean == null) {
            return false;
        }
        return bean.titleAudioList != null && bean.titleAudioList.size() > 0;
    }

    /**
     * The child variants check the child's own title media, not the title lists inherited from
     * ExercisesItemBean.
     */
    public static boolean isHasChildrenQuestionVideo(ExercisesRootBean.ChildExercisesItemBean bean) {
        if (bean == null) {
            return false;
        }
        return bean.childTitleVideoList != null && bean.childTitleVideoList.size() > 0;
    }

    public static boolean isHasChildrenQuestionAudio(ExercisesRootBean.ChildExercisesItemBean bean) {
        if (bean == null) {
            return false;
        }
        return bean.childTitleAudioList != null && bean.childTitleAudioList.size() > 0;
    }

    /**
     * A sub-question is an ExercisesItemBean too, so it reuses the answer, option and submitted
     * state of that type and can sit in the same item lists.
     */
    public static class ChildExercisesItemBean extends ExercisesItemBean implements Parcelable {
        /**
         * childQuestionId : 1
         * childQuestionHtmlTitle : xxxxxxxxx
         */
        private String childQuestionHtmlTitle;
        public List<ExercisesMediaResponseEntity> childTitleAudioList;
        public List<ExercisesMediaResponseEntity> childTitleVideoList;

        public List<ExercisesMediaResponseEntity> getChildTitleAudioList() {
            return childTitleAudioList;
        }

        public void setChildTitleAudioList(List<ExercisesMediaResponseEntity> childTitleAudioList) {
            this.childTitleAudioList = childTitleAudioList;
        }

        public List<ExercisesMediaResponseEntity> getChildTitleVideoList() {
            return childTitleVideoList;
        }

        public void setChildTitleVideoList(List<ExercisesMediaResponseEntity> childTitleVideoList) {
            this.childTitleVideoList = childTitleVideoList;
        }

        public String getChildQuestionHtmlTitle() {
            return childQuestionHtmlTitle;
        }

        public void setChildQuestionHtmlTitle(String childQuestionHtmlTitle) {
            this.childQuestionHtmlTitle = childQuestionHtmlTitle;
        }

        public int getCurrentChildQuestionPosition() {
            return currentChildQuestionPosition;
        }

        public void setCurrentChildQuestionPosition(int currentChildQuestionPosition) {
            this.currentChildQuestionPosition = currentChildQuestionPosition;
        }

        private int currentChildQuestionPosition;

        public int getChildQuestionId() {
            return childQuestionId;
        }

        public void setChildQuestionId(int childQuestionId) {
            this.childQuestionId = childQuestionId;
        }

        public int getCurrentChildQuestionCount() {
            return currentChildQuestionCount;
        }

        public void setCurrentChildQuestionCount(int currentChildQuestionCount) {
            this.currentChildQuestionCount = currentChildQuestionCount;
        }

        private int childQuestionId;
        private int currentChildQuestionCount;

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Overridden so a sub-question is identified by childQuestionId rather than the questionId
         * it inherits; an id never set comes back as 0.
         */
        @Override
        public long getId() {
            return getChildQuestionId();
        }

    }

    /**
     * Field names follow the server JSON in the sample below; the parcel form carries only part of
     * them.
     */
    public static class ExercisesItemBean implements Parcelable {
        private Integer tag;//用来存储数据
        /**
         * questionId : 1877231
         * questionTitle : 【填空题】以下对于常数项（）的说法，正确的有？
         * questionHtmlTitle : 以下对于常数项（）的说法，正确的有？
         * questionResolution : 【解析】今天天气好
         * questionHtmlResolution : 【解析】今天天气好
         * point : 0
         * singleFlag : true
         * rightList : 1,2,3
         * userAnswer : 1,2,4,5,6
         * optionList : [{"optionId":1,"optionName":"1111111111","rightFlag":false},{"optionId":2,"optionName":"2222222222","rightFlag":false},{"optionId":3,"optionName":"33333333333","rightFlag":false},{"optionId":4,"optionName":"444444444444","rightFlag":false},{"optionId":5,"optionName":"555555555","rightFlag":false}]
         */

        private boolean collectFlag;
        private List<ExercisesMediaResponseEntity> titleAudioList;
        private List<ExercisesMediaResponseEntity> titleVideoList;
        private List<ExercisesMediaResponseEntity> resolutionVideoList;
        /**
         * PracticeErrPresenter sends this id when deleting the question from the wrong-answer
         * collection.
         */
        private int wrongId;

        public Integer getTag() {
            return tag;
        }

        public void setTag(Integer tag) {
            this.tag = tag;
        }

        public boolean isCollectFlag() {
            return collectFlag;
        }

        public void setCollectFlag(boolean collectFlag) {
            this.collectFlag = collectFlag;
        }

        public List<ExercisesMediaResponseEntity> getTitleAudioList() {
            return titleAudioList;
        }

        public void setTitleAudioList(List<ExercisesMediaResponseEntity> titleAudioList) {
            this.titleAudioList = titleAudioList;
        }

        public List<ExercisesMediaResponseEntity> getTitleVideoList() {
            return titleVideoList;
        }

        public void setTitleVideoList(List<ExercisesMediaResponseEntity> titleVideoList) {
            this.titleVideoList = titleVideoList;
        }

        public List<ExercisesMediaResponseEntity> getResolutionVideoList() {
            return resolutionVideoList;
        }

        public void setResolutionVideoList(List<ExercisesMediaResponseEntity> resolutionVideoList) {
            this.resolutionVideoList = resolutionVideoList;
        }

        public int getWrongId() {
            return wrongId;
        }

        public void setWrongId(int wrongId) {
            this.wrongId = wrongId;
        }

        public List<ExercisesMediaResponseEntity> getResolutionAudioList() {
            return resolutionAudioList;
        }

        public void setResolutionAudioList(List<ExercisesMediaResponseEntity> resolutionAudioList) {
            this.resolutionAudioList = resolutionAudioList;
        }

        public String getQuestionHtmlResolution() {
            return questionHtmlResolution;
        }

        public void setQuestionHtmlResolution(String questionHtmlResolution) {
            this.questionHtmlResolution = questionHtmlResolution;
        }

        private List<ExercisesMediaResponseEntity> resolutionAudioList;
        private int questionId;
        private String questionTitle;
        private String questionHtmlTitle;
        private String questionHtmlResolution;
        private String questionResolution;
        private int point;
        private boolean singleFlag;
        private ArrayList<Integer> userAnswer;//用户的答案

        public List<ExercisesResponseEntity.QuestionResolutionBean> getThirdLevelResolutionList() {
            return thirdLevelResolutionList;
        }

        public void setThirdLevelResolutionList(List<ExercisesResponseEntity.QuestionResolutionBean> thirdLevelResolutionList) {
            this.thirdLevelResolutionList = thirdLevelResolutionList;
        }

        private List<ExercisesResponseEntity.QuestionResolutionBean> thirdLevelResolutionList;

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getQuestionType() {
            return questionType;
        }

        private int questionType;

        /**
         * Stored by reference; comparisons against getUserAnswer depend on its order, since only
         * the user answer is sorted.
         */
        public void setRightList(ArrayList<Integer> rightList) {
            this.rightList = rightList;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public void setQuestionHtmlTitle(String questionHtmlTitle) {
            this.questionHtmlTitle = questionHtmlTitle;
        }

        public void setQuestionResolution(String questionResolution) {
            this.questionResolution = questionResolution;
        }

        public void setUserAnswer(ArrayList<Integer> userAnswer) {
            this.userAnswer = userAnswer;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setSingleFlag(boolean singleFlag) {
            this.singleFlag = singleFlag;
        }

        public void setOptionList(List<OptionBean> optionList) {
            this.optionList = optionList;
        }

        private ArrayList<Integer> rightList;//正确的选项

        private List<OptionBean> optionList;

        public int getQuestionId() {
            return questionId;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public String getQuestionHtmlTitle() {
            return questionHtmlTitle;
        }

        public String getQuestionResolution() {
            return questionResolution;
        }

        /**
         * Sorts in place before returning, so the caller and the bean share the sorted list; for
         * example, stored [5, 2, 4] comes back as [2, 4, 5] and stays that way. Lists of zero or
         * one element, and null, are returned unchanged.
         */
        public ArrayList<Integer> getUserAnswer() {
            if (userAnswer != null && userAnswer.size() > 1) {
                Collections.sort(userAnswer);
            }
            return userAnswer;
        }


        /**
         * Unlike getUserAnswer, this returns the list unsorted, exactly as set.
         */
        public ArrayList<Integer> getRightList() {
            return rightList;
        }

        public int getPoint() {
            return point;
        }

        public boolean isSingleFlag() {
            return singleFlag;
        }

        public List<OptionBean> getOptionList() {
            return optionList;
        }

        /**
         * The no-argument form starts the answer, right-answer and option lists empty; the Parcel
         * constructor does not set them, so an object rebuilt from a Parcel has null userAnswer,
         * rightList and optionList.
         */
        public ExercisesItemBean() {
            userAnswer = new ArrayList<>();
            rightList = new ArrayList<>();
            optionList = new ArrayList<>();
        }

        public boolean isSubmitOptionList() {
            return submitOptionList;
        }

        public void setSubmitOptionList(boolean submitOptionList) {
            this.submitOptionList = submitOptionList;
        }

        private boolean submitOptionList; //当前题目是否已经显示结果了

        /**
         * The int questionId is widened to long; ChildExercisesItemBean overrides this to use its
         * own id.
         */
        public long getId() {
            return questionId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes a subset of fields in a fixed order that the Parcel constructor reads back in the
         * same order, so adding, removing or reordering a field here needs the same change there.
         * tag, collectFlag, wrongId, userAnswer, rightList, optionList and the title media lists
         * are not written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.resolutionAudioList);
            dest.writeInt(this.questionId);
            dest.writeString(this.questionTitle);
            dest.writeString(this.questionHtmlTitle);
            dest.writeString(this.questionHtmlResolution);
            dest.writeString(this.questionResolution);
            dest.writeInt(this.point);
            // Booleans travel as a byte, 1 for true and 0 for false; reading treats any non-zero
            // byte as true.
            dest.writeByte(this.singleFlag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.questionType);
            dest.writeTypedList(this.thirdLevelResolutionList);
            dest.writeTypedList(this.resolutionVideoList);
            dest.writeByte(this.submitOptionList ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in exactly the write order; a mismatch would shift every later value into the
         * wrong field.
         */
        protected ExercisesItemBean(Parcel in) {
            this.resolutionAudioList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
            this.questionId = in.readInt();
            this.questionTitle = in.readString();
            this.questionHtmlTitle = in.readString();
            this.questionHtmlResolution = in.readString();
            this.questionResolution = in.readString();
            this.point = in.readInt();
            this.singleFlag = in.readByte() != 0;
            this.questionType = in.readInt();
            this.thirdLevelResolutionList = in.createTypedArrayList(ExercisesResponseEntity.QuestionResolutionBean.CREATOR);
            this.resolutionVideoList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
            this.submitOptionList = in.readByte() != 0;
        }

        /**
         * The Parcel framework uses CREATOR to rebuild single items and arrays of them.
         */
        public static final Creator<ExercisesItemBean> CREATOR = new Creator<ExercisesItemBean>() {
            @Override
            public ExercisesItemBean createFromParcel(Parcel source) {
                return new ExercisesItemBean(source);
            }

            @Override
            public ExercisesItemBean[] newArray(int size) {
                return new ExercisesItemBean[size];
            }
        };
    }

    public static class OptionBean implements Parcelable {
        /**
         * optionId : 1
         * optionName : 1111111111
         * rightFlag : false
         */

        private int optionId;
        private String optionName;
        private boolean rightFlag;

        public int getOptionId() {
            return optionId;
        }

        public void setOptionId(int optionId) {
            this.optionId = optionId;
        }

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public boolean isRightFlag() {
            return rightFlag;
        }

        public void setRightFlag(boolean rightFlag) {
            this.rightFlag = rightFlag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * All three fields are written, in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.optionId);
            dest.writeString(this.optionName);
            dest.writeByte(this.rightFlag ? (byte) 1 : (byte) 0);
        }

        /**
         * Declared explicitly because the Parcel constructor would otherwise remove the implicit
         * no-argument one.
         */
        public OptionBean() {
        }

        protected OptionBean(Parcel in) {
            this.optionId = in.readInt();
            this.optionName = in.readString();
            this.rightFlag = in.readByte() != 0;
        }

        public static final Parcelable.Creator<OptionBean> CREATOR = new Parcelable.Creator<OptionBean>() {
            @Override
            public OptionBean createFromParcel(Parcel source) {
                return new OptionBean(source);
            }

            @Override
            public OptionBean[] newArray(int size) {
                return new OptionBean[size];
            }
        };
    }
}

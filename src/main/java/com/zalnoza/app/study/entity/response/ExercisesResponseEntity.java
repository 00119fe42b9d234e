/*
 * Represents one question with its options, nested child questions, resolutions, media lists and
 * position counters, and carries it across an Android Parcel. The Parcel constructor and
 * writeToParcel must move fields in the same order and with the same types. Nested OptionListBean,
 * QuestionResolutionBean and ExercisesMediaResponseEntity items are written with writeTypedList
 * and rebuilt through their own CREATORs. Because questionList holds more ExercisesResponseEntity
 * objects, one parcel can contain a whole tree of questions. Several fields sit outside the parcel
 * and come back at their defaults.
 */
package com.zalnoza.app.study.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExercisesResponseEntity implements Parcelable {


    /**
     * currentPosition, questionCount and groupName are not written to the parcel, so a copy
     * rebuilt from a Parcel has them at 0, 0 and null.
     */
    public int currentPosition;
    public int questionCount;
    public String groupName;
    /**
     * isDown, groupNum and groupPosition are parcelled, but at the very end, after
     * parentQuestionId, not in declaration order.
     */
    public boolean isDown;
    public int groupNum;
    public int groupPosition;
    public int answerRightNum;
    public int answerWrongNum;
    public boolean collectFlag;
    public int point;
    public String questionHtmlResolution;
    public String questionHtmlTitle;
    public int questionId;
    public int questionKindType;
    public int questionMediaType;
    public String questionResolution;
    public String questionTitle;
    public int questionType;
    public int sectionId;
    public boolean singleFlag;
    public List<OptionListBean> optionList;
    /**
     * Child questions of the same type. Parcelling recurses through CREATOR, so each child's own
     * questionList is written and read as well.
     */
    public List<ExercisesResponseEntity> questionList;
    public String userHistoryAnswer;

    public List<ExercisesMediaResponseEntity> resolutionAudioList;
    public List<ExercisesMediaResponseEntity> resolutionVideoList;
    public List<ExercisesMediaResponseEntity> titleAudioList;
    public List<ExercisesMediaResponseEntity> titleVideoList;

    /**
     * Position counters for the parent question and for the child within it; all four are
     * parcelled in this order.
     */
    public int currentQuestionPosition;
    public int currentQuestionCount;
    public int currentChildQuestionPosition;
    public int currentChildQuestionCount;
    public List<QuestionResolutionBean> thirdLevelResolutionList;
    public String childQuestionHtmlTitle;
    public List<ExercisesMediaResponseEntity> parentTitleAudioList;
    public List<ExercisesMediaResponseEntity> parentTitleVideoList;
    public int parentQuestionId;
    /**
     * titleImageList and wrongId stay out of the parcel even though TitleImageList is itself
     * Parcelable, so both are lost on a round trip.
     */
    public List<TitleImageList> titleImageList;
    public int wrongId;

    /**
     * Mirror of writeToParcel: each read must match the write at the same step in type and order,
     * because the Parcel keeps raw values without names. Reading point before collectFlag, for
     * example, would pick up the wrong values and shift every field after it.
     */
    protected ExercisesResponseEntity(Parcel in) {
        answerRightNum = in.readInt();
        answerWrongNum = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, so any non-zero value reads
        // back as true.
        collectFlag = in.readByte() != 0;
        point = in.readInt();
        questionHtmlResolution = in.readString();
        questionHtmlTitle = in.readString();
        questionId = in.readInt();
        questionKindType = in.readInt();
        questionMediaType = in.readInt();
        questionResolution = in.readString();
        questionTitle = in.readString();
        questionType = in.readInt();
        sectionId = in.readInt();
        singleFlag = in.readByte() != 0;
        userHistoryAnswer = in.readString();
        // createTypedArrayList returns null where a null list was written, so these lists keep the
        // difference between null and empty across the parcel.
        optionList = in.createTypedArrayList(OptionListBean.CREATOR);
        // Uses this class's own CREATOR, so nested questions are rebuilt recursively.
        questionList = in.createTypedArrayList(ExercisesResponseEntity.CREATOR);
        resolutionAudioList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
        resolutionVideoList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
        titleAudioList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
        titleVideoList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
        // Resolution entries use QuestionResolutionBean's own four-field layout.
        thirdLevelResolutionList = in.createTypedArrayList(QuestionResolutionBean.CREATOR);
        currentQuestionPosition = in.readInt();
        currentQuestionCount = in.readInt();
        currentChildQuestionPosition = in.readInt();
        currentChildQuestionCount = in.readInt();
        childQuestionHtmlTitle = in.readString();
        parentTitleAudioList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
        parentTitleVideoList = in.createTypedArrayList(ExercisesMediaResponseEntity.CREATOR);
        parentQuestionId = in.readInt();
        // Read last, matching the tail of writeToParcel.
        isDown = in.readByte() != 0;
        groupPosition = in.readInt();
        groupNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the order the Parcel constructor reads them; when adding a field,
        // change both methods together.
        dest.writeInt(answerRightNum);
        dest.writeInt(answerWrongNum);
        dest.writeByte((byte) (collectFlag ? 1 : 0));
        dest.writeInt(point);
        dest.writeString(questionHtmlResolution);
        dest.writeString(questionHtmlTitle);
        dest.writeInt(questionId);
        dest.writeInt(questionKindType);
        dest.writeInt(questionMediaType);
        dest.writeString(questionResolution);
        dest.writeString(questionTitle);
        dest.writeInt(questionType);
        dest.writeInt(sectionId);
        dest.writeByte((byte) (singleFlag ? 1 : 0));
        dest.writeString(userHistoryAnswer);
        // writeTypedList calls each element's writeToParcel, so each element type's layout must
        // also match its own constructor.
        dest.writeTypedList(optionList);
        dest.writeTypedList(questionList);
        dest.writeTypedList(resolutionAudioList);
        dest.writeTypedList(resolutionVideoList);
        dest.writeTypedList(titleAudioList);
        dest.writeTypedList(titleVideoList);
        dest.writeTypedList(thirdLevelResolutionList);
        dest.writeInt(currentQuestionPosition);
        dest.writeInt(currentQuestionCount);
        dest.writeInt(currentChildQuestionPosition);
        dest.writeInt(currentChildQuestionCount);
        dest.writeString(childQuestionHtmlTitle);
        dest.writeTypedList(parentTitleAudioList);
        dest.writeTypedList(parentTitleVideoList);
        dest.writeInt(parentQuestionId);
        dest.writeByte((byte) (isDown ? 1 : 0));
        dest.writeInt(groupPosition);
        dest.writeInt(groupNum);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild objects from a Parcel, and the constructor's
     * createTypedArrayList for questionList relies on it too.
     */
    public static final Creator<ExercisesResponseEntity> CREATOR = new Creator<ExercisesResponseEntity>() {
        @Override
        public ExercisesResponseEntity createFromParcel(Parcel in) {
            return new ExercisesResponseEntity(in);
        }

        @Override
        public ExercisesResponseEntity[] newArray(int size) {
            return new ExercisesResponseEntity[size];
        }
    };

    /**
     * One option with three booleans, each packed as a byte in the same order on both sides, so a
     * rebuilt option keeps isSelected and isShowAnswer as they were.
     */
    public static class OptionListBean implements Parcelable {

        public int optionId;
        public String optionName;
        public boolean rightFlag;
        public boolean isSelected;
        public boolean isShowAnswer;

        protected OptionListBean(Parcel in) {
            optionId = in.readInt();
            optionName = in.readString();
            rightFlag = in.readByte() != 0;
            isSelected = in.readByte() != 0;
            isShowAnswer = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(optionId);
            dest.writeString(optionName);
            dest.writeByte((byte) (rightFlag ? 1 : 0));
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeByte((byte) (isShowAnswer ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<OptionListBean> CREATOR = new Creator<OptionListBean>() {
            @Override
            public OptionListBean createFromParcel(Parcel in) {
                return new OptionListBean(in);
            }

            @Override
            public OptionListBean[] newArray(int size) {
                return new OptionListBean[size];
            }
        };
    }

    /**
     * A named resolution entry tied to a questionId; its four fields are parcelled as int, string,
     * int, string.
     */
    public static class QuestionResolutionBean implements Parcelable {

        public int questionId;
        public String resolutionContent;
        public int resolutionId;
        public String resolutionName;

        protected QuestionResolutionBean(Parcel in) {
            questionId = in.readInt();
            resolutionContent = in.readString();
            resolutionId = in.readInt();
            resolutionName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(questionId);
            dest.writeString(resolutionContent);
            dest.writeInt(resolutionId);
            dest.writeString(resolutionName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<QuestionResolutionBean> CREATOR = new Creator<QuestionResolutionBean>() {
            @Override
            public QuestionResolutionBean createFromParcel(Parcel in) {
                return new QuestionResolutionBean(in);
            }

            @Override
            public QuestionResolutionBean[] newArray(int size) {
                return new QuestionResolutionBean[size];
            }
        };
    }

    /**
     * The only image entry here with private fields behind getters and setters. It can be
     * parcelled on its own, but the parent does not write its titleImageList.
     */
    public static class TitleImageList implements Parcelable {

        private int resourceFileId;
        private String fileKey;
        private String fileUrl;

        protected TitleImageList(Parcel in) {
            resourceFileId = in.readInt();
            fileKey = in.readString();
            fileUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(resourceFileId);
            dest.writeString(fileKey);
            dest.writeString(fileUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TitleImageList> CREATOR = new Creator<TitleImageList>() {
            @Override
            public TitleImageList createFromParcel(Parcel in) {
                return new TitleImageList(in);
            }

            @Override
            public TitleImageList[] newArray(int size) {
                return new TitleImageList[size];
            }
        };

        /**
         * Plain accessors with no checks; the setters accept any value, including null strings.
         */
        public int getResourceFileId() {
            return resourceFileId;
        }

        public void setResourceFileId(int resourceFileId) {
            this.resourceFileId = resourceFileId;
        }

        public String getFileKey() {
            return fileKey;
        }

        public void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}

/*
 * Carries a practice-paper response between Android components as a Parcelable. writeToParcel
 * writes code, data, msg and success in that order, and the Parcel constructor reads them back in
 * the same order. data travels as its own Parcelable DataBean, and its questions travel as a typed
 * list. Read and write sequences must match field for field, so a new field must go at the same
 * position in both methods.
 */
package com.zalnoza.app.study.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CoursePracticeResponseEntity implements Parcelable {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    protected CoursePracticeResponseEntity(Parcel in) {
        code = in.readInt();
        // DataBean's class loader lets readParcelable find the nested type. A null data written by
        // writeParcelable comes back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
        msg = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false, and any nonzero byte reads as
        // true.
        success = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeParcelable(data, flags);
        dest.writeString(msg);
        dest.writeByte((byte) (success ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the parcelled contents.
        return 0;
    }

    /**
     * Parcel-based callers build instances through this CREATOR, because the class's only
     * constructor is protected and takes a Parcel.
     */
    public static final Creator<CoursePracticeResponseEntity> CREATOR = new Creator<CoursePracticeResponseEntity>() {
        @Override
        public CoursePracticeResponseEntity createFromParcel(Parcel in) {
            return new CoursePracticeResponseEntity(in);
        }

        @Override
        public CoursePracticeResponseEntity[] newArray(int size) {
            return new CoursePracticeResponseEntity[size];
        }
    };

    /**
     * The same order rule applies here: five ints, then the question list, then majorId and majorName.
     */
    public static class DataBean implements Parcelable {

        public int mainQuestionNum;
        public int passStandardScore;
        public int questionNum;
        public int examUseTime;
        public int userExamPosition;
        public List<ExercisesResponseEntity> questionVOList;
        public int majorId;
        public String majorName;

        protected DataBean(Parcel in) {
            mainQuestionNum = in.readInt();
            passStandardScore = in.readInt();
            questionNum = in.readInt();
            examUseTime = in.readInt();
            userExamPosition = in.readInt();
            // Relies on ExercisesResponseEntity.CREATOR. A null list written by writeTypedList
            // reads back as null, not as an empty list.
            questionVOList = in.createTypedArrayList(ExercisesResponseEntity.CREATOR);
            majorId = in.readInt();
            majorName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mainQuestionNum);
            dest.writeInt(passStandardScore);
            dest.writeInt(questionNum);
            dest.writeInt(examUseTime);
            dest.writeInt(userExamPosition);
            dest.writeTypedList(questionVOList);
            dest.writeInt(majorId);
            dest.writeString(majorName);

        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}

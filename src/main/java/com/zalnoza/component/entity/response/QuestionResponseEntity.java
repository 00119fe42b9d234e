/*
 * JSON response whose data holds three lists: chapters, examinations and libraries. The envelope
 * and every nested type implement Parcelable, so the whole response can be written into an Android
 * Parcel. At each level, the protected Parcel constructor reads fields back in the same fixed
 * order writeToParcel writes them, since a Parcel keeps values by position only. One writeToParcel
 * call on the envelope serialises the full tree: the envelope writes data with writeParcelable,
 * DataBean writes its lists with writeTypedList, and each element writes plain values.
 */
package com.zalnoza.component.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuestionResponseEntity implements Parcelable {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;


    /**
     * Reads code, data, msg and success in the same order writeToParcel writes them; any change to
     * one side must be made on the other as well.
     */
    protected QuestionResponseEntity(Parcel in) {
        code = in.readInt();
        // The class loader lets the Parcel resolve DataBean from the class name that
        // writeParcelable stored ahead of its fields.
        data = in.readParcelable(DataBean.class.getClassLoader());
        msg = in.readString();
        // The flag travels as a byte: 1 for true and 0 for false. On read, any non-zero byte comes
        // back as true.
        success = in.readByte() != 0;
    }

    public static final Creator<QuestionResponseEntity> CREATOR = new Creator<QuestionResponseEntity>() {
        @Override
        public QuestionResponseEntity createFromParcel(Parcel in) {
            return new QuestionResponseEntity(in);
        }

        @Override
        public QuestionResponseEntity[] newArray(int size) {
            return new QuestionResponseEntity[size];
        }
    };

    /**
     * Returning 0 declares that no file descriptors are among the written values; only numbers,
     * strings and nested parcelables are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(code);
        parcel.writeParcelable(data, i);
        parcel.writeString(msg);
        parcel.writeByte((byte) (success ? 1 : 0));
    }

    /**
     * Holds the three product lists. In a Parcel they travel as typed lists: each element is
     * written by its own writeToParcel and rebuilt through its type's CREATOR.
     */
    public static class DataBean implements Parcelable {
        public List<ChapterListBean> chapterList;
        public List<ExaminationListBean> examinationList;
        public List<LibraryListBean> libraryList;

        /**
         * Reads the lists in the order chapters, examinations, libraries, matching writeToParcel;
         * each list is created by its element type's CREATOR.
         */
        protected DataBean(Parcel in) {
            chapterList = in.createTypedArrayList(ChapterListBean.CREATOR);
            examinationList = in.createTypedArrayList(ExaminationListBean.CREATOR);
            libraryList = in.createTypedArrayList(LibraryListBean.CREATOR);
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeTypedList writes each list's size and then every element's fields, without class
         * names. That is why the Parcel constructor must name each element type's CREATOR.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(chapterList);
            parcel.writeTypedList(examinationList);
            parcel.writeTypedList(libraryList);
        }

        /**
         * One library with a purchase flag, record count, selling price, sell type, and total and
         * done unit counts.
         */
        public static class LibraryListBean implements Parcelable {

            public boolean buyFlag;
            public int libraryId;
            public String libraryName;
            public int recordNumber;
            public double sellPrice;
            public int sellType;
            public int unitNum;
            public int doneUnitNum;

            /**
             * Reads in writeToParcel order: buyFlag as a byte, then id, name, record number,
             * price, sell type, unit count and done unit count.
             */
            protected LibraryListBean(Parcel in) {
                buyFlag = in.readByte() != 0;
                libraryId = in.readInt();
                libraryName = in.readString();
                recordNumber = in.readInt();
                sellPrice = in.readDouble();
                sellType = in.readInt();
                unitNum = in.readInt();
                doneUnitNum = in.readInt();
            }

            public static final Creator<LibraryListBean> CREATOR = new Creator<LibraryListBean>() {
                @Override
                public LibraryListBean createFromParcel(Parcel in) {
                    return new LibraryListBean(in);
                }

                @Override
                public LibraryListBean[] newArray(int size) {
                    return new LibraryListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeByte((byte) (buyFlag ? 1 : 0));
                parcel.writeInt(libraryId);
                parcel.writeString(libraryName);
                parcel.writeInt(recordNumber);
                parcel.writeDouble(sellPrice);
                parcel.writeInt(sellType);
                parcel.writeInt(unitNum);
                parcel.writeInt(doneUnitNum);
            }

            public double crossPrice;
        }

        /**
         * One examination with purchase and completion flags, exam count, id, name, selling and
         * cross prices, and sell type.
         */
        public static class ExaminationListBean implements Parcelable {

            public boolean buyFlag;
            public boolean completeExamFlag;
            public int examNum;
            public int examinationId;
            public String examinationName;
            public double sellPrice;
            public double crossPrice;
            public int sellType;

            /**
             * The two leading bytes are the buy flag and the complete-exam flag, in that order.
             * They are followed by the count, id, name, both prices as doubles and the sell type,
             * exactly as writeToParcel writes them.
             */
            protected ExaminationListBean(Parcel in) {
                buyFlag = in.readByte() != 0;
                completeExamFlag = in.readByte() != 0;
                examNum = in.readInt();
                examinationId = in.readInt();
                examinationName = in.readString();
                sellPrice = in.readDouble();
                crossPrice = in.readDouble();
                sellType = in.readInt();
            }

            public static final Creator<ExaminationListBean> CREATOR = new Creator<ExaminationListBean>() {
                @Override
                public ExaminationListBean createFromParcel(Parcel in) {
                    return new ExaminationListBean(in);
                }

                @Override
                public ExaminationListBean[] newArray(int size) {
                    return new ExaminationListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeByte((byte) (buyFlag ? 1 : 0));
                parcel.writeByte((byte) (completeExamFlag ? 1 : 0));
                parcel.writeInt(examNum);
                parcel.writeInt(examinationId);
                parcel.writeString(examinationName);
                parcel.writeDouble(sellPrice);
                parcel.writeDouble(crossPrice);
                parcel.writeInt(sellType);
            }
        }

        /**
         * One chapter with an id, a name, and done and total counts of sections and questions;
         * every count is an int.
         */
        public static class ChapterListBean implements Parcelable {

            public int chapterId;
            public String chapterName;
            public int doneSectionNum;
            public int questionNum;
            public int doneQuestionNum;
            public int sectionNum;

            /**
             * Order is id, name, done sections, questions, done questions, sections, the same
             * order writeToParcel uses. All four counts are ints, so swapping two of them would go
             * unnoticed at runtime.
             */
            protected ChapterListBean(Parcel in) {
                chapterId = in.readInt();
                chapterName = in.readString();
                doneSectionNum = in.readInt();
                questionNum = in.readInt();
                doneQuestionNum = in.readInt();
                sectionNum = in.readInt();
            }


            public static final Creator<ChapterListBean> CREATOR = new Creator<ChapterListBean>() {
                @Override
                public ChapterListBean createFromParcel(Parcel in) {
                    return new ChapterListBean(in);
                }

                @Override
                public ChapterListBean[] newArray(int size) {
                    return new ChapterListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(chapterId);
                parcel.writeString(chapterName);
                parcel.writeInt(doneSectionNum);
                parcel.writeInt(questionNum);
                parcel.writeInt(doneQuestionNum);
                parcel.writeInt(sectionNum);
            }
        }
    }
}

/*
 * Holds live sessions grouped by category and lets them pass between Android components through a
 * Parcel. The response wraps a list of DataBean groups, and each group holds a category name and a
 * list of ResourceListBean sessions. Each type writes its fields in writeToParcel and reads them
 * back in the same order in its protected Parcel constructor, which its CREATOR calls. Lists are
 * written with writeTypedList and rebuilt with createTypedArrayList using the element type's
 * CREATOR.
 */
package com.zalnoza.component.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseLiveResponseEntity implements Parcelable {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    /**
     * Reads in exactly the order writeToParcel writes: int, string, byte, then list. Reordering
     * either side shifts every later value.
     */
    protected CourseLiveResponseEntity(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, so any nonzero byte reads back
        // as true.
        success = in.readByte() != 0;
        // A null list is written as length -1 and comes back as null, so data may be null after
        // unparceling.
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Lets Android build instances and arrays from a Parcel; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<CourseLiveResponseEntity> CREATOR = new Creator<CourseLiveResponseEntity>() {
        @Override
        public CourseLiveResponseEntity createFromParcel(Parcel in) {
            return new CourseLiveResponseEntity(in);
        }

        @Override
        public CourseLiveResponseEntity[] newArray(int size) {
            return new CourseLiveResponseEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeTypedList(data);
    }

    /**
     * Returns 0 because none of these fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static class DataBean implements Parcelable {

        public String categoryName;
        public List<ResourceListBean> resourceList;

        protected DataBean(Parcel in) {
            categoryName = in.readString();
            resourceList = in.createTypedArrayList(ResourceListBean.CREATOR);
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
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(categoryName);
            dest.writeTypedList(resourceList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static class ResourceListBean implements Parcelable {

            public int courseLiveType;
            public int powerType;
            public String lecturerHeadPic;
            public String resourceTitle;
            public String liveStartTime;
            public boolean courseBuyFlag;
            public boolean remindFlag;
            public int resourceId;
            public int courseId;
            public int viewerNum;
            public String lecturerName;

            /**
             * Reads fields in the order writeToParcel writes them, which differs from the order
             * they are declared: courseBuyFlag, courseId, courseLiveType, lecturerHeadPic,
             * lecturerName, liveStartTime, powerType, remindFlag, resourceId, resourceTitle,
             * viewerNum. A new field must be added at the same position in both methods.
             */
            protected ResourceListBean(Parcel in) {
                courseBuyFlag = in.readByte() != 0;
                courseId = in.readInt();
                courseLiveType = in.readInt();
                lecturerHeadPic = in.readString();
                lecturerName = in.readString();
                liveStartTime = in.readString();
                powerType = in.readInt();
                remindFlag = in.readByte() != 0;
                resourceId = in.readInt();
                resourceTitle = in.readString();
                viewerNum = in.readInt();
            }

            public static final Creator<ResourceListBean> CREATOR = new Creator<ResourceListBean>() {
                @Override
                public ResourceListBean createFromParcel(Parcel in) {
                    return new ResourceListBean(in);
                }

                @Override
                public ResourceListBean[] newArray(int size) {
                    return new ResourceListBean[size];
                }
            };

            /**
             * Must mirror the constructor above read for read; writing viewerNum before
             * resourceTitle, for example, would make the constructor read the wrong bytes for both
             * fields.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeByte((byte) (courseBuyFlag ? 1 : 0));
                dest.writeInt(courseId);
                dest.writeInt(courseLiveType);
                dest.writeString(lecturerHeadPic);
                dest.writeString(lecturerName);
                dest.writeString(liveStartTime);
                dest.writeInt(powerType);
                dest.writeByte((byte) (remindFlag ? 1 : 0));
                dest.writeInt(resourceId);
                dest.writeString(resourceTitle);
                dest.writeInt(viewerNum);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}

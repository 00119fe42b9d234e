/*
 * Holds one media file's cover, duration, keys, play credentials and ids, and lets it travel
 * through an Android Parcel. The Parcel constructor and writeToParcel move the eight fields in the
 * same order, and CREATOR ties the two together for the platform.
 */
package com.zalnoza.app.study.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ExercisesMediaResponseEntity implements Parcelable {

    public String coverUrl;
    public int duration;
    public String fileKey;
    public String fileName;
    public String playAuth;
    public String playUrl;
    public int resourceFileId;
    public String videoId;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel stores values without
     * names, so adding or moving a field in one method but not the other shifts every later value.
     */
    protected ExercisesMediaResponseEntity(Parcel in) {
        coverUrl = in.readString();
        duration = in.readInt();
        fileKey = in.readString();
        fileName = in.readString();
        playAuth = in.readString();
        playUrl = in.readString();
        resourceFileId = in.readInt();
        videoId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coverUrl);
        dest.writeInt(duration);
        dest.writeString(fileKey);
        dest.writeString(fileName);
        dest.writeString(playAuth);
        dest.writeString(playUrl);
        dest.writeInt(resourceFileId);
        dest.writeString(videoId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExercisesMediaResponseEntity> CREATOR = new Creator<ExercisesMediaResponseEntity>() {
        @Override
        public ExercisesMediaResponseEntity createFromParcel(Parcel in) {
            return new ExercisesMediaResponseEntity(in);
        }

        @Override
        public ExercisesMediaResponseEntity[] newArray(int size) {
            return new ExercisesMediaResponseEntity[size];
        }
    };
}

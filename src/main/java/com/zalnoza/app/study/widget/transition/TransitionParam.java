/*
 * Plain data holder for a view's measured size, its visible bounds and a two-int screen position.
 * Implementing Parcelable lets it be written into a Parcel and rebuilt from one. TransitionUtils
 * fills it, and the Parcel constructor and writeToParcel must keep the same field order.
 */
package com.zalnoza.app.study.widget.transition;

import android.os.Parcel;
import android.os.Parcelable;

public class TransitionParam implements Parcelable {
    public int width;
    public int height;

    public int left;
    public int right;
    public int top;
    public int bottom;

    public int[] center;

    public TransitionParam() {
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them. Swapping any two would
     * silently mix up values, for example reading right into top.
     */
    protected TransitionParam(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        left = in.readInt();
        right = in.readInt();
        top = in.readInt();
        bottom = in.readInt();
        center = in.createIntArray();
    }

    public static final Creator<TransitionParam> CREATOR = new Creator<TransitionParam>() {
        @Override
        public TransitionParam createFromParcel(Parcel in) {
            return new TransitionParam(in);
        }

        @Override
        public TransitionParam[] newArray(int size) {
            return new TransitionParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(left);
        dest.writeInt(right);
        dest.writeInt(top);
        dest.writeInt(bottom);
        // A null center is written as a null-array marker, and createIntArray reads it back as
        // null.
        dest.writeIntArray(center);
    }
}

/*
 * Carries one major with its id, name, alias, an optional external company and nested lists of
 * majors and groups, and lets it be written into an Android Parcel. The Parcel constructor and
 * writeToParcel must handle the same values in the same fixed order, because a Parcel stores
 * values by position and has no field names. That order is id, name, company, then the nested
 * major list. The nested list is rebuilt with this class's own CREATOR, so a tree of majors is
 * flattened on write and restored recursively on read. ExternalCompanyEntity follows the same
 * pattern for its two fields.
 */
package com.zalnoza.component.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MajorItemEntity implements Parcelable {

    private int majorId;
    private String majorName;
    private Object majorAlias;
    private ExternalCompanyEntity externalCompany;
    private List<MajorItemEntity> majorList;
    private List<MajorGroupEntity> groupList;

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument constructor; every field starts at 0 or null until the setters fill it.
     */
    public MajorItemEntity() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; if either side is reordered,
     * every later read lands on the wrong value.
     */
    protected MajorItemEntity(Parcel in) {
        majorId = in.readInt();
        majorName = in.readString();
        externalCompany = in.readParcelable(ExternalCompanyEntity.class.getClassLoader());
        // Each element is built by this class's own CREATOR, so nested majors are restored to any
        // depth, with one Parcel constructor call per node.
        majorList = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<MajorItemEntity> CREATOR = new Creator<MajorItemEntity>() {
        @Override
        public MajorItemEntity createFromParcel(Parcel in) {
            return new MajorItemEntity(in);
        }

        @Override
        public MajorItemEntity[] newArray(int size) {
            return new MajorItemEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same four values the Parcel constructor reads, in the same order; the flags
     * argument is passed on to the nested company parcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(majorId);
        parcel.writeString(majorName);
        parcel.writeParcelable(externalCompany, i);
        parcel.writeTypedList(majorList);
    }

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public Object getMajorAlias() {
        return majorAlias;
    }

    public void setMajorAlias(Object majorAlias) {
        this.majorAlias = majorAlias;
    }

    public List<MajorItemEntity> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<MajorItemEntity> majorList) {
        this.majorList = majorList;
    }

    public List<MajorGroupEntity> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<MajorGroupEntity> groupList) {
        this.groupList = groupList;
    }

    public ExternalCompanyEntity getExternalCompany() {
        return externalCompany;
    }

    public void setExternalCompany(ExternalCompanyEntity externalCompany) {
        this.externalCompany = externalCompany;
    }

    public static class ExternalCompanyEntity implements Parcelable {

        private int companyId;
        private String companyName;

        protected ExternalCompanyEntity(Parcel in) {
            companyId = in.readInt();
            companyName = in.readString();
        }

        public static final Creator<ExternalCompanyEntity> CREATOR = new Creator<ExternalCompanyEntity>() {
            @Override
            public ExternalCompanyEntity createFromParcel(Parcel in) {
                return new ExternalCompanyEntity(in);
            }

            @Override
            public ExternalCompanyEntity[] newArray(int size) {
                return new ExternalCompanyEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(companyId);
            parcel.writeString(companyName);
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }
}

package com.zalnoza.app.study.entity.request;

public class AddUserAddressRequestEntity {

    /**
     * areaCode : 0
     * addressDetail : null
     * defaultFlag : false
     * receiveAddressId : null
     * receiveName : string
     * receivePhone : string
     * moduleType : 2
     */

    public int areaCode;
    public String addressDetail;
    public boolean defaultFlag;
    /**
     * Integer rather than int so the id can stay null, as in the sample above.
     */
    public Integer receiveAddressId;
    public String receiveName;
    public String receivePhone;
    public int moduleType;

}

/*
 * Request body for the version check; UpdateModel serialises it with Gson, so the field names
 * become JSON keys. Platform type and product id default to 1, and only the version number comes
 * from the constructor.
 */
package com.zalnoza.component.function.update;

public class RequestNewVersionEntity {
    //平台类型
    private int platformType = 1;
    //产品id
    private int productId = 1;
    /**
     * Set by UpdateModel to the installed app's version name.
     */
    private String versionNo;

    public RequestNewVersionEntity(String versionNo) {
        this.versionNo = versionNo;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}

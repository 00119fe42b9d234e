/*
 * Holds a product ID and a product type, both 0 by default.
 */
package com.zalnoza.app.study.entity.request;

public class GetFreeCourseRequestEntity {

    /**
     * productId : 0
     * productType : 0
     */

    public int productId;
    public int productType;
}

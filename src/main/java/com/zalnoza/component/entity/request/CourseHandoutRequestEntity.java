/*
 * Request body naming one resource and its attribute type for handout lookup.
 */
package com.zalnoza.component.entity.request;

public class CourseHandoutRequestEntity {
    public int resourceAttributeType;
    public int resourceId;
}

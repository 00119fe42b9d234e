/*
 * Request body naming a course and its attribute type for catalog lookup.
 */
package com.zalnoza.component.entity.request;

public class VideoCatalogRequestEntity {
    public int courseAttributeType;
    public int courseId;
}

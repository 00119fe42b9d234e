/*
 * Request body for playback of one resource within a source course, built in a single constructor
 * call; visitorUserId is passed through as given, null included.
 */
package com.zalnoza.component.entity.request;

public class H5PlaybackRequestEntity {
    public int resourceId;
    public int sourceCourseAttributeType;
    public int sourceCourseId;
    public String visitorUserId;

    public H5PlaybackRequestEntity(int resourceId, int sourceCourseAttributeType, int sourceCourseId, String visitorUserId) {
        this.resourceId = resourceId;
        this.sourceCourseAttributeType = sourceCourseAttributeType;
        this.sourceCourseId = sourceCourseId;
        this.visitorUserId = visitorUserId;
    }
}

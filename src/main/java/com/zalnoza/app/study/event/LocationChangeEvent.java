/*
 * Wraps one AMapLocation that is handed in at construction.
 */
package com.zalnoza.app.study.event;

import com.amap.api.location.AMapLocation;

public class LocationChangeEvent {

    public AMapLocation location;

    public LocationChangeEvent(AMapLocation location) {
        this.location = location;
    }
}

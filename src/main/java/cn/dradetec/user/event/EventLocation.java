/*
 * Wraps one AMapLocation as an event object and hands the same reference back unchanged.
 */
package cn.dradetec.user.event;

import com.amap.api.location.AMapLocation;

/**
 * Posted by LocationService with each new location.
 */
public class EventLocation {

    private AMapLocation location;

    public EventLocation(AMapLocation location) {
        this.location = location;
    }

    public AMapLocation getLocation() {
        return location;
    }
}

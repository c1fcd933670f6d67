/*
 * Each constructor fills only its own fields and leaves the rest null, so a receiver tells the
 * three requests apart by which getters return non-null.
 */
package cn.dradetec.user.ui.main.event;

/**
 * Asks the classification tab to reload: with the red packet's sa_ids, with a new location, or
 * with neither (all fields stay null).
 */
public class ClassRefreshEvent {

    private String sa_ids;
    private String lng;
    private String lat;

    public ClassRefreshEvent() {
    }

    public ClassRefreshEvent(String sa_ids) {
        this.sa_ids = sa_ids;
    }

    /**
     * Longitude comes first, then latitude.
     */
    public ClassRefreshEvent(String lng, String lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public String getSa_ids() {
        return sa_ids;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }
}

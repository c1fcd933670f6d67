/*
 * Immutable value set once through the constructor; the coordinates stay strings and are neither
 * parsed nor checked here.
 */
package cn.dradetec.user.ui.main.event;

/**
 * A place picked by hand for the home page: its name and coordinates.
 */
public class HomePagePoiEvent {

    private String poiName;
    private String lng;
    private String lat;

    /**
     * The order is name, longitude, latitude; swapping the last two compiles without complaint,
     * since both are strings.
     */
    public HomePagePoiEvent(String poiName, String lng, String lat) {
        this.poiName = poiName;
        this.lng = lng;
        this.lat = lat;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }
}

/*
 * Carries an agent flag together with redirect coordinates and alert texts, all kept as plain
 * fields with accessors.
 */
package cn.dradetec.user.model.bean;

public class AgentBean {

    /**
     * A primitive boolean, so it is false until set; its getter is isHasAgent, following the
     * JavaBean is-prefix for booleans.
     */
    private boolean hasAgent;
    /**
     * Latitude and longitude stay Strings, so the caller must convert them to numbers for any
     * location use and must handle null.
     */
    private String redirect_lat;
    private String redirect_lng;
    private String location_text;
    private String alert_text;
    private String alert_button_text;

    public String getRedirect_lat() {
        return redirect_lat;
    }

    public void setRedirect_lat(String redirect_lat) {
        this.redirect_lat = redirect_lat;
    }

    public String getRedirect_lng() {
        return redirect_lng;
    }

    public void setRedirect_lng(String redirect_lng) {
        this.redirect_lng = redirect_lng;
    }

    public String getLocation_text() {
        return location_text;
    }

    public void setLocation_text(String location_text) {
        this.location_text = location_text;
    }

    public String getAlert_text() {
        return alert_text;
    }

    public void setAlert_text(String alert_text) {
        this.alert_text = alert_text;
    }

    public String getAlert_button_text() {
        return alert_button_text;
    }

    public void setAlert_button_text(String alert_button_text) {
        this.alert_button_text = alert_button_text;
    }

    public boolean isHasAgent() {
        return hasAgent;
    }

    public void setHasAgent(boolean hasAgent) {
        this.hasAgent = hasAgent;
    }
}

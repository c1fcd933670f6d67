// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer: a plain view; only what this app calls.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.local.PoiStore;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map controller (com.amap.api.maps.AMap), which renders AMap's tiles. This
 * one keeps the camera (centre and zoom), the markers, the lines and the "my location" dot it is
 * given, lets its MapView draw them plainly over a blank ground (Web Mercator projection), and
 * calls the listeners the callers set: camera change (after each camera move and pan, posted to
 * the main thread), map loaded (once, after MapView.onCreate), marker click, map click, the info
 * window adapter, and the location source (activated when "my location" is enabled; its first fix
 * centres the camera).
 */
public class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private static final float TILE = 256f;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<PolylineOptions> polylines = new ArrayList<>();
    private LatLng target;
    private float zoom = 10f;

    private InfoWindowAdapter infoWindowAdapter;
    private OnMapLoadedListener onMapLoadedListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnCameraChangeListener onCameraChangeListener;

    private LocationSource locationSource;
    private boolean locationActive;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;

    Marker infoWindowMarker;
    View infoWindow;

    private final Marker.Owner markerOwner = new Marker.Owner() {
        @Override
        public void onMarkerChanged(Marker marker) {
            if (marker == infoWindowMarker) {
                infoWindow = makeInfoWindow(marker);
            }
            view.invalidate();
        }

        @Override
        public void onShowInfoWindow(Marker marker) {
            if (markers.contains(marker)) {
                infoWindowMarker = marker;
                infoWindow = makeInfoWindow(marker);
                view.invalidate();
            }
        }

        @Override
        public void onRemove(Marker marker) {
            markers.remove(marker);
            if (marker == infoWindowMarker) {
                hideInfoWindow();
            }
            view.invalidate();
        }
    };

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            boolean first = myLocation == null;
            myLocation = location;
            if (first && location != null) {
                moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            }
            view.invalidate();
        }
    };

    AMap(MapView view) {
        this.view = view;
        PoiStore store = PoiStore.get();
        target = new LatLng(store.defaultLat(), store.defaultLng());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = Math.max(3f, Math.min(20f, update.zoom));
        }
        view.invalidate();
        final CameraPosition position = getCameraPosition();
        handler.post(() -> {
            OnCameraChangeListener l = onCameraChangeListener;
            if (l != null) {
                l.onCameraChange(position);
                l.onCameraChangeFinish(position);
            }
        });
    }

    /** Moves at once: the plain map has no animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markerOwner);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /**
     * Returns nothing in this stub; AMap's real addPolyline returns a Polyline that the caller can
     * later change or remove.
     */
    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        view.invalidate();
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
        hideInfoWindow();
        view.invalidate();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.onMapLoadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        if (locationActive && locationSource != null) {
            locationSource.deactivate();
            locationActive = false;
        }
        this.locationSource = source;
        if (myLocationEnabled) {
            activateLocation();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            activateLocation();
        } else {
            deactivateLocation();
            myLocation = null;
            view.invalidate();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        view.invalidate();
    }

    // ---- used by MapView ----

    CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    void restoreCamera(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    void notifyLoaded() {
        OnMapLoadedListener l = onMapLoadedListener;
        if (l != null) {
            l.onMapLoaded();
        }
    }

    void destroy() {
        deactivateLocation();
        handler.removeCallbacksAndMessages(null);
    }

    private void activateLocation() {
        if (locationSource != null && !locationActive) {
            locationActive = true;
            locationSource.activate(myLocationListener);
        }
    }

    private void deactivateLocation() {
        if (locationSource != null && locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    private void hideInfoWindow() {
        infoWindowMarker = null;
        infoWindow = null;
    }

    private View makeInfoWindow(Marker marker) {
        View v = null;
        if (infoWindowAdapter != null) {
            v = infoWindowAdapter.getInfoWindow(marker);
            if (v == null) {
                v = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (v == null && marker.getTitle() != null && !marker.getTitle().isEmpty()) {
            TextView text = new TextView(view.getContext());
            String snippet = marker.getSnippet();
            text.setText(snippet == null || snippet.isEmpty() || snippet.equals(marker.getTitle())
                    ? marker.getTitle() : marker.getTitle() + "\n" + snippet);
            text.setTextColor(Color.BLACK);
            text.setTextSize(13);
            int pad = (int) (8 * view.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad / 2, pad, pad / 2);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setStroke(1, Color.GRAY);
            text.setBackground(bg);
            v = text;
        }
        if (v != null) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            v.measure(unspecified, unspecified);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        return v;
    }

    // ---- projection (Web Mercator, world size 256 * 2^zoom pixels) ----

    private double worldSize() {
        return TILE * Math.pow(2, zoom);
    }

    private static double worldX(double lng, double size) {
        return (lng + 180.0) / 360.0 * size;
    }

    private static double worldY(double lat, double size) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size;
    }

    float[] toScreen(LatLng p) {
        double size = worldSize();
        return new float[]{
                (float) (worldX(p.longitude, size) - worldX(target.longitude, size) + view.getWidth() / 2.0),
                (float) (worldY(p.latitude, size) - worldY(target.latitude, size) + view.getHeight() / 2.0)};
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double wx = worldX(target.longitude, size) + x - view.getWidth() / 2.0;
        double wy = worldY(target.latitude, size) + y - view.getHeight() / 2.0;
        double lng = wx / size * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * wy / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    /** Moves the centre by a drag of dx, dy pixels; tells onCameraChange, and when done onCameraChangeFinish. */
    void pan(float dx, float dy, boolean finished) {
        if (dx != 0 || dy != 0) {
            target = fromScreen(view.getWidth() / 2f - dx, view.getHeight() / 2f - dy);
            view.invalidate();
        }
        OnCameraChangeListener l = onCameraChangeListener;
        if (l != null) {
            if (finished) {
                l.onCameraChangeFinish(getCameraPosition());
            } else {
                l.onCameraChange(getCameraPosition());
            }
        }
    }

    /** A tap: a marker under it gets the click (and its info window unless consumed), else the map. */
    void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            float[] r = markerRect(m);
            if (r != null && x >= r[0] && x <= r[2] && y >= r[1] && y <= r[3]) {
                boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(m);
                if (!consumed) {
                    m.showInfoWindow();
                }
                return;
            }
        }
        if (infoWindowMarker != null) {
            hideInfoWindow();
            view.invalidate();
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    private float[] markerPoint(Marker m) {
        int[] px = m.getPixels();
        if (px != null) {
            return new float[]{px[0], px[1]};
        }
        return m.getPosition() == null ? null : toScreen(m.getPosition());
    }

    private Bitmap markerBitmap(Marker m) {
        return m.getIcon() == null ? null : m.getIcon().getBitmap(view.getContext());
    }

    /** left, top, right, bottom of the marker's picture on screen. */
    private float[] markerRect(Marker m) {
        float[] p = markerPoint(m);
        if (p == null) {
            return null;
        }
        Bitmap b = markerBitmap(m);
        float density = view.getResources().getDisplayMetrics().density;
        float w = b != null ? b.getWidth() : 20 * density;
        float h = b != null ? b.getHeight() : 30 * density;
        float left = p[0] - w * m.getAnchorU();
        float top = p[1] - h * m.getAnchorV();
        return new float[]{left, top, left + w, top + h};
    }

    void draw(Canvas canvas) {
        float density = view.getResources().getDisplayMetrics().density;
        canvas.drawColor(0xFFF1EEE8);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (PolylineOptions line : polylines) {
            Path path = new Path();
            boolean first = true;
            for (LatLng p : line.getPoints()) {
                float[] s = toScreen(p);
                if (first) path.moveTo(s[0], s[1]);
                else path.lineTo(s[0], s[1]);
                first = false;
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }

        if (myLocationEnabled && myLocation != null && myLocationStyle.isMyLocationShowing()) {
            float[] s = toScreen(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            double metersPerPixel = 156543.03392 * Math.cos(Math.toRadians(myLocation.getLatitude())) / Math.pow(2, zoom);
            float radius = (float) Math.max(10 * density, myLocation.getAccuracy() / metersPerPixel);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(myLocationStyle.getRadiusFillColor());
            canvas.drawCircle(s[0], s[1], radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(myLocationStyle.getStrokeColor());
            canvas.drawCircle(s[0], s[1], radius, paint);
            Bitmap icon = myLocationStyle.getMyLocationIcon() == null ? null
                    : myLocationStyle.getMyLocationIcon().getBitmap(view.getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, s[0] - icon.getWidth() / 2f, s[1] - icon.getHeight() / 2f, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFF328CFF);
                canvas.drawCircle(s[0], s[1], 6 * density, paint);
            }
        }

        for (Marker m : markers) {
            float[] r = markerRect(m);
            if (r == null) continue;
            Bitmap b = markerBitmap(m);
            if (b != null) {
                canvas.drawBitmap(b, r[0], r[1], null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFFE5433B);
                canvas.drawCircle((r[0] + r[2]) / 2, r[1] + (r[2] - r[0]) / 2, (r[2] - r[0]) / 2, paint);
            }
        }

        if (infoWindowMarker != null && infoWindow != null) {
            float[] r = markerRect(infoWindowMarker);
            if (r != null) {
                canvas.save();
                canvas.translate((r[0] + r[2]) / 2 - infoWindow.getWidth() / 2f, r[1] - infoWindow.getHeight());
                infoWindow.draw(canvas);
                canvas.restore();
            }
        }
    }
}

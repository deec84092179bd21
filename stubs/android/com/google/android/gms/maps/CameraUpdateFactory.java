// Stand-in for the Google Maps SDK's CameraUpdateFactory: builds camera moves to a point, a point and zoom, or a box.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        requireNonNull(latLng);
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                return new CameraPosition(latLng, map.getCameraPosition().zoom);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        requireNonNull(latLng);
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                return new CameraPosition(latLng, zoom);
            }
        };
    }

    /**
     * Centres the box and takes the largest zoom at which it fits in the view less the map's
     * padding and the given padding on every side.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        if (bounds == null) throw new NullPointerException("bounds must not be null");
        return new CameraUpdate() {
            @Override
            CameraPosition apply(GoogleMap map) {
                // An unlaid-out view falls back to the screen size, so no error arises before
                // layout, unlike the Maps SDK, which throws IllegalStateException there.
                int width = map.viewWidth() - map.paddingLeft() - map.paddingRight() - 2 * padding;
                int height = map.viewHeight() - map.paddingTop() - map.paddingBottom() - 2 * padding;
                if (width <= 0 || height <= 0) {
                    throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): "
                            + "View size is too small after padding is applied.");
                }
                double west = Projection.mercatorX(bounds.southwest.longitude);
                double east = Projection.mercatorX(bounds.northeast.longitude);
                double spanX = east >= west ? east - west : east + 1.0 - west;
                double north = Projection.mercatorY(bounds.northeast.latitude);
                double south = Projection.mercatorY(bounds.southwest.latitude);
                double spanY = south - north;
                double tile = 256.0 * map.density();
                double zoomX = spanX > 0 ? log2(width / (tile * spanX)) : GoogleMap.MAX_ZOOM;
                double zoomY = spanY > 0 ? log2(height / (tile * spanY)) : GoogleMap.MAX_ZOOM;
                float zoom = (float) Math.min(zoomX, zoomY);
                double centerX = west + spanX / 2.0;
                double centerY = (north + south) / 2.0;
                LatLng target = new LatLng(Projection.latitudeOf(centerY), centerX * 360.0 - 180.0);
                return new CameraPosition(target, zoom);
            }
        };
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }

    private static void requireNonNull(LatLng latLng) {
        if (latLng == null) throw new NullPointerException("latLng must not be null");
    }
}

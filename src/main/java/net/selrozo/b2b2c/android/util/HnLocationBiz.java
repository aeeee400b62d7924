/*
 * Turns the newest last known fix of any enabled location provider into province, city and
 * district names with the platform geocoder, and reports them to one shared listener.
 * startLocation needs setOnLocationListener first; without a listener it does nothing. It requests
 * no new fix, so a device that has none reports failure, and every result is delivered
 * synchronously on the calling thread.
 */
package net.selrozo.b2b2c.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** The device's last known position, turned into province/city/district by the platform geocoder. */
public class HnLocationBiz {
    public interface OnLocationListener {
        void onLocationSuccess(String province, String city, String district, String lat, String lng);

        void onLocationFail(String result, int code);
    }

    private static final HnLocationBiz INSTANCE = new HnLocationBiz();
    /**
     * Only one listener is kept; a later setOnLocationListener replaces the earlier one for all
     * callers.
     */
    private OnLocationListener listener;

    public static HnLocationBiz getInsrance() {
        return INSTANCE;
    }

    public void setOnLocationListener(OnLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation(Activity activity) {
        if (listener == null) return;
        // Fails with code 12 only when neither fine nor coarse permission is granted; either one
        // is enough to continue.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listener.onLocationFail("没有定位权限", 12);
            return;
        }
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String p : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(p);
            // Keeps the fix with the largest time, that is the most recent one across all enabled
            // providers.
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        if (best == null) {
            listener.onLocationFail("定位失败", 4);
            return;
        }
        String province = "", city = "", district = "";
        try {
            // Asks for at most one address, and this lookup blocks the calling thread. When it
            // throws or finds nothing, the names stay "" and success is still reported with just
            // the coordinates.
            List<Address> list = new Geocoder(activity, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                Address a = list.get(0);
                province = a.getAdminArea();
                city = a.getLocality();
                district = a.getSubLocality();
            }
        } catch (IOException ignored) {
        }
        listener.onLocationSuccess(province, city, district, String.valueOf(best.getLatitude()), String.valueOf(best.getLongitude()));
    }
}

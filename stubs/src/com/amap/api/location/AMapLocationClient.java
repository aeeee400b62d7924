// Stand-in for AMap location (com.amap.api.location), which is not served here: only the members this project
// calls. There is no location service here: a started client reports one fix that failed (error code 12,
// no location available).
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    public static final int ERROR_NO_LOCATION = 12;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(ERROR_NO_LOCATION, "no location service"));
        }
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        listener = null;
    }
}

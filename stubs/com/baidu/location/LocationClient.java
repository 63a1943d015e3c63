// Stand-in for the Baidu location SDK (com.baidu.location, not served): only the members this app calls, written from its callers.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Locating is a device/host service and is not here. start() reports one BDLocation to the
 * listeners, posted to the main thread: from the system property "lease.location" =
 * "lat,lng,city" when it is set (type TypeNetWorkLocation), else a result of type
 * TypeServerError with no coordinates and a null city.
 */
public final class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The option is dropped, so a scan span never brings repeated reports; the Baidu client keeps
     * locating at that interval when one is set.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        BDLocation location = new BDLocation();
        String value = System.getProperty("lease.location");
        if (value != null) {
            String[] f = value.split(",", 3);
            location.setLatitude(Double.parseDouble(f[0].trim()));
            location.setLongitude(Double.parseDouble(f[1].trim()));
            location.setCity(f[2].trim());
            location.setLocType(BDLocation.TypeNetWorkLocation);
        } else {
            location.setLocType(BDLocation.TypeServerError);
        }
        handler.post(() -> {
            if (started) {
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}

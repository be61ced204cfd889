// Stands in for the Baidu Location SDK's com.baidu.location.LocationClient, the device's locator.
// start() delivers one BDLocation to the registered listeners on the main thread. Its address comes
// from a setting, the system properties baidu.location.country, .province, .city and .district;
// when none of them is set the result is "no fix" (locType 62) with no address. The address is
// filled in only when the LocationClientOption set on the client asks for it.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean started;
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    public void registerListener(BDAbstractLocationListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        mainHandler.post(() -> {
            if (!started) {
                return;
            }
            BDLocation location = locate(option.needAddress);
            List<BDAbstractLocationListener> targets;
            synchronized (listeners) {
                targets = new ArrayList<>(listeners);
            }
            for (BDAbstractLocationListener listener : targets) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation locate(boolean needAddress) {
        BDLocation location = new BDLocation();
        location.country = System.getProperty("baidu.location.country");
        location.province = System.getProperty("baidu.location.province");
        location.city = System.getProperty("baidu.location.city");
        location.district = System.getProperty("baidu.location.district");
        boolean fixed = location.country != null || location.province != null
                || location.city != null || location.district != null;
        // 161: a fix from the network locator; 62: no fix could be made
        location.locType = fixed ? 161 : 62;
        if (!needAddress) {
            location.country = location.province = location.city = location.district = null;
        }
        return location;
    }
}

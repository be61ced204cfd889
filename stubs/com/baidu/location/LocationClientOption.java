// Stands in for the Baidu Location SDK's com.baidu.location.LocationClientOption: how a
// LocationClient locates. Only the address flag the app sets is held.
package com.baidu.location;

public class LocationClientOption {

    boolean needAddress;

    public void setIsNeedAddress(boolean isNeedAddress) {
        needAddress = isNeedAddress;
    }
}

// Stands in for the Baidu Location SDK's com.baidu.location.BDAbstractLocationListener: what a
// LocationClient delivers its results to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}

// Stands in for the Baidu Location SDK's com.baidu.location.BDLocation: one location result. Only
// the result code and the address parts the app reads are held. A LocationClient fills it in.
package com.baidu.location;

public class BDLocation {

    int locType;
    String country;
    String province;
    String city;
    String district;

    public int getLocType() {
        return locType;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}

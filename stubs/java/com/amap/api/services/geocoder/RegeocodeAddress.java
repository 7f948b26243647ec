// Stand-in for AMap search's RegeocodeAddress: the address of a looked-up point.
package com.amap.api.services.geocoder;

/**
 * Lacks the province, township and nearby-place getters of AMap's class.
 */
public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final String district;
    private final String street;

    RegeocodeAddress(String formatAddress, String city, String district, String street) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.district = district;
        this.street = street;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}

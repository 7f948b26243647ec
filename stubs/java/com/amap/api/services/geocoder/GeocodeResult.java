// Stand-in for AMap search's GeocodeResult (the stand-in answers reverse lookups only).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

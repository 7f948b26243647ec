// Stand-in for AMap search's BusRouteResult (the stand-in plans drive routes only).
package com.amap.api.services.route;

/**
 * Empty in this stub, unlike AMap's BusRouteResult, which holds the bus paths found.
 */
public class BusRouteResult {
}

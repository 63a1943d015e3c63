/*
 * Single callback that delivers marker coordinates and a float.
 */
package com.selvevan.clientForLease.activity.map;

public interface MainContract {
    void getMarkerDataSuccess(double lat, double lng, Float aFloat);
}

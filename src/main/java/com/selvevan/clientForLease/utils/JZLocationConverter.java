/*
 * Converts a BD-09 coordinate to GCJ-02 by removing a fixed offset, correcting the distance and
 * angle in polar form, and converting back.
 */
package com.selvevan.clientForLease.utils;

/**
 * 坐标系转换: 百度 BD-09 -> 国测局 GCJ-02 (高德/腾讯).
 */
public class JZLocationConverter {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * A mutable latitude/longitude pair. bd09ToGcj02 reads it and returns a new instance, leaving
     * the input unchanged.
     */
    public static class LatLng {
        public double latitude;
        public double longitude;

        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static LatLng bd09ToGcj02(LatLng bd) {
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // The sine of the corrected angle gives latitude and the cosine gives longitude.
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}

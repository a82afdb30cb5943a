/*
 * Computes, for a latitude, a longitude and a moment in milliseconds, the two times in the day
 * when the sun crosses a fixed altitude around the nearest solar transit. It also records whether
 * the moment lies between those two times. Results are written to the instance fields and
 * overwritten by each call.
 */
package unnamed;

public final class SunTimeCalculator {
    public static SunTimeCalculator sharedInstance;
    public long eventAfter;
    public long eventBefore;
    public int daylight; // 0 => day, 1 => night

    public final void computeSunTimes(double latitude, double longitude, long timestamp) {
        // days since 2000-01-01 12:00 UTC
        float days = (timestamp - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double lngHour = -longitude / 360.0;
        // Transit is placed on the whole day nearest the moment, shifted by longitude as a
        // fraction of a day.
        double transit = Math.round(days - 0.0009F - lngHour) + 0.0009F + lngHour;
        double transitCorrected = Math.sin(anomaly) * 0.0053 + transit;
        double solarTransit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transitCorrected;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        double radians = 0.01745329238474369 * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(radians);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(radians);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // The hour angle has no solution here: the sun stays below the altitude all day. The
        // moment counts as night and both times are -1.
        if (cosHourAngle >= 1.0d) {
            this.daylight = 1;
            this.eventAfter = -1L;
            this.eventBefore = -1L;
            return;
        }
        // The sun stays above the altitude all day, so both times are -1 and the moment counts as
        // day.
        if (cosHourAngle <= -1.0d) {
            this.daylight = 0;
            this.eventAfter = -1L;
            this.eventBefore = -1L;
            return;
        }
        // Half the span between the two crossings, as a fraction of a day. Adding it to transit
        // and subtracting it give the later and the earlier time in milliseconds.
        float hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586d);
        this.eventAfter = Math.round((solarTransit + hourAngle) * 8.64E7d) + 946728000000L;
        this.eventBefore = Math.round((solarTransit - hourAngle) * 8.64E7d) + 946728000000L;
        long before = this.eventBefore;
        // It is day only when the moment lies strictly between the two times. For example, times
        // 1000 and 2000 give day at 1500 and night at 2000.
        if (before >= timestamp || this.eventAfter <= timestamp) {
            this.daylight = 1;
        } else {
            this.daylight = 0;
        }
    }
}

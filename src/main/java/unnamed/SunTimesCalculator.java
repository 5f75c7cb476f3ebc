/*
 * The shared instance computes, for a time and a position, the rise and set of the day nearest
 * that time, and whether the time lies between them. calculate turns the time into a fractional
 * day count and rounds it, shifted by longitude, to a transit day. It then solves for the cosine
 * of the hour angle. Results are written to the public fields, replacing earlier ones, so callers
 * read sunrise, sunset and state after each call.
 */
package unnamed;

/**
 * Computes sunrise and sunset around a given time for a location.
 */
public class SunTimesCalculator {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    public static SunTimesCalculator instance;

    /** Sunset in milliseconds, or -1 when the sun neither rises nor sets. */
    public long sunset;

    /** Sunrise in milliseconds, or -1 when the sun neither rises nor sets. */
    public long sunrise;

    /** 0 while the sun is up, 1 otherwise. */
    public int state;

    public static SunTimesCalculator getInstance() {
        if(instance == null) {
            instance = new SunTimesCalculator();
        }
        return instance;
    }

    public void calculate(long time, double latitude, double longitude) {
        // Days since 2000-01-01 12:00 UTC.
        float daysSince2000 = (time - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
        double meanAnomalyValue = meanAnomaly;
        double solarLongitude = Math.sin(meanAnomalyValue) * 0.03341960161924362 + meanAnomalyValue
                + Math.sin(2.0F * meanAnomaly) * 0.00034906598739326
                + Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + 1.796593063 + 3.141592653589793;

        double arcLongitude = -longitude / 360.0;
        // Rounding the shifted day count picks the transit of the day closest to time.
        double solarTransit = Math.round(daysSince2000 - 0.0009F - arcLongitude) + 0.0009F + arcLongitude
                + Math.sin(meanAnomalyValue) * 0.0053 + Math.sin(2.0 * solarLongitude) * -0.0069;

        double declination = Math.asin(Math.sin(solarLongitude) * Math.sin(0.4092797040939331));
        double latitudeRadians = 0.01745329238474369 * latitude;

        double cosHourAngle = (Math.sin(-0.10471975803375244) - Math.sin(latitudeRadians) * Math.sin(declination))
                / (Math.cos(latitudeRadians) * Math.cos(declination));

        // At 1.0 or above, no hour angle exists: state becomes 1 and both times become -1.
        if(cosHourAngle >= 1.0) {
            state = 1;
        } else {
            // At -1.0 or below, control falls to state 0 and both times become -1.
            if(!(cosHourAngle <= -1.0)) {
                // Converts the angle to a fraction of a day. Example: a cosine of 0 gives acos =
                // π/2 and so 0.25 day, putting sunrise and sunset 21,600,000 ms before and after
                // transit.
                double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);

                sunset = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;

                sunrise = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;

                // Both bounds are strict, so a time exactly at sunrise or sunset gives state 1.
                if(sunrise < time && sunset > time) {
                    state = 0;
                } else {
                    state = 1;
                }
                return;
            }
            state = 0;
        }
        sunset = -1L;
        sunrise = -1L;
    }
}

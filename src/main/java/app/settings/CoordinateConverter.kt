package app.settings

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Converts GCJ-02 coordinates to the BD-09 system that Baidu Map's URIs expect.
 */
object CoordinateConverter {

    private const val X_PI = Math.PI * 3000.0 / 180.0

    /**
     * @return latitude and longitude in BD-09, in that order
     */
    fun convert(lat: Double, lng: Double): DoubleArray {
        val z = sqrt(lng * lng + lat * lat) + 0.00002 * sin(lat * X_PI)
        val theta = atan2(lat, lng) + 0.000003 * cos(lng * X_PI)
        return doubleArrayOf(z * sin(theta) + 0.006, z * cos(theta) + 0.0065)
    }
}

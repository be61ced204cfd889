/*
 * Adds location-permission handling to ActivityCreateSchool. requestLocationPermission either goes
 * ahead with requestLocation, opens the school picker, or asks the system with request code 0.
 * onRequestPermissionsResult then handles only that code's result.
 */
package app.location

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils
import com.obvario.mrzy.common_ui.occupation.ui.ActivityCreateSchool

private const val REQ_LOCATION_PERMISSIONS = 0

private val locationPermissions = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")

internal fun ActivityCreateSchool.requestLocationPermission() {
    when {
        PermissionUtils.hasSelfPermissions(this, *locationPermissions) -> requestLocation() // Location permission is already granted.
        // When a rationale would be shown, no new request is made and the school picker opens
        // instead.
        PermissionUtils.shouldShowRequestPermissionRationale(this, *locationPermissions) -> showSchoolPicker()
        else -> ActivityCompat.requestPermissions(this, locationPermissions, REQ_LOCATION_PERMISSIONS)
    }
}

internal fun ActivityCreateSchool.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // Results for any other request code return here untouched.
    if (requestCode != REQ_LOCATION_PERMISSIONS) return
    when {
        PermissionUtils.verifyPermissions(*grantResults) -> requestLocation()
        // If permission was refused but a rationale is still allowed, neither branch runs and
        // nothing happens.
        !PermissionUtils.shouldShowRequestPermissionRationale(this, *locationPermissions) -> showPermissionDenied() // User denied to grant location permission.
    }
}

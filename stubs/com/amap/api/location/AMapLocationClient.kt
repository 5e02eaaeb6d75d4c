// Stand-in for AMap location (com.amap.api:location), whose client locates through AMap's own
// servers, which can't be had here. The same calls hand on to Android's LocationManager: the
// client listens to its GPS provider on the main looper and reports each fix as an AMapLocation.
// A run or test sets the position there (under Robolectric:
// shadowOf(locationManager).simulateLocation(location) with a GPS_PROVIDER Location).
package com.amap.api.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * Only a copy of the Android Location, with none of the address or error-code fields of AMap's
 * AMapLocation.
 */
class AMapLocation(location: Location) : Location(location)

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation)
}

class AMapLocationClientOption {
    var locationPurpose: AMapLocationPurpose? = null
    var isMockEnable = true

    /** Addresses come from AMap's geocoding service, which isn't here: fixes carry none. */
    fun setNeedAddress(@Suppress("UNUSED_PARAMETER") needAddress: Boolean) = this

    enum class AMapLocationPurpose { SignIn }
}

class AMapLocationClient(context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var listener: AMapLocationListener? = null
    private var option = AMapLocationClientOption()
    private val fixes = LocationListener { location ->
        if (option.isMockEnable || !location.isMock) listener?.onLocationChanged(AMapLocation(location))
    }

    init {
        // As AMap: no client before the user has seen and agreed to the privacy terms.
        if (!privacyShown || !privacyAgreed) throw Exception("AMap privacy terms not agreed")
    }

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    fun setLocationOption(option: AMapLocationClientOption) {
        this.option = option
    }

    fun startLocation() =
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, fixes, Looper.getMainLooper())

    fun stopLocation() = locationManager.removeUpdates(fixes)

    companion object {
        private var privacyShown = false
        private var privacyAgreed = false

        @JvmStatic
        fun updatePrivacyShow(@Suppress("UNUSED_PARAMETER") context: Context, isContains: Boolean, isShow: Boolean) {
            privacyShown = isContains && isShow
        }

        @JvmStatic
        fun updatePrivacyAgree(@Suppress("UNUSED_PARAMETER") context: Context, isAgree: Boolean) {
            privacyAgreed = isAgree
        }
    }
}

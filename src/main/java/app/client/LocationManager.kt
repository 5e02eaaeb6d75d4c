/*
 * Runs one-shot location fixes through a single shared AMap client. init must run first, because
 * the client and the privacy consent calls need the stored Application and are skipped while it is
 * absent. startLocation gets permissions, applies consent once, lazily builds the client and
 * restarts it with fresh options. The listener then hands the fix to the stored callback, stops
 * locating and clears that callback.
 */
package app.client

import android.Manifest
import android.app.Application
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.PermissionUtils
import java.lang.ref.WeakReference

class LocationManager {
    private var locationClient: AMapLocationClient? = null
    /**
     * True from the moment startLocation reaches the client until the next stopLocation; it gates
     * the stop in dispatchLocation.
     */
    private var isLocating = false
    private var privacyUpdated = false
    private var locationCallback: ((AMapLocation?) -> Unit)? = null
    private val amapListener = AMapLocationListener { location -> dispatchLocation(location) }
    private var appContextRef: WeakReference<Application>? = null

    private fun dispatchLocation(location: AMapLocation?) {
        locationCallback?.invoke(location)
        if (isLocating) {
            getInstance().stopLocation()
        }
    }

    /**
     * Returns whether both permissions are already held. If not, it asks the user and reports the
     * outcome through block later, so callers must treat false as pending rather than refused.
     */
    fun requestPermissions(block: (Boolean) -> Unit): Boolean {
        val hasPermission = PermissionUtils.isGranted(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (!hasPermission) {
            PermissionUtils.permission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).callback { allGranted, _, _, _ ->
                block(allGranted)
            }.request()
        }
        return hasPermission
    }

    fun startLocation(needAddress: Boolean = false, callback: ((AMapLocation?) -> Unit)? = null) {
        // While permission is still pending this returns at once. The request result re-enters
        // startLocation on a grant, or hands callback a null location on refusal.
        if (!requestPermissions { allGranted ->
                if (allGranted) {
                    startLocation(needAddress, callback)
                } else {
                    callback?.invoke(null)
                }
            }) {
            return
        }
        updatePrivacy()
        Log.d("custom", PermissionUtils.getPermissions().toString() + " ")
        // The client is created only while the weak Application reference is alive, so without
        // init no location is delivered and callback is never called.
        if (locationClient == null) {
            val context = appContextRef?.get()
            if (context != null) {
                locationClient = AMapLocationClient(context).apply {
                    setLocationListener(amapListener)
                }
                locationClient?.startLocation()
            }
        }
        locationClient?.let { client ->
            locationCallback = callback
            isLocating = true
            val mOption = createClientOption().apply {
                setNeedAddress(needAddress)
            }
            client.setLocationOption(mOption)
            client.stopLocation()
            client.startLocation()
        }
    }

    fun updatePrivacy() {
        if (!privacyUpdated) {
            privacyUpdated = true
            val context = appContextRef?.get()
            if (context != null) {
                AMapLocationClient.updatePrivacyShow(context, true, true)
                AMapLocationClient.updatePrivacyAgree(context, true)
            }
        }
    }

    fun createClientOption(): AMapLocationClientOption {
        return AMapLocationClientOption().apply {
            locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            isMockEnable = false
        }
    }

    fun stopLocation() {
        locationClient?.stopLocation()
        isLocating = false
        locationCallback = null
    }

    companion object {
        /**
         * Lazy SYNCHRONIZED initialisation gives one instance across threads; getInstance returns
         * it.
         */
        val shared: LocationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LocationManager()
        }

        fun getInstance() = shared

        fun init(application: Application) {
            getInstance().appContextRef = WeakReference(application)
        }
    }



}

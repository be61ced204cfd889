package app.bridge

import android.content.Context
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.obvario.mrzy.AppClient

/** The app's locator: one Baidu LocationClient for the whole application (AppClient.app().appHelper). */
class LocationHelper(context: Context) : LocationClient(context) {

    /** The option the app locates with: each fix carries its address. */
    val option = LocationClientOption().apply { setIsNeedAddress(true) }

    companion object {
        internal var instance: LocationHelper? = null

        fun setOption(option: LocationClientOption?) {
            if (option != null) instance?.setLocOption(option)
        }
    }
}

val AppClient.appHelper: LocationHelper?
    get() = LocationHelper.instance ?: LocationHelper(this).also { LocationHelper.instance = it }

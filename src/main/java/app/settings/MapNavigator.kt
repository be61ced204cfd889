/*
 * Launches an external map app with a fixed destination. Each method calls the supplied function
 * only when startActivity throws ActivityNotFoundException, so the caller decides the fallback.
 */
package app.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object MapNavigator {

    fun openBaiduMap(context: Context, function: () -> Unit) {
        val intent = Intent()
        // Converts the location through CoordinateConverter and passes elements 0 and 1 of the
        // result as the location query. The intent carries only data and no action.
        val coordinates = CoordinateConverter.convert(31.287020, 121.446930)
        //intent传递url参数给Baidumap
        intent.data = Uri.parse("baidumap://map/geocoder?location=${coordinates[0]},${coordinates[1]}")
        try {
            //启动baidumap的intent
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            function()
        }
    }

    fun openAmap(context: Context, function: () -> Unit): Unit {
        val intent = Intent(
            "android.intent.action.VIEW",
            Uri.parse("androidamap://navi?sourceApplication=你的APP名称&lat=31.28702&lon=121.44693&dev=0")
        )
        // Limits the intent to that package, so if the app is missing the intent goes nowhere else
        // and the fallback runs.
        intent.setPackage("com.autonavi.minimap")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            function()
        }
    }

}

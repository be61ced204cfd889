/*
 * Holds one location callback for the app's Baidu location client. start stores the callback,
 * registers the shared listener, applies the options and starts the client. stop unregisters the
 * listener and stops the client, but leaves the stored callback in place.
 */
package app.bridge

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.obvario.mrzy.AppClient

object LocationHolder 
{

	private var onLocation: ((BDLocation) -> Unit)? = null

    val callback get() = onLocation

    val locationListener = object :BDAbstractLocationListener()
	{
        override fun onReceiveLocation(location: BDLocation?) 
		{
            location?.let { loc->
                // location type 167 is a failed result and is not passed on
                if( loc.locType != 167) 
				{
                    callback?.invoke(loc)
                }
            }
        }
    }
		
	fun start(function: (BDLocation) -> Unit) 
	{
        // A new start replaces any earlier callback, so only one is held at a time.
        onLocation = function
		
		var appHelper = AppClient.app().appHelper
		
		appHelper?.registerListener( locationListener )
	
		LocationHelper.setOption( appHelper?.option )
		
		appHelper?.start()
    }


    fun stop() 
	{
		var appHelper = AppClient.app().appHelper
		
        appHelper?.unregisterListener( locationListener )
		appHelper?.stop()
    }
}

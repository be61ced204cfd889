/*
 * Runs repeating callbacks on the main thread, with one Timer per key. Starting a key again
 * cancels its earlier timer first.
 */
package app.bridge

import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TimerUtil 
{
    fun cancelTimer(key: String) 
	{
        val timer = timers[key]
        timer?.cancel()
        timers.remove(key)
    }

    class LoopTask(val fix: ((Timer?) -> Unit), val key: String) : TimerTask() 
	{
        override fun run() 
		{
            CoroutineScope(Dispatchers.Main).launch {
                fix.invoke(timers[key])
            }
        }
    }

	private val timers = HashMap<String, Timer>()

    fun startLoop(key: String, duration: Int, fix: ((Timer?) -> Unit)) 
	{
        timers[key]?.cancel()
        timers.remove(key)
        timers.put(key, Timer())
        // The first run is immediate, then one runs every duration seconds: a duration of 3 gives
        // a 3000 ms period. A duration of zero or less throws.
        timers[key]?.scheduleAtFixedRate(LoopTask(fix, key), 0, 1000 * duration.toLong())
    }
}

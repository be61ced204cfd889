/*
 * Records activities in the order they are added, so currentActivity returns the most recently
 * added one that is still tracked. finishAllActivity finishes every tracked activity not already
 * finishing and then empties the stack.
 */
package manager

import android.app.Activity
import android.content.Context
import com.obvario.mrzy.AppClient
import java.util.Stack

/**
 * Keeps the stack of live activities; the one instance is created in AppClient.onCreate.
 */
class AppManager(val context: Context) {

    private val activities = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun currentActivity(): Activity? = if (activities.isEmpty()) null else activities.lastElement()

    fun finishAllActivity() {
        // Loops over a copy, so the stack may change while activities are being finished.
        for (activity in activities.toList()) {
            if (!activity.isFinishing) activity.finish()
        }
        activities.clear()
    }

    companion object {
        val instance: AppManager
            get() = AppClient.app().appManager!!
    }
}

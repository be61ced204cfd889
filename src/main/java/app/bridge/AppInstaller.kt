package app.bridge

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Gets a new version of the app from its download address (a store or web page) when no apk is offered. */
object AppInstaller {

    fun install(context: Context, downUri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(downUri))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

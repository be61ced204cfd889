/*
 * Routes a web page's file-input request to a native album-or-camera dialog, and writes page
 * console output to the log. onShowFileChooser gives the WebView callback to the WebFileChooser,
 * which answers it after the chosen permission request. Dismissing the dialog without a choice
 * answers the callback with null instead.
 */
package app.bridge

import android.Manifest
import android.net.Uri
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import dialog.DismissListener
import dialogs.AlbumFileDialog

open class FileChooserChromeClient(private val albumOrCameraHandler: WebFileChooser) : WebChromeClient()
{
	class FileChooserDismissListener(val callback: ValueCallback<Array<Uri>>?) : DismissListener
	{
		override fun dismiss()
		{
			// WebView expects every file-chooser callback to be answered. Passing null cancels the
			// pick, so the page can open the chooser again.
			callback?.onReceiveValue(null)
		}
	}
	
	override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean
	{
		super.onConsoleMessage(consoleMessage)
		
		val level = consoleMessage?.messageLevel()
		
		val msg = consoleMessage?.message()
		
		Log.d("js","Level   $level  message:  $msg")
		
		return true
	}
	
	override fun onProgressChanged(view: WebView?, newProgress: Int)
	{
		super.onProgressChanged(view, newProgress)
	
	}
	
	override fun onShowFileChooser(
			webView: WebView?,
			filePathCallback: ValueCallback<Array<Uri>>?,
			fileChooserParams: FileChooserParams?
									  ): Boolean
	{
		albumOrCameraHandler.fileCallback = filePathCallback
		
		val dialog = AlbumFileDialog { its, dlg ->
			when(its)
			{ 
				0->
				{ 
					albumOrCameraHandler.url = "lulu://album"
					albumOrCameraHandler.permissionLauncher.launch( Manifest.permission.READ_EXTERNAL_STORAGE )
					// Clearing the dismiss listener before dismissing keeps the callback from
					// being answered with null, because the handler still owes it the real result.
					dlg.setDismissListener(null)
					dlg.dismiss()
			    }
				1->
				{
					albumOrCameraHandler.url = "lulu://camera" 
					albumOrCameraHandler.permissionLauncher.launch( Manifest.permission.CAMERA )
					dlg.setDismissListener(null)
					dlg.dismiss()
				}
			}
		}
		
		dialog.setDismissListener( FileChooserDismissListener(filePathCallback) )
		
		dialog.setDialogSize(0,0)
		
		dialog.show( albumOrCameraHandler.activity.supportFragmentManager )
		
		// True tells WebView that the app has taken over the chooser and will answer
		// filePathCallback itself.
		return  true
	}
}

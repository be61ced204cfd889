/*
 * Downloads files from a URL into the app's download directory on one shared pool of worker
 * threads. fetch deletes any earlier file of the same name and then queues downloadToFile.
 * downloadToFile streams the body to disk and reports progress, completion or failure through a
 * DownloadListener, on the worker thread.
 */
package app.bridge

import app.settings.FileUtils
import app.storage.StoragePaths
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URL
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class FileDownloader2
{
	private val poolSize = 5
	// The pool has five fixed threads and holds up to 2000 waiting tasks. A submit beyond that is
	// rejected by the executor's default policy with RejectedExecutionException.
	private val executor: ExecutorService = ThreadPoolExecutor(poolSize,poolSize,40L,TimeUnit.SECONDS, ArrayBlockingQueue(2000) )
	
	companion object
	{

		@Volatile 
		private var instance:FileDownloader2? = null
		
		fun getInstance():FileDownloader2
		{
			// The volatile field lets the unsynchronized first check see a fully built instance.
			// The second check, inside the lock, stops two racing threads from both creating one.
			if(instance == null) synchronized(FileDownloader2::class.java)
			{
				if(instance == null) instance = FileDownloader2()
			}
			
			return instance!!
		}
		
		fun downloadToFile(urlPath:String?,saveDir:File,downloadFileName:String, onDownload:DownloadListener?)
		{
			try
			{
				val url = URL(urlPath)
				val urlConnection = url.openConnection()
				// Both timeouts are 300,000 ms, which is five minutes.
				urlConnection.connectTimeout = 5 * 60000
				urlConnection.readTimeout = 5 * 60000
				val inStream = urlConnection.getInputStream()
				inStream.use {
				val total = urlConnection.contentLength.toLong()
				val saveFile = File(saveDir,downloadFileName)
				val outStream:OutputStream = FileOutputStream(saveFile)
				outStream.use {
				val buffer = ByteArray( 1024 * 1024 )
				var len:Int
				var curedSize:Long = 0

				do
				{
					len = inStream.read(buffer)
					if(len <= 0) break
					curedSize += len
					outStream.write(buffer,0,len)
					// Progress is sent only when the server gave a length. For 4,000,000 bytes,
					// after 1,048,576 bytes are read it is 100*1048576/4000000 = 26, truncated.
					if(total > 0) onDownload?.onProgress( ((100*curedSize)/total).toInt() )
				}while (true)

				inStream.close()
				outStream.flush()
				outStream.close()
				onDownload?.onComplete(saveFile.absolutePath)
				}
				}
			}
			catch (e: java.lang.Exception)
			{
				// Any failure, including one thrown by onComplete, ends up here and is passed to
				// onError.
				e.printStackTrace()
				onDownload?.onError(e)
			}
		}
	}
	
	fun fetch(targetFile:String,serverUrl:String?,onDownload:DownloadListener?)
	{
		val saveDir = FileUtils.ensureDirectory( StoragePaths.downloadPath() )
		
		if( isFileCached(saveDir,targetFile) )
		{
			FileUtils.removeFile( "${saveDir.absolutePath}${File.separator}${targetFile}" )
		}
		
		executor.submit { 
				 downloadToFile( serverUrl,saveDir,targetFile, onDownload )
			}
	}
	
	fun isFileCached(saveDir: File?,targetFile:String?):Boolean
	{
		return File(saveDir,targetFile).exists()
	}
	
	
	interface DownloadListener
	{
		fun onProgress(percent:Int)
		fun onComplete(filePath:String?)
		fun onError(e:Exception)
	}
}

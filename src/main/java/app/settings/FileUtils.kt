/*
 * Provides file helpers for writing bitmaps as PNG, JPEG or multi-page PDF, hashing files to MD5
 * hex, creating and deleting directories, and formatting byte sizes. generatePdfAsync and
 * saveBitmapAsync each start a new Thread and return at once. Only generatePdfAsync reports its
 * outcome, through its callbacks. generatePdfAsync relies on buildPdf for the pages and then
 * writes and closes the document itself. fileToMD5 passes its digest to bytesToHex for the final
 * string.
 */
package app.settings

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest

/**
 * 文件相关操作类
 */
object FileUtils {

    fun generatePdfAsync(
        bitmapList: List<Bitmap>,
        pdfPath: String,
        failed: (Exception) -> Unit,
        finished: Function2<in String, in Long, Unit>
    ) {
        // 在子线程中执行生成 PDF 的操作
        Thread {
            // `finished` runs on success and `failed` on any failure, both on the background
            // thread.
            try {
                //1.创建输出文件
                val pdfDir = File(pdfPath)
                // The directory at pdfPath is removed if present and then created with mkdir,
                // which creates only the last path level. The output file is named with the
                // current epoch milliseconds, for example 1700000000000.pdf.
                if (pdfDir.exists()) pdfDir.delete()
                pdfDir.mkdir()
                val file = File(pdfPath, System.currentTimeMillis().toString() + ".pdf")
                if (!file.exists()) file.createNewFile()
                val pdfFileOutputStream = FileOutputStream(file)

                //2.将图片生成页加入pdf文件，并写入文件
                val pdfDocument = buildPdf(bitmapList)
                // use closes the stream after writeTo, and the document is closed separately
                // afterwards. finished then receives the absolute path and the byte length of the
                // written file.
                pdfFileOutputStream.use { pdfDocument.writeTo(it) }

                //3.关闭pdf文件
                pdfDocument.close()
                finished(file.absolutePath, file.length())
            } catch (e: Exception) {
                failed(e)
            }
        }.start()
    }

    /**
     * Any existing file at path is deleted before writing. Failures are only printed, and the
     * caller gets no signal of success or failure.
     */
    fun saveBitmapAsync(path: String, bitmap: Bitmap) {
        Thread {
            val file = File(path)
            if (file.exists()) file.delete()
            try {
                val out = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                out.flush()
                out.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }


    /**
     * 二进制转字符串16进制
     */
    fun bytesToHex(bytes: ByteArray?): String? {
        // Each byte is masked to 0..255 and padded to two lowercase hex digits, so 0x0A becomes
        // "0a" and -1 becomes "ff". A null or empty array returns null, not "".
        val md5str = StringBuilder("")
        if (bytes != null && bytes.isNotEmpty()) {
            for (i in bytes.indices) {
                val digital = bytes[i].toInt() and 0xff
                val hex: String = Integer.toHexString(digital)
                if (hex.length < 2) {
                    md5str.append(0)
                }
                md5str.append(hex)
            }
            return md5str.toString()
        }
        return null
    }

    /**
     * 创建文件夹目录
     *
     * @param parentName 目录路径
     * @return 目录
     */
    fun ensureDirectory(parentName: String): File {
        // mkdir creates only the final directory, so the parent must already exist. The File is
        // returned whether or not creation succeeded.
        val dir = File(parentName)
        if (!dir.exists()) {//判断文件目录是否存在
            dir.mkdir()
        }
        return dir
    }

    /**
     * 创建文件
     */
    @Throws(IOException::class)
    fun createFile(dirName: String, parentName: String): File {
        var dirName = dirName
        val dir = File(parentName)
        if (!dir.exists()) {//判断文件目录是否存在
            dir.mkdir()
        }
        // The paths are joined without a separator, so parentName needs a trailing slash: "/a/b/"
        // plus "c.txt" gives "/a/b/c.txt".
        dirName = parentName + dirName

        val file = File(dirName)
        file.parentFile?.mkdirs()
        // An existing file is deleted and recreated, so the caller always receives an empty file.
        if (file.exists()) {
            file.delete()
            file.createNewFile()
        } else {
            file.createNewFile()
        }

        return file
    }

    /**
     * Adds one page per bitmap, sized to its pixel width and height and drawn at the origin. An
     * empty list yields a document with no pages. The caller owns the returned document and must
     * close it.
     */
    fun buildPdf(bitmapList: List<Bitmap>): PdfDocument {
        val pdfDocument = PdfDocument()
        for (bitmap in bitmapList) {
            //每生成一页就开始一页
            val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
            val page = pdfDocument.startPage(pageInfo)
            val paint = Paint()
            //将图片表示的式样绘制在画布上,matrix是生成位图的信息
            //第三个参数是画笔信息，可以为null
            page.canvas.drawBitmap(bitmap, Matrix(), paint)
            //结束当前页
            pdfDocument.finishPage(page)
        }
        return pdfDocument
    }


    //循环删除文件夹所有东西
    fun deleteRecursively(file: File?): Boolean {
        // Returns true only when a directory with children was processed. A null argument returns
        // false, and a plain file or an empty directory is deleted but still returns false. The
        // results of delete are never checked.
        if (file == null) {//文件为空的
            return false
        }
        if (file.isFile) {//文件是文件的
            file.delete()
            return false
        }
        val childFile = file.listFiles()
        if (childFile == null || childFile.isEmpty()) {
            file.delete()
            return false
        }
        for (file1 in childFile) {
            if (file1.isFile) {
                file1.delete()
                continue
            }
            if (file1.isDirectory) {
                deleteRecursively(file1)
            }
        }
        file.delete()
        return true
    }

    //删除文件
    fun removeFile(path: String): Boolean {
        // Returns false for a missing path; otherwise it returns the result of delete.
        val file = File(path)
        return if (file.exists()) {
            file.delete()
        } else {
            false
        }
    }

    /***
     * 获取md5值
     */
    fun fileToMD5(file: File): String? {
        // The file is read in 1024-byte chunks. Any exception, or a path that is not a regular
        // file, returns null. Otherwise the result is 32 hex characters from bytesToHex.
        if (!file.isFile) {
            return null
        }
        var digest: MessageDigest? = null
        var `in`: FileInputStream
        val buffer = ByteArray(1024)
        var len: Int
        try {
            digest = MessageDigest.getInstance("MD5")
            `in` = FileInputStream(file)
            while (`in`.read(buffer, 0, 1024).also { len = it } != -1) {
                digest!!.update(buffer, 0, len)
            }
            `in`.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return bytesToHex(digest!!.digest())
    }

    /**
     * 压缩文件
     */
    fun compressBitmapTo(file: File, bmp: Bitmap, quality: Int) {
        // A quality of 0 or less becomes 100. Errors are printed, and the stream is closed in
        // finally even when compress fails.
        val curQuality = if (quality > 0) quality else 100//默认100,表示不压缩
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, curQuality, out)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 格式化单位
     */
    fun getFormatSize(size: Long, digitCount: Int): String {
        var size = size
        var digitCount = digitCount

        // digitCount is clamped to 0..6, so a request for 9 digits prints 6.
        digitCount = if (digitCount > 6) 6 else if (digitCount < 0) 0 else digitCount
        val formatStr = "%." + digitCount + "f %s"
        if (size <= 0) {
            return String.format(formatStr, 0.0, "B")
        }
        var divider = 1024L
        var unit = "B"
        // Sizes from 1 to 1023 are shown in 字节 with divider 1. From 1024 upward, the first unit
        // whose upper bound exceeds the size is chosen, for example 1536 falls under KB with
        // divider 1024.
        if (1L <= size && size < 1024L) {
            unit = "字节"
            divider = 1
        } else if (size < 1024L * 1024) {
            unit = "KB"
        } else if (size < 1024L * 1024 * 1024) {
            unit = "MB"
            divider = 1024L * 1024
        } else if (size < 1024L * 1024 * 1024 * 1024) {
            unit = "GB"
            divider = 1024L * 1024 * 1024
        } else if (size < 1024L * 1024 * 1024 * 1024 * 1024) {
            unit = "TB"
            divider = 1024L * 1024 * 1024 * 1024
        } else if (size < 1024L * 1024 * 1024 * 1024 * 1024 * 1024) {
            unit = "PB"
            divider = 1024L * 1024 * 1024 * 1024 * 1024
        } else if (size >= 1024L * 1024 * 1024 * 1024 * 1024 * 1024) {
            unit = "EB"
            divider = 1024L * 1024 * 1024 * 1024 * 1024 * 1024
        } else {
            divider = 1
        }
        // Adds the integer quotient to the fractional remainder, which equals size / divider as a
        // double. For example, 1536 with 1 digit gives 1 + 512/1024 = 1.5, printed as "1.5 KB".
        val result1 = size / divider + size * 1.0 % divider / divider
        return String.format(formatStr, result1, unit)
    }
}

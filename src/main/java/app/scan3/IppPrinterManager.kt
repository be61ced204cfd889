package app.scan3

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import app.print.model.PrintJob
import app.print.model.PrintJobSetting
import app.print2.PdfPrintService
import app.print2.PrintService
import java.io.IOException
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class IppPrinterManager  {

    // context
    val context: Context

    constructor(context : Context) {
        this.context = context
    }

    // 任务开始
    public var onStart :(()->Unit)?=null
    // 打印进度
    public var onProgress :((String)->Unit)? = null
    // 打印取消
    public var onCancel :(()->Unit)? = null
    // 打印暂停
    public var onPause :(()->Unit)?=null
    // 打印完成页数
    public var onPages :((Int)->Unit)? = null
    // 任务报错
    public var onError :((String)->Unit)? = null


    suspend fun jobStateHandler(printer: PrintService, printJob: PrintJob,){
        try {
            // A failed status fetch is reported through onError by the catch below, and
            // polling ends.
            val jobAttributes =
                printer.fetchJobStatus(printJob)
            // A null status reports nothing and ends polling.
            jobAttributes?.let {
                // IPP 任务状态: 5 处理中, 6 已暂停, 7 已取消, 9 已完成
                when(it.jobState){
                    3, 4, 5 -> {
                        Log.d("tbg", " 当前打印进度："+it.jobMediaSheetsCompleted);
                        onProgress?.invoke(it.jobMediaSheetsCompleted);
                    }
                    6 -> {
                        Log.d("tbg"," 打印暂停！！");
                        onPause?.invoke();
                    }
                    7 -> {
                        Log.d("tbg","打印取消！！")
                        onCancel?.invoke();
                    }
                    9 -> {

                        // Here the sheet count is a String. If it is not numeric, toInt throws,
                        // the catch reports it through onError, and onPages never fires.
                        var pages = it.jobMediaSheetsCompleted.toInt();
                        onPages?.invoke(pages);

                    }
                    else -> {
                        Log.d("tbg","打印遇到不明异常:"+it.stateReasons)
                        onError?.invoke(it.stateReasons);
                    }
                }
                // Each check in state 3, 4, 5 or 6 starts the next one in a fresh IO scope 300 ms
                // later. Polling therefore runs on after realPrint returns, and stops only
                // when the state leaves 3 to 6 or a check fails.
                if (it.jobState in 3..6) {
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(300);
                        jobStateHandler(printer, printJob);
                    }
                }
            }
        } catch (e:Exception){
            // 查询状态失败时交由 onError 处理
            onError?.invoke(e.toString());
        }
    }


    // 启动打印任务: bitmap
    fun printBitmaps(
        urlPath:String,
        bitmapList: ArrayList<Bitmap>,
        numCopies:Int,
        side:Int){
        // onStart fires on the caller's thread; all later callbacks arrive on IO threads.
        onStart?.invoke();
        CoroutineScope(Dispatchers.IO).launch {
            try {
            val ippUrl = URI.create(urlPath)
            val printer = PdfPrintService(ippUrl,context)

            var filePath = printer.writePdf(bitmapList);

            realPrint(printer,filePath,numCopies,side);
            } catch (e: Exception) {
                onError?.invoke(e.toString());
            }
        }
    }

    // 启动打印任务 PDF
    fun printPdf(
        printerUrl:String,
        filePath: String,
        numCopies:Int,
        side:Int
    ){
        onStart?.invoke();

        CoroutineScope(Dispatchers.IO).launch {
            try {
            val ippUrl = URI.create(printerUrl)
            val printer = PdfPrintService(ippUrl,context)
            realPrint(printer,filePath,numCopies,side);
            } catch (e: Exception) {
                onError?.invoke(e.toString());
            }
        }
    }

    // 获取设备属性,并且作为后续的部分配置数据参考
    suspend fun realPrint(printer:PrintService,
                          filePath: String,// 文件
                          numCopies:Int, // 打印份数
                          side:Int      // 打印单双面
                          ){

        // 查询打印机基本属性信息
        val deviceAttributes = flow {
            val printerInfo = printer.fetchPrinterInfo() // 耗时
            Log.d("tbg", "获取到设备属性："+printerInfo)
            emit(printerInfo)
        }

        //依据打印机属性信息, 搬运任务入队信息构建
        val printJobs = flow {
            deviceAttributes.collect{
                val setting = PrintJobSetting(
                    filePath,
                    numCopies,
                    it.mediaReady,
                    1,
                    side
                )
                Log.d("tbg", "打印配置: "+setting)
                // A null job becomes an IOException, so the catch below reports it through
                // onError.
                emit(
                    printer.printJob(
                        setting
                        ,{
                            Log.d("tbg", "打印任务发送完成："+it)
                        }
                    ) ?: throw IOException()

                    )
            }
        }

        // 轮询任务状态, 异常交由 onError 处理
        val resultFlow = flow{
            printJobs.collect{
                jobStateHandler(printer,it)
                emit(Unit)
            }
        }
       // This catch reports printer-info and submission failures as onError, but not polling
       // failures.
       resultFlow.catch {
            onError?.invoke(it.toString());
        }.flowOn(Dispatchers.IO).collect()
    }
}

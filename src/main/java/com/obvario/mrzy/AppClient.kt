/*
 * Application entry point. onCreate stores the instance in a static field, so app() works only
 * after onCreate has run. It then sets up the database, logging, image loading, the X5 core, OAID,
 * WeChat registration, screen units and network providers, in that order. The companion's init
 * block registers the default pull-to-refresh header and footer creators when the class loads.
 */
package com.obvario.mrzy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Vibrator
import android.util.Log
import app.BaseApplication
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.QbSdk
import core.AppInitializer
import manager.AppManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import androidx.core.content.ContextCompat
import kotlinx.coroutines.runBlocking
import app.sticker.StickerManager as ImageLoaderConfig
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits
import mironix.NetConfig
import oaid.OaidManager
import org.litepal.LitePal
import app.core.AppContextHolder

class AppClient : BaseApplication() {

    var wxApi: IWXAPI? = null
        private set

    companion object {
        /**
         * This is lateinit: reading it before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sInstance: AppClient

        fun app(): AppClient = sInstance

        /**
         * These creators are used by every SmartRefreshLayout that has no header or footer of its
         * own. The footer is tinted blue and starts in the no-more-data state.
         */
        init {
            // 设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                ClassicsHeader(context)
            }
            // 设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                val footer = ClassicsFooter(context)
                footer.setAccentColor(ContextCompat.getColor(context,R.color.blue_28A9FC));
                footer.setNoMoreData(true);
                footer
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        // It is assigned first so that code run later can call app().
        sInstance = this;
        AppContextHolder.init(applicationContext);
        LitePal.initialize(this)
        LitePal.aesKey("YOUR_LITEPAL_AES_KEY")

        // Stack frames and thread info are hidden, and every line is tagged "customTag". The
        // adapter that receives this format reports nothing as loggable.
        val config = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(0)
            .methodOffset(7)
            .logStrategy(LogcatLogStrategy())
            .tag("customTag")
            .build() // 生成最终配置

        // 初始化监听，使用自定义监听
        Logger.addLogAdapter(CustomTagListener(config))

        // Images load as bitmaps, center-cropped, with source data cached on disk. clearOnDetach
        // drops the request when the view detaches.
        ImageLoaderConfig.init(this) { context, path, imageView ->
            Glide.with(context).asBitmap().load(path).centerCrop().diskCacheStrategy(
                DiskCacheStrategy.DATA
            ).into(imageView).clearOnDetach()
        }

        // 设置x5内核不使用wifi网络也进行下载
        QbSdk.setDownloadWithoutWifi(true);
        //第一个参数是上下文
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            // Only core-init completion is logged. The view-init result is ignored.
            override fun onCoreInitFinished() {
                Log.i("AppClient", "x5 内核加载完成")
            }

            override fun onViewInitFinished(p0: Boolean) {
            }
        });

        // runBlocking holds onCreate on the calling thread until the OAID call returns.
        runBlocking {
            OaidManager.getInstance().getOOAID()
        }

        registerWxApp()
        AutoSizeConfig.getInstance().unitsManager.setSupportSubunits(Subunits.MM);

        // The AppManager is created with the application context and stays null until this line
        // runs.
        appManager = AppManager(applicationContext)

        // 获取震动服务
        val vibrator = applicationContext.getSystemService(VIBRATOR_SERVICE) as Vibrator

        AppInitializer.init()

        //配置请求的 token 和 header 提供者
        NetConfig.apply {
            // NetConfig gets the token and the headers by calling these function objects.
            TokenProviderImpl = TokenProvider
            HeadersProviderImpl = HeadersProvider
        }

    }

    /**
     * 微信开放平台注册app到微信
     */
    fun registerWxApp(){
        // createWXAPI and registerApp use the same app id. The receiver repeats registration
        // whenever the refresh broadcast arrives.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将应用的appId注册到微信
        wxApi?.registerApp("YOUR_WX_APP_ID");

        //监听微信刷新广播后重新注册到微信
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // 将该app注册到微信
                wxApi?.registerApp("YOUR_WX_APP_ID");
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * It is set only in onCreate, so it is null before that.
     */
    var appManager: AppManager? = null
        private set

}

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
import core.AppManager
import i3.j_2
import kotlinx.coroutines.runBlocking
import loader.ImageLoaderConfig
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits
import network.NetConfig
import oaid.OaidManager
import org.litepal.LitePal
import utils.ContextHolder
import zd.e_2
import zd.h_2

/**
 * Application entry point; sInstance, wxApi and appManager are all set during onCreate.
 */
class AppClient : BaseApplication() {

    var wxApi: IWXAPI? = null
        private set

    companion object {
        lateinit var sInstance: AppClient

        /**
         * Runs once when the class is loaded, before any SmartRefreshLayout exists, so every
         * layout gets these header and footer creators.
         */
        init {
            // 设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                val classicsHeader = af.a_2(context)
                classicsHeader
            }
            // 设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                val footer = xe.a_2(context)
                footer.r(y0.a_2.b(context,R.color.blue_28A9FC));
                footer.d(true);
                footer
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Set first so the later steps can read sInstance; sInstance is lateinit, so reading it
        // before onCreate throws.
        sInstance = this;
        ContextHolder.init(applicationContext);
        LitePal.initialize(this)
        LitePal.aesKey("YOUR_LITEPAL_AES_KEY")

        val config = h_2.newBuilder()
            .e(false)
            .c(0)
            .d(7)
            .b(e_2())
            .f("customTag")
            .build() // 生成最终配置

        // 初始化监听，使用自定义监听
        zd.f_2.a(CustomTagListener(config))

        ImageLoaderConfig.init(this) { context, path, imageView ->
            Glide.with(context).l().F0(path).d().g(
                j_2.c
            ).A0(imageView).o()
        }

        // 设置x5内核不使用wifi网络也进行下载
        QbSdk.setDownloadWithoutWifi(true);
        //第一个参数是上下文
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                Log.i("AppClient", "x5 内核加载完成")
            }

            override fun onViewInitFinished(p0: Boolean) {
            }
        });

        // Blocks the main thread until the OAID lookup returns, so onCreate does not finish before
        // it.
        runBlocking {
            OaidManager.getInstance().getOOAID()
        }

        // wxApi stays null until this call; callers use ?. so they skip WeChat calls while it is
        // unset.
        registerWxApp()
        AutoSizeConfig.getInstance().unitsManager.setSupportSubunits(Subunits.MM);

        appManager = AppManager(applicationContext)

        // 获取震动服务
        val vibrator = applicationContext.getSystemService(VIBRATOR_SERVICE) as Vibrator

        AppInitializer.init()

        //配置请求的 token 和 header 提供者
        NetConfig.apply {
            // Tokens and headers come from these objects, which read their values each time they
            // are invoked.
            TokenProviderImpl = TokenProvider
            HeadersProviderImpl = HeadersProvider
        }

    }

    /**
     * 微信开放平台注册app到微信
     */
    fun registerWxApp(){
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
     * Null until onCreate runs.
     */
    var appManager: AppManager? = null
        private set

}

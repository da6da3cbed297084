/*
 * Sets up process-wide state for the app when Android starts it, and serves as a shared holder for
 * language, screen, city and rendering helpers. onCreate runs steps for every process, then a
 * larger chain only when the process name equals the package name. Part of that chain depends on a
 * stored consent flag. In the main process loadMiYaoData requests values from the server, saves
 * them as a joined string and posts a sticky network state to LiveDataBus, retrying after
 * failures. getResources, onConfigurationChanged and createConfigurationContext work together to
 * hold the font scale at 1.0.
 */
package com.galbenia.activity.base

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.LocaleList
import android.os.Process
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.webkit.WebView
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.multidex.MultiDex
import androidx.preference.PreferenceManager
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import com.bm.pollutionmap.db.DatabaseInitialize
import com.bm.pollutionmap.db.entities.CityBean
import com.bm.pollutionmap.db.entities.DistrictBean
import com.bm.pollutionmap.db.entities.ProvinceBean
import com.bm.pollutionmap.util.Constant
import com.bm.pollutionmap.util.DateUtils
import com.bm.pollutionmap.util.PreferenceUtil
import com.bm.pollutionmap.util.ThirdHelper
import com.bm.pollutionmap.util.Tools
import com.drake.net.Post
import com.drake.net.time.Interval
import com.drake.net.utils.scope
import com.drake.serialize.serialize.Serialize
import com.galbenia.activity.R
import com.galbenia.activity.bean.SecretKeyBean
import com.galbenia.activity.engineImpl.PictureSelectorEngineImp
import com.galbenia.activity.eventbus.LiveDataBus
import com.galbenia.activity.ext.getAppVersionName
import com.galbenia.activity.hook.JsonSerializeHook
import com.galbenia.activity.net.HttpUtils
import com.galbenia.activity.net.SerializationConverter
import com.galbenia.activity.startup.NetAsyncStartup
import com.galbenia.activity.utils.DebuggerUtils
import com.galbenia.activity.utils.SpUtils
import com.galbenia.activity.widget.floats.FloatingViewManager
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.rousetime.android_startup.StartupManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tables.TableTheme
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.linkify.LinkifyPlugin
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Assigned at the start of onCreate in every process; reading it before then throws
 * UninitializedPropertyAccessException.
 */
lateinit var INSTANCE: App

class App : Application(), IApp, CameraXConfig.Provider,ImageLoaderFactory {

    /**
     * Set just before the first loadMiYaoData call, so the 10-second failure window in its catch
     * block counts from there.
     */
    private var startTime = 0L
    /**
     * Lets the catch block in loadMiYaoData post the false network state at most once.
     */
    private var isFirst = true
    /**
     * Filled on the first getScreenWidth call and never refreshed afterwards, so later display or
     * orientation changes are not reflected.
     */
    private var displayMetrics: DisplayMetrics? = null

    companion object{

        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null

        @JvmStatic
        fun getContext(): Context? {
            return context
        }

        @JvmField
        var home_page_goto_water = false
        @JvmField
        var myAqiData: String? = null

        /**
         * Backed by NotNullSingleValueVar, so it can be set once only and reading it before the
         * main-process assignment in onCreate throws. This means appContext also throws in
         * non-main processes.
         */
        @JvmStatic
        var instance: App by NotNullSingleValueVar()

        @SuppressLint("StaticFieldLeak")
        var defaultSp: SharedPreferences? = null
            private set

        val appContext: Context
            get() = instance.applicationContext

        /**
         * Built on the first getMarkwon call, which needs instance to be set already; the lazy
         * holder then shares one Markwon for the whole process.
         */
        private val markwon = lazy {
            val theme = TableTheme.Builder().tableBorderColor(Color.RED).tableBorderWidth(0).tableCellPadding(0).tableHeaderRowBackgroundColor(Color.BLACK).tableEvenRowBackgroundColor(Color.GREEN).tableOddRowBackgroundColor(Color.YELLOW).build()
            (Markwon.builder(appContext)
                .usePlugin(GlideImagesPlugin.create(appContext))
                .usePlugin(HtmlPlugin.create())
                .usePlugin(LinkifyPlugin.create())
                .usePlugin(TablePlugin.create(theme))
                .usePlugin(StrikethroughPlugin.create())
                .build())
        }

        fun getMarkwon(): Markwon {
            return markwon.value
        }


        // 设置RereshHeaderView
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.gray_f5, android.R.color.black)
                ClassicsHeader(context).setEnableLastTime(false)
            }

            //设置footerview
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                //全局设置主题颜色
                ClassicsFooter(context).setDrawableSize(20F).setPrimaryColorId(R.color.colorPrimary)
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the secondary dex files before onCreate or any other code loads classes from
        // them.
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that code running later in onCreate, in any process, can reach the
        // application.
        INSTANCE = this

        DebuggerUtils.checkDebugger(applicationContext)
        defaultSp = PreferenceManager.getDefaultSharedPreferences(this)
        // Must run before any WebView is created in this process, because the data-directory
        // suffix cannot be set afterwards.
        fixWebViewDataDirectoryBug()


        // Runs in every process; the calls that follow run only in the main process.
        ThirdHelper.getInstance(this).initInAllProcesses()

        if (isMainProcess(this)) {
            ThirdHelper.getInstance(this).initMainProcess().initMainProcessSdk()
            startTime = System.currentTimeMillis()
            loadMiYaoData()


            ToastUtils.init(this)

            // Must be assigned before the calls below that pass instance and before InitThread
            // starts, since that thread reads it.
            instance = this
            // The agreed-SDK chain runs only when the stored "is_agree" flag is true;
            // Constant.init below runs either way.
            if (SpUtils.getInstance().getBoolean("is_agree")) {
                ThirdHelper.getInstance(this).initAfterAgree().setAgreed(true).initAgreedSdk().initAgreedServices().initAgreedComponents()
                Tools.initAfterAgree(this)
                Constant.initAfterAgree(instance)

            }
            Constant.init(instance)

            context = applicationContext
            InitThread().start()
            // await() makes onCreate wait on the startup manager before it continues to the
            // Serialize and Coil setup.
            StartupManager.Builder()
                .addStartup(NetAsyncStartup())
                .build(this)
                .start()
                .await()

            // Serialize 配置
            Serialize.hook = JsonSerializeHook()
            // Because App implements ImageLoaderFactory, Coil builds its singleton loader from
            // newImageLoader.
            Coil.setImageLoader(this)

        }
        // Runs in every process, so the image loader is obtained once during startup rather than
        // on first use.
        Coil.imageLoader(this)
    }


    /**
     * Runs the background initialization off the main thread. It reads instance, so it must be
     * started after instance is assigned.
     */
    class InitThread : Thread("InitThread") {

        override fun run() {
            super.run()
            ThirdHelper.getInstance(instance).initInBackground().initBackgroundSdk().initBackgroundServices().initBackgroundComponents()
        }
    }

    // 获取服务器时间密钥，失败时每秒重试
    private fun loadMiYaoData() {
        // Runs inside a Net coroutine scope; any exception thrown by the request or by the code
        // after it goes to the catch block.
        scope {
            val bean = Post<SecretKeyBean>("/GetSecondCount") {
                converter = SerializationConverter()
                param("str", DateUtils.getCurrentDateTime())
            }.await()

            // Joins the four fields with a leading bar: day 3, hour 14, minute 5 and second 9 are
            // stored as "|3|14|5|9".
            PreferenceUtil.saveMiYao(getAppContext(), "|" + bean.getDay() + "|" + bean.getHour() + "|" + bean.getMinute() + "|" + bean.getSecond())
            // Posted as sticky data, so observers that subscribe later still receive true.
            LiveDataBus.with("state_net").postStickData(true)
            val manufacturer = android.os.Build.MANUFACTURER
            // Passes the version name and the lowercased manufacturer; the floating window is
            // registered only when the result's isCheck is false.
            val check = HttpUtils.checkVersion(getAppVersionName(), manufacturer.lowercase(Locale.getDefault()))
            if (!check.isCheck) {
                initFloatWindow()
            }

        }.catch {
            // Each failure starts a one-tick interval of one second, and its finish callback calls
            // this method again, so requests repeat until one succeeds.
            Interval(1, 1, TimeUnit.SECONDS).finish {
                loadMiYaoData()
            }.start()
            // Posts false only for a failure more than 10 seconds after startTime, and only once.
            // For example, a failure at 12000 ms posts false, and later failures skip this step.
            if (System.currentTimeMillis() - startTime > 10 * 1000 && isFirst) {
                LiveDataBus.with("state_net").postStickData(false)
                isFirst = false
            }
        }

    }



    private fun initFloatWindow() {
        FloatingViewManager.getInstance().registerActivityCallbacks(this)
    }

    // 多进程 Webview bug，通过设置目录后缀隔离
    private fun fixWebViewDataDirectoryBug() {
        // Compares the package name with Application.getProcessName(); the suffix itself comes
        // from the private lookup below.
        if (packageName != getProcessName()) {
            WebView.setDataDirectorySuffix(getProcessName(this)!!)
        }
    }

    /**
     * Returns true when context is null and false if reading the names throws.
     */
    private fun isMainProcess(context: Context?): Boolean {
        var processName: String
        try {
            processName = if (context == null) {
                return true
            } else {
                context.packageName
            }
            return processName == getProcessName()
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Walks the running processes and returns the name of the one whose pid matches this process.
     * It returns null when the list is null or empty, or when no entry matches.
     */
    private fun getProcessName(context: Context): String? {
        val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val processInfoList = activityManager.runningAppProcesses
        if (processInfoList != null && processInfoList.isNotEmpty()) {
            for (processInfo in processInfoList) {
                if (processInfo.pid == Process.myPid()) {
                    return processInfo.processName
                }
            }
        } else
            return null
        return null
    }

    /**
     * Builds a new CityBean on every access, filled with fixed values, so changes made by callers
     * are not kept.
     */
    val defaultCity: CityBean
        get() {
            val cityBean = CityBean()
            cityBean.cityId = "33"
            cityBean.local = true
            cityBean.province = "北京"
            cityBean.cityName = "北京"
            cityBean.longitude = 116.407525
            cityBean.latitude = 39.90403
            cityBean.groupId = "33"
            return cityBean

        }

    /**
     * These lookups query the Room DAOs synchronously on the calling thread and return whatever
     * the DAO returns.
     */
    fun findCityByCID(city_no: String?): CityBean? {
        return DatabaseInitialize.getDatabase().cityDao().findByCityId(city_no)
    }

    fun findCityByName(city_no: String?): CityBean? {
        return DatabaseInitialize.getDatabase().cityDao().findByName(city_no)
    }

    fun findProvinceByName(province: String?): ProvinceBean? {
        return DatabaseInitialize.getDatabase().provinceDao().findByName(province)
    }

    fun findDistrictByName(district: String?, city_no: String?): DistrictBean? {
        return DatabaseInitialize.getDatabase().districtDao().findByName(district, city_no)
    }


    override fun getResources(): Resources {
        val resources = super.getResources()
        // Pins text to a font scale of 1.0, so the system font-size setting does not scale the
        // layout. The default configuration is applied to the returned resources, which sets only
        // the font scale.
        if (resources.configuration.fontScale != 1.0f) {
            val newConfig = Configuration()
            newConfig.setToDefaults()
            createConfigurationContext(newConfig)
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
        return resources
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1.0f) {
            // Read only for its side effect: getResources resets the font scale when it is not
            // 1.0.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val configuration = overrideConfiguration
        if (configuration.fontScale != 1.0f) {
            // Same side effect as in onConfigurationChanged; the override configuration is then
            // passed on unchanged.
            resources
        }
        return super.createConfigurationContext(configuration)
    }


    private fun setDisplayMetrics(dm: DisplayMetrics) {
        displayMetrics = dm
    }

    fun getScreenWidth(): Int {
        if (displayMetrics == null) {
            setDisplayMetrics(resources.displayMetrics)
        }
        // The first call caches resources.displayMetrics, and every later call reads that same
        // cached object.
        return this.displayMetrics!!.widthPixels
    }

    fun setLanguage(language: String): Locale {
        // Unknown or empty codes resolve to the default locale, so this overload always applies
        // some locale.
        val locale = getLanguageByName(language)
        return setLanguage(locale)
    }

    /**
     * 设置应用语言
     *
     * @param locale 语言信息
     * @return Locale
     */
    fun setLanguage(locale: Locale?): Locale {
        if (locale == null) {
            // With a null locale the configuration is left unchanged.
            return Locale.getDefault()
        }
        val resources = resources
        val need = locale
        val configuration = resources.configuration
        // Changes the shared Resources configuration in place and applies it, then builds a
        // context from it. The returned context is not kept.
        configuration.setLocales(LocaleList(locale))
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        this.createConfigurationContext(configuration)
        return need
    }

    /**
     * 根据语言代码获取 Locale
     *
     * @param name 语言代码
     * @return Locale
     */
    private fun getLanguageByName(name: String): Locale {
        // Picks the first available locale whose language equals name, so "en" yields whichever
        // English locale is listed first. An empty name, or one that matches nothing, gives
        // Locale.getDefault().
        var locale: Locale? = null
        val availableLocales = Locale.getAvailableLocales()
        if (!TextUtils.isEmpty(name)) {
            for (i in availableLocales) {
                if (i.language == name) {
                    locale = i
                    break
                }
            }
        }
        if (locale == null) {
            locale = Locale.getDefault()
        }
        return locale
    }

    fun getLanguage(): String {
        // The stored value is cast to String; the call throws if it is not one.
        return PreferenceUtil.getLanguage(this) as String
    }

    //判断是否是英文
    fun isEnglishLanguage(): Boolean {
        // Substring match, so any stored value containing "en", such as "en-US", counts as
        // English.
        return PreferenceUtil.getLanguage(this).contains("en")
    }

    override fun getCameraXConfig(): CameraXConfig {
        // Uses the Camera2 back end and logs only errors.
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
                .setMinimumLoggingLevel(Log.ERROR)
                .build()
    }

    override fun getAppContext(): Context {
        // Supplies the application itself to the picture-selector library.
        return this
    }

    override fun getPictureSelectorEngine(): PictureSelectorEngine {
        // Returns a new engine on every call.
        return PictureSelectorEngineImp()
    }



    /**
     * Adds ImageDecoderDecoder for animated images and keeps a disk cache in cacheDir/image_cache,
     * sized to half of the free disk space within Coil's size limits.
     */
    override fun newImageLoader() = ImageLoader.Builder(getAppContext())
            .components(
                ComponentRegistry().newBuilder()
                    .add(ImageDecoderDecoder.Factory())
                    .build()
            )
            .diskCache(
                DiskCache.Builder()
                    .directory(
                        File(cacheDir, "image_cache")
                    )
                    .maxSizePercent(0.5)
                    .build()
            )
            .build()


    /**
     * A one-shot delegate: reading before the first set throws, and a second set throws even if it
     * passes the same value.
     */
    class NotNullSingleValueVar<T> : ReadWriteProperty<Any?, T> {
        private var value: T? = null
        public override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return value
                ?: throw IllegalStateException("application not initialized")
        }

        public override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            if (this.value != null)
                throw IllegalStateException("application already initialized")
            this.value = value
        }

    }


}

/*
 * Wraps the GaiaX template engine as one app-wide entry point: init wires the engine and an
 * exception reporter, buildTemplate creates a view from a template, and bindData fills that view
 * with JSON and can forward gestures. Templates come from the remote source if RemoteDataSource
 * already holds the id, otherwise from the bundled assets. registerRemoteResource fills that
 * source in the background, so views built before a download finishes use the bundled copy.
 */
package cn.renlator.gaiax

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.view.View
import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.Logger
import cn.renlator.gaiax.utils.RemoteDataSource
import cn.renlator.gaiax.utils.RemoteDataSourceRequest
import com.alibaba.fastjson.JSONObject
import com.alibaba.gaiax.GXRegisterCenter
import com.alibaba.gaiax.GXTemplateEngine
import com.alibaba.gaiax.utils.GXScreenUtils
import com.alibaba.gaiax.utils.setValueExt

object GaiaxEngine {

    const val TAG = "gaiax_module"
    /**
     * Set only by init(Application), not by init(Context); GaiaXDataConfig getters force-unwrap
     * it, so those getters throw unless the Application overload ran first.
     */
    var mApplication: Application? = null

    /**
     * 初始化动态模版引擎
     */
    fun init(application: Application) {
        mApplication = application
        val context = mApplication!!.applicationContext
        init(context)
    }

    /**
     * @param context android Context
     */
    fun init(context: Context) {
        // 加载动态模板引擎
        GXTemplateEngine.getInstance().init(context)
        // 注册异常回调
        GXRegisterCenter.getInstance()
            .registerExtensionException(object : GXRegisterCenter.GXIExtensionException {
                // Extension errors are reported to APM under this module's tag and also printed,
                // and are not rethrown.
                override fun exception(exception: Exception) {
                    APMUtils.reportLowCustomException(TAG, exception)
                    exception.printStackTrace()
                }
            })
    }

    /**
     * 构建动态模版view
     */
    fun buildTemplate(
        context: Context,
        bizId: String,
        templateId: String,
        viewWidth: Float
    ): View {
        val templateItem = GXTemplateEngine.GXTemplateItem(context, bizId, templateId)
        // Only the width is fixed; the height is passed as null rather than as a measured value.
        val layoutSize = GXTemplateEngine.GXMeasureSize(viewWidth, null)
        return GXTemplateEngine.getInstance().createView(templateItem, layoutSize)
    }

    fun buildTemplate(
        context: Context,
        templateId: String,
        viewWidth: Float? = null
    ): View {
        // Decided per call, so the same templateId can switch from bundled to "remote" once the
        // async download has added it.
        val bizId = if (RemoteDataSource.instance.hasTemplate(templateId))
            "remote"
        else
            "gaiax_template/template"

        Logger.d(TAG, "模版来源 $bizId")

        // Without a width, the view spans the full screen width in pixels, e.g. 1080f on a
        // 1080-px-wide screen.
        val width = viewWidth ?: GXScreenUtils.getScreenWidthPx(context).toFloat()
        return buildTemplate(context, bizId, templateId, width)
    }

    fun bindData(templateView: View, json: JSONObject?) {
        if (json == null) {
            Logger.e(TAG, "bindData json is null")
            return
        }
        // 设置属性
        val templateData = GXTemplateEngine.GXTemplateData(json)
        GXTemplateEngine.getInstance().bindData(templateView, templateData)
    }

    /**
     * 绑定模版数据
     */
    fun bindData(templateView: View, json: JSONObject?, clickEvent: ((Int?, String) -> Unit)) {
        if (json == null) {
            Logger.e(TAG, "bindData json is null")
            return
        }
        // 设置属性
        val templateData = GXTemplateEngine.GXTemplateData(json)
        templateData.eventListener = object : GXTemplateEngine.GXIEventListener {
            override fun onGestureEvent(gxGesture: GXTemplateEngine.GXGesture) {
                super.onGestureEvent(gxGesture)
                // toString on a null value yields the text "null", so a gesture without
                // eventParams or without a "params" entry still calls clickEvent, with "null".
                val params = gxGesture.eventParams?.get("params").toString()
                val index = gxGesture.index
                clickEvent(index, params)
            }
        }
        GXTemplateEngine.getInstance().bindData(templateView, templateData)
    }

    fun loadIconFont(context: Context) {
        GXRegisterCenter.getInstance().registerExtensionFontFamily(object :
            GXRegisterCenter.GXIExtensionFontFamily {
            override fun fontFamily(fontFamilyName: String): Typeface? {
                // Only the "iconfont" family resolves, to the bundled TTF; any other name returns
                // null.
                return if (fontFamilyName == "iconfont")
                    Typeface.createFromAsset(context.assets, "fonts/Renlator.ttf")
                else
                    null
            }
        })
    }

    /**
     * 注册远程模板数据源
     */
    fun registerRemoteResource() {
        // The source is registered before the request starts, so templates that arrive later are
        // found through it without registering again.
        val dataSource: GXRegisterCenter.GXIExtensionTemplateSource = RemoteDataSource.instance
        // 注册自定义远程模板数据源
        GXRegisterCenter.getInstance().registerExtensionTemplateSource(dataSource, 20)
        // 请求远程模板数据
        RemoteDataSourceRequest.instance.requestAsync { bizId, templateId, bytes ->
            RemoteDataSource.instance.addTemplate(bizId, templateId, bytes)
        }
    }

    /**
     * 刷新动态模版中的数据字段
     */
    fun refreshTemplateDataValue(json: JSONObject, key: String, value: Any) {
        // Changes the given JSON object in place; the view shows the new value only after it is
        // bound again with bindData.
        json.setValueExt(key, value)
    }
}

// Stand-in for the GaiaX template engine (not served): templates from the registered sources, else from the assets; no template rendering; a view is a vertical list of TextViews showing the bound data's plain values.
package com.alibaba.gaiax

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.alibaba.gaiax.data.assets.GXBinParser
import com.alibaba.gaiax.template.GXTemplate

class GXTemplateEngine private constructor() {
    class GXTemplateItem(val context: Context, val bizId: String, val templateId: String)

    class GXMeasureSize(val width: Float, val height: Float?)

    class GXTemplateData(val data: JSONObject) {
        var eventListener: GXIEventListener? = null
    }

    class GXGesture {
        var index: Int? = null
        var eventParams: JSONObject? = null
    }

    interface GXIEventListener {
        fun onGestureEvent(gxGesture: GXGesture) {}
    }

    /** What createView and bindData leave on a view (kept as its tag). */
    class GXViewState(val item: GXTemplateItem, val template: GXTemplate?, val size: GXMeasureSize) {
        var data: GXTemplateData? = null
    }

    var context: Context? = null
        private set

    fun init(context: Context): GXTemplateEngine {
        this.context = context.applicationContext
        return this
    }

    /** A vertical LinearLayout sized to the measure size, holding the template looked up in the registered sources. */
    fun createView(gxTemplateItem: GXTemplateItem, gxMeasureSize: GXMeasureSize): View {
        val template = GXRegisterCenter.getInstance().templateSources.firstNotNullOfOrNull { (source, _) ->
            try {
                source.getTemplate(gxTemplateItem)
            } catch (e: Exception) {
                GXRegisterCenter.getInstance().extensionException?.exception(e)
                null
            }
        } ?: assetTemplate(gxTemplateItem)
        val view = LinearLayout(gxTemplateItem.context)
        view.orientation = LinearLayout.VERTICAL
        view.layoutParams = LinearLayout.LayoutParams(
            gxMeasureSize.width.toInt(),
            gxMeasureSize.height?.toInt() ?: LinearLayout.LayoutParams.WRAP_CONTENT
        )
        view.tag = GXViewState(gxTemplateItem, template, gxMeasureSize)
        return view
    }

    /** The engine's own source: the template file bizId/templateId in the app's assets, if there is one. */
    private fun assetTemplate(item: GXTemplateItem): GXTemplate? = try {
        val json = GXBinParser.parser(item.context.assets.open("${item.bizId}/${item.templateId}").use { it.readBytes() })
        GXTemplate(item.templateId, item.bizId, -1, json.getString("layer"), json.getString("css") ?: "",
            json.getString("databinding") ?: "", json.getString("js") ?: "")
    } catch (e: java.io.IOException) {
        null
    }

    /** Keeps the data on the view and shows each string or number value found in it, depth first, in a TextView. */
    fun bindData(view: View, gxTemplateData: GXTemplateData) {
        val state = view.tag as? GXViewState
        state?.data = gxTemplateData
        val layout = view as? LinearLayout ?: return
        layout.removeAllViews()
        fun addTexts(value: Any?) {
            when (value) {
                is Map<*, *> -> value.values.forEach { addTexts(it) }
                is Iterable<*> -> value.forEach { addTexts(it) }
                is String, is Number -> layout.addView(TextView(layout.context).apply { text = value.toString() })
            }
        }
        addTexts(gxTemplateData.data)
    }

    companion object {
        private val instance = GXTemplateEngine()

        fun getInstance(): GXTemplateEngine = instance
    }
}

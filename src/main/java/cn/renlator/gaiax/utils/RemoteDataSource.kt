/*
 * Keeps an in-memory cache of GaiaX templates built from binary template bytes and serves them to
 * the template engine as an extension template source. addTemplate parses the bytes with
 * GXBinParser, requires a layer entry, defaults css, databinding and js to empty strings, and
 * records the template id. getTemplate looks up a template by both biz and template id, while
 * hasTemplate checks only the id.
 */
package cn.renlator.gaiax.utils

import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.Logger

import com.alibaba.fastjson.JSONObject
import com.alibaba.gaiax.GXRegisterCenter
import com.alibaba.gaiax.GXTemplateEngine
import com.alibaba.gaiax.data.assets.GXBinParser
import com.alibaba.gaiax.template.GXTemplate

class RemoteDataSource : GXRegisterCenter.GXIExtensionTemplateSource {

    companion object {
        val instance by lazy { RemoteDataSource() }
    }

    // 防重
    private val registerId = HashSet<String>()

    /**
     * 远端模板数据源缓存
     */
    private val templateCache = mutableListOf<GXTemplate>()

    override fun getTemplate(gxTemplateItem: GXTemplateEngine.GXTemplateItem): GXTemplate? {
        // Linear search over the list; if the same biz and id were added twice, the earliest added
        // entry is returned.
        return templateCache.find { it.biz == gxTemplateItem.bizId && it.id == gxTemplateItem.templateId }
    }

    fun hasTemplate(templateId: String): Boolean {
        return registerId.contains(templateId)
    }

    fun addTemplate(templateBiz: String, templateId: String, bytes: ByteArray?) {
        if (bytes == null) {
            return
        }
        try {
            Logger.d("gaiax_module", "add template $templateBiz , $templateId")
            val template: JSONObject = GXBinParser.parser(bytes)
            // A missing layer throws here, before anything is cached, and lands in the catch
            // below.
            val layer = template.getString("layer")
                ?: throw IllegalArgumentException(
                    "Layer mustn't empty, templateBiz = $templateBiz, templateId = $templateId"
                )
            val css = template.getString("css") ?: ""
            val databinding = template.getString("databinding") ?: ""
            val js = template.getString("js") ?: ""

            // Every template added this way gets version -1.
            val gxTemplate = GXTemplate(
                id = templateId,
                biz = templateBiz,
                version = -1,
                layer = layer,
                css = css,
                databinding = databinding,
                js = js
            )
            templateCache.add(
                gxTemplate
            )
            registerId.add(templateId)
        } catch (e : Exception){
            // Any failure is reported and logged rather than rethrown, and the template is left
            // out of both collections.
            APMUtils.reportMediumCustomException("基础配置获取异常", e)
            e.printStackTrace()
            Logger.e("gaiax_module","" +e.toString())
        }
    }
}

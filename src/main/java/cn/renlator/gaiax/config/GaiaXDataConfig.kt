/*
 * Holds five JSON data blocks for GaiaX templates, each with a nullable backing field behind a
 * non-null property. A value comes from the setter or from refreshData, which parses all five from
 * a GaiaXTemplateDataModel at once. Until a block is set, its getter logs an error and parses a
 * bundled JSON file from the assets instead. That fallback needs GaiaxEngine.mApplication, so
 * GaiaxEngine.init(Application) must run before any getter is read.
 */
package cn.renlator.gaiax.config

import cn.renlator.base.tools.Logger
import cn.renlator.gaiax.GaiaxEngine
import cn.renlator.gaiax.model.GaiaXTemplateDataModel
import cn.renlator.gaiax.utils.AssetsUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

object GaiaXDataConfig {
    /**
     * Null means not yet provided; the setters accept only non-null values, so only refreshData
     * can put a null back here.
     */
    private var visitorVideoChatTipsValue: JSONObject? = null
    private var consultantVideoChatTipsValue: JSONObject? = null
    private var startConsultationActionValue: JSONObject? = null
    private var startConsultationReadingValue: JSONObject? = null
    private var endLineValue: JSONObject? = null

    var visitorVideoChatTips: JSONObject
        set(value) {
            visitorVideoChatTipsValue = value
        }
        get() {
            // 未设置时读取内置 json
            if (visitorVideoChatTipsValue == null) {
                Logger.e(
                    GaiaxEngine.TAG,
                    "getVisitorVideoChatTips 读取内置json"
                )
            }
            // The !! throws a NullPointerException if mApplication is still null when the fallback
            // is needed.
            return visitorVideoChatTipsValue ?: AssetsUtils.parseAssets(
                GaiaxEngine.mApplication?.applicationContext!!,
                "gaiax_template/data/visitor_video_chat_tips.json"
            )
        }

    var consultantVideoChatTips: JSONObject
        set(value) {
            consultantVideoChatTipsValue = value
        }
        get() {
            // 未设置时读取内置 json
            if (consultantVideoChatTipsValue == null) {
                Logger.e(
                    GaiaxEngine.TAG,
                    "getConsultantVideoChatTips 读取内置json"
                )
            }
            return consultantVideoChatTipsValue ?: AssetsUtils.parseAssets(
                GaiaxEngine.mApplication?.applicationContext!!,
                "gaiax_template/data/consultant_video_chat_tips.json"
            )
        }

    var startConsultationAction: JSONObject
        set(value) {
            startConsultationActionValue = value
        }
        get() {
            // 未设置时读取内置 json
            if (startConsultationActionValue == null) {
                Logger.e(
                    GaiaxEngine.TAG,
                    "getStartConsultationAction 读取内置json"
                )
            }
            return startConsultationActionValue ?: AssetsUtils.parseAssets(
                GaiaxEngine.mApplication?.applicationContext!!,
                "gaiax_template/data/start_consultation_action_list.json"
            )
        }

    var startConsultationReading: JSONObject
        set(value) {
            startConsultationReadingValue = value
        }
        get() {
            // 未设置时读取内置 json
            if (startConsultationReadingValue == null) {
                Logger.e(
                    GaiaxEngine.TAG,
                    "getStartConsultationReading 读取内置json"
                )
            }
            return startConsultationReadingValue ?: AssetsUtils.parseAssets(
                GaiaxEngine.mApplication?.applicationContext!!,
                "gaiax_template/data/start_consultation_reading_list.json"
            )
        }


    var endLine: JSONObject
        set(value) {
            endLineValue = value
        }
        get() {
            // 未设置时读取内置 json
            if (endLineValue == null) {
                Logger.e(
                    GaiaxEngine.TAG,
                    "getEndLine 读取内置json"
                )
            }
            return endLineValue ?: AssetsUtils.parseAssets(
                GaiaxEngine.mApplication?.applicationContext!!,
                "gaiax_template/data/end_line.json"
            )
        }


    /**
     * Replaces all five values in one call; a setter called afterwards overrides just its own
     * block until the next refreshData.
     */
    fun refreshData(data: GaiaXTemplateDataModel) {
        visitorVideoChatTipsValue =
            JSON.parseObject(data.visitorVideoChatTips)
        consultantVideoChatTipsValue =
            JSON.parseObject(data.consultantVideoChatTips)
        startConsultationActionValue =
            JSON.parseObject(data.startConsultationActionList)
        startConsultationReadingValue =
            JSON.parseObject(data.startConsultationReadingList)
        // endLine is handled like the other four: its parsed value replaces the stored one, and
        // its getter falls back to the bundled end_line.json only while this field is null.
        endLineValue =
            JSON.parseObject(data.endLine)
    }
}

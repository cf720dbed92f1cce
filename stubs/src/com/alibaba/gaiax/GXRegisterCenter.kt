// Stand-in for the GaiaX template engine (not served): keeps the registered extensions.
package com.alibaba.gaiax

import android.graphics.Typeface
import com.alibaba.gaiax.template.GXTemplate

class GXRegisterCenter private constructor() {
    interface GXIExtensionException {
        fun exception(exception: Exception)
    }

    interface GXIExtensionFontFamily {
        fun fontFamily(fontFamilyName: String): Typeface?
    }

    interface GXIExtensionTemplateSource {
        fun getTemplate(gxTemplateItem: GXTemplateEngine.GXTemplateItem): GXTemplate?
    }

    var extensionException: GXIExtensionException? = null
        private set
    var extensionFontFamily: GXIExtensionFontFamily? = null
        private set

    /** Sources with their priority, highest priority first. */
    val templateSources = mutableListOf<Pair<GXIExtensionTemplateSource, Int>>()

    fun registerExtensionException(extension: GXIExtensionException): GXRegisterCenter {
        extensionException = extension
        return this
    }

    fun registerExtensionFontFamily(extension: GXIExtensionFontFamily): GXRegisterCenter {
        extensionFontFamily = extension
        return this
    }

    fun registerExtensionTemplateSource(source: GXIExtensionTemplateSource, priority: Int): GXRegisterCenter {
        templateSources.removeAll { it.first === source }
        templateSources.add(source to priority)
        templateSources.sortByDescending { it.second }
        return this
    }

    companion object {
        private val instance = GXRegisterCenter()

        fun getInstance(): GXRegisterCenter = instance
    }
}

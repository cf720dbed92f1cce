/*
 * Keeps the latest gray switch list in memory and answers whether the consultation authorization
 * feature is enabled.
 */
package com.ralrato.baselib.cache

import cn.renlator.base.tools.Logger

import com.ralrato.baselib.model.GraySwitchModel

object GraySwitchCache {
    private val graySwitch: MutableList<GraySwitchModel> = mutableListOf()
    const val TAG = "GraySwitchCache"

    fun setGraySwitchList(data: List<GraySwitchModel>?) {
        // A null list leaves the cache empty rather than keeping the old switches.
        graySwitch.clear()
        data?.let { graySwitch.addAll(it) }
    }

    /**
     * Logs every switch and returns false only when a CONSULTATION_AUTHORIZATION entry is closed;
     * an empty list or a missing entry returns true.
     */
    fun hasAuthorizationFunc(): Boolean {
        Logger.i(TAG, "灰度开关数量：" + graySwitch.size)
        graySwitch.forEach {
            Logger.i(TAG, "开关：" + it.graySwitch + "  " + it.openStatus)
            if (it.graySwitch == "CONSULTATION_AUTHORIZATION" && !it.openStatus) {
                return false
            }
        }
        return true
    }
}

/*
 * Callback that receives a possibly null speed-test result; implementations may throw
 * JSONException.
 */
package com.ralrato.rtc.trtc_manager.callback

import com.tencent.trtc.TRTCCloudDef

import org.json.JSONException

interface ISpeedTestResultCallback {
    @Throws(JSONException::class)
    fun onSpeedTestResult(result: TRTCCloudDef.TRTCSpeedTestResult?)
}

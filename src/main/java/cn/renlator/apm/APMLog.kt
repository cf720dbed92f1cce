/*
 * Routes app log messages into the APM vlog by Android log level, and lets callers flush it or
 * upload the logs between two millisecond timestamps through the ApmInsight agent.
 */
package cn.renlator.apm

import android.util.Log
import com.apm.insight.log.VLog
import com.bytedance.apm.insight.ApmInsightAgent

/**
 * 日志
 */
object APMLog {
    /**
     *日志输出
     */
    @JvmStatic
    fun log(logLevel: Int,tag: String,message: String){
        // Levels outside VERBOSE to ERROR, such as Log.ASSERT, match no branch, so the message is
        // silently dropped.
        when(logLevel){
            Log.VERBOSE->VLog.v(tag,message)
            Log.DEBUG->VLog.d(tag,message)
            Log.INFO->VLog.i(tag,message)
            Log.WARN->VLog.w(tag,message)
            Log.ERROR->VLog.e(tag,message)
        }
    }

    /**
     * 刷新日志
     */
    @JvmStatic
    fun flush(){
        VLog.flush()
    }

    /**
     * 上传日志
     */
    fun uploadLog(startMillsTimestamp: Long,endMillsTimestamp: Long){
        ApmInsightAgent.uploadVlog(startMillsTimestamp,endMillsTimestamp)
    }
}

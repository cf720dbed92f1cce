/*
 * Marks the start and end of an Application lifecycle phase for the APM app agent, with constants
 * naming the constructor, attachBaseContext and onCreate phases.
 */
package cn.renlator.apm

import com.bytedance.apm.agent.v2.instrumentation.AppAgent

/**
 * application活动性能
 */
object APMTrace {
    const val CONSTRUCT = "<init>"
    const val ATTACH_BASE_CONTEXT = "attachBaseContext"
    const val ON_CREATE = "onCreate"

    /**
     * 开始检测性能
     */
    @JvmStatic
    fun onTraceStart(trace:String){
        AppAgent.onTrace(trace,true)
    }

    /**
     * 结束检测性能
     */
    @JvmStatic
    fun onTraceEnd(trace:String){
        AppAgent.onTrace(trace,false)
    }
}

/*
 * Marks the start and end of an Activity lifecycle callback for the APM activity agent, keyed by
 * class name and callback name, and its fields give the callback names to pass as trace.
 */
package cn.renlator.apm

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent

/**
 * Activity 生命周期性能检测
 */
object ActivityTrace {
    val onCreate = "onCreate"
    val onStart = "onStart"
    val onResume = "onResume"
    val onPause = "onPause"
    val onStop = "onStop"
    val onDestroy = "onDestroy"
    /**
     * 开始检测性能
     */
    @JvmStatic
    fun onTraceStart(className:String,trace:String){
        ActivityAgent.onTrace(className,trace,true)
    }

    /**
     * 结束检测性能
     */
    @JvmStatic
    fun onTraceEnd(className:String,trace:String){
        ActivityAgent.onTrace(className,trace,false)
    }
}

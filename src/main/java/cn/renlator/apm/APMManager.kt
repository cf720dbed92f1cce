/*
 * Holds the one APM setup object that connects the crash monitor and the ApmInsight performance
 * agent to the application. init must run first: it initialises ApmInsight, turns on page-load
 * tracking and builds the crash monitor without starting it. start then starts crash capture,
 * configures and starts the agent with its monitors, and sets up VLog. Both configurations read
 * the user id through the bound IGetUserID on each call, so bindUserId works before or after
 * either step.
 */
package cn.renlator.apm

import android.app.Application
import android.content.Context
import com.apm.insight.MonitorCrash
import com.apm.insight.log.VLog
import com.bytedance.apm.agent.v2.InstructOperationSwitch
import com.bytedance.apm.insight.ApmInsight
import com.bytedance.apm.insight.ApmInsightAgent
import com.bytedance.apm.insight.ApmInsightInitConfig
import com.bytedance.apm.insight.IDynamicParams

/**
 * The constructor is private, so instances come only from get() in the companion.
 */
class APMManager private constructor() {
    /**
     * Used as the crash monitor app id and as the ApmInsight aid, while APM_APP_TOKEN is the token
     * for both.
     */
    val APM_APP_ID = "YOUR_APM_APP_ID"
    val APM_APP_TOKEN = "YOUR_APM_APP_TOKEN"
    /**
     * Assigned only by initCrashMonitor during init, so reading it earlier, as start and APMUtils
     * do, throws UninitializedPropertyAccessException.
     */
    lateinit var monitorCrash:MonitorCrash
    private set

    fun init(application: Application){
        ApmInsight.getInstance().init(application)
        InstructOperationSwitch.sPageLoadSwitch = true
        initCrashMonitor(application)
    }

    companion object{
        private var mInstance: APMManager? = null
        /**
         * Creates the instance on first access and returns that same one afterwards.
         */
        private val mInstanceSynchronized get() = mInstance?: APMManager().also { mInstance = it }
        @JvmStatic
        fun get(): APMManager {
            return mInstanceSynchronized
        }
    }


    //获取到监听的异常
    private fun initCrashMonitor(application: Application){
        val config = MonitorCrash.Config //1.配置
            .app(APM_APP_ID)          //申请的平台的面板
            .token(APM_APP_TOKEN)
            //用户id
            .dynamicParams(object : MonitorCrash.Config.IDynamicParams{
                override fun getUserId(): String? {
                    // Read on every call, so an id bound later is still picked up, and it is null
                    // while nothing is bound.
                    return iGetUserID?.getUserId()
                }

                override fun getDid(): String? {
                    return null
                }
            })
            .autoStart(false)//创建后不自动start捕获
            .debugMode(false)//关闭调试模式
            .build()

        //2.初始化
        monitorCrash = MonitorCrash.init(application,config)!!
        // Tags crash reports with the same key and value that initApmInsight adds as a perf tag.
        monitorCrash.addTags("正式环境","true")
    }



    /**
     * Shared by both dynamic-params objects and replaced on each bindUserId call.
     */
    private var iGetUserID:IGetUserID? = null
    //用户id
    interface IGetUserID{
        fun getUserId():String
    }


    fun bindUserId(iGetUserID:IGetUserID){
        this.iGetUserID = iGetUserID
    }

    /**
     * Needs init to have run first, because it starts the monitorCrash built there, and a second
     * call repeats both starts.
     */
    fun start(context: Context){
        startAPM(context)
    }

    //只有有必要调用
    private fun startAPM(context: Context){
        monitorCrash.start()
        initApmInsight(context)
    }

    private fun initApmInsight(context: Context){
        // The builder collects every monitor switch and credential, and only the config built from
        // it is passed to ApmInsight start.
        val apmInsightConfigBuilder = ApmInsightInitConfig.builder()
        //申请好的平台面板id
        apmInsightConfigBuilder.aid(APM_APP_ID)
        //获取上传日志文件需要的key
        apmInsightConfigBuilder.token(APM_APP_TOKEN)
        //开启卡顿监控
        apmInsightConfigBuilder.blockDetect(true)
        //开启严重卡顿监控
        apmInsightConfigBuilder.seriousBlockDetect(true)
        //fps监控
        apmInsightConfigBuilder.fpsMonitor(true)
        //webView网页测速监控
        apmInsightConfigBuilder.enableWebViewMonitor(true)
        //内存监控
        apmInsightConfigBuilder.memoryMonitor(true)
        //电量监控
        apmInsightConfigBuilder.batteryMonitor(true)
        //关闭调试模式
        apmInsightConfigBuilder.debugMode(false)
        //日志恢复
        apmInsightConfigBuilder.enableLogRecovery(true)
        //cpu usage监控
        apmInsightConfigBuilder.cpuMonitor(true)
        //磁盘使用监控
        apmInsightConfigBuilder.diskMonitor(true)
        //流量监控
        apmInsightConfigBuilder.trafficMonitor(true)
        //开始设置用户id。
        apmInsightConfigBuilder.setDynamicParams(object : IDynamicParams {
            override fun getAbSdkVersion(): String? {
                return null
            }

            override fun getUserId(): String? {
                return iGetUserID?.getUserId()
            }

            override fun getUserUniqueID(): String? {
                return null
            }

            override fun getDid(): String? {
                return null
            }

            override fun getSsid(): String? {
                return null
            }
        })

        ApmInsightAgent.addPerfTag("正式环境","true")
        /**
         * 初始化APM
         */
        val config = apmInsightConfigBuilder.build()
        ApmInsight.getInstance().start(config)
        VLog.init(context,20)
    }
}

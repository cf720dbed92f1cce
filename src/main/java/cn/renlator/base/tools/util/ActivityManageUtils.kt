package cn.renlator.base.tools.util

import android.app.Activity

/**
 * Activity 栈：由 Activity 生命周期回调在 onCreate 时入栈、onDestroy 时出栈，栈顶为最新的页面
 */
object ActivityManageUtils {

    private val activityStack = mutableListOf<Activity>()

    // Callers use both the property and the getXxx() form, so the properties get other JVM names.
    val activityList: List<Activity> @JvmName("activityList") get() = getActivityList()
    val currentActivity: Activity? @JvmName("currentActivity") get() = getCurrentActivity()

    /**
     * A copy, oldest first, so callers may finish activities while iterating.
     */
    fun getActivityList(): List<Activity> = synchronized(activityStack) { activityStack.toList() }

    fun getCurrentActivity(): Activity? = synchronized(activityStack) { activityStack.lastOrNull() }

    fun pushToStack(activity: Activity) {
        synchronized(activityStack) { activityStack.add(activity) }
    }

    fun popFromStack(activity: Activity) {
        synchronized(activityStack) { activityStack.remove(activity) }
    }

    fun finishTopActivity() {
        getCurrentActivity()?.finish()
    }

    /**
     * Runs the top activity's back handling on its UI thread (callers include JS bridge threads).
     */
    fun backPressTopActivity() {
        getCurrentActivity()?.let { it.runOnUiThread { it.onBackPressed() } }
    }
}

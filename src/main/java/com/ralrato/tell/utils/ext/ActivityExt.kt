/*
 * Top-level helpers that finish activities tracked by ActivityManageUtils, chosen by ARouter path.
 * Each path is resolved to its destination class through LogisticsCenter.completion, and then each
 * tracked activity's class is compared with it. The lists are walked from the highest index down.
 * The helpers differ in which activities survive: those below a target, one class, the home and
 * system screens, or those outside a range. Route resolution errors are rethrown as
 * RuntimeException, except in finishActivityFromRange, which ignores them.
 */
package com.ralrato.tell.utils.ext

import android.app.Activity
import android.util.Log
import cn.renlator.base.tools.util.ActivityManageUtils
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.utils.RoleType

/**
 * 跳转至目标 activity，关闭此activity跟目标activity之间的所有activity
 * @param  path 目标页面path、
 * [isFinishIncludeSelf] 是否退出自身
 */
fun finishToActivity(path: String, isFinishIncludeSelf: Boolean): Boolean {
    try {
        // completion fills in the route data for the postcard, so destination holds the activity
        // class registered for the path.
        val activityClass = ARouter.getInstance().build(path).apply {
            LogisticsCenter.completion(this)
        }.destination
        val activityList = ActivityManageUtils.getActivityList()
        // The first pass only checks that the target exists, so nothing is finished when the path
        // is not open and the call returns false.
        var validRouter = false
        // 校验是否存在目标路由路径
        for (i in activityList.indices.reversed()) {
            val currentActivity =  activityList[i]
            Log.e("----", currentActivity.javaClass.name + "-----" + activityClass)
            if (currentActivity.javaClass == activityClass) {
                validRouter = true
                break
            }
        }
        if (!validRouter) return false
        // 校验通过后再开始关闭
        for (i in activityList.indices.reversed()) {
            val currentActivity =  activityList[i]
            if (currentActivity.javaClass == activityClass) {
                // 是否关闭自身
                if (isFinishIncludeSelf) {
                    currentActivity.finish()
                }
                return true
            } else {
                currentActivity.finish()
            }
        }
        return false
    } catch (e: Exception) {
        // Only the cause of the caught exception is passed on to the new exception.
        throw RuntimeException("无法跳转到指定Activity", e.cause)
    }
}

fun finishActivitySave(path: String): Boolean {
    try {
        val activityClass = ARouter.getInstance().build(path).apply {
            LogisticsCenter.completion(this)
        }.destination
        val activityList = ActivityManageUtils.getActivityList()
        for (i in activityList.indices.reversed()) {
            val currentActivity =  activityList[i]
            // Every instance of every other class is finished, while all instances of the target
            // class are kept.
            if (currentActivity.javaClass != activityClass) {
                currentActivity.finish()
            }
        }

        return false
    } catch (e: Exception) {
        throw RuntimeException("无法跳转到指定Activity", e.cause)
    }
}


fun finishActivitySaveHome(): Boolean {
    //保留主页面
    val homePath: String =if(RoleType.thisIsVisitor()){
        "/visitor/visitorhomeactivity"
    }else if(RoleType.thisIsConsult()){
        "/consultant/consulthomeactivity"
    }else {
        "/assistant/assistanthomeactivity"
    }
    try {
        val activityClass = ARouter.getInstance().build(homePath).apply {
            LogisticsCenter.completion(this)
        }.destination
        //保留更新页面
        val updateClass = ARouter.getInstance().build("/base/gloweappupgradeactivity").apply {
            LogisticsCenter.completion(this)
        }.destination
        //保留锁屏页面
        val updateLockScreenActivity = ARouter.getInstance().build("/visitor/APP_LOCK_SCREEN_ACTIVITY").apply {
            LogisticsCenter.completion(this)
        }.destination
        val activityList = ActivityManageUtils.getActivityList()
        for (i in activityList.indices.reversed()) {
            val currentActivity = activityList[i]
            // Keeps the home screen, the video chat activity (matched by class name), the upgrade
            // screen and the lock screen, and finishes the rest.
            if (currentActivity.javaClass != activityClass && currentActivity.componentName.className != "com.ralrato.cygnus_app_hybrid.ui.activity.TVideoChatActivity" && currentActivity.javaClass != updateClass && currentActivity.javaClass != updateLockScreenActivity) {
                currentActivity.finish()
            }
        }

        return false
    } catch (e: Exception) {
        throw RuntimeException("无法跳转到指定Activity", e.cause)
    }
}

fun finishActivity(path: String) {
    try {
        val activityClass = ARouter.getInstance().build(path).apply {
            LogisticsCenter.completion(this)
        }.destination

        val activityList = ActivityManageUtils.getActivityList()
        // Because of the break, only the topmost instance of the class is finished, even if lower
        // ones exist.
        for (i in activityList.indices.reversed()) {
            val currentActivity =  activityList[i]
            if (currentActivity.javaClass == activityClass) {
                currentActivity.finish()
                break
            }
        }
    } catch (e: Exception) {
        throw RuntimeException("无法跳转到指定Activity", e.cause)
    }
}


fun finishActivityFromRange(path1: String, path2: String) {
    try {
        val activityClass1 = ARouter.getInstance().build(path1).apply {
            LogisticsCenter.completion(this)
        }.destination
        val activityClass2 = ARouter.getInstance().build(path2).apply {
            LogisticsCenter.completion(this)
        }.destination
        val activityList = ActivityManageUtils.getActivityList()
        // 校验是否都存在目标路由路径
        var hasActivity1 = false
        var hasActivity2 = false
        // hasActivity2 is set only when class2 appears at or below the index where class1 was
        // first seen. With [X, P2, Y, P1, Z], the walk passes Z, then P1, then Y, then P2, so both
        // flags become true.
        for (j in activityList.indices.reversed()) {
            val currentActivity = activityList[j]
            if (currentActivity.javaClass == activityClass1) {
                hasActivity1 = true
            }
            if (currentActivity.javaClass == activityClass2 && hasActivity1){
                hasActivity2 = true
            }
        }
        if (!(hasActivity1 && hasActivity2)) return
        var index = false
        // Finishes from the topmost class1 down to, but not including, the next class2. In the
        // example, P1 and Y are finished and P2 stops the loop; when both paths name the same
        // class, the loop breaks at once and nothing is finished.
        for (j in activityList.indices.reversed()) {
            val currentActivity = activityList[j]
            if (activityClass1 == currentActivity.javaClass){
                index = true
            }
            if (index && activityClass2 == currentActivity.javaClass){
                break
            }
            if(index){
                currentActivity.finish()
            }
        }
    }catch (e : Exception){

    }
}

/**
 * 当前栈顶 activity
 */
fun getCurrentActivity(): Activity? = ActivityManageUtils.getCurrentActivity()

/**
 * 关闭所有 activity
 */
fun popAllActivity() {
    // Every tracked activity is finished, whatever its position.
    ActivityManageUtils.getActivityList().forEach { it.finish() }
}

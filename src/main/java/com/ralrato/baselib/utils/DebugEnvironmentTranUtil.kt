/*
 * Watches the accelerometer for a shake and then shows a DebugEnvironmentDialog over the current
 * activity. onCreate registers this object as listener; onSensorChanged processes a sample at most
 * every 70 ms, turns the change in x, y and z since the last processed sample into a scaled speed,
 * and above the threshold replaces any open dialog with a new one. onStop dismisses the open
 * dialog. One shared instance is created lazily through instance.
 */
package com.ralrato.baselib.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import cn.renlator.base.tools.util.ActivityManageUtils

import com.ralrato.baselib.BaseApplication
import com.ralrato.baselib.dialog.DebugEnvironmentDialog

class DebugEnvironmentTranUtil : SensorEventListener {
    /**
     * Limit for the scaled speed computed in onSensorChanged; UPTATE_INTERVAL_TIME is the minimum
     * gap in milliseconds between processed samples.
     */
    private val SPEED_SHRESHOLD = 3000
    private val UPTATE_INTERVAL_TIME = 70
    private var sensorManager: SensorManager? = null
    private var lastUpdateTime: Long = 0
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f
    private var sensor: Sensor? = null
    private var debugDialog: DebugEnvironmentDialog? = null

    /**
     * Needs BaseApplication.application set, or the !! throws; without an accelerometer no
     * listener is registered.
     */
    fun onCreate() {
        sensorManager = BaseApplication.application!!
            .getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (sensor != null) {
            sensorManager!!.registerListener(
                this@DebugEnvironmentTranUtil,
                sensor,
                SensorManager.SENSOR_DELAY_GAME
            )
        }
    }

    fun onStop() {
        if (debugDialog != null) {
            debugDialog!!.dismiss()
            debugDialog = null
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        val currentUpdateTime = System.currentTimeMillis()
        val timeInterval = currentUpdateTime - lastUpdateTime
        // Samples closer than 70 ms to the last processed one are dropped; the first sample always
        // passes since lastUpdateTime starts at 0.
        if (timeInterval < UPTATE_INTERVAL_TIME) return
        lastUpdateTime = currentUpdateTime
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        val deltaX = x - lastX
        val deltaY = y - lastY
        val deltaZ = z - lastZ
        lastX = x
        lastY = y
        lastZ = z
        // Length of the change vector per millisecond times 10000, e.g. a change of 21 over 70 ms
        // gives 21 / 70 * 10000 = 3000, just enough to trigger.
        val speed = Math.sqrt((deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ).toDouble()) / timeInterval * 10000
        if (speed >= SPEED_SHRESHOLD) {
            // An open dialog is always dismissed first, so the check below always builds a new
            // dialog on each shake.
            if (debugDialog != null) {
                debugDialog!!.dismiss()
                debugDialog = null
            }
            if (debugDialog == null) {
                // Needs a current activity, or the !! throws.
                debugDialog = DebugEnvironmentDialog(
                    ActivityManageUtils.currentActivity!!
                )
            }
            if (!debugDialog!!.isShowing) {
                debugDialog!!.show()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    companion object {
        var mInstance: DebugEnvironmentTranUtil? = null

        @JvmStatic
        val instance: DebugEnvironmentTranUtil
            get() {
                // Lazy creation without locking; mInstance is also a public var that callers can
                // reset.
                if (mInstance == null) {
                    mInstance = DebugEnvironmentTranUtil()
                }
                return mInstance!!
            }
    }
}

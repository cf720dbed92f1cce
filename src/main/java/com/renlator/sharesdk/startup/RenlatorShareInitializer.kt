/*
 * Initializes the MobSDK when the app starts up and records that the privacy policy was granted.
 */
package com.renlator.sharesdk.startup

import android.content.Context

import androidx.startup.Initializer

import com.mob.MobSDK

class RenlatorShareInitializer : Initializer<Any> {
    override fun create(context: Context) {
        MobSDK.init(context)
        // The grant is always reported as true, with no user prompt.
        MobSDK.submitPolicyGrantResult(true)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}

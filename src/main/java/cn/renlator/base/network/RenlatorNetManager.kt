/*
 * Holds the Application passed in at startup. init must run before getApplication, or reading the
 * lateinit field throws UninitializedPropertyAccessException.
 */
package cn.renlator.base.network

import android.app.Application

object RenlatorNetManager {

    private lateinit var application: Application


    //外部初始化进来的
    fun init(application: Application) {
        this.application = application
    }


    fun getApplication(): Application {
        return application
    }
}

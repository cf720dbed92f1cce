/*
 * Runs post-consent work through a lazily created singleton that reflectively loads an
 * app-specific implementation. afterAgreePolicy goes through a dynamic proxy whose handler
 * forwards each call to that implementation.
 */
package com.ralrato.baselib.policy

import com.ralrato.baselib.BaseApplication

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class PolicyAgreeAfterProxy : InvocationHandler {

    companion object {
        /**
         * The getter creates the instance on first read, so get() never sees null.
         */
        private var mInstance: PolicyAgreeAfterProxy? = null
            get() {
                if (field == null) {
                    field = PolicyAgreeAfterProxy()
                }
                return field
            }


        /**
         * 在协议之后被调用的方法实现
         */
        @JvmStatic
        fun get(): PolicyAgreeAfterProxy {
            return mInstance!!
        }
    }

     val TAG = "PolicyAgreeAfterProxy"

    private lateinit var mImpl: Any
    private val mProxyTarget: PolicyAgreeAfterApi

    init {
        val packageName = BaseApplication.application!!.packageName
        // Requires BaseApplication.application to be set and a class named
        // <packageName>.utils.PolicyAgreeImpl with a no-arg constructor, or construction throws.
        val clazz = Class.forName("$packageName.utils.PolicyAgreeImpl")
        mImpl = clazz.newInstance()
        //创建一个代理，代理对象上的调用经由当前实例的invoke转发给mImpl
        mProxyTarget = Proxy.newProxyInstance(
            clazz.classLoader,
            clazz.interfaces,
            this
        ) as PolicyAgreeAfterApi
    }


    fun afterAgreePolicy() {
        mProxyTarget.afterAgreePolicy()
    }

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any {
        // Reflection passes null args for no-argument methods, hence the empty-array fallback.
        val result = method!!.invoke(mImpl, *(args ?: emptyArray()))
        return result
    }
}

/*
 * Gets the device OAID from MdidSdkHelper and passes it to the AppIdsUpdater supplied to the
 * constructor. getDeviceIds starts the SDK with this object as its listener and logs the return
 * code. The SDK later calls OnSupport, which forwards either the OAID or an error text.
 */
package com.ralrato.baselib.utils

import android.content.Context
import android.util.Log
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier

class MiitHelper(callback: AppIdsUpdater) : IIdentifierListener {
    val TAG = "MiitHelper"
    var _listener: AppIdsUpdater
    fun getDeviceIds(cxt: Context) {
        var _retCode = CallFromReflect(cxt)
        Log.d(TAG, "return value: $_retCode")
    }

    private fun CallFromReflect(cxt: Context): Int {
        return MdidSdkHelper.InitSdk(cxt, true, this)
    }

    interface AppIdsUpdater {
        fun OnIdsAvalid(ids: String)
    }

    override fun OnSupport(support: Boolean, _supplier: IdSupplier?) {
        if (_supplier == null) {
            // With no supplier, the listener gets the fixed text "ERROR_NONE " (with a trailing
            // space) in place of an id. The support flag is not checked here.
            if (_listener != null) _listener!!.OnIdsAvalid("ERROR_NONE ")
            Log.d(TAG, "ERROR_NONE")
            return
        }
        val _OAID = _supplier.getOAID()
        if (_listener != null)
            _listener!!.OnIdsAvalid(_OAID)
        Log.d(TAG, "OnSupport $_OAID")
    }

    init {
        _listener = callback
    }
}

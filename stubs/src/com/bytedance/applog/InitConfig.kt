// Stand-in for the AppLog analytics SDK (not served): the init options, only kept.
package com.bytedance.applog

class InitConfig(val aid: String, val channel: String?) {
    var encryptor: ((ByteArray, Int) -> ByteArray?)? = null
    var uriConfig: UriConfig? = null
    var autoStart = true
    var autoTrackEnabled = false
    var autoTrackFragmentEnabled = false
    var logEnable = false
    var macEnable = true
    var imeiEnable = true
    var oaidEnabled = true
    var iccIdEnabled = true
    var serialNumberEnable = true
    var h5CollectEnable = false
    var h5BridgeEnable = false
    var h5BridgeAllowAll = false
    var harmonyEnable = false
    var exposureEnabled = false
}

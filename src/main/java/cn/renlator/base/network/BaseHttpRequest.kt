/*
 * Collects the base URLs and the success code that the networking code shares, and gives
 * implementers default methods that create Retrofit service proxies through HttpManager. One
 * method targets the address held by CurrentApiAddress and the other targets a base URL the caller
 * passes in.
 */
package cn.renlator.base.network

interface BaseHttpRequest {

    companion object {

        const val TEST = "http://test.api.sample-app.example"
        const val PROD = "https://api.sample-app.example"
        const val LOCAL = "http://172.16.103.58"//你的ip地址

        //点位上报地址
        const val PROD_UPLOAD_EVENT = "https://leancloud.cn/1.1/classes"
        //更新地址
        const val PROD_VERSION = "http://version.sample-app.example"

        //公共mock地址
        const val MOCK = "http://mock.sample-app.example:3000/mock/4/sample-app"

        //请求成功的 code
        const val SUCCESS_CODE = 200
    }

    /**
     * The address is read from the singleton each time this is called, so it uses whatever
     * setApiAddress last stored.
     */
    fun <T> getApiRepository(clazz: Class<T>): T {
        return HttpManager.getRetrofit(CurrentApiAddress.instance.getApiAddress()).create(clazz)
    }

    fun <T> getApiRepository(baseUrl: String, clazz: Class<T>): T {
        return HttpManager.getRetrofit(baseUrl).create(clazz)
    }
}

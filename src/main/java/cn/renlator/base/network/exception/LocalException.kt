/*
 * An exception type that carries the result of ExceptionHandle: an int code, a message for
 * display, and an optional extra object. Setters return the same instance for chaining.
 */
package cn.renlator.base.network.exception

import com.google.gson.Gson

class LocalException : Exception {
    // Read as code by Kotlin callers and through getCode() by others.
    var code: Int = 0
        @JvmName("code") get
        private set
    var msg: String? = null
        private set
    private var extra: Any? = null

    /**
     * -1 marks an exception created with a message but no category.
     */
    constructor(message: String?) : super(message) {
        this.code = -1
        this.msg = message
    }

    /**
     * msg stays null until setMsg is called, so ExceptionHandle sets it right after this
     * constructor.
     */
    constructor(throwable: Throwable?, code: Int) : super(throwable) {
        this.code = code
    }

    /**
     * The first argument becomes the Exception message, and the third becomes the display msg.
     */
    constructor(throwable: String?, code: Int, message: String?) : super(throwable) {
        this.code = code
        this.msg = message
    }

    fun getCode(): Int {
        return code
    }

    fun setCode(code: Int): LocalException {
        this.code = code
        return this
    }

    fun setMsg(message: String?): LocalException {
        this.msg = message
        return this
    }

    /**
     * The stored object is serialised to JSON by a new Gson on every call; null returns null
     * without serialising.
     */
    fun getExtra(): String? {
        return if (extra == null) {
            null
        } else Gson().toJson(extra)

    }

    fun setExtra(extra: Any?): LocalException {
        this.extra = extra
        return this
    }

    /**
     * Unlike getExtra, the extra is printed with its own toString rather than as JSON.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("LocalException{")
        sb.append("code=").append(code)
        sb.append("', message='").append(msg).append('\'')
        if (extra != null) {
            sb.append(", extra=").append(extra).append('\'')
        }
        sb.append(", super=").append(super.toString())
        sb.append('}')
        return sb.toString()
    }
}

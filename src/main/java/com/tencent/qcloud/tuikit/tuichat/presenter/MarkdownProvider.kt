package com.tencent.qcloud.tuikit.tuichat.presenter

import android.content.Context

import io.noties.markwon.Markwon

/**
 * One Markwon instance for the whole app, built from the application context on first use.
 */
object MarkdownProvider {

    @Volatile
    private var markwon: Markwon? = null

    fun get(context: Context): Markwon? {
        return markwon ?: synchronized(this) {
            markwon ?: Markwon.create(context.applicationContext).also { markwon = it }
        }
    }
}

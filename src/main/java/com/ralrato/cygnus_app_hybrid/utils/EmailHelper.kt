/*
 * Context extension that copies an email address to the clipboard, shows a toast, then opens a
 * chooser for a send intent filled in with recipient, subject and body. The copy and toast come
 * first, so the user has the address even when no app can take the intent.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import com.ralrato.baselib.utils.ToastUtils

object EmailHelper {
    private const val TAG = "EmailHelper"

    fun Context.trySendEmail(emailAddr: String, subject: String, content: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddr))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, content)
        }
        try {
            copyToClipboard("email", subject = emailAddr)
            ToastUtils.showShort("已复制邮箱地址")
            // When no activity resolves, nothing launches and no message is shown; from API 30 on,
            // resolveActivity also depends on package visibility declarations.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(Intent.createChooser(intent, "选择邮件客户端"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "error launching email intent, check err.msg=${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * The subject parameter is simply the text copied; trySendEmail passes the email address.
     */
    private fun Context.copyToClipboard(label: String, subject: String) {
        val cb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val data = ClipData.newPlainText(label, subject)
        cb.setPrimaryClip(data)
    }
}

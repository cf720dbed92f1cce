/*
 * Builds an account-and-security screen as a Compose column: a toolbar row on top, then two
 * classic Android item views embedded through AndroidView. The first item shows the phone number
 * from the cached self user info, and the second opens the logout-request route. The toolbar's
 * back arrow finishes whichever activity is passed to it, and its right slot shows a glyph only
 * when one is given.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.model.UserInfoModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.widget.RenlatorUIBaseItem
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R

/**
 * 账号与安全 (/visitor/ACCOUNTSECURITYACTIVITY): the toolbar and the items below, drawn by the composables of this file.
 */
class AccountSecurityComposeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Column stacks the toolbar above the items, so the order of these two calls sets
        // their order on screen.
        setContent {
            Column {
                // The activity is passed so the back arrow can finish this screen; with null,
                // tapping it would only be tracked.
                ToolbarLayout(name = "账号与安全", activity = this@AccountSecurityComposeActivity)
                showContent(this@AccountSecurityComposeActivity)
            }
        }
    }
}

@Composable
fun showContent(context: Context) {
    Box(modifier = Modifier.padding(horizontal = 20.dp)) {
        Column(modifier = Modifier) {
            Spacer(modifier = Modifier.height(20.dp))
            // The factory runs when the view is created, so the phone number is read from the
            // cache then and is not refreshed on later recompositions.
            AndroidView(
                factory = { context: Context ->
                    RenlatorUIBaseItem(context).also {
                        it.showRightIcon(false)
                        it.showRightContent(true)
                        val selfUserInfo = CacheUtil.get().selfUserInfo
                        // With no cached user, the right content stays unset and the row shows
                        // only its title.
                        if (selfUserInfo != null) {
                            it.setRightContent((selfUserInfo as UserInfoModel).phone)
                        }
                        it.setLeftTitle(context.getString(R.string.phone))
                    }
                }, modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))
            AndroidView(
                factory = { context: Context ->
                    RenlatorUIBaseItem(context).also {
                        // Each tap is reported to Tracker before navigating by route path.
                        it.setOnClickListener { view ->
                            Tracker.onClick(view)
                            ARouter.getInstance().build("/visitor/REQUESTLOGOUTACTIVITY")
                                .navigation()
                        }
                        it.setLeftTitle(context.getString(R.string.logout_account))
                    }
                }, modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
            )
        }
    }
}

@Composable
fun ToolbarLayout(
    name: String,
    modifier: Modifier = Modifier,
    rightIcon: String? = null,
    activity: ComponentActivity? = null
) {
    // Modifiers apply in order, so the row is the status-bar inset plus 16dp side padding around a
    // 50dp content height, for example a 24dp inset gives 74dp in total.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = 16.dp)
            .height(50.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AndroidView(
            modifier = Modifier.width(24.dp),
            factory = {
                IconFontTextView(it).also { icon ->
                    icon.text = it.getString(R.string.arrow_left_line)
                    icon.textSize = QMUIDisplayHelper.sp2px(it, 8).toFloat()
                    icon.setOnClickListener { view ->
                        Tracker.onClick(view)
                        // With no activity given, the tap is tracked but nothing closes.
                        activity?.finish()
                    }
                }
            }
        )
        // The caller's modifier reaches only the title, not the row or the icons.
        Text(
            text = name,
            modifier = modifier,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        // The right slot is always 24dp wide, matching the back arrow, so the space-between layout
        // keeps the title between two equal sides even when this slot is blank.
        AndroidView(
            modifier = Modifier.width(24.dp),
            factory = {
                IconFontTextView(it).also { icon ->
                    if (!rightIcon.isNullOrEmpty()) {
                        icon.text = rightIcon
                    }
                    icon.textSize = QMUIDisplayHelper.sp2px(it, 16).toFloat()
                }
            }
        )
    }
}

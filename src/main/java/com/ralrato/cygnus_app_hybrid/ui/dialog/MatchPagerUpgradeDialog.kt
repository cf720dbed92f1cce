/*
 * Bottom dialog built on BaseBottomDialog, which it extends by overriding the layout id and
 * view-setup hooks.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.view.View

import com.ralrato.baselib.dialog.BaseBottomDialog

class MatchPagerUpgradeDialog(context: Context) : BaseBottomDialog(context) {
    override fun layoutId(): Int {
        TODO("Not yet implemented")
    }

    override fun initView(view: View) {
    }

}

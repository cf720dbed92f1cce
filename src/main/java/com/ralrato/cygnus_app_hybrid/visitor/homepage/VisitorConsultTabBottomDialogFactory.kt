/*
 * Builds the consult-tab bottom sheet by its ARouter path and casts the result, giving callers a
 * factory they invoke for each dialog.
 */
package com.ralrato.cygnus_app_hybrid.visitor.homepage

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

object VisitorConsultTabBottomDialogFactory : () -> BottomSheetDialogFragment {
    override fun invoke(): BottomSheetDialogFragment {
        // The cast throws if the route yields null or an object that is not a
        // BottomSheetDialogFragment.
        return ARouter.getInstance().build(
            "/visitor/HOWTODOFIRSTCONSULTBOTTOMDIALOGFRAGMENT"
        ).navigation() as BottomSheetDialogFragment
    }
}

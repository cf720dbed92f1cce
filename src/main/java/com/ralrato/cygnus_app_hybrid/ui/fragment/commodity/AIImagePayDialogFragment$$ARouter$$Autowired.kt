package com.ralrato.cygnus_app_hybrid.ui.fragment.commodity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the dialog's credits and session id from the arguments that show() puts under "data" and "id".
 */
class `AIImagePayDialogFragment$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as AIImagePayDialogFragment
        substitute.credits = substitute.arguments?.getInt("data", substitute.credits ?: 0) ?: substitute.credits
        substitute.sessionID = substitute.arguments?.getString("id", substitute.sessionID) ?: substitute.sessionID
    }
}

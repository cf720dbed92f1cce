/*
 * Turns FragmentConsultTabBinding.inflate into a plain function value, so code that expects an
 * inflater lambda can be handed this singleton.
 */
package com.ralrato.cygnus_app_hybrid.visitor.homepage

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ralrato.cygnus_app_hybrid.databinding.FragmentConsultTabBinding

object VisitorConsultTabBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentConsultTabBinding {

    /**
     * All three arguments pass straight through; b is the attach-to-parent flag.
     */
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, b: Boolean): FragmentConsultTabBinding {
        return FragmentConsultTabBinding.inflate(inflater, group, b)
    }
}

/*
 * Function object with the same signature as the generated FragmentVisitorHomeBinding.inflate. It
 * lets that inflate call be passed wherever a binding factory function is expected, with all three
 * arguments passed through unchanged.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ralrato.cygnus_app_hybrid.databinding.FragmentVisitorHomeBinding

//viewBinding的创建与初始化

internal object VisitorHomeFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVisitorHomeBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentVisitorHomeBinding {
        return FragmentVisitorHomeBinding.inflate(layoutInflater, parent, attachToParent)
    }
}

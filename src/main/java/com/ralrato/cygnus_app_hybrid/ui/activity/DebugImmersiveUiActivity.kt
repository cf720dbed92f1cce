/*
 * Debug screen for trying immersive settings on the status bar and the navigation bar. Each bar is
 * first made immersive and colored blue. Two switches per bar then toggle whether content fits the
 * bar and whether the bar uses light icons, through baselib helpers. Every switch listener reports
 * the change to Tracker before applying it.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.utils.fitNavigationBar
import com.ralrato.baselib.utils.fitStatusBar
import com.ralrato.baselib.utils.immersiveNavigationBar
import com.ralrato.baselib.utils.immersiveStatusBar
import com.ralrato.baselib.utils.setLightNavigationBar
import com.ralrato.baselib.utils.setLightStatusBar
import com.ralrato.baselib.utils.setNavigationBarColor
import com.ralrato.baselib.utils.setStatusBarColor
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivityDebugImmersiveUiBinding

class DebugImmersiveUiActivity : AppCompatActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityDebugImmersiveUiBinding by lazy {
        ActivityDebugImmersiveUiBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        immersiveStatusBar(this)
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.picture_color_blue))
        binding.btnFitStatusBar.setOnCheckedChangeListener { button, isChecked ->
            Tracker.onCheckedChanged(button, isChecked)
            fitStatusBar(this, isChecked)
        }
        // Checking only after the listener is attached means that, if the switch started
        // unchecked, the listener runs at once and applies the fit on start; swapping these two
        // steps would skip that.
        binding.btnFitStatusBar.isChecked = true
        binding.btnLightStatusBar.setOnCheckedChangeListener { button, isChecked ->
            Tracker.onCheckedChanged(button, isChecked)
            setLightStatusBar(this, isChecked)
        }
        binding.btnLightStatusBar.isChecked = true

        immersiveNavigationBar(this)
        setNavigationBarColor(this, ContextCompat.getColor(this, R.color.picture_color_blue))
        binding.btnFitNavigationBar.setOnCheckedChangeListener { button, isChecked ->
            Tracker.onCheckedChanged(button, isChecked)
            fitNavigationBar(this, isChecked)
        }
        binding.btnFitNavigationBar.isChecked = true
        // Unlike the other three, this switch is not checked in code, so the light navigation icon
        // setting stays unchanged until the user toggles it.
        binding.btnLightNavigationBar.setOnCheckedChangeListener { button, isChecked ->
            Tracker.onCheckedChanged(button, isChecked)
            setLightNavigationBar(this, isChecked)
        }
    }
}

/*
 * Shows one RadarChatData entry as a card with a name, a score and a lock icon. The init block
 * inflates the layout and keeps its views. setValue then picks one of three looks: locked when
 * isFinished is false, the serve style when finished and isServe, otherwise the unlocked style.
 * isFinished is checked first, so isServe has no effect on an unfinished entry. getValue returns
 * the last entry passed in, or null before any setValue.
 */
package com.ralrato.cygnus_app_hybrid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ralrato.cygnus_app_hybrid.R

class PersonalReportLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var radarChatData: RadarChatData? = null
    private lateinit var  mRootLayout: ConstraintLayout
    private lateinit var mTvScore: TextView
    private lateinit var mTvScoreName:TextView
    private lateinit var mLockIcon:ImageView

    init {
        // Inflated with attachToRoot false and then added; findViewById searches this view's
        // children, so it finds the layout's views only after addView.
        val root: View = LayoutInflater.from(context).inflate(R.layout.widget_personal_report_label_view, this, false)
        addView(root)
        mRootLayout = findViewById(R.id.ll_report_unlock)
        mLockIcon = findViewById(R.id.itv_score)
        mTvScore = findViewById(R.id.tv_report_score)
        mTvScoreName = findViewById(R.id.tv_score_name)
    }


    /**
     * The name is set in every case; only visibility, background and colors differ per branch.
     */
    fun setValue(radarChatData: RadarChatData) {
        this.radarChatData = radarChatData
        mTvScoreName.text = radarChatData.name
        if (!radarChatData.isFinished) {
            setLockView()
        } else {
            if (radarChatData.isServe) {
                setServeView(radarChatData.value)
            } else {
                setUnlockView(radarChatData.value)
            }
        }
    }

    fun getValue() = this.radarChatData

    /**
     * 未解锁
     */
    private fun setLockView() {
        // INVISIBLE keeps the score's space in the layout, and any earlier score text stays set
        // but hidden.
        mLockIcon.visibility = VISIBLE
        mTvScore.visibility = INVISIBLE
        mRootLayout.setBackgroundResource(R.drawable.shape_6_radius_f1f1f1_back)
        mTvScoreName.setTextColor(ContextCompat.getColor(context, R.color.color1f))
    }

    /**
     * 已解锁
     */
    private fun setUnlockView(value:Int) {
        // Score and name share color1f, and value is shown as plain integer text.
        mLockIcon.visibility = INVISIBLE
        mTvScore.visibility = VISIBLE
        mRootLayout.setBackgroundResource(R.drawable.shape_6_radius_fedd12_back)
        mTvScore.setTextColor(ContextCompat.getColor(context, R.color.color1f))
        mTvScoreName.setTextColor(ContextCompat.getColor(context, R.color.color1f))
        mTvScore.text = value.toString()
    }

    /**
     * 服务信
     */
    private fun setServeView(value:Int) {
        // Matches the unlocked look except for the background and the color_F47714 text on both
        // score and name.
        mLockIcon.visibility = INVISIBLE
        mTvScore.visibility = VISIBLE
        mRootLayout.setBackgroundResource(R.drawable.shape_6_radius_fdf0e4_back)
        mTvScore.setTextColor(ContextCompat.getColor(context, R.color.color_F47714))
        mTvScoreName.setTextColor(ContextCompat.getColor(context, R.color.color_F47714))
        mTvScore.text = value.toString()
    }
}

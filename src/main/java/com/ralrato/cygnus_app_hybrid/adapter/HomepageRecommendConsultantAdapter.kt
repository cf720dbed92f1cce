/*
 * Builds homepage recommended-consultant cards, each styled by its adapter position from four
 * parallel palettes: card background, avatar circle color, tag colors and text color. Each bind
 * clears and rebuilds the card's label tags and description text. The number of tags decides how
 * many lines the description may use. Because every palette has four entries, only positions 0 to
 * 3 have a style.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.RecommendConsultantModel
import com.ralrato.cygnus_app_hybrid.widget.RecommendConsultantTagView

class HomepageRecommendConsultantAdapter :
    BaseQuickAdapter<RecommendConsultantModel, BaseViewHolder>(R.layout.adapter_homepage_recommend_consultant) {

    /**
     * Entry i of each array, together with backgroundRes, forms the palette for the card at
     * position i.
     */
    private val backgroundColor = arrayOf("#FAF5D9", "#F2F0E6", "#F2EAE6", "#EBEDF5")
    private val tagBackgroundColor = arrayOf("#F0E8BD", "#E8E2C9", "#EBD9CF", "#D7DCEE")
    private val textColor = arrayOf("#7B744F", "#7B744F", "#816354", "#5A6388")

    private val backgroundRes = arrayOf(
        R.drawable.bg_home_recommend_consltant_pos1,
        R.drawable.bg_home_recommend_consltant_pos2,
        R.drawable.bg_home_recommend_consltant_pos3,
        R.drawable.bg_home_recommend_consltant_pos4
    )

    override fun convert(holder: BaseViewHolder, item: RecommendConsultantModel) {
        val llParent = holder.getView<LinearLayout>(R.id.ll_parent)
        val clLayout = holder.getView<ConstraintLayout>(R.id.cl_layout)
        val ivConsultantCard = holder.getView<ShapeableImageView>(R.id.iv_consultant_card)
        val ivConsultantLabel = holder.getView<ImageView>(R.id.iv_consultant_label)
        val tvConsultantName = holder.getView<TextView>(R.id.tv_consultant_name)

        clLayout.setBackgroundResource(backgroundRes[holder.absoluteAdapterPosition])
        tvConsultantName.text = item.nickname
        setImageLogo(ivConsultantCard, holder.absoluteAdapterPosition, item)
        if (item.isSelected) {
            ivConsultantLabel.visibility = View.VISIBLE
        } else {
            ivConsultantLabel.visibility = View.GONE
        }
        addContent(llParent, holder.absoluteAdapterPosition, item)
    }

    private fun setImageLogo(
        imageView: ImageView,
        position: Int,
        item: RecommendConsultantModel
    ) {
        // The avatar sits on an oval filled with the card's background color for that position.
        val rectRadius: ShapeDrawable = ShapeDrawable(OvalShape())
        rectRadius.paint.color = Color.parseColor(backgroundColor[position])
        imageView.background = rectRadius
        // avatar must be non-null here because of the !! operator.
        GlideUtil.loadSquareImage(context, item.avatar!!, imageView)
    }

    private fun addContent(
        parent: LinearLayout,
        position: Int,
        item: RecommendConsultantModel
    ) {
        // Recycled holders still carry the previous card's tags and text, so the container is
        // emptied before rebuilding.
        parent.removeAllViews()
        // No labels gives the description 5 lines with no top margin. One label gives 3 lines. Two
        // or more labels show only the first two tags and give 2 lines, so the total height stays
        // similar.
        val maxLine: Int = when {
            item.labels.isNullOrEmpty() -> {
                5
            }
            item.labels.size == 1 -> {
                parent.addView(getTagView(item.labels[0], position))
                3
            }
            else -> {
                parent.addView(getTagView(item.labels[0], position))
                // The second tag gets a 6dp gap above it so the two tags do not touch.
                val tag2 = getTagView(item.labels[1], position).apply {
                    val params = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.topMargin = QMUIDisplayHelper.dpToPx(6)
                    layoutParams = params
                }
                parent.addView(tag2)
                2
            }
        }
        // A null desc becomes empty text. The 10dp top margin is applied only when at least one
        // tag is shown.
        parent.addView(getTextView(position, maxLine, item.desc.orEmpty(), if (maxLine != 5) 10 else 0))
    }

    private fun getTagView(content: String, position: Int): RecommendConsultantTagView {
        return RecommendConsultantTagView(context).apply {
            setContent(content)
            setStyle(textColor[position], tagBackgroundColor[position])
        }
    }

    private fun getTextView(
        position: Int,
        maxLine: Int,
        content: String,
        topMargin: Int
    ): TextView {
        // setLines fixes the height at maxLine lines even for short text. Longer text is cut with
        // an ellipsis at the end.
        return TextView(context).apply {
            textSize = 10f
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = QMUIDisplayHelper.dpToPx(topMargin)
            layoutParams = params
            setLines(maxLine)
            setTextColor(Color.parseColor(textColor[position]))
            ellipsize = TextUtils.TruncateAt.END
            text = content
        }
    }
}

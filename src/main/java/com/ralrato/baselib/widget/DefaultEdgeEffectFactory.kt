package com.ralrato.baselib.widget

import android.view.View
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView
import com.ralrato.base.style.R

/**
 * Replaces the edge glow by shifting the visible rows with translationY and springing them back to
 * rest.
 */
class DefaultEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {
    /**
     * View tag key under which each item view caches its own SpringAnimation, created on first
     * use.
     */
    val TAG = R.id.view_holder_tag
    private val SCROLL_ROTATION_MAGNITUDE = 0.25f
    private val OVERSCROLL_ROTATION_MAGNITUDE = -10
    val OVERSCROLL_TRANSLATION_MAGNITUDE = 0.2f
    val FLING_TRANSLATION_MAGNITUDE = 0.5f
    override fun createEdgeEffect(
        view: RecyclerView,
        direction: Int
    ): EdgeEffect {
        return object : EdgeEffect(view.context) {
            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                handlePull(deltaDistance)
            }

            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                handlePull(deltaDistance)
            }

            override fun onRelease() {
                super.onRelease()
                // On release, every visible row springs back to translation 0 from wherever the
                // pull left it.
                view.forEachVisibleHolder { holder: RecyclerView.ViewHolder ->
                    if (holder.itemView.getTag(TAG) == null) {
                        val anim = getAnim(holder.itemView)
                        holder.itemView.setTag(TAG, anim)
                    }
                    (holder.itemView.getTag(TAG) as SpringAnimation).start()
                }
            }

            /**
             * Called when the object should absorb the specified velocity.
             *
             * The effect owner will call this method when the user releases a fling gesture.
             * You can use this method to start an appropriate absorb animation or trigger other
             * visual or haptic effects.
             *
             * The effect is considered finished once it is absorbing. Subsequent calls to
             * [isFinished] should return `true` after the effect has been told to absorb
             * a fling.
             *
             * @param velocity Velocity of the fling gesture in pixels per second
             *
             * @see [isFinished]
             */
            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                // At the bottom edge rows move up (negative). Example: a 2000 px/s fling gives a
                // start velocity of -1000 px/s.
                val sign: Int = if (direction == DIRECTION_BOTTOM) -1 else 1
                //负号代表反方向
                val translationVelocity: Float
                translationVelocity =
                    sign * velocity * FLING_TRANSLATION_MAGNITUDE
                view.forEachVisibleHolder { holder: RecyclerView.ViewHolder ->
                    if (holder.itemView.getTag(TAG) == null) {
                        val anim = getAnim(holder.itemView)
                        holder.itemView.setTag(TAG, anim)
                    }
                    (holder.itemView.getTag(TAG) as SpringAnimation).setStartVelocity(translationVelocity)
                        .start()
                }
            }

            /**
             * Ignores the requested size and keeps the edge effect at zero size.
             *
             * @param width Effect width in pixels
             * @param height Effect height in pixels
             */
            override fun setSize(width: Int, height: Int) {
                // Zero size keeps the platform glow from drawing. Only the row translation remains
                // visible.
                super.setSize(0, 0)
            }

            private fun handlePull(deltaDistance: Float) {
                val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
                // Example: a view height of 1000 px and deltaDistance 0.1 add 20 px per pull
                // event, accumulating on the current offset.
                val translationYDelta =
                    sign * view.height * deltaDistance * OVERSCROLL_TRANSLATION_MAGNITUDE
                view.forEachVisibleHolder { holder: RecyclerView.ViewHolder ->
                    if (holder.itemView.getTag(TAG) == null) {
                        val anim = getAnim(holder.itemView)
                        holder.itemView.setTag(TAG, anim)
                    }
                    (holder.itemView.getTag(TAG) as SpringAnimation).cancel()
                    holder.itemView.translationY += translationYDelta
                }
            }
        }
    }

    /**
     * Springs translationY to 0. A damping ratio of 0.5 is underdamped, so rows overshoot and
     * bounce before settling.
     */
    fun getAnim(itemView: View): SpringAnimation {
        val animation = SpringAnimation(itemView, DynamicAnimation.TRANSLATION_Y)
            .setSpring(
                SpringForce()
                    .setFinalPosition(0f)
                    .setDampingRatio(0.5f)
                    .setStiffness(200f)
            )
        return animation
    }

    private inline fun <reified T: RecyclerView.ViewHolder> RecyclerView.forEachVisibleHolder(action: (T) -> Unit) {
        // Visits only attached child views, which means recycled or offscreen holders are left
        // untouched.
        for (i in 0 until childCount) {
            action(getChildViewHolder(getChildAt(i)) as T)
        }
    }
}

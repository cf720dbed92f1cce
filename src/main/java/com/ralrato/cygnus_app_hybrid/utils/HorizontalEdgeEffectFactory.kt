/*
 * Replaces the RecyclerView overscroll glow with a horizontal bounce of the visible item views. A
 * pull shifts each child's translationX directly, a release starts a spring back to zero, and a
 * fling absorbed at the edge starts that spring with a scaled velocity. Each item view keeps its
 * SpringAnimation in a view tag, created the first time it is needed. That way a pull can cancel
 * the same animation that a later release restarts. The glow itself never draws, because its size
 * is forced to zero.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.view.View
import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView
import com.ralrato.cygnus_app_hybrid.R

class HorizontalEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {
    /**
     * A resource id used as the view-tag key for the cached spring, not a log tag.
     */
    private val TAG = R.id.view_holder_tag
    private val OVERSCROLL_TRANSLATION_MAGNITUDE = 0.4f
    private val FLING_TRANSLATION_MAGNITUDE = 0.6f

    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {

        return object : EdgeEffect(view.context) {
            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                handlePull(deltaDistance)
            }

            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                handlePull(deltaDistance)
            }

            private fun handlePull(deltaDistance: Float) {
                // At the right edge the sign flips, so items move left, away from the edge being
                // pulled.
                val sign = if (direction == DIRECTION_RIGHT) -1 else 1
                // A 1000px-wide list pulled by a delta of 0.1 moves each item 1000*0.1*0.4 = 40px,
                // or -40px at the right edge.
                val translation = view.width * deltaDistance * OVERSCROLL_TRANSLATION_MAGNITUDE * sign

                forEachVisibleHolder<RecyclerView.ViewHolder>(view) { holder ->

                    if (holder.itemView.getTag(TAG) == null) {
                        val anim = getAnim(holder.itemView)
                        holder.itemView.setTag(TAG, anim)
                    }
                    val springAnimation = holder.itemView.getTag(TAG) as SpringAnimation
                    // Stops any running spring so it does not fight the manual shift; the offsets
                    // build up over repeated pulls.
                    springAnimation.cancel()
                    holder.itemView.translationX += translation
                }
            }

            override fun onRelease() {
                super.onRelease()

                forEachVisibleHolder<RecyclerView.ViewHolder>(view) { holder ->
                    if (holder.itemView.getTag(TAG) == null) {
                        val anim = getAnim(holder.itemView)
                        holder.itemView.setTag(TAG, anim)
                    }
                    val springAnimation = holder.itemView.getTag(TAG) as SpringAnimation

                    // Springs each item from its current offset back to translationX 0.
                    springAnimation.start()
                }
            }

            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                val sign = if (direction == DIRECTION_RIGHT) -1 else 1
                // The fling velocity is scaled by 0.6, so 1000 becomes 600, negated at the right
                // edge, and used as the spring's start velocity.
                val translationVelocity = velocity * FLING_TRANSLATION_MAGNITUDE * sign

                forEachVisibleHolder<RecyclerView.ViewHolder>(view) { holder ->
                    if (holder.itemView.getTag(TAG) == null) {
                        val anim = getAnim(holder.itemView)
                        holder.itemView.setTag(TAG, anim)
                    }
                    val springAnimation = holder.itemView.getTag(TAG) as SpringAnimation

                    springAnimation.setStartVelocity(translationVelocity).start()
                }
            }

            override fun setSize(width: Int, height: Int) {
                // Zero size means the standard glow has no area to draw in, so only the
                // translation is visible.
                super.setSize(0, 0)
            }
        }
    }

    /**
     * The final position 0 is the items' resting place; medium bouncy damping with low stiffness
     * makes them overshoot a little and settle slowly.
     */
    fun getAnim(itemView: View): SpringAnimation {
        return SpringAnimation(itemView, DynamicAnimation.TRANSLATION_X)
            .setSpring(
                SpringForce()
                    .setFinalPosition(0f)
                    .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
                    .setStiffness(SpringForce.STIFFNESS_LOW)
            )
    }

    private inline fun <reified T : RecyclerView.ViewHolder> forEachVisibleHolder(
        recyclerView: RecyclerView,
        action: (T) -> Unit
    ) {
        // Visits only attached children, so items scrolled off screen keep whatever offset they
        // had.
        for (i in 0 until recyclerView.childCount) {
            action(recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as T)
        }
    }

}

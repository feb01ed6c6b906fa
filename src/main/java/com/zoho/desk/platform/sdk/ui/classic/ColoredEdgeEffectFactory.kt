/*
 * Gives every edge glow that a RecyclerView creates the single color passed in, whatever the
 * scroll direction.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

internal class ColoredEdgeEffectFactory(private val edgeColor: Int) : RecyclerView.EdgeEffectFactory() {
    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect = EdgeEffect(view.context).apply {
        color = edgeColor
    }
}

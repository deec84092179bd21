/*
 * Draws a swipe-to-delete backdrop under RecyclerView rows. On every frame of a horizontal swipe,
 * onChildDraw sizes the background to the strip the row has uncovered and pins the icon to that
 * side, then the base class moves the row.
 */
package com.brasator.common

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets rows be swiped away in either direction, drawing a red background with the delete icon
 * behind the row while it moves. Subclasses decide what a finished swipe does in onSwiped.
 */
abstract class SwipeToDeleteCallback(private val deleteIcon: Drawable) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    private val background = ColorDrawable(BACKGROUND_COLOR)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean = false

    override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        val iconHeight = deleteIcon.intrinsicHeight
        val iconWidth = deleteIcon.intrinsicWidth
        // One margin serves both axes: it centres the icon vertically and insets it from the row
        // edge by the same gap. For example, a 100 px row with a 24 px icon gives 38.
        val iconMargin = (itemView.height - iconHeight) / 2
        val iconTop = itemView.top + iconMargin
        val iconBottom = iconTop + iconHeight

        when {
            // dX > 0 is a swipe to the right. The background then grows from the left edge by dX
            // pixels, with the icon at the left.
            dX > 0 -> {
                background.setBounds(itemView.left, itemView.top, itemView.left + dX.toInt(), itemView.bottom)
                deleteIcon.setBounds(itemView.left + iconMargin, iconTop, itemView.left + iconMargin + iconWidth, iconBottom)
            }
            dX < 0 -> {
                background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                deleteIcon.setBounds(itemView.right - iconMargin - iconWidth, iconTop, itemView.right - iconMargin, iconBottom)
            }
            else -> {
                // At rest both drawables are collapsed to empty bounds, so bounds left over from
                // an earlier frame are not drawn.
                background.setBounds(0, 0, 0, 0)
                deleteIcon.setBounds(0, 0, 0, 0)
            }
        }
        background.draw(canvas)
        deleteIcon.draw(canvas)

        // The backdrop is drawn before super, so the translated row is painted over it.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    companion object {
        private val BACKGROUND_COLOR = Color.parseColor("#f44336")
    }
}

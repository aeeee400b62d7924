/*
 * Draws a step bar: a rounded background, then for each step a dot and a centred title in an
 * equal-width cell, with a line reaching into the next cell. Setting config or steps only
 * invalidates, so the next onDraw repaints. Sizes from StepConfig are in dp and are multiplied by
 * the screen density here.
 */
package com.quanoto.street.infra.base.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Step bar: one indicator dot and title per [StepItem], joined by lines, styled by [StepConfig].
 */
class HorizontalStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var config: StepConfig = StepConfig.createDefault()
        set(value) { field = value; invalidate() }

    var steps: List<StepItem> = emptyList()
        set(value) { field = value; invalidate() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val c = config
        paint.color = c.backgroundColor
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), c.cornerRadius * density, c.cornerRadius * density, paint)
        if (steps.isEmpty()) return
        val left = c.paddingHorizontal * density
        // Cells split the width inside the horizontal padding. For example, width 1000px, padding
        // 40px and 4 steps give 230px cells with centres at 155, 385 and so on.
        val cell = (width - 2 * left) / steps.size
        val cy = c.paddingVertical * density + c.indicatorActiveRadius * density
        steps.forEachIndexed { i, step ->
            val cx = left + cell * i + cell / 2
            if (i < steps.size - 1) {
                // A line takes the colour of the step it starts from, so the line after a
                // completed step is drawn in the completed colour.
                paint.color = if (step.isCompleted) c.lineCompletedColor else c.lineColor
                paint.strokeWidth = c.lineHeight * density
                canvas.drawLine(cx + c.lineMarginHorizontal * density, cy, cx + cell - c.lineMarginHorizontal * density, cy, paint)
            }
            paint.color = step.getIndicatorColor(c)
            canvas.drawCircle(cx, cy, step.getIndicatorRadius(c) * density, paint)
            paint.color = step.getTextColor(c)
            paint.textSize = c.textSize * density
            paint.textAlign = Paint.Align.CENTER
            // The title baseline sits below the dot's centre by the active radius plus
            // textMarginTop plus one text size, all in dp.
            canvas.drawText(step.title, cx, cy + (c.indicatorActiveRadius + c.textMarginTop + c.textSize) * density, paint)
        }
    }
}

/*
 * Draws a row of starCount stars centred in the view, empty outlines first and then filled stars,
 * with the last one clipped by the fractional part of animatedRating. Taps and horizontal drags go
 * through setRatingFromX into setRating, which clamps the value, records targetRating and either
 * animates animatedRating toward it with a ValueAnimator, redrawing each frame, or applies it at
 * once. The public rating and the listener are updated only at animation end, or immediately on
 * the non-animated path. onMeasure, onDraw and setRatingFromX share one total-width formula, so
 * layout, drawing and hit-testing line up.
 */
package com.daltano.android.b2b2c.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.daltano.android.b2b2c.R
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

class StarRatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs, DEFAULT_FLAGS) {

    companion object {
        /**
         * Passed as the defStyleAttr argument of View; 0 means no default style attribute is
         * consulted.
         */
        private const val DEFAULT_FLAGS = 0
    }

    // 属性参数
    private var starCount = 5                    // 总星星数
    /**
     * While an animation runs, this still holds the previous value; it changes only when the
     * animation ends or on the non-animated path.
     */
    var rating = 0f                              // 当前评分（带小数）
        private set
    private var starSize = dpToPx(24f)           // 星星大小（px）
    private var starSpacing = dpToPx(8f)         // 星星间距（px）
    private var starColor = Color.parseColor("#FFD700") // 填充颜色
    private var emptyStarColor = Color.parseColor("#E0E0E0") // 空星颜色
    private var starCornerRadius = dpToPx(2f)    // 星星圆角（px）
    private var strokeWidth = dpToPx(1f)         // 描边宽度（px）
    private var enableTouch = true               // 是否启用触摸交互
    private var enableAnimation = true           // 是否启用动画
    private var animationDuration = 300          // 动画时长（ms）
    private var enableHalfStar = true            // 是否支持半星（如 3.5 星）

    // 画笔
    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val starPath = Path()

    // 触摸相关
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var isDragging = false
    private var touchStartX = 0f

    // 动画相关
    private var ratingAnimator: ValueAnimator? = null
    /**
     * animatedRating is the value onDraw paints; targetRating is the last requested value, which
     * setRating compares against to drop repeats.
     */
    private var animatedRating = 0f
    private var targetRating = 0f

    // 监听器
    private var ratingChangeListener: OnRatingChangeListener? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarRatingView)
        starCount = typedArray.getInt(R.styleable.StarRatingView_starCount, 5)
        rating = typedArray.getFloat(R.styleable.StarRatingView_rating, 0f)
        starSize = typedArray.getDimension(R.styleable.StarRatingView_starSize, dpToPx(24f))
        starSpacing = typedArray.getDimension(R.styleable.StarRatingView_starSpacing, dpToPx(8f))
        starColor = typedArray.getColor(R.styleable.StarRatingView_starColor, Color.parseColor("#FFD700"))
        emptyStarColor = typedArray.getColor(R.styleable.StarRatingView_emptyStarColor, Color.parseColor("#E0E0E0"))
        starCornerRadius = typedArray.getDimension(R.styleable.StarRatingView_starCornerRadius, dpToPx(2f))
        strokeWidth = typedArray.getDimension(R.styleable.StarRatingView_strokeWidth, dpToPx(1f))
        enableTouch = typedArray.getBoolean(R.styleable.StarRatingView_enableTouch, true)
        enableAnimation = typedArray.getBoolean(R.styleable.StarRatingView_enableAnimation, true)
        animationDuration = typedArray.getInt(R.styleable.StarRatingView_animationDuration, 300)
        enableHalfStar = typedArray.getBoolean(R.styleable.StarRatingView_enableHalfStar, true)
        // All attributes are read before recycle, because the TypedArray must not be used
        // afterwards.
        typedArray.recycle()

        // 初始化画笔
        filledPaint.apply {
            color = starColor
            // CornerPathEffect rounds the star's points, and the stroke makes each star extend
            // half the stroke width past its outline.
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = this@StarRatingView.strokeWidth
            pathEffect = CornerPathEffect(starCornerRadius)
        }

        emptyPaint.apply {
            color = emptyStarColor
            style = Paint.Style.STROKE
            strokeWidth = this@StarRatingView.strokeWidth
            pathEffect = CornerPathEffect(starCornerRadius)
        }

        // Both start at the XML rating, so the first draw shows it without animating and the first
        // setRating compares against it.
        targetRating = rating
        animatedRating = rating
    }

    // 绘制星星的工具方法（left/top 为星星外框左上角）
    private fun drawStar(canvas: Canvas, left: Float, top: Float, width: Float, height: Float, paint: Paint) {
        starPath.reset()
        val centerX = width / 2 + left
        val centerY = height / 2 + top
        val outerRadius = minOf(width, height) / 2f
        val innerRadius = outerRadius * 0.382f // 黄金分割比例

        for (i in 0 until 10) {
            // With i = 0 the angle is π/2, so the first vertex points straight up; each step turns
            // 36°, and alternating outer and inner radii give five points. y subtracts sin because
            // canvas y grows downward.
            val angle = Math.PI / 2 - i * 2 * Math.PI / 10
            val radius = (if (i % 2 == 0) outerRadius else innerRadius).toDouble()
            val x = (cos(angle) * radius).toFloat() + centerX
            val y = centerY - (sin(angle) * radius).toFloat()
            if (i == 0) {
                starPath.moveTo(x, y)
            } else {
                starPath.lineTo(x, y)
            }
        }
        starPath.close()
        canvas.drawPath(starPath, paint)
    }

    // 计算 dp 转 px
    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    // 根据触摸位置计算评分
    private fun setRatingFromX(x: Float) {
        // Example at density 1 with defaults: 5 * 24 + 4 * 8 = 152 px; in a 200 px wide view
        // startX = (200 - 152) / 2 = 24.
        val totalWidth = starCount * starSize + (starCount - 1) * starSpacing
        val startX = (width - totalWidth) / 2

        val newRating = when {
            x < startX -> 0f
            x > startX + totalWidth -> starCount.toFloat()
            else -> {
                val relativeX = x - startX
                // Continuing the example, x = 90 gives relativeX 66, starIndex 2 and xInStar 2,
                // which is in the left half, so the rating is 2.5. x = 110 gives relativeX 86 and
                // xInStar 22, so the rating is 3.
                val starIndex = (relativeX / (starSize + starSpacing)).toInt()
                val xInStar = relativeX % (starSize + starSpacing)
                val ratio = if (xInStar <= starSize) {
                    if (enableHalfStar && xInStar / starSize < 0.5f) starIndex + 0.5f else starIndex + 1f
                } else {
                    starIndex.toFloat()
                }
                ratio.coerceIn(0f, starCount.toFloat()) // 确保在有效范围
            }
        }

        setRating(newRating, animated = true)
    }

    // 设置评分（带动画）
    fun setRating(value: Float, animated: Boolean) {
        val validValue = value.coerceIn(0f, starCount.toFloat())
        // Repeated MOVE events that land in the same half-star return here, so they neither
        // restart the animation nor notify again.
        if (validValue == targetRating) return
        targetRating = validValue

        if (animated && enableAnimation) {
            // 取消之前的动画
            ratingAnimator?.cancel()

            // 创建新动画
            ratingAnimator = ValueAnimator.ofFloat(animatedRating, targetRating).apply {
                duration = animationDuration.toLong()
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    animatedRating = (animation as ValueAnimator).animatedValue as Float
                    invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // validValue is captured for this animation, so the end callback reports
                        // the value this call requested.
                        rating = validValue
                        ratingChangeListener?.onRatingChanged(validValue)
                    }
                })
                start()
            }
        } else {
            // On this path the listener is called synchronously, before setRating returns.
            animatedRating = targetRating
            rating = targetRating
            invalidate()
            ratingChangeListener?.onRatingChanged(targetRating)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val totalWidth = starCount * starSize + (starCount - 1) * starSpacing
        val startX = (width - totalWidth) / 2
        val centerY = height / 2f

        // 绘制空星（背景）
        for (i in 0 until starCount) {
            val left = startX + i * (starSize + starSpacing)
            val top = centerY - starSize / 2

            drawStar(canvas, left, top, starSize, starSize, emptyPaint)
        }

        // 绘制填充星（前景）
        val filledStars = floor(animatedRating).toInt()
        val partialStar = animatedRating - filledStars

        for (i in 0 until starCount) {
            val left = startX + i * (starSize + starSpacing)
            val top = centerY - starSize / 2
            val bottom = centerY + starSize / 2

            when {
                i < filledStars -> drawStar(canvas, left, top, starSize, starSize, filledPaint)
                i == filledStars && partialStar > 0 -> {
                    // 部分填充（半星）
                    canvas.save()
                    // The clip limits the fill to the left part of the star; save and restore keep
                    // the clip from affecting later draws.
                    canvas.clipRect(left, top, left + starSize * partialStar, bottom)
                    drawStar(canvas, left, top, starSize, starSize, filledPaint)
                    canvas.restore()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize returns this size under AT_MOST or UNSPECIFIED when it fits, and the
        // parent's size under EXACTLY.
        val desiredWidth = starCount * starSize + (starCount - 1) * starSpacing
        val desiredHeight = starSize
        setMeasuredDimension(
            resolveSize(desiredWidth.toInt(), widthMeasureSpec),
            resolveSize(desiredHeight.toInt(), heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With touch disabled, events go to View's default handling.
        if (!enableTouch) return super.onTouchEvent(event)

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                isDragging = false
                // A tap applies the rating on DOWN. The repeat on UP is dropped by setRating's
                // equality check when x is still in the same half-star.
                setRatingFromX(event.x) // 点击直接响应
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // Once movement passes touchSlop, dragging stays on until UP or CANCEL, so small
                // moves after that still update the rating.
                if (abs(event.x - touchStartX) > touchSlop) {
                    isDragging = true
                }
                if (isDragging) {
                    setRatingFromX(event.x)
                }
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!isDragging) {
                    setRatingFromX(event.x) // 点击响应
                }
                isDragging = false
                // This runs the click handling of View, including any click listener, on every UP
                // or CANCEL.
                super.performClick()
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    override fun performClick(): Boolean {
        // This returns true whatever the superclass result is.
        super.performClick()
        return true
    }

    // 设置评分变化监听器
    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        // Only one listener is kept; a new call replaces the previous one.
        ratingChangeListener = listener
    }

    // 评分变化监听器接口
    interface OnRatingChangeListener {
        fun onRatingChanged(rating: Float)
    }
}

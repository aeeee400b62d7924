/*
 * An ImageView that dims itself through alpha to show pressed and disabled states, recomputing
 * alpha each time its drawable state changes, with chainable setters that return the same view.
 */
package com.quanoto.street.infra.glide.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
class SelectImageView : ImageView {
    private var enableState = true
    private var pressedAlpha = 0.6f
    private var unableAlpha = 0.4f

    //region 重写
    public override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (enableState) {
            // Pressed wins over disabled: a pressed view gets pressedAlpha (0.6 by default), a
            // disabled unpressed one unableAlpha (0.4), anything else 1.0. When enableState is
            // false, alpha keeps whatever was last set. New alphas from the setters apply at the
            // next state change.
            alpha = if (isPressed) pressedAlpha else if (!isEnabled) unableAlpha else 1.0f
        }
    }
    //endregion
    //region 构造方法
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}
    //endregion

    //region 方法
    fun enableState(enableState: Boolean): SelectImageView {
        this.enableState = enableState
        return this
    }

    fun pressedAlpha(pressedAlpha: Float): SelectImageView {
        this.pressedAlpha = pressedAlpha
        return this
    }

    fun unableAlpha(unableAlpha: Float): SelectImageView {
        this.unableAlpha = unableAlpha
        return this
    }
    //endregion
}

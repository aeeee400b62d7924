/*
 * Builds a vertical, centered column of an icon-font view, an image view and a label. They are set
 * up from IconTextLayout XML attributes and afterwards through chainable setters that each return
 * this. A show mode picks whether the icon-font view (0) or the image view (1) is visible. A
 * selected state swaps the image between a default and a selected drawable, and a bold mode
 * decides the label's typeface. The constructor runs initView once and creates the three children
 * in that order, so the setters that dereference them with !! are only valid after construction.
 */
package com.quanoto.street.infra.base.ui.components

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.quanoto.street.infra.base.ui.R
import com.quanoto.street.infra.common.utils.dp2px

class IconTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Label under the icon or image; it is created in initView, so it is non-null for every call
     * made after construction.
     */
    private var tvLayoutText: TextView? = null
    var iconTextView: IconTextView? = null
        private set
    var imageView: ImageView? = null
        private set

    /**
     * 0 shows the icon-font view and 1 shows the image view; any other value hides both.
     */
    private var mShowMode = 1
    /**
     * Drawable ids for the unselected and selected image; -1 means no attribute was given.
     */
    private var imgDefaultRes = 0
    private var imgSelectRes = 0
    /**
     * 0 keeps the label bold, 1 makes it bold only while selected, and 2 keeps it normal;
     * applyTextBoldStyle leaves the typeface unchanged for other values.
     */
    private var textBoldMode = 0

    var isSelectedState = false
        private set

    init {
        initView(context, attrs)
    }

    /**
     * Must run again whenever textBoldMode or isSelectedState changes, since mode 1 depends on
     * both.
     */
    private fun applyTextBoldStyle() {
        when (textBoldMode) {
            0 -> {
                tvLayoutText?.setTypeface(null, Typeface.BOLD)
            }
            1 -> {
                tvLayoutText?.setTypeface(null, if (isSelectedState) Typeface.BOLD else Typeface.NORMAL)
            }
            2 -> {
                tvLayoutText?.setTypeface(null, Typeface.NORMAL)
            }
            else -> {
            }
        }
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Fallback size and colour used for any of these attributes missing from XML.
        val defaultIconSize = dp2px(20)
        val defaultColor = ContextCompat.getColor(context, R.color.color_786D62)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextLayout)
        mShowMode = typedArray.getDimensionPixelSize(R.styleable.IconTextLayout_icon_mode, 1)
        val imgWidth = typedArray.getDimensionPixelSize(R.styleable.IconTextLayout_imgWidth, dp2px(20))
        val imgHeight = typedArray.getDimensionPixelSize(R.styleable.IconTextLayout_imgHeight, dp2px(20))
        imgDefaultRes = typedArray.getResourceId(R.styleable.IconTextLayout_imgDefaultSrc, -1)
        imgSelectRes = typedArray.getResourceId(R.styleable.IconTextLayout_imgSelectSrc, -1)

        val iconSize = typedArray.getDimensionPixelSize(R.styleable.IconTextLayout_iconSize, defaultIconSize)
        val iconColor = typedArray.getColor(R.styleable.IconTextLayout_iconColor, defaultColor)
        textBoldMode = typedArray.getInt(R.styleable.IconTextLayout_textBoldMode, 0)
        // Read as a raw pixel value and later applied with COMPLEX_UNIT_PX, so the fallback 10f
        // means 10 px, not 10 sp.
        val layoutTextSize = typedArray.getDimension(R.styleable.IconTextLayout_layoutTextSize, 10f)
        val layoutTextColor = typedArray.getColor(R.styleable.IconTextLayout_layoutTextColor, defaultColor)
        val layoutCommonColor = typedArray.getColor(R.styleable.IconTextLayout_layoutCommonColor, 0)

        /* 加载图标 */
        iconTextView = IconTextView(context)
        iconTextView?.id = R.id.IconTextLayout_icon
        val iconParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        iconTextView?.layoutParams = iconParams
        iconTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize.toFloat())
        // At construction the hidden child is INVISIBLE and still takes space in the column,
        // whereas setShowMode uses GONE.
        iconTextView?.visibility = if (mShowMode == 0) View.VISIBLE else View.INVISIBLE
        addView(iconTextView)

        val mIcon = typedArray.getString(R.styleable.IconTextLayout_iconText)
        if (!TextUtils.isEmpty(mIcon)) {
            setIcon(mIcon)
        }

        /*加载图片*/
        imageView = ImageView(context)
        imageView?.id = R.id.ImgTextLayout_icon
        val imgParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        imgParams.width = imgWidth
        imgParams.height = imgHeight
        imageView?.layoutParams = imgParams
        // Skipped when no default drawable was given, which leaves the image view empty.
        if (-1 != imgDefaultRes) {
            imageView?.setImageResource(imgDefaultRes)
        }
        imageView?.visibility = if (mShowMode == 1) View.VISIBLE else View.INVISIBLE
        addView(imageView)

        /*加载文本*/
        tvLayoutText = TextView(context)
        tvLayoutText?.includeFontPadding = false
        tvLayoutText?.id = R.id.IconTextLayout_text
        val textParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The label sits 2 dp below the visual and also gets a top padding, 3 dp unless
        // iconTextPadding is set, applied at the end of initView.
        textParams.topMargin = dp2px(2)
        tvLayoutText?.layoutParams = textParams
        setTextSize(layoutTextSize)
        applyTextBoldStyle()
        addView(tvLayoutText)

        val mText = typedArray.getString(R.styleable.IconTextLayout_layoutText)
        if (!TextUtils.isEmpty(mText)) {
            setText(mText)
        }
        setLayoutColorResource(R.color.color_786D62)
        // A non-zero layoutCommonColor overrides both iconColor and layoutTextColor with one
        // colour for icon and label.
        if (layoutCommonColor == 0) {
            setIconColor(iconColor)
            setTextColor(layoutTextColor)
        } else {
            setLayoutColor(layoutCommonColor)
        }
        val textPadding =
            typedArray.getDimensionPixelSize(R.styleable.IconTextLayout_iconTextPadding, dp2px(3))
        tvLayoutText?.setPadding(0, textPadding, 0, 0)
        // Every attribute is read before this point; the typed array must not be used after
        // recycle.
        typedArray.recycle()
    }

    fun setIcon(icon: String?): IconTextLayout {
        iconTextView?.text = icon
        return this
    }

    fun setIcon(@StringRes resId: Int): IconTextLayout {
        iconTextView?.text = context.getString(resId)
        return this
    }

    fun setIconAndText(icon: String?, text: String?): IconTextLayout {
        setIcon(icon)
        setText(text)
        return this
    }

    fun setIconColor(color: Int): IconTextLayout {
        iconTextView?.setTextColor(color)
        return this
    }

    fun setIconColorResource(@ColorRes resId: Int): IconTextLayout {
        iconTextView?.setTextColor(ContextCompat.getColor(context, resId))
        return this
    }

    /**
     * Size here is in dp, while initView sets the icon size in px; setIconSize(20f) gives 20 dp.
     */
    fun setIconSize(size: Float): IconTextLayout {
        iconTextView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        return this
    }

    /**
     * Padding is given in dp and converted with dp2px, unlike setTextSize, which takes px.
     */
    fun setIconTextPadding(padding: Int): IconTextLayout {
        tvLayoutText!!.setPadding(0, dp2px(padding), 0, 0)
        return this
    }

    fun setImgRes(@DrawableRes resId: Int): IconTextLayout {
        imageView?.setImageResource(resId)
        return this
    }

    /**
     * Stores both drawables for later setSelectedState calls but always shows the default one now,
     * even when the layout is currently selected.
     */
    fun setImgRes(
            @DrawableRes imgDefaultRes: Int,
            @DrawableRes imgSelectRes: Int
    ): IconTextLayout {
        this.imgDefaultRes = imgDefaultRes
        this.imgSelectRes = imgSelectRes
        imageView?.setImageResource(imgDefaultRes)
        return this
    }

    fun setImgResSelect(select: Boolean): IconTextLayout {
        imageView?.setImageResource(if (select) imgSelectRes else imgDefaultRes)
        return this
    }

    fun setLayoutColor(color: Int): IconTextLayout {
        setIconColor(color)
        setTextColor(color)
        return this
    }

    fun setLayoutColorResource(@ColorRes resId: Int): IconTextLayout {
        setIconColorResource(resId)
        setTextColorResource(resId)
        return this
    }

    /**
     * Only a real change reapplies the typeface and swaps the image, so repeating the current
     * state does nothing.
     */
    fun setSelectedState(isSelectedState: Boolean): IconTextLayout {
        if (this.isSelectedState != isSelectedState) {
            this.isSelectedState = isSelectedState
            applyTextBoldStyle()
            setImgResSelect(this.isSelectedState)
        }
        return this
    }

    /**
     * Unlike initView, this uses GONE, so the hidden child no longer takes space in the column.
     */
    fun setShowMode(showMode: Int): IconTextLayout {
        mShowMode = showMode
        imageView!!.visibility = if (mShowMode == 1) View.VISIBLE else View.GONE
        iconTextView!!.visibility = if (mShowMode == 0) View.VISIBLE else View.GONE
        postInvalidate()
        return this
    }

    fun setText(text: String?): IconTextLayout {
        tvLayoutText!!.text = text
        return this
    }

    fun setTextBoldMode(boldMode: Int): IconTextLayout {
        textBoldMode = boldMode
        applyTextBoldStyle()
        return this
    }

    fun setTextColor(color: Int): IconTextLayout {
        tvLayoutText!!.setTextColor(color)
        return this
    }

    fun setTextColorResource(@ColorRes resId: Int): IconTextLayout {
        tvLayoutText!!.setTextColor(ContextCompat.getColor(context, resId))
        return this
    }

    /**
     * Size is in px, matching the layoutTextSize attribute read in initView.
     */
    fun setTextSize(size: Float): IconTextLayout {
        tvLayoutText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        return this
    }
}

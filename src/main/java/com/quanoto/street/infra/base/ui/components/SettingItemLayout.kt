/*
 * Builds a horizontal settings row entirely in code: an optional leading image, an icon label,
 * left text, a weighted spacer, right text with a hint, a red dot and a right arrow, in that
 * order. initView reads the SettingItemLayout styleable once during construction, creates each
 * child with its attribute value or a default, adds it, and then recycles the TypedArray. The
 * public setters each change one child and return this, so calls can be chained. They switch a
 * child between VISIBLE and GONE rather than adding or removing it. The style setters take sizes
 * in sp and colour resource ids, while the XML attributes give pixel dimensions and colour values.
 */
package com.quanoto.street.infra.base.ui.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quanoto.street.infra.base.ui.R
import com.quanoto.street.infra.common.utils.dp2px
import com.quanoto.street.infra.common.utils.sp2px

class SettingItemLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    // Every lateinit child is assigned in initView during init, so the public setters can use them
    // without checks.
    private lateinit var ivImg: ImageView
    private lateinit var iconLabel: IconTextView
    private lateinit var tvLeft: TextView
    private lateinit var tvRight: TextView
    private lateinit var ivArrowRight: ImageView
    private lateinit var viewDot: View

    init {
        initView(context, attrs)
    }

    // The order of the addView calls is the left-to-right order on screen.
    private fun initView(context: Context, attrs: AttributeSet?) {

        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        // attrs is null when the view is built in code; every lookup below then returns its
        // default.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemLayout)
        val iconAsset = typedArray.getString(R.styleable.SettingItemLayout_iconAssets)
        TextUtils.isEmpty(iconAsset)

        // Any padding set in XML is replaced by zero on all sides, so spacing comes only from
        // child padding and margins.
        this.setPadding(0, 0, 0, 0)
        ivImg = ImageView(context)
        addView(ivImg)
        val imgRes = typedArray.getResourceId(R.styleable.SettingItemLayout_showImgRes, 0)
        // The leading image is fixed at 20dp wide when showImgRes names a resource; otherwise it
        // stays in the row as GONE so setImgRes can show it later.
        if (imgRes != 0) {
            ivImg.layoutParams = LayoutParams(dp2px(20), ViewGroup.LayoutParams.WRAP_CONTENT)
            ivImg.setImageResource(imgRes)
        } else {
            ivImg.visibility = View.GONE
        }

        // This single params object is shared by iconLabel and tvLeft, so changing it later would
        // affect both views.
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        iconLabel = IconTextView(context, "")
        iconLabel.layoutParams = params
        iconLabel.text = typedArray.getString(R.styleable.SettingItemLayout_itemIconText)
        // The unit is PX because getDimension already returns pixels. With no attribute the size
        // is 17sp.
        iconLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.SettingItemLayout_itemIconTextSize, sp2px(17).toFloat()))
        iconLabel.setTextColor(typedArray.getColor(R.styleable.SettingItemLayout_itemIconTextColor, ContextCompat.getColor(context, R.color.color_786D62)))
        if (typedArray.getBoolean(R.styleable.SettingItemLayout_showIconLabel, true)) {
            iconLabel.visibility = View.VISIBLE
        } else {
            iconLabel.visibility = View.GONE
        }
        addView(iconLabel)

        tvLeft = TextView(context)
        tvLeft.layoutParams = params
        // The padding dimension is truncated to whole pixels (10.7px becomes 10) and becomes the
        // gap between the icon label and the left text.
        tvLeft.setPadding(typedArray.getDimension(R.styleable.SettingItemLayout_iconLeftTextPadding, 0f).toInt(), 0, 0, 0)
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.SettingItemLayout_itemLeftTextSize, sp2px(14).toFloat()))
        tvLeft.text = typedArray.getString(R.styleable.SettingItemLayout_itemLeftText)
        tvLeft.setTextColor(typedArray.getColor(R.styleable.SettingItemLayout_itemLeftTextColor, ContextCompat.getColor(context, R.color.color_786D62)))
        tvLeft.setSingleLine(true)
        tvLeft.ellipsize = TextUtils.TruncateAt.END
        addView(tvLeft)

        // 占位视图，把右侧内容推到行尾
        val view = View(context)
        // Width 0 with weight 1 gives the spacer all leftover width; for example, in a 360px row
        // whose other children take 200px, the spacer gets 160px and pushes the right side to the
        // end. The height of 10 is in raw pixels.
        val lp = LayoutParams(0, 10)
        lp.weight = 1f
        view.layoutParams = lp
        view.minimumWidth = 30
        addView(view)

        tvRight = TextView(context)
        val lpright = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lpright.setMargins(dp2px(8), 0, 0, 0)
        tvRight.layoutParams = lpright
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.SettingItemLayout_itemRightTextSize, sp2px(14).toFloat()))
        tvRight.text = typedArray.getString(R.styleable.SettingItemLayout_itemRightText)
        tvRight.setTextColor(typedArray.getColor(R.styleable.SettingItemLayout_itemRightTextColor, ContextCompat.getColor(context, R.color.color_786D62)))
        // TextView shows the hint only while its text is empty; setRightText and setRightHint each
        // clear the other.
        tvRight.hint = typedArray.getString(R.styleable.SettingItemLayout_itemRightHint)
        tvRight.setHintTextColor(typedArray.getColor(R.styleable.SettingItemLayout_itemRightHintColor, ContextCompat.getColor(context, R.color.color_786D62)))
        tvRight.setSingleLine(true)
        tvRight.ellipsize = TextUtils.TruncateAt.END
        addView(tvRight)

        viewDot = View(context)
        viewDot.setBackgroundResource(R.drawable.shape_red_dot)
        val lpDot = LayoutParams(dp2px(5), dp2px(5))
        lpDot.setMargins(0, 0, dp2px(5), 0)
        viewDot.layoutParams = lpDot
        // The red dot starts hidden unless showRedBot is true.
        if (typedArray.getBoolean(R.styleable.SettingItemLayout_showRedBot, false)) {
            viewDot.visibility = View.VISIBLE
        } else {
            viewDot.visibility = View.GONE
        }
        addView(viewDot)

        // The arrow width defaults to 12dp, and its height wraps the image.
        val iconSize = typedArray.getDimension(R.styleable.SettingItemLayout_itemRightArrowSize, dp2px(12).toFloat())
        ivArrowRight = ImageView(context)
        val params2 = LayoutParams(iconSize.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        params2.setMargins(dp2px(8), 0, 0, 0)
        ivArrowRight.layoutParams = params2

        // Without showArrowRes, the bundled ic_arrow_right is used, so the arrow always has an
        // image after construction.
        val arrowRes = typedArray.getResourceId(R.styleable.SettingItemLayout_showArrowRes, 0)
        if (arrowRes != 0) {
            ivArrowRight.setImageResource(arrowRes)
        } else {
            ivArrowRight.setImageResource(R.drawable.ic_arrow_right)
        }

        // When showRightArrow is false, the arrow view is created but never added as a child of
        // this layout.
        if (typedArray.getBoolean(R.styleable.SettingItemLayout_showRightArrow, true)) {
            addView(ivArrowRight)
            showRightArrow()
        } else {
            hideRightArrow()
        }
        // The TypedArray must not be read after it is recycled, so this call stays last.
        typedArray.recycle()
    }

    // TextView keeps null text as an empty string, so after setRightHint this returns "" rather
    // than null.
    fun getItemRightText(): String? {
        return tvRight?.text?.toString()
    }

    // The result is null when no hint was set or after setRightText cleared it.
    fun getItemRightHint(): String? {
        return if (tvRight != null && tvRight.hint != null) tvRight.hint.toString() else null
    }

    fun showRightArrow(): SettingItemLayout {
        ivArrowRight.visibility = View.VISIBLE
        return this
    }

    fun hideRightArrow(): SettingItemLayout {
        ivArrowRight.visibility = View.GONE
        return this
    }

    // size is in dp. The new params replace the old ones, so the 8dp left margin from initView is
    // dropped; for example, size 16 gives a 16dp-wide arrow with no margin.
    fun setIconArrowSize(size: Int): SettingItemLayout {
        ivArrowRight.layoutParams = LayoutParams(dp2px(size), ViewGroup.LayoutParams.WRAP_CONTENT)
        return this
    }

    // 0, the default, hides the arrow; any other id is set and shown.
    fun setIconArrowRes(imgRes: Int = 0): SettingItemLayout {
        if (imgRes == 0) ivArrowRight.visibility = View.GONE else {
            ivArrowRight.setImageResource(imgRes)
            ivArrowRight.visibility = View.VISIBLE
        }
        return this
    }

    // textSize is applied as sp.
    fun setIconLabelStyle(textSize: Int, textColorRes: Int): SettingItemLayout {
        iconLabel.textSize = textSize.toFloat()
        iconLabel.setTextColor(ContextCompat.getColor(context, textColorRes))
        return this
    }

    // Null or empty content hides the label and leaves its old text in place.
    fun setIconLabelText(content: String?): SettingItemLayout {
        if (TextUtils.isEmpty(content)) iconLabel.visibility = View.GONE else {
            iconLabel.text = content
            iconLabel.visibility = View.VISIBLE
        }
        return this
    }

    // Only a positive id shows the image; 0 or a negative id hides it.
    fun setImgRes(imgRes: Int): SettingItemLayout {
        if (imgRes > 0) {
            ivImg.setImageResource(imgRes)
            ivImg.visibility = View.VISIBLE
        } else ivImg.visibility = View.GONE
        return this
    }

    fun setLeftText(content: String?): SettingItemLayout {
        if (TextUtils.isEmpty(content)) tvLeft.visibility = View.GONE else {
            tvLeft.text = content
            tvLeft.visibility = View.VISIBLE
        }
        return this
    }

    fun setLeftTextStyle(textSize: Int, textColorRes: Int): SettingItemLayout {
        // The textSize setter reads the value as sp, so 14 means 14sp, while the XML size
        // attributes are read as pixel dimensions.
        tvLeft.textSize = textSize.toFloat()
        tvLeft.setTextColor(ContextCompat.getColor(context, textColorRes))
        return this
    }

    // The view is always shown, even for a null hint, and the text is cleared so the hint is what
    // appears.
    fun setRightHint(content: String?): SettingItemLayout {
        tvRight.hint = content
        tvRight.text = null
        tvRight.visibility = View.VISIBLE
        return this
    }

    // Empty content hides the view but keeps its previous text and hint; non-empty content clears
    // the hint.
    fun setRightText(content: String?): SettingItemLayout {
        if (TextUtils.isEmpty(content)) {
            tvRight.visibility = View.GONE
        } else {
            tvRight.text = content
            tvRight.hint = null
            tvRight.visibility = View.VISIBLE
        }
        return this
    }

    fun setRightTextStyle(textSize: Int, textColorRes: Int): SettingItemLayout {
        tvRight.textSize = textSize.toFloat()
        tvRight.setTextColor(ContextCompat.getColor(context, textColorRes))
        return this
    }

    // The dot stays in the row at all times; hiding it frees its 5dp width and 5dp right margin.
    fun hideDot(): SettingItemLayout {
        viewDot.visibility = View.GONE
        return this
    }

    fun showDot(): SettingItemLayout {
        viewDot.visibility = View.VISIBLE
        return this
    }
}

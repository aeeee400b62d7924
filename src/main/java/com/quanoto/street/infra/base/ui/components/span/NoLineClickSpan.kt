/*
 * A clickable text span that chooses an action by the content of its stored string: web addresses
 * open the in-app web screen, strings starting with tel: and phone numbers open the dialer, and
 * mailto: strings open a mail app. Any other string does nothing on click.
 */
package com.quanoto.street.infra.base.ui.components.span

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.quanoto.street.infra.base.ui.R
import com.quanoto.street.infra.base.ui.webview.ui.CommonWebActivity
import com.quanoto.street.infra.common.utils.RegexUtils

class NoLineClickSpan(private val mContext: Context, private val text: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The URL check runs first, so a string that would also match a later branch is opened as
        // a web page.
        if (RegexUtils.checkURL(text)) {
            //是网址，用网页打开
            CommonWebActivity.start(mContext, text)
        } else if (text.startsWith("tel:")) {
            //直接以tel开始，直接拨打
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(text))
            mContext.startActivity(intent)
        } else if (RegexUtils.isMobileExact(text) || RegexUtils.checkPhone(text)) {
            //电话号码也支持电话链接
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$text"))
            mContext.startActivity(intent)
        } else if (text.startsWith("mailto:")) {
            // 打开邮箱应用
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(text))
            mContext.startActivity(intent)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The parent sets the link color and underline first, and the next two lines override
        // both.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(mContext, R.color.color_FF6247)    //设置文字颜色
        ds.isUnderlineText = false    //去掉下划线
    }
}

/*
 * Shows a centered XPopup dialog, built from the dialog_policy layout, that asks the user to
 * accept the user agreement and privacy policy. The decline and accept buttons do the same thing:
 * each dismisses the popup first and then passes the clicked view to the single listener given to
 * the constructor. The caller therefore has to tell the two buttons apart by view id. The
 * agreement paragraph is spannable text whose two bracketed titles open AgreementActivity and
 * PolicyActivity.
 */
package net.selrozo.b2b2c.android.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.daltano.android.b2b2c.R
import com.lxj.xpopup.core.CenterPopupView
import com.ruffian.library.widget.RTextView

import net.selrozo.b2b2c.android.ui.mine.AgreementActivity
import net.selrozo.b2b2c.android.ui.mine.PolicyActivity

class PolicyDialog(context: Context, onClickListener: View.OnClickListener) : CenterPopupView(context) {

    private var onConfirmClick: View.OnClickListener? = onClickListener

    override fun onCreate() {
        super.onCreate()
        findViewById<RTextView>(R.id.dialog_policy_no).setOnClickListener {
            dismiss()
            onConfirmClick?.onClick(it)
        }
        findViewById<RTextView>(R.id.dialog_policy_yes).setOnClickListener {
            dismiss()
            onConfirmClick?.onClick(it)
        }
        findViewById<TextView>(R.id.dialog_policy_agreement).apply {
            // Each title gets its own clickable span bound to this TextView, and tapping one
            // starts an activity from the popup's context without dismissing the popup.
            val spanText = SimplifySpanBuild()
                .append("您可通过阅读完整版")
                .append(
                    SpecialTextUnit("《示例商城用户协议》", Color.parseColor("#FF4a42"))
                        .setClickableUnit(
                            SpecialClickableUnit(this)
                            { _, _ -> this@PolicyDialog.context.startActivity(Intent(this@PolicyDialog.context, AgreementActivity::class.java)) }
                        )
                )
                .append("和")
                .append(
                    SpecialTextUnit("《示例商城隐私政策》", Color.parseColor("#FF4a42"))
                        .setClickableUnit(
                            SpecialClickableUnit(this)
                            { _, _ -> this@PolicyDialog.context.startActivity(Intent(this@PolicyDialog.context, PolicyActivity::class.java)) }
                        )
                )
                .append("了解全部的条款内容。").build()
            text = spanText


        }
    }

    /**
     * CenterPopupView inflates this layout, so the ids looked up in onCreate must exist in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_policy
    }


}

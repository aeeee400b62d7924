// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_hn_user (that compiler plugin
// does not exist for Kotlin 2): only the views HnUserActivity reads, looked up by id.
package kotlinx.android.synthetic.main.activity_hn_user

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.daltano.android.b2b2c.R
import com.hn.library.view.FrescoImageView

/**
 * Extension properties that look up each view of the current layout by id with
 * Activity.findViewById on every read. Kotlin Android Extensions synthetics keep a per-activity
 * cache of views already found, but this stub keeps no cache and repeats the lookup each time.
 */
val Activity.ivApply: ImageView get() = findViewById<ImageView>(R.id.ivApply)
val Activity.tvBeAnchor: View get() = findViewById<View>(R.id.tvBeAnchor)
val Activity.cdPromotion: View get() = findViewById<View>(R.id.cdPromotion)
val Activity.cdLive: View get() = findViewById<View>(R.id.cdLive)
val Activity.cdUtils: View get() = findViewById<View>(R.id.cdUtils)
val Activity.cdCommonUtils: View get() = findViewById<View>(R.id.cdCommonUtils)
val Activity.rlHead: View get() = findViewById<View>(R.id.rlHead)
val Activity.mRlEvaluate: View get() = findViewById<View>(R.id.mRlEvaluate)
val Activity.mIvIco: FrescoImageView get() = findViewById<FrescoImageView>(R.id.mIvIco)
val Activity.mTvName: TextView get() = findViewById<TextView>(R.id.mTvName)
val Activity.mTvId: TextView get() = findViewById<TextView>(R.id.mTvId)
val Activity.mTvMargin: TextView get() = findViewById<TextView>(R.id.mTvMargin)
val Activity.mTvMarginMoney: TextView get() = findViewById<TextView>(R.id.mTvMarginMoney)
val Activity.tvWithdrawMoney: TextView get() = findViewById<TextView>(R.id.tvWithdrawMoney)
val Activity.tvTodayIncome: TextView get() = findViewById<TextView>(R.id.tvTodayIncome)
val Activity.tvTotalIncome: TextView get() = findViewById<TextView>(R.id.tvTotalIncome)
val Activity.tvCommissionIncome: TextView get() = findViewById<TextView>(R.id.tvCommissionIncome)
val Activity.tvTodayIncomeS: TextView get() = findViewById<TextView>(R.id.tvTodayIncomeS)
val Activity.tvTotalIncomeS: TextView get() = findViewById<TextView>(R.id.tvTotalIncomeS)
val Activity.tvCommissionIncomeS: TextView get() = findViewById<TextView>(R.id.tvCommissionIncomeS)
val Activity.mTvPayNum: TextView get() = findViewById<TextView>(R.id.mTvPayNum)
val Activity.mTvDeliverNum: TextView get() = findViewById<TextView>(R.id.mTvDeliverNum)
val Activity.mTvGetNum: TextView get() = findViewById<TextView>(R.id.mTvGetNum)
val Activity.mTvEvaluateNum: TextView get() = findViewById<TextView>(R.id.mTvEvaluateNum)
val Activity.mTvRefundNum: TextView get() = findViewById<TextView>(R.id.mTvRefundNum)

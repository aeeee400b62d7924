// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_pay_deposit (that compiler
// plugin does not exist for Kotlin 2): only the views HnPayDepositActivity reads, looked up by id.
package kotlinx.android.synthetic.main.activity_pay_deposit

import android.app.Activity
import android.widget.CheckBox
import android.widget.TextView

import com.daltano.android.b2b2c.R

val Activity.mTvPay: TextView get() = findViewById<TextView>(R.id.mTvPay)
val Activity.mTvSure: TextView get() = findViewById<TextView>(R.id.mTvSure)
val Activity.mTvDeposit: TextView get() = findViewById<TextView>(R.id.mTvDeposit)
val Activity.mBoxSure: CheckBox get() = findViewById<CheckBox>(R.id.mBoxSure)

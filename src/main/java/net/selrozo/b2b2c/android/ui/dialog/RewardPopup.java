/*
 * Runs a bottom-sheet form where the user enters a total reward, per-user amounts for old and new
 * users, and a number of days. It shows the fee-inclusive cost and how much of the account balance
 * is deducted. Text watchers on the four fields normalise decimal input, recompute totals and keep
 * the day-tag list in sync through the shared `mIndex`. They also enable the confirm button only
 * when all four fields are filled. `setData` must be called before the popup is first shown,
 * because `initView`, `show` and every amount calculation read `mConfig`. On confirm, the values
 * are checked against the config limits and then passed to the `onSubmitParameters` callback.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.TimeTagAdapter;
import net.selrozo.b2b2c.android.bean.DayBean;
import net.selrozo.b2b2c.android.bean.SpecialtyRewardConfig;
import net.selrozo.b2b2c.android.ui.newPromotion.PartnerWapActivity;
import net.selrozo.b2b2c.android.util.StringUtils;
import net.selrozo.b2b2c.android.util.ToastUtil;
import net.selrozo.b2b2c.android.widget.SwitchButton;

public class RewardPopup extends BottomPopupView {

    private Context mContext;
    private TimeTagAdapter mAdapter;
    private Activity mActivity;
    private SpannableString mHint2;
    private SpecialtyRewardConfig.Config mConfig;
    private onSubmitParameters mOnSubmitParameters;
    RecyclerView mRecyclerView;
    SwitchButton mBtnDefaultAddress;
    EditText mEtRewardAmount;
    EditText mEtOldRewardAmount;
    EditText mEtNewRewardAmount;
    EditText mEtDays;
    TextView mTvHint1;
    TextView mTvHint2;
    Button mButConfirm;
    TextView mTvBalance;
    TextView mTvMoney;
    TextView mTvDeduction;
    RelativeLayout mRlDeduction;
    ImageView mIvBack;
    TextView mTvRule;

    /**
     * This is the 1-based position of the checked day tag, and 0 means none is checked. Code
     * converts it with `mIndex - 1` before indexing the adapter data.
     */
    public int mIndex = 0;
    /**
     * When this is true, the next multi-character text change is kept instead of cleared. Every
     * place that writes more than one character programmatically sets it first, because the
     * watcher otherwise wipes any insertion longer than one character.
     */
    public boolean isCopy = false;
    private String mMoney;
    private String mNewAmount;
    private String mOldAmount;

    public RewardPopup(Context context, Activity activity) {
        super(context);
        mContext = context;
        mActivity = activity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must happen before `initView` and `initListener`, since both dereference the
        // bound views.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {

        // One watcher instance per field, each remembering its own `EditText`. The days field
        // shares the two-decimal handling with the amount fields.
        mEtRewardAmount.addTextChangedListener(new AmountTextWatcher(mEtRewardAmount));
        mEtOldRewardAmount.addTextChangedListener(new AmountTextWatcher(mEtOldRewardAmount));
        mEtNewRewardAmount.addTextChangedListener(new AmountTextWatcher(mEtNewRewardAmount));
        mEtDays.addTextChangedListener(new AmountTextWatcher(mEtDays));
        // Tapping a tag unchecks the previous one (if any), checks the tapped one, then writes its
        // day text into `mEtDays`. That write fires the days watcher, which re-derives the
        // selection through `BusinessLogic`.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<DayBean> data = mAdapter.getData();
            if (mIndex != 0) {
                data.get(mIndex - 1).setChecked(false);
                mAdapter.notifyItemChanged(mIndex - 1);
                data.get(position).setChecked(true);
                mAdapter.notifyItemChanged(position);
            } else {
                data.get(position).setChecked(true);
                mAdapter.notifyItemChanged(position);
            }
            mIndex = position + 1;
            // The day text may be several characters long, and without this flag the watcher's
            // multi-character branch would clear `mEtDays`.
            isCopy = true;
            mEtDays.setText(data.get(position).getDay());
        });
    }

    private void initView() {
        // Each entry of the string array becomes one unchecked tag in a horizontal list, spaced by
        // a transparent 10dp divider.
        String[] title = getResources().getStringArray(R.array.time_list);
        List<String> strings = Arrays.asList(title);
        List<DayBean> beans = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            DayBean dayBean = new DayBean();
            dayBean.setDay(strings.get(i));
            dayBean.setChecked(false);
            beans.add(dayBean);
        }
        mAdapter = new TimeTagAdapter(beans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.dp10)
                .colorResId(android.R.color.transparent)
                .build());
        mRecyclerView.setAdapter(mAdapter);
        SpannableString spannableString = StringUtils.highlight(mContext, mContext.getString(R.string.publishing_agreement_hint), "《悬赏用户服务协议》", "#FF6C65", 0, 0);
        mTvHint1.setText(spannableString);
        // `mConfig` is read here, so `setData` has to run before the popup's first `onCreate`.
        mTvBalance.setText("(¥" + mConfig.balance + ")");
        mTvDeduction.setText("¥0.00");
        // Type 2 describes the fee as a percentage and any other type as a flat amount per
        // transaction. This matches `getMoney`, which adds a flat fee only for type 1.
        if (mConfig.type == 2) {
            String hint = "(收取" + mConfig.fee + "%手续费)";
            mHint2 = StringUtils.highlight(mContext, hint, mConfig.fee + "%", "#FF4A42", 0, 0);
        } else {
            String hint = "(收取" + mConfig.fee + "元/笔手续费)";
            mHint2 = StringUtils.highlight(mContext, hint, mConfig.fee + "元/笔", "#FF4A42", 0, 0);
        }
        mTvHint2.setText(mHint2);
    }

    public void setData(SpecialtyRewardConfig.Config config) {
        mConfig = config;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_confirm:
                confirm();
                break;
            case R.id.btnDefaultAddress:
                // The deduction row is visible only while the balance switch is on. The payable
                // amount is then recomputed, because `IssueReward` branches on the switch state.
                mRlDeduction.setVisibility(mBtnDefaultAddress.isChecked() ? View.VISIBLE : View.INVISIBLE);
                String rewardAmount = mEtRewardAmount.getText().toString();
                // An empty field or a lone "." cannot be parsed by `BigDecimal`, so both cases
                // show zero instead of calling `IssueReward`.
                if (TextUtils.isEmpty(rewardAmount) || rewardAmount.equals(".")) {
                    mTvMoney.setText("0.00");
                    mTvDeduction.setText("0.00");
                    return;
                }
                IssueReward(rewardAmount);
                break;
            case R.id.tv_rule:
                new XPopup.Builder(mContext)
                        .asCustom(new RulePopup(mContext))
                        .show();
                break;
            case R.id.tv_hint1:
                Intent intent = new Intent(mContext, PartnerWapActivity.class);
                intent.putExtra("type", "reward_rule");
                mContext.startActivity(intent);
                break;
        }
    }

    private void confirm() {
        // The confirm button's selected state is maintained by the watchers and means all four
        // fields are non-empty. When it is not selected, only a prompt toast is shown.
        if(mButConfirm.isSelected()){
            verifyNum();
        } else {
            ToastUtil.showShortToast(mActivity, "请输入对应信息...");
        }
    }

    /**
     * 验证数字
     */
    private void verifyNum() {
        String RewardAmount = mEtRewardAmount.getText().toString();
        String OldAmount = mEtOldRewardAmount.getText().toString();
        String NewAmount = mEtNewRewardAmount.getText().toString();
        String Days = mEtDays.getText().toString();
        // `Float.valueOf` throws on text that is not a number. A value of zero or less in any
        // field stops submission with a toast.
        if (Float.valueOf(RewardAmount) <= 0 || Float.valueOf(OldAmount) <= 0 || Float.valueOf(NewAmount) <= 0 || Float.valueOf(Days) <= 0) {
            ToastUtil.showShortToast(mActivity, "输入的值必须大于0");
            return;
        }
        // The upper bound passes when the amount is at most `maxAmount` or when `maxAmount` is 0,
        // so a zero maximum means no upper limit. For example, with max 500 and min 10, an amount
        // of 600 fails the upper check, and 5 passes it but fails the minimum.
        if (mConfig.maxAmount.compareTo(new BigDecimal(RewardAmount)) == 1 || mConfig.maxAmount.compareTo(new BigDecimal(RewardAmount)) == 0 || mConfig.maxAmount.compareTo(new BigDecimal(0)) == 0
        ) {
            if (mConfig.minAmount.compareTo(new BigDecimal(RewardAmount)) == 1) {
                ToastUtil.showShortToast(mActivity, "悬赏金额不能小于" + mConfig.minAmount);
                return;
            }
        } else {
            ToastUtil.showShortToast(mActivity, "悬赏金额不能大于" + mConfig.maxAmount);
            return;
        }

        // The old-user amount uses the same rule as the total, with `singleMaxAmount` and
        // `singleMinAmount` as bounds and 0 meaning no maximum.
        if (mConfig.singleMaxAmount.compareTo(new BigDecimal(OldAmount)) == 1 || mConfig.singleMaxAmount.compareTo(new BigDecimal(OldAmount)) == 0 || mConfig.singleMaxAmount.compareTo(new BigDecimal(0)) == 0
        ) {
            if (mConfig.singleMinAmount.compareTo(new BigDecimal(OldAmount)) == 1) {
                ToastUtil.showShortToast(mActivity, "老用户的悬赏金额不能小于" + mConfig.singleMinAmount);
                return;
            }
        } else {
            ToastUtil.showShortToast(mActivity, "老用户的悬赏金额不能大于" + mConfig.singleMaxAmount);
            return;
        }

        // The new-user amount is checked against the same single-user bounds as the old-user
        // amount.
        if (mConfig.singleMaxAmount.compareTo(new BigDecimal(NewAmount)) == 1 || mConfig.singleMaxAmount.compareTo(new BigDecimal(NewAmount)) == 0 || mConfig.singleMaxAmount.compareTo(new BigDecimal(0)) == 0
        ) {
            if (mConfig.singleMinAmount.compareTo(new BigDecimal(NewAmount)) == 1) {
                ToastUtil.showShortToast(mActivity, "新用户的悬赏金额不能小于" + mConfig.singleMinAmount);
                return;
            }
        } else {
            ToastUtil.showShortToast(mActivity, "新用户的悬赏金额不能大于" + mConfig.singleMaxAmount);
            return;
        }

        // A `maxDay` of 0 disables the upper day limit, while `minDay` is always enforced.
        if (mConfig.maxDay < Integer.valueOf(Days) && mConfig.maxDay != 0) {
            ToastUtil.showShortToast(mActivity, "悬赏时间不能大于" + mConfig.maxDay);
            return;
        } else if (mConfig.minDay > Integer.valueOf(Days)) {
            ToastUtil.showShortToast(mActivity, "悬赏时间不能小于" + mConfig.minDay);
            return;
        }
        // The reported money is the fee-inclusive total from `getMoney`, before any balance
        // deduction. The popup dismisses only when a callback is registered.
        if (mOnSubmitParameters != null) {
            String money = String.valueOf(getMoney(new BigDecimal(RewardAmount)));
            mOnSubmitParameters.onSubmitParameters(RewardAmount, OldAmount, NewAmount, Days, money, mBtnDefaultAddress.isChecked());
            dismiss();
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popuo_reward;
    }

    /**
     * Reached only from the back icon's click handler.
     */
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Keeps numeric input to at most two decimals. It also turns a leading "." into "0." and turns
     * "0" followed by a digit into "0.digit".
     */
    private class AmountTextWatcher implements TextWatcher {
        private EditText mEditText;
        public String lastText = "";
        public int retain = 2;

        public AmountTextWatcher(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Forces the cursor to the end, so the `start` positions checked in `onTextChanged`
            // refer to appended characters.
            mEditText.setSelection(mEditText.getText().length());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // `count == 1` means a single character was typed. `lastText` is recorded only when
            // the first character is typed, and it is compared when the second one arrives.
            if (count == 1) {
                if (start == 0) {
                    lastText = s.toString();
                    if (".".equals(lastText)) {
                        // A "." typed at position 0 becomes "0.". `lastText` is set to "0" so that
                        // a following digit is not rewritten again.
                        s = "0.";
                        lastText = "0";
                        isCopy = true;
                        mEditText.setText(s);
                        mEditText.setSelection(s.length());
                    }
                } else if (start == 1) {
                    char c = s.charAt(1);
                    // For example, typing "0" then "5" gives "05", which is rewritten to "0.5".
                    // Typing "0" then "." is left alone.
                    if ("0".equals(lastText) && '.' != c) {
                        s = lastText + "." + c;
                        isCopy = true;
                        mEditText.setText(s);
                        mEditText.setSelection(s.length());
                    }
                }
                if (s.toString().contains(".")) { // 截取到小数点后两位
                    // `pl` counts the dot plus the digits after it. For "12.345", the length is 6
                    // and the dot index is 2, so `pl` is 4, which is greater than 3, and the text
                    // is cut to "12.34".
                    int pl = s.length() - s.toString().indexOf(".");
                    if (pl > retain + 1) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + retain + 1);
                        isCopy = true;
                        mEditText.setText(s);
                        mEditText.setSelection(s.length());
                    }
                }
            } else if (count > 1) {
                // Multi-character insertions are kept only when flagged by code. Any other paste
                // clears the field, and the flag is consumed after one use.
                if (isCopy) {
                    isCopy = false;
                } else {
                    mEditText.setText("");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field uses 15dp text and a filled one uses 18dp.
            if (s.length() == 0) {
                mEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            } else {
                mEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            }
            //逻辑操作
            BusinessLogic(s.toString(), mEditText);

            // This runs after every edit in any of the four fields, so the confirm state always
            // reflects all four, not just the field being edited.
            if (TextUtils.isEmpty(mEtRewardAmount.getText()) || TextUtils.isEmpty(mEtOldRewardAmount.getText())
                    || TextUtils.isEmpty(mEtNewRewardAmount.getText()) || TextUtils.isEmpty(mEtDays.getText())) {
                mButConfirm.setSelected(false);
            } else {
                mButConfirm.setSelected(true);
            }
        }
    }


    /**
     * Only the reward amount drives the totals. The old and new amounts are just recorded, and the
     * days field syncs the tag selection.
     */
    private void BusinessLogic(String s, EditText editText) {
        switch (editText.getId()) {
            case R.id.et_reward_amount:
                if (TextUtils.isEmpty(s) || s.equals(".")) {
                    mTvMoney.setText("0.00");
                    mTvDeduction.setText("0.00");
                    return;
                }
                IssueReward(s);
                break;
            case R.id.et_old_reward_amount:
                mOldAmount = s;
                break;
            case R.id.et_new_reward_amount:
                mNewAmount = s;
                break;
            case R.id.et_days:
                // The texts "7", "15" and "30" select adapter positions 0, 1 and 2. Any other text
                // unchecks the current tag and resets `mIndex` to 0.
                if (s.equals("7")) {
                    setDayData(1, 0);
                } else if (s.equals("15")) {
                    setDayData(2, 1);
                } else if (s.equals("30")) {
                    setDayData(3, 2);
                } else {
                    if (mIndex != 0) {
                        mAdapter.getData().get(mIndex - 1).setChecked(false);
                        mAdapter.notifyItemChanged(mIndex - 1);
                        mIndex = 0;
                    }
                }
                break;
        }

    }

    /**
     * `pIndex` is the 1-based value stored in `mIndex`, and `aIndex` is the 0-based adapter
     * position. The previous tag is unchecked first, so at most one tag stays checked.
     */
    private void setDayData(int pIndex, int aIndex) {
        if (mIndex != 0) {
            mAdapter.getData().get(mIndex - 1).setChecked(false);
            mAdapter.notifyItemChanged(mIndex - 1);
            mIndex = pIndex;
            mAdapter.getData().get(aIndex).setChecked(true);
            mAdapter.notifyItemChanged(aIndex);
        } else {
            mIndex = pIndex;
            mAdapter.getData().get(aIndex).setChecked(true);
            mAdapter.notifyItemChanged(aIndex);
        }
    }

    /**
     * When the balance switch is on, the balance covers as much of the fee-inclusive total as it
     * can. For example, with balance 50, reward 100 and a flat fee of 2, the total is 102, the
     * deduction shows ¥50.00 and the payable is 52.00.
     */
    private void IssueReward(String s) {
        BigDecimal amount = new BigDecimal(s);
        if (mBtnDefaultAddress.isChecked()) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            BigDecimal money = getMoney(amount);
            if (money.compareTo(mConfig.balance) == 1) {
                mTvDeduction.setText("¥" + decimalFormat.format(mConfig.balance));
                retain2(money.subtract(mConfig.balance));
            } else {
                mTvDeduction.setText("¥" + decimalFormat.format(money));
                retain2(new BigDecimal(0));
            }
        } else {
            // With the switch off, the whole fee-inclusive total is payable and the deduction text
            // is left unchanged.
            retain2(getMoney(amount));
        }
    }

    /**
     * `DecimalFormat` "0.00" always prints two decimals, rounding half-even. The string is kept in
     * `mMoney` and shown as the payable amount.
     */
    private void retain2(BigDecimal subtract) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        mMoney = decimalFormat.format(subtract);
        mTvMoney.setText(mMoney);
    }

    /**
     * Type 1 adds a flat fee, for example 100 + 2 = 102. Other types apply a percentage, for
     * example a fee of 5 gives (5/100 + 1) × 100 = 105.00. Dividing by 100 always terminates, so
     * `divide` without a scale cannot throw here.
     */
    private BigDecimal getMoney(BigDecimal amount) {
        if (mConfig.type == 1) {
            return amount.add(mConfig.fee);
        } else {
            return mConfig.fee.divide(new BigDecimal(100)).add(new BigDecimal(1)).multiply(amount);
        }
    }

    @Override
    public BasePopupView show() {
        // The views are null until the first `onCreate`, so this reset applies only when the popup
        // is shown again. It clears the reward field, refreshes the balance and fee texts, and
        // turns the balance switch back on.
        if (mTvHint2 != null && mTvBalance != null && mTvDeduction != null && mEtRewardAmount != null) {
            mEtRewardAmount.setText("");
            mTvBalance.setText("¥" + mConfig.balance);
            mTvDeduction.setText("¥0.00");
            if (mConfig.type == 2) {
                String hint = "(收取" + mConfig.fee + "%手续费)";
                mHint2 = StringUtils.highlight(mContext, hint, mConfig.fee + "%", "#FF4A42", 0, 0);
            } else {
                String hint = "(收取" + mConfig.fee + "元/笔手续费)";
                mHint2 = StringUtils.highlight(mContext, hint, mConfig.fee + "元/笔", "#FF4A42", 0, 0);
            }
            mTvHint2.setText(mHint2);
            mBtnDefaultAddress.setChecked(true);
            mRlDeduction.setVisibility(mBtnDefaultAddress.isChecked() ? View.VISIBLE : View.INVISIBLE);
            mTvDeduction.setText("¥0.00");
        }
        return super.show();
    }

    public void setOnSubmitParameters(onSubmitParameters onSubmitParameters){
        mOnSubmitParameters = onSubmitParameters;
    }

    /**
     * `money` is the fee-inclusive total, and `confirm` is the balance switch state at submission.
     */
    public interface onSubmitParameters {
        void onSubmitParameters(String reward, String OldAmount, String NewAmount, String Days, String money, Boolean confirm);
    }

}

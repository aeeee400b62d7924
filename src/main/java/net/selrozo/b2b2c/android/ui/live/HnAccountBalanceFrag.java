/*
 * Shows a balance and its frozen part and opens the withdraw form. The withdraw_type stored by
 * getInstance decides in initView where the figures come from and is passed on by onViewClicked.
 * The TextView fields must be bound before initView reads them.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hn.library.HnBaseApplication;
import com.hn.library.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseFragment;
import com.hn.library.utils.HnUtils;

import net.selrozo.b2b2c.android.ui.live.withdraw.HnWithDrawWriteActivity;

/**
 * 账户余额
 */
public class HnAccountBalanceFrag extends BaseFragment {


    TextView tvType;
    TextView tvTotal;
    LinearLayout llTop;
    TextView tvApply;
    TextView tvFrozen;

    /**
     * 创建fragment
     */
    public static HnAccountBalanceFrag getInstance(int withdraw_type) {
        HnAccountBalanceFrag fragment = new HnAccountBalanceFrag();
        Bundle bundle = new Bundle();
        // Android restores the arguments bundle when it recreates the fragment. Both initView and
        // onViewClicked call getArguments, so the fragment must be created through this method.
        bundle.putInt("withdraw_type", withdraw_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.fragment_account_balance;
    }


    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int withdraw_type = getArguments().getInt("withdraw_type");
        // With type 2, cash and frozen income come from the user bean. Any other value, such as 1,
        // reads total cash and frozen money from the supplier's store. Each figure is prefixed
        // with the currency string.
        if (withdraw_type == 2) {
            tvTotal.setText(getString(R.string.rmb) + HnUtils.setTwoPoint(HnBaseApplication.getmUserBean().getCash_income()));
            tvFrozen.setText(getString(R.string.rmb) + HnUtils.setTwoPoint(HnBaseApplication.getmUserBean().getFreeze_income()));
        } else {
            tvTotal.setText(getString(R.string.rmb) + HnUtils.setTwoPoint(HnBaseApplication.getmSupplierbean().getStore().getTotal_cash()));
            tvFrozen.setText(getString(R.string.rmb) + HnUtils.setTwoPoint(HnBaseApplication.getmSupplierbean().getStore().getFreeze_money()));
        }
    }

    @Override
    protected void initData() {
        if (!HnUtils.isInLoginStatus()) {
        }
    }


    /**
     * 申请提现
     */
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("withdraw_type", getArguments().getInt("withdraw_type"));
        ((BaseActivity)mActivity).openActivity(HnWithDrawWriteActivity.class, bundle);
    }

}

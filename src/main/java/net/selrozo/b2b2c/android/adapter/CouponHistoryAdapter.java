/*
 * Binds used or expired vouchers into recycler rows, with an optional edit mode that shows a
 * selection toggle on each row. The constructor's index picks the state stamp drawn on every row.
 * `setEdit` changes the mode, and `convert` reads it each time a row is bound. Taps on a toggle
 * update the bean's select flag and a shared list of voucher id strings, which callers read
 * through `getList` and empty through `selectDateClear`.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltano.android.b2b2c.R;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.bean.CouponListBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RLRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.util.DataStringUtils;
import net.selrozo.b2b2c.android.util.DensityUtil;

public class CouponHistoryAdapter extends RLRecyclerAdapter<CouponListBean.VoucherListBean> {
    private MyShopApplication application;
    private Activity mActivity;
    /**
     * A value of 1 draws the used stamp on every row; any other value draws the other stamp.
     */
    private int index;
    private DataStringUtils mDataStringUtils;


    /**
     * Read only inside `convert`, so a change made through `setEdit` shows only on rows bound
     * after it.
     */
    private Boolean isEdit = false;
    /**
     * Each entry is a voucher id followed by a comma, so id 42 is stored as "42,". Joining the
     * entries in order gives a comma-terminated id list.
     */
    private ArrayList<String> selectList = new ArrayList<>();

    public CouponHistoryAdapter(Activity mActivity, MyShopApplication application, int index) {
        super(mActivity, R.layout.coupon_history_item);
        this.application = application;
        this.mActivity = mActivity;
        this.index = index;
        mDataStringUtils = new DataStringUtils();
    }


    public void setEdit(Boolean edit) {
        this.isEdit = edit;
    }

    @Override
    public void convert(RecyclerHolder holder, CouponListBean.VoucherListBean bean, int position) {
        RelativeLayout rl_coupon = holder.getView(R.id.rl_coupon);
        ImageView btnSelect = holder.getView(R.id.btnSelect);
        holder.setVisible(R.id.btnSelect, isEdit);
        // Holders are recycled, so the toggle state is restored from the bean on every bind rather
        // than kept in the view.
        btnSelect.setSelected(bean.isSelect());
        if (isEdit) {
            // In edit mode the card gets a negative right padding of 36dp, converted to pixels.
            // The padding is reset to zero otherwise, because a recycled row may still carry it.
            rl_coupon.setPadding(0, 0, DensityUtil.dip2px(mActivity, -36), 0);
        } else {
            rl_coupon.setPadding(0, 0, 0, 0);
        }
        holder.setText(R.id.tv_num, bean.getPrice());
        // A value of 0 shows the no-minimum label; any other value builds the minimum-spend label
        // from `getFullMoney`.
        if (bean.getIsFullSubtraction() == 0) {
            holder.setText(R.id.tv_num_content, "无门槛券");
        } else {
            holder.setText(R.id.tv_num_content, "满" + bean.getFullMoney() + "元可用");
        }

        holder.setText(R.id.tv_name, bean.getVoucherTitle());
        holder.setText(R.id.tv_data, bean.getStartTime() + " - " + bean.getEndTime());
        holder.setText(R.id.tv_bottom_content, bean.getVoucherDescribe());

        // The stamp is shown on every row; only its image depends on index.
        holder.setVisible(R.id.iv_state, true);
        if (index == 1) {
            holder.setImageResource(R.id.iv_state, R.drawable.coupon_h_used);
        } else {
            holder.setImageResource(R.id.iv_state, R.drawable.coupon_h_lost);
        }

        // A new listener is set on each bind and captures this row's toggle and bean. The bean's
        // flag therefore follows the tap even after the view is reused.
        holder.setOnClickListener(R.id.btnSelect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSelect.setSelected(!btnSelect.isSelected());//取反设置
                bean.setSelect(btnSelect.isSelected());
                if (btnSelect.isSelected()) {
                    selectList.add(bean.getVoucherId() + ",");
                } else {
                    // Removal searches for the first entry equal to the same "id," string and
                    // stops there, so one deselect removes at most one entry.
                    if (selectList != null && selectList.size() > 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            if (selectList.get(i).equals(bean.getVoucherId() + ",")) {
                                selectList.remove(i);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the adapter's own list, so the caller sees later taps and later clears.
     */
    public ArrayList<String> getList() {
        return selectList;
    }

    /**
     * Clears only the id list; the beans' select flags and the toggles already drawn keep their
     * state.
     */
    public void selectDateClear() {
        if (selectList != null) {
            selectList.clear();
        }
    }
}

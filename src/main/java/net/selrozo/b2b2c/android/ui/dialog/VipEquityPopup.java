/*
 * Centered popup showing a carousel of VIP equity images, opened at a chosen index. Its gift
 * button sends a logged-in user to the birthday screen for year-card holders, or to the open-VIP
 * screen otherwise. ButterKnife fills the views in onCreate. initView then builds the adapter
 * once, and later calls through setIndex only refresh the captions and flag and scroll.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.List;

import net.selrozo.b2b2c.android.bean.VipEquityImageBean;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.ui.vip.GetBirthdayActivity;
import net.selrozo.b2b2c.android.ui.vip.OpenVipActivity;
import net.selrozo.b2b2c.android.ui.vip.adapter.VipEquityPopupAdapter;
import net.selrozo.b2b2c.android.widget.CustomRecyclerView;

public class VipEquityPopup extends CenterPopupView {

    CustomRecyclerView mRecyclerView;
    ImageView mIvClose;

    private Context mContext;
    private List<VipEquityImageBean> data;
    private String leftVice;
    private String rightVice;
    /**
     * Carousel position to show; kept so that setIndex can be called before onCreate and still
     * take effect.
     */
    private int mIndex;
    private VipEquityPopupAdapter mAdapter;
    /**
     * 1 selects GetBirthdayActivity, and any other value selects OpenVipActivity with type 1.
     * setYearCard only stores it, so the adapter sees a new value at the next initView.
     */
    private int isYearCard;


    public VipEquityPopup(Context context, List<VipEquityImageBean> data, String leftVice, String rightVice) {
        super(context);
        mContext = context;
        this.data = data;
        this.leftVice = leftVice;
        this.rightVice = rightVice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        // Only child clicks on the view with the gift button's id act; simple item taps do
        // nothing.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.get_gift:
                        // Without a login nothing opens, but the popup still closes.
                        if (ShopHelper.isLogin(getContext())) {
                            if (isYearCard == 1) {
                                mContext.startActivity(new Intent(mContext, GetBirthdayActivity.class));
                            } else {
                                mContext.startActivity(new Intent(mContext, OpenVipActivity.class).putExtra("type", 1));
                            }
                        }
                        dismiss();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void initView() {
        // Views are null until onCreate binds them. onCreate calls initView again, so an early
        // setIndex is not lost.
        if (mRecyclerView == null) {
            return;
        }
        // First run only: neighbouring items scale down to 80% over a 150 ms transition.
        if (mAdapter == null) {
            mRecyclerView.setItemTransitionTimeMillis(150);
            mRecyclerView.setItemTransformer(new ScaleTransformer.Builder()
                    .setMinScale(0.8f)
                    .build());
            mAdapter = new VipEquityPopupAdapter(data);
            mRecyclerView.setAdapter(mAdapter);
        }
        mAdapter.setVice(leftVice,rightVice);
        mAdapter.setYearCard(isYearCard);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(mIndex);
    }

    public void setIndex(int index) {
        mIndex = index;
        initView();
    }

    public void setYearCard(int isYearCard) {
        this.isYearCard = isYearCard;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vip_equity;
    }

    @Override
    protected int getMaxWidth() {
        // Widens the width cap to the screen width in pixels.
        return ScreenUtil.getScreenSize(mContext).x;
    }

    public void onViewClicked() {
        dismiss();
    }
}

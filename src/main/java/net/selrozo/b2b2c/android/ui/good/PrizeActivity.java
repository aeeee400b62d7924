/*
 * Shows the winners of a discount draw: the discount id from the launching intent is posted to the
 * server, and the JSON reply is parsed into a PrizeBean. When its winner list is empty, a status
 * message and the draw start time are shown instead of the list. Otherwise the winners fill a
 * RecyclerView through the inner adapter, which reads the activity's shared mData field.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityPrizeBinding;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.PrizeBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 中奖信息页面
 */

public class PrizeActivity extends BaseActivity {
    private ActivityPrizeBinding mDataBind;
    private PrizeBean mPrizeBean;
    private List<PrizeBean.Prize> mData;
    /**
     * Read from the intent extra, and 0 when the extra is absent, which makes getData send no
     * request.
     */
    private int discountId;

    @Override
    protected void setView() {
        // The binding set here is used later by initView and by the network callback.
        mDataBind = DataBindingUtil.setContentView(this, R.layout.activity_prize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("中奖信息");
        discountId=getIntent().getIntExtra("discountId",0);
        initView();
        // initView runs first so the RecyclerView already has its layout manager and divider when
        // the callback attaches an adapter.
        getData();

    }

    private void getData() {
        // An id of 0 means no discount was passed, so the page stays empty.
        if (discountId==0){
            return;
        }
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/goods/discontWinning", new BeanCallback<String>() {
            @Override

            public void response(String value) {
                mPrizeBean = JsonUtil.toBean(value, PrizeBean.class);
                // mData must be set before PrizeAdapter is constructed, because its constructor
                // hands this list to the base adapter.
                mData = mPrizeBean.winningList;
                if (mData.isEmpty()){
                    mDataBind.mStatus.setText("暂未开奖");
                    // With no winners, the title area's child views are removed and the draw time
                    // is shown in their place.
                    mDataBind.mTitleBg.removeAllViews();
                    mDataBind.mPrizeTime.setVisibility(View.VISIBLE);
                    mDataBind.mPrizeTime.setText("将在"+mPrizeBean.startTime+"开奖");
                }else {
                    mDataBind.mPrizeRv.setAdapter(new PrizeAdapter(PrizeActivity.this));
                }
            }
        },new OkHttpUtil.Param("discountId",String.valueOf(discountId)));

    }

    private void initView() {
        mDataBind.mPrizeRv.setLayoutManager(new LinearLayoutManager(this));
        mDataBind.mPrizeRv.setNestedScrollingEnabled(false);
        // Separates rows with a thin light grey horizontal divider.
        mDataBind.mPrizeRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#EDEDED"))
                .size(1)
                .build());
    }
    /**
     * Inner class, so it reads the outer activity's mData when constructed.
     */
    private class PrizeAdapter extends RRecyclerAdapter<PrizeBean.Prize>{
        private PrizeAdapter(Context context) {
            super(context, R.layout.item_prize_list,mData);
            useLayoutInflater=true;
        }

        @Override
        public void convert(RecyclerHolder holder, PrizeBean.Prize item, int position) {
            // Each setter returns the holder, so one chain binds the image, name, mobile number
            // and time for a row.
            holder.setImage(R.id.item_prize_img,item.imageSrc).setText(R.id.item_prize_name,item.memberName)
                    .setText(R.id.item_prize_phone,item.memberMobile).setText(R.id.item_prize_time,item.addTime);
        }
    }


}

/*
 * Lists the gift goods attached to a product that reaches this screen as a sticky EventBus event.
 * The layout is set through data binding, and onCreate registers with EventBus and sets up a
 * vertical list with spaced dividers. Because the subscription is sticky, the last Goods posted
 * before this screen opened is delivered on registration, and each delivery builds a fresh adapter
 * over that product's gift list. Tapping an item opens the goods detail screen for its commonId,
 * and the screen unregisters in onDestroy.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityGiftGoodsBinding;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import net.selrozo.b2b2c.android.adapter.ActivityGiftGoodsAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.GiftGoods;
import net.selrozo.b2b2c.android.bean.Goods;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GiftGoodsActivity extends BaseActivity {

    private ActivityGiftGoodsBinding mDataBinding;
    private List<GiftGoods> mGiftGoodsList;

    @Override
    protected void setView() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_gift_goods);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("赠品商品");
        EventBus.getDefault().register(this);
        mDataBinding.mGiftGoodsRv.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.mGiftGoodsRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.nc_bg).sizeResId(R.dimen.dp10).build());
    }

    @Subscribe(sticky = true)
    public void onEvent(Goods goods) {
        // The list is kept in a field so the click handler indexes the same list the adapter
        // shows.
        mGiftGoodsList = goods.getGiftGoodsVoList();
        ActivityGiftGoodsAdapter adapter = new ActivityGiftGoodsAdapter(this);
        // The position passed to the listener indexes mGiftGoodsList, because setDatas below gives
        // the adapter that list.
        adapter.setOnItemClickListener((view, position) -> {
            GiftGoods data = mGiftGoodsList.get(position);
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            intent.putExtra("commonId", data.commonId);
            startActivity(intent);
        });
        adapter.setDatas(mGiftGoodsList);
        mDataBinding.mGiftGoodsRv.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}

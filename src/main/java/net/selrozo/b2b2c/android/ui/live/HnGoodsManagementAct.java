/*
 * Goods management menu with three entries, each routed by view id to a store screen through
 * ShopActFacade. The goods list opens without arguments. Classification and specification
 * management both read the store id from the cached user bean at click time.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import android.view.View;

import com.hn.library.HnBaseApplication;
import com.hn.library.R;
import com.hn.library.base.BaseActivity;
import com.live.shoplib.ShopActFacade;

/**
 * 商品管理
 */
public class HnGoodsManagementAct extends BaseActivity {

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.act_goods_management;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // R here is the library's R class, so the title string comes from that class.
        setTitle(R.string.goods_management);
        setShowBack(true);
    }

    @Override
    public void getInitData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.daltano.android.b2b2c.R.id.tv_goods_list://商品列表
                ShopActFacade.openStoreGoods();
                break;

            case com.daltano.android.b2b2c.R.id.tv_goods_classification://商品分类

                // Precondition: the cached user bean and its store are non-null whenever this
                // entry is tapped.
                String store_id = HnBaseApplication.getmUserBean().getStore().getId();
                ShopActFacade.openStoreGroup(store_id);
                break;

            case com.daltano.android.b2b2c.R.id.tv_goods_specification://规格管理

                String store_id2 = HnBaseApplication.getmUserBean().getStore().getId();
                ShopActFacade.openGoodsType(store_id2);
                break;
        }

    }

}

/*
 * Builds the chain checkout by adding child views straight into a given LinearLayout: set the data
 * and the out-of-stock ids, then call process. For each chain it adds a padded name TextView,
 * followed by one inflated row per goods item showing its picture, name, price and count. A state
 * label is shown only for goods whose id is in the no-goods list.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.BuyChainGoodsVo;
import net.selrozo.b2b2c.android.bean.BuyChainVo;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.util.LoadImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the chain-store checkout with one block per store: its name, then its goods (picture,
 * name, price, count), those out of stock marked.
 */
public class BuyChainDataHelper {
    private final Context context;
    private final LinearLayout container;
    /**
     * Starts empty, so process without setDatas adds nothing.
     */
    private List<BuyChainVo> datas = new ArrayList<>();
    private List<Integer> noGoodsList = new ArrayList<>();

    public BuyChainDataHelper(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }

    /**
     * A null argument keeps the previous list. Otherwise the given list is kept by reference.
     */
    public void setDatas(ArrayList<BuyChainVo> datas) {
        if (datas != null) this.datas = datas;
    }

    public void setNoGoodsList(List<Integer> noGoodsList) {
        if (noGoodsList != null) this.noGoodsList = noGoodsList;
    }

    /**
     * The container is not cleared, so a second call appends another copy of every block.
     */
    public void process() {
        for (BuyChainVo chain : datas) {
            TextView name = new TextView(context);
            name.setText(chain.getChainName());
            // 10 dp in pixels, so on a density 3.0 screen pad is 30. The padding is top, left and
            // right only.
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            name.setPadding(pad, pad, pad, 0);
            container.addView(name);
            // A chain with a null goods list still shows its name.
            if (chain.getBuyChainGoodsVoList() == null) continue;
            for (BuyChainGoodsVo goods : chain.getBuyChainGoodsVoList()) {
                // With attachToRoot false the row only takes its layout params from the container.
                // It is added explicitly below.
                View row = LayoutInflater.from(context).inflate(R.layout.item_buy_chain_goods, container, false);
                LoadImage.loadRemoteImg(context, (ImageView) row.findViewById(R.id.iv_img), goods.getImageSrc());
                ((TextView) row.findViewById(R.id.tv_name)).setText(goods.getGoodsName());
                ((TextView) row.findViewById(R.id.tv_price)).setText("¥" + ShopHelper.getPriceString(goods.getGoodsPrice()));
                ((TextView) row.findViewById(R.id.tv_num)).setText("x" + goods.getBuyNum());
                // The row's state label is visible only when the goods id is in noGoodsList.
                row.findViewById(R.id.tv_state).setVisibility(noGoodsList.contains(goods.getGoodsId()) ? View.VISIBLE : View.GONE);
                container.addView(row);
            }
        }
    }
}

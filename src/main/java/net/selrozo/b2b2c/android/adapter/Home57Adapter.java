/*
 * Binds one-yuan or zero-yuan purchase goods into item_home57. Entries with an empty goods name
 * are shown as a full image only. All other entries show name, tag, VIP price, and the regular
 * price struck through. isNew, fixed at construction, switches every row between the zero-yuan
 * form and the one-yuan form.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.OneYuanBuy;
import net.selrozo.b2b2c.android.util.LoadImage;

public class Home57Adapter extends BaseQuickAdapter<OneYuanBuy.Goods, BaseViewHolder> {
    /**
     * When true, every row shows price "0" and the tag 0元购, whatever vipPrice holds.
     */
    private boolean isNew;
    public Home57Adapter(List<OneYuanBuy.Goods> data,boolean isNew) {
        super(R.layout.item_home57, data);
        this.isNew = isNew;
    }

    @Override
    protected void convert(BaseViewHolder helper, OneYuanBuy.Goods item) {
        // An empty or null name marks an image-only entry: setGone hides the content block and
        // shows the image view.
        if (TextUtils.isEmpty(item.goodsName)){
            helper.setGone(R.id.item_home57_content,false).setGone(R.id.item_home57_image,true);
            LoadImage.loadRemoteImg(mContext,(ImageView) helper.getView(R.id.item_home57_image),item.goodsImage);
        } else {
            // Non-new rows print the stripped VIP price, e.g. 1.00 gives "1".
            String value = isNew ? "0" : item.vipPrice.stripTrailingZeros().toPlainString();
            helper.setGone(R.id.item_home57_content,true).setGone(R.id.item_home57_image,false)
                    .setText(R.id.item_home57_name,item.goodsName)
                    .setText(R.id.item_home57_tag,isNew ? "0元购" : "1元购")
                    .setText(R.id.item_home57_vip_price,value)
                    .setText(R.id.item_home57_price,String.format("¥%s", item.goodsPrice.stripTrailingZeros().toPlainString()));
            // The tag's visibility is only changed for one-yuan rows, where it shows when
            // isShowTag is 1 and is gone otherwise.
            if (!isNew){
                helper.setGone(R.id.item_home57_tag,item.isShowTag == 1);
            }
            // setPaintFlags replaces the view's paint flags with the strike-through flag.
            TextView tv = helper.getView(R.id.item_home57_price);
            tv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The goods image goes into its own view, separate from the image-only entry's view.
            LoadImage.loadRemoteImg(mContext,(ImageView) helper.getView(R.id.item_home57_goods_img),item.goodsImage);
        }
    }
}

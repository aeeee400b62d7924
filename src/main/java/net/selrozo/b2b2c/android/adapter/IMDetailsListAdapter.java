/*
 * Binds chat messages into left or right bubble rows. The layout id stored as each row's tag
 * chooses the avatar, either the seller's or the user's. The message body is then shown as a goods
 * card or as smiley text, and a picture may be shown as well. A timestamp is shown or hidden
 * depending on the gap to the previous message. The avatar URLs come through the two setters and
 * are read on every bind, so they take effect for rows bound after they are set.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.IMMessage;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.MultiItemRecycleAdapter;
import net.selrozo.b2b2c.android.common.adapter.MultiRecyclerItemSupport;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.util.LoadImage;

public class IMDetailsListAdapter extends MultiItemRecycleAdapter<IMMessage> {
    private String userImg;
    private String sellerImg;

    public void setUserImg(String img) {
        userImg = img;
    }

    public void setSellerImg(String img) {
        sellerImg = img;
    }

    public IMDetailsListAdapter(Context context, MultiRecyclerItemSupport<IMMessage> multiRecyclerItemSupport) {
        super(context, multiRecyclerItemSupport);
    }

    @Override
    public void convert(RecyclerHolder holder, final IMMessage message, int i) {
        // The tag holds a layout resource id, not the adapter's view type, and the unboxing cast
        // throws if a row has no tag.
        int viewType = (Integer) holder.getConvertView().getTag();
        if (viewType == R.layout.left) {
            holder.setCircleImage(R.id.ivSellerImg, sellerImg);
        } else if (viewType == R.layout.right) {
            // Both bubble layouts use the ivSellerImg id; only the URL differs, and the right
            // layout gets the user's own avatar.
            holder.setCircleImage(R.id.ivSellerImg, userImg);
        }

        if (message.isHas_goods()) {
            // Visibility is set in both branches because a recycled row may still carry the state
            // of a previous message.
            holder.setVisible(R.id.tvSellerMessage, false);
            holder.setVisible(R.id.rlGood, true);
            holder.setImage(R.id.ivGoodImg, message.getGoods_info().getImageName())
                    .setText(R.id.tvGoodName, message.getGoods_info().getGoodsName())
                    .setText(R.id.tvGoodPrice, context.getResources().getString(R.string.money_rmb) +
                            ShopHelper.getPriceString(message.getGoods_info().getAppPriceMin()));
            holder.setOnClickListener(R.id.rlGood, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the goods page also finishes the chat screen, so context must be an
                    // Activity or this cast throws ClassCastException.
                    ShopHelper.gotoGoodDetailsActivity(context, message.getGoods_info().getCommonId());
                    ((Activity) context).finish();
                }
            });
        } else {
            holder.setVisible(R.id.tvSellerMessage, true);
            holder.setVisible(R.id.rlGood, false);
            // The SPANNABLE buffer type keeps the smiley spans that the formatter adds to the
            // text.
            holder.setText(R.id.tvSellerMessage, ShopHelper.getFormatSmileString(context, message.getMessage_content()), TextView.BufferType.SPANNABLE);
        }

        // This runs after the goods/text branch; a picture hides tvSellerMessage, otherwise the
        // visibility that branch set is kept.
        if (message.isHas_pic()) {
            holder.setVisible(R.id.tvSellerMessage, false);
            holder.setVisible(R.id.rlImg, true);
            ImageView img = holder.getView(R.id.ivImg);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pictures wider than 600 get width 600 with height left at WRAP_CONTENT; smaller ones
            // keep their own size. For example, 800x400 becomes width 600 with wrapped height,
            // while 300x200 stays exactly 300x200.
            if (message.getPic_width() > 600) {
                params.width = 600;
            } else {
                params.height = message.getPic_height();
                params.width = message.getPic_width();
            }
            img.setLayoutParams(params);
            LogHelper.e("QIN", message.getPic_height() + "-" + message.getPic_width());
            LoadImage.loadRemoteImg(context, img, message.getPic_url());
        } else {
            // Without a picture the text shows only when there is no goods card, which restores
            // what a recycled picture row had hidden.
            holder.setVisible(R.id.tvSellerMessage, !message.isHas_goods());
            holder.setVisible(R.id.rlImg, false);
        }

        if (ShopHelper.isToday(message.getAdd_time())) {
            // The first row always shows its time, and a list of exactly two entries shows the
            // time on every row.
            if (i == 0 || datas.size() == 2) {
                holder.setVisible(R.id.tvTime, true);
                holder.setText(R.id.tvTime, ShopHelper.dateFormatHm(message.getAdd_time()));
            } else {
                long time;
                // When the previous slot holds null, the message two rows back is used for the
                // comparison instead.
                time = message.getAdd_time() - (datas.get(i - 1) == null ? datas.get(i - 2) : datas.get(i - 1)).getAdd_time();
                // Times are treated as milliseconds and divided by integer division into whole
                // minutes, so the gap must reach 3 minutes. A gap of 179,999 ms gives 2 and hides
                // the time; 180,000 ms gives 3 and shows it.
                if (time / (1000 * 60) > 2) {
                    holder.setVisible(R.id.tvTime, true);
                    holder.setText(R.id.tvTime, ShopHelper.dateFormatHm(message.getAdd_time()));
                } else {
                    holder.setVisible(R.id.tvTime, false);
                }
            }
        } else {
            // Messages not from today always show a full date and time.
            holder.setVisible(R.id.tvTime, true);
            holder.setText(R.id.tvTime, ShopHelper.dateTimeFormat(message.getAdd_time()));
        }

    }
}

/*
 * Binds each recommended-business row: an icon, the text, two earnings labels, a three-column grid
 * of images, and three actions. Tapping the text opens GoodsDetailActivity for the item's
 * commonId, and long-pressing it copies the text. The share button copies the content, loads the
 * first image as a Bitmap, and then opens an ImageSelectDialog with that bitmap and the
 * adapter-wide share listener. That listener reports success or failure as a toast.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import net.selrozo.b2b2c.android.bean.BusinessBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ImageSelectDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;

public class BusinessRecommendAdapter extends RRecyclerAdapter<BusinessBean> {
    /**
     * Reassigned on every bind, so it refers only to the child adapter of the row bound most
     * recently; each row's RecyclerView keeps its own instance.
     */
    private BusinessRecommendChildAdapter mBusinessRecommendChildAdapter;
    /**
     * Cleared at each share tap and set again on the UI thread once the bitmap arrives, so it
     * holds the dialog of the latest completed share.
     */
    private ImageSelectDialog mImageSelectDialog;

    public BusinessRecommendAdapter(Context context) {
        super(context, R.layout.item_business_recommend);
    }

    @Override
    public void convert(RecyclerHolder holder, final BusinessBean itemData, int position) {
        Glide.with(context).load(itemData.getIcon()).centerCrop().into(((ImageView) holder.getView(R.id.iv_icon)));
        holder.setText(R.id.tv_content, itemData.getContent());
        holder.setText(R.id.tv_goodsPread, "赚¥" + itemData.getGoodsPread());
        holder.setText(R.id.tv_goodsProfit, "赚¥" + itemData.getGoodsProfit());
        // A label is shown only when its amount is above zero: 12.5 gives a visible "赚¥12.5",
        // while 0.0 or a negative value hides it. The text is set before this check either way.
        holder.setVisible(R.id.tv_goodsPread, !(itemData.getGoodsPread() <= 0.0));
        holder.setVisible(R.id.tv_goodsProfit, !(itemData.getGoodsProfit() <= 0.0));

        holder.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("commonId", itemData.getCommonId());
                context.startActivity(intent);
            }
        });

        // Copies the text currently shown in the row, and only when the content is non-null.
        // Returning true consumes the long press, so no tap fires on release.
        holder.getView(R.id.tv_content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemData.getContent() != null) {
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager
                            .setPrimaryClip(ClipData.newPlainText(null, holder.getText(R.id.tv_content)));
                    TToast.showShort(context, "复制成功！");
                }
                return true;
            }
        });

        holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Null content skips the copy, but the image load and dialog still go ahead.
                    if (itemData.getContent() != null) {
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager
                                .setPrimaryClip(ClipData.newPlainText(null, itemData.getContent()));
                    }
                    mImageSelectDialog = null;
                    // submit() runs the load without a view target. An empty or null image list
                    // throws here, the catch below swallows it, and no dialog opens.
                    Glide.with(context)
                            .asBitmap()
                            .load(itemData.getImages().get(0))
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // Returning false on failure leaves Glide's own handling in
                                    // place and shows nothing.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // Posting to the view moves dialog creation onto the UI
                                    // thread, whichever thread delivers this callback.
                                    view.post(() -> {
                                        mImageSelectDialog = new ImageSelectDialog(context, itemData, itemData.getCommonId(), resource, mUMShareListener);
                                        mImageSelectDialog.show();
                                    });
                                    return false;
                                }
                            }).submit();

                } catch (Exception e) {
                }
            }
        });

        // Each bind builds a fresh three-column layout manager and child adapter, replacing
        // whatever the recycled row's grid showed before.
        GridLayoutManager GridLayoutManager = new GridLayoutManager(context, 3);
        RecyclerView rv_child = (RecyclerView) holder.getView(R.id.rv_child);
        rv_child.setLayoutManager(GridLayoutManager);
        // The same list goes to the constructor, where the child keeps it for the full-size image
        // dialog, and to setDatas, which drives the displayed cells.
        mBusinessRecommendChildAdapter = new BusinessRecommendChildAdapter(context, itemData.getImages());
        mBusinessRecommendChildAdapter.setDatas(itemData.getImages());
        ((RecyclerView) holder.getView(R.id.rv_child)).setAdapter(mBusinessRecommendChildAdapter);
    }

    /**
     * Shared by every share dialog this adapter opens. Only success and error produce a toast;
     * cancel and start do nothing.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            TToast.showShort(context, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            TToast.showShort(context, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

}

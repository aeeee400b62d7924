/*
 * Binds goods review rows with the content, date, member name, star score and avatar. Up to three
 * review images are laid out in a horizontal container. The whole row is clickable and opens the
 * review list for the same goods with the "all" evaluation state.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.GoodsEvaluate;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.custom.StarView;
import net.selrozo.b2b2c.android.ui.good.GoodsEvaluateActivity;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.widget.RoundImageView;

public class DetailEvaluateAdapter extends RRecyclerAdapter<GoodsEvaluate> {

    /**
     * Computed once in the constructor: review images are 97.5dp squares, and each has a 5dp left
     * margin, both in pixels.
     */
    private int imageWidth, leftMargin;

    public DetailEvaluateAdapter(Context context) {
        super(context, R.layout.item_goods_detail_evaluate);
        imageWidth = ScreenUtil.dip2px(context, 97.5f);
        leftMargin = ScreenUtil.dip2px(context, 5);
    }

    @Override
    public void convert(RecyclerHolder holder, GoodsEvaluate goodsEvaluate, int position) {
        LinearLayout linearLayout = holder.getView(R.id.item_goods_detail_evaluate_img);
        List<String> img1FullList = goodsEvaluate.getImage1FullList();
        holder.setText(R.id.item_goods_detail_evaluate_content, goodsEvaluate.getEvaluateContent1())
                .setText(R.id.item_goods_detail_evaluate_date, goodsEvaluate.getEvaluateTimeStr())
                .setText(R.id.item_goods_detail_evaluate_member_name, goodsEvaluate.getMemberName());
        if (!img1FullList.isEmpty()) {
            // The recycled container may still hold the previous row's images, so it is emptied
            // before the new views are added. When the list is empty, the container is only
            // hidden.
            linearLayout.removeAllViews();
            linearLayout.setVisibility(View.VISIBLE);
            int size = img1FullList.size();
            // `Math.min` caps the count at three, so five images produce three views and two
            // images produce two.
            for (int i = 0, length = Math.min(size, 3); i < length; i++) {
                // A new image view and layout params are created for every image on every bind;
                // none are reused across binds.
                RoundImageView img = new RoundImageView(context, 4);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageWidth);
                params.leftMargin = leftMargin;
                img.setLayoutParams(params);
                LoadImage.loadRemoteImg(context, img, img1FullList.get(i));
                linearLayout.addView(img);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        StarView starView = holder.getView(R.id.item_goods_detail_evaluate_star);
        starView.setSize(30);
        // Scores must be a whole-number string; any other text makes `Integer.parseInt` throw
        // `NumberFormatException` during binding.
        starView.setStep(Integer.parseInt(goodsEvaluate.getScores()));

        ImageView imageView = holder.getView(R.id.item_goods_detail_evaluate_member_img);
        LoadImage.loadRemoteCircleImg(context, imageView, goodsEvaluate.getMemberHeadUrl());
        holder.getConvertView().setOnClickListener(view -> {
            Intent intent = new Intent(context, GoodsEvaluateActivity.class);
            // The common id string is parsed to an Integer when the row is tapped, so a
            // non-numeric id throws at that moment, not at bind time.
            intent.putExtra("commonId", Integer.valueOf(goodsEvaluate.getCommonId()));
            intent.putExtra("evaluateState", "all");
            context.startActivity(intent);
        });
    }
}

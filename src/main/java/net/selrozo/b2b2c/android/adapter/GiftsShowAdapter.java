/*
 * Binds gift review entries to list rows. Each row shows the reviewer's avatar, name and time, the
 * first review text and up to three of its images. It can also show a follow-up review with its
 * own images, the reviewed goods, a view counter and a like toggle. convert hides both
 * single-image views first and sets each section's visibility from the entry, so a recycled row
 * does not keep the previous entry's pictures. A tap on an image opens a full-size dialog through
 * showImageOne or showImageTwo, which also send a request with the review id. The tap handler
 * itself raises the local view count.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.GoodsEvaluateNewBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RLRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.custom.dialog.ClickBigImageDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.util.DensityUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * Row layout is gift_show_item; the bound data is a list of EvaluateGoodsVoListBean entries.
 */
public class GiftsShowAdapter extends RLRecyclerAdapter<GoodsEvaluateNewBean.EvaluateGoodsVoListBean> {


    private MyShopApplication application;
    /**
     * Used for the screen size, the login check, the image dialogs and starting the goods detail
     * screen.
     */
    private Activity mActivity;

    public GiftsShowAdapter(Activity activity, MyShopApplication app) {
        super(activity, R.layout.gift_show_item);
        this.application = app;
        this.mActivity = activity;
    }

    @Override
    public void convert(RecyclerHolder holder, GoodsEvaluateNewBean.EvaluateGoodsVoListBean bean, int position) {
        // Kept final so the like click handler can change this TextView's icon and colour after
        // binding.
        final TextView tvZan = holder.getView(R.id.tv_zan);
        LoadImage.loadRemoteCircleImg(context, holder.getView(R.id.iv_header), bean.getMemberHeadUrl());
        holder.setText(R.id.tv_name, bean.getMemberName());
        holder.setText(R.id.tv_data, bean.getEvaluateTimeStr());
        holder.setText(R.id.tv_pl_one, bean.getEvaluateContent1());
        // Both single-image views start hidden on every bind, and only a one-image list turns its
        // view back on; otherwise a recycled holder could still show an earlier entry's lone
        // picture.
        holder.setVisible(R.id.iv_only_one, false);
        holder.setVisible(R.id.iv_only_two, false);
        ImageView ivOne = holder.getView(R.id.iv_one);
        ImageView ivTwo = holder.getView(R.id.iv_two);
        ImageView ivThree = holder.getView(R.id.iv_three);
        ImageView ivOneTwo = holder.getView(R.id.iv_one_two);
        ImageView ivTwoTwo = holder.getView(R.id.iv_two_two);
        ImageView ivThreeTwo = holder.getView(R.id.iv_three_two);
        Point point = ScreenUtil.getScreenSize(mActivity);
        // Three square thumbnails share the screen width left after a 75dp margin; e.g. a 1080 px
        // screen at density 3 gives dip2px = 225, so each side is (1080 - 225) / 3 = 285 px.
        int w = (int) Math.floor((point.x - DensityUtil.dip2px(mActivity, 75)) / 3);
        // Each ImageView gets its own w-by-w LayoutParams, so all six thumbnails in both review
        // sections have the same square size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, w);
        ivOne.setLayoutParams(params);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(w, w);
        ivTwo.setLayoutParams(params2);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(w, w);
        ivThree.setLayoutParams(params3);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(w, w);
        ivOneTwo.setLayoutParams(params4);
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(w, w);
        ivTwoTwo.setLayoutParams(params5);
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(w, w);
        ivThreeTwo.setLayoutParams(params6);

        // A null or empty first-review image list hides the whole first image row.
        if (bean.getImage1FullList() == null || bean.getImage1FullList().size() == 0) {
            holder.setVisible(R.id.ll_one, false);
        } else {
            // Only sizes 1 to 3 have a case. Three images fill all slots and two fill the first
            // two slots. One image goes into the separate iv_only_one view, with the three-slot
            // row hidden.
            switch (bean.getImage1FullList().size()) {
                case 3:
                    holder.setVisible(R.id.ll_one, true);
                    holder.setVisible(R.id.iv_three, true);
                    LoadImage.loadRemoteRoundImg(context, holder.getView(R.id.iv_one), bean.getImage1FullList().get(0));
                    LoadImage.loadRemoteRoundImg(context, holder.getView(R.id.iv_two), bean.getImage1FullList().get(1));
                    LoadImage.loadRemoteRoundImg(context, holder.getView(R.id.iv_three), bean.getImage1FullList().get(2));
                    break;
                case 2:
                    holder.setVisible(R.id.ll_one, true);
                    LoadImage.loadRemoteRoundImg(context, holder.getView(R.id.iv_one), bean.getImage1FullList().get(0));
                    LoadImage.loadRemoteRoundImg(context, holder.getView(R.id.iv_two), bean.getImage1FullList().get(1));
                    holder.setInVisible(R.id.iv_three, false);
                    break;
                case 1:
                    holder.setVisible(R.id.ll_one, false);
                    LoadImage.loadRemoteRoundImg(context, holder.getView(R.id.iv_only_one), bean.getImage1FullList().get(0));
                    holder.setVisible(R.id.iv_only_one, true);
                    break;
            }
        }

        // The follow-up section appears only when the follow-up time string is non-empty; the days
        // label reads e.g. "用户5天后追评" when getDays() is 5.
        if (TextUtils.isEmpty(bean.getEvaluateAgainTimeStr())) {
            holder.setVisible(R.id.ll_evaluate_two, false);
        } else {
            holder.setVisible(R.id.ll_evaluate_two, true);
            holder.setText(R.id.tv_days, ("用户" + bean.getDays() + "天后追评"));
            holder.setText(R.id.tv_pl_two, bean.getEvaluateContent2());
            if (bean.getImage2FullList() == null || bean.getImage2FullList().size() == 0) {
                holder.setVisible(R.id.ll_two, false);
            } else {
                // Follows the same size rules as the first review, but uses the follow-up image
                // list and the *_two views.
                switch (bean.getImage2FullList().size()) {
                    case 3:
                        holder.setVisible(R.id.ll_two, true);
                        holder.setVisible(R.id.iv_three_two, true);
                        LoadImage.loadRemoteRoundImg(context, holder.getView(R.id.iv_one_two), bean.getImage2FullList().get(0));
                        LoadImage.loadRemoteRoundImg(context, holder.getView(R.id.iv_two_two), bean.getImage2FullList().get(1));
                        LoadImage.loadRemoteRoundImg(context, holder.getView(R.id.iv_three_two), bean.getImage2FullList().get(2));
                        break;
                    case 2:
                        holder.setVisible(R.id.ll_two, true);
                        LoadImage.loadRemoteRoundImg(context, holder.getView(R.id.iv_one_two), bean.getImage2FullList().get(0));
                        LoadImage.loadRemoteRoundImg(context, holder.getView(R.id.iv_two_two), bean.getImage2FullList().get(1));
                        holder.setInVisible(R.id.iv_three_two, false);
                        break;
                    case 1:
                        holder.setVisible(R.id.ll_two, false);
                        LoadImage.loadRemoteRoundImg(context, holder.getView(R.id.iv_only_two), bean.getImage2FullList().get(0));
                        holder.setVisible(R.id.iv_only_two, true);
                        break;
                }
            }

        }


        LoadImage.loadRemoteImg(context, holder.getView(R.id.iv_goods), bean.getGoodsImage());
        holder.setText(R.id.tv_goods_name, bean.getGoodsName());
        // Price and like count are joined onto an empty string so they are passed as text.
        holder.setText(R.id.tv_money, ("" + bean.getGoodsPrice()));
        holder.setText(R.id.tv_watch, (bean.getBrowseNumber() + "浏览"));
        holder.setText(R.id.tv_zan, ("" + bean.getZanNumber()));
        // isZan equal to 1 means liked and gets the red icon with colour 0xffff4a42; any other
        // value gets the plain icon and grey 0xff707070.
        if (bean.getIsZan() == 1) {
            tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gifts_zan_red, 0, 0, 0);
            tvZan.setTextColor(0xffff4a42);
        } else {
            tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gifts_zan, 0, 0, 0);
            tvZan.setTextColor(0xff707070);
        }
        // Each first-review thumbnail opens the viewer at its own index and raises the entry's
        // browse number by one locally. It then redraws the counter, e.g. 12 becomes "13浏览".
        holder.setOnClickListener(R.id.iv_one, view -> {
            showImageOne(0, bean);
            bean.setBrowseNumber(bean.getBrowseNumber() + 1);
            holder.setText(R.id.tv_watch, (bean.getBrowseNumber() + "浏览"));
        });
        holder.setOnClickListener(R.id.iv_only_one, view -> {
            showImageOne(0, bean);
            bean.setBrowseNumber(bean.getBrowseNumber() + 1);
            holder.setText(R.id.tv_watch, (bean.getBrowseNumber() + "浏览"));
        });
        // The second and third slot handlers act only while their view is VISIBLE.
        holder.setOnClickListener(R.id.iv_two, view -> {
            if (holder.getView(R.id.iv_two).getVisibility() == View.VISIBLE) {
                showImageOne(1, bean);
                bean.setBrowseNumber(bean.getBrowseNumber() + 1);
                holder.setText(R.id.tv_watch, (bean.getBrowseNumber() + "浏览"));
            }
        });

        holder.setOnClickListener(R.id.iv_three, view -> {
            if (holder.getView(R.id.iv_three).getVisibility() == View.VISIBLE) {
                showImageOne(2, bean);
                bean.setBrowseNumber(bean.getBrowseNumber() + 1);
                holder.setText(R.id.tv_watch, (bean.getBrowseNumber() + "浏览"));
            }
        });

        // Follow-up thumbnails open the follow-up image list through showImageTwo; the single
        // follow-up image maps to index 0.
        holder.setOnClickListener(R.id.iv_one_two, view -> {
            showImageTwo(0, bean);
            bean.setBrowseNumber(bean.getBrowseNumber() + 1);
            holder.setText(R.id.tv_watch, (bean.getBrowseNumber() + "浏览"));
        });
        holder.setOnClickListener(R.id.iv_only_two, view -> {
            showImageTwo(0, bean);
            bean.setBrowseNumber(bean.getBrowseNumber() + 1);
            holder.setText(R.id.tv_watch, (bean.getBrowseNumber() + "浏览"));
        });

        holder.setOnClickListener(R.id.iv_two_two, view -> {
            if (holder.getView(R.id.iv_two_two).getVisibility() == View.VISIBLE) {
                showImageTwo(1, bean);
                bean.setBrowseNumber(bean.getBrowseNumber() + 1);
                holder.setText(R.id.tv_watch, (bean.getBrowseNumber() + "浏览"));
            }
        });

        holder.setOnClickListener(R.id.iv_three_two, view -> {
            if (holder.getView(R.id.iv_three_two).getVisibility() == View.VISIBLE) {
                showImageTwo(2, bean);
                bean.setBrowseNumber(bean.getBrowseNumber() + 1);
                holder.setText(R.id.tv_watch, (bean.getBrowseNumber() + "浏览"));
            }
        });


        // Without a login, as reported by ShopHelper.isLogin, the tap returns before anything
        // changes.
        holder.setOnClickListener(R.id.tv_zan, view -> {
            if (!ShopHelper.isLogin(mActivity)) {
                return;
            }
            // Flips the like flag and adjusts the count by one, e.g. a liked entry with 8 likes
            // becomes unliked with 7.
            if (bean.getIsZan() == 1) {
                bean.setIsZan(0);
                bean.setZanNumber(bean.getZanNumber() - 1);
                tvZan.setTextColor(0xff707070);
            } else {
                bean.setIsZan(1);
                bean.setZanNumber(bean.getZanNumber() + 1);
                tvZan.setTextColor(0xffff4a42);
            }
            // The label, the icon and the request all follow the new flag: liked sends
            // addEvaluateZanNumber, unliked sends cancleEvaluateZanNumber. Both callbacks are
            // empty, so the reply does not touch the row.
            holder.setText(R.id.tv_zan, ("" + bean.getZanNumber()));
            if (bean.getIsZan() == 1) {
                tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gifts_zan_red, 0, 0, 0);
                HttpUtils.getInstance().addEvaluateZanNumber(bean.getEvaluateId(), new HttpUtils.HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                    }
                });
            } else {
                tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gifts_zan, 0, 0, 0);
                HttpUtils.getInstance().cancleEvaluateZanNumber(bean.getEvaluateId(), new HttpUtils.HttpCallBack() {
                    @Override
                    public void onSuccess(String result) {
                    }
                });
            }
        });
        // The goods block opens GoodsDetailActivity for the entry's commonId, with isGift set to
        // true.
        holder.setOnClickListener(R.id.rl_good, view -> {
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            intent.putExtra("commonId", bean.getCommonId());
            intent.putExtra("isGift", true);
            mActivity.startActivity(intent);
        });

    }

    /**
     * Opens ClickBigImageDialog over the first-review image list at the given index, then sends
     * recipientAddAgainPageNew with the review id and ignores the reply.
     */
    private void showImageOne(int position, GoodsEvaluateNewBean.EvaluateGoodsVoListBean bean) {
        ClickBigImageDialog dialog = new ClickBigImageDialog(mActivity, bean.getImage1FullList(), position);
        dialog.show();
        HttpUtils.getInstance().recipientAddAgainPageNew(bean.getEvaluateId(), new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
            }
        });
    }

    /**
     * Same as showImageOne, but the dialog pages through the follow-up image list.
     */
    private void showImageTwo(int position, GoodsEvaluateNewBean.EvaluateGoodsVoListBean bean) {
        ClickBigImageDialog dialog = new ClickBigImageDialog(mActivity, bean.getImage2FullList(), position);
        dialog.show();
        HttpUtils.getInstance().recipientAddAgainPageNew(bean.getEvaluateId(), new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
            }
        });
    }

}

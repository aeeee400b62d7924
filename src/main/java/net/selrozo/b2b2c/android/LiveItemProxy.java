/*
 * Binds live-stream and store list items to row views and wires row taps to open a live room, a
 * teaser or a playback screen. Both setItemView_Live overloads split the item's comma-separated
 * table string into at most two tags and pass every value to setItemView, which fills the shared
 * row views. setItemView_Live_New and setItemViewLiveHot fill their own layouts directly. Each
 * bind method subscribes a throttled click stream on the row. The tab name changes only whether
 * the viewer count is shown.
 */
package net.selrozo.b2b2c.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.global.HnUrl;
import com.hn.library.utils.HnUiUtils;
import com.hn.library.utils.HnUtils;
import com.hn.library.utils.StringUtils;
import com.hn.library.view.FrescoImageView;
import com.selvitec.livelibrary.util.HnLiveSwitchDataUitl;
import com.jakewharton.rxbinding2.view.RxView;
import com.videolibrary.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.selrozo.b2b2c.android.model.HnHomeLiveModel;
import net.selrozo.b2b2c.android.model.HnLiveHotModel;
import net.selrozo.b2b2c.android.ui.live.HnLiveTeaserAct;
import net.selrozo.b2b2c.android.ui.live.HnPlayBackVideoActivity;

public class LiveItemProxy {


    /**
     * For the adapter-library holder. Splitting "a,b,c" gives type1 "a" and type2 "b", and the
     * third piece is dropped. An empty table splits to one empty piece, and "a," splits to just
     * "a". In both cases the missing tag stays empty and setItemView hides its view.
     */
    public static void setItemView_Live(BaseViewHolder helper, HnHomeLiveModel.DEntity.StoreEntity.ItemsEntity item, String tab){
        String[]tables=item.getTable().split(",");
        String type1="";
        String type2="";
        if(tables.length>=1){
            type1=tables[0];
        }
        if(tables.length>=2){
            type2=tables[1];
        }
        setItemView(
                helper.getView(R.id.mIvIco),
                item.getAnchor_live_img(),
                helper.getView(com.selvitec.livelibrary.R.id.mTvTitle),
                item.getAnchor_live_title(),
                helper.getView(com.daltano.android.b2b2c.R.id.mTvTop1),
                type1,
                helper.getView(com.daltano.android.b2b2c.R.id.mTvTop2),
                type2,
                helper.getView(R.id.mTvAddress),
                item.getAnchor_local(),
                helper.getView(R.id.mTvState),
                item.getAnchor_is_live(),
                helper.getView(R.id.mTvNum),
                item.getAnchor_live_onlines(),
                tab
        );
        // throttleFirst passes the first click and ignores further clicks for two seconds, so a
        // quick double tap does not join the room twice.
        RxView.clicks(helper.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The room id is the first non-empty value among the anchor id, the user
                        // id and the anchor user id. If all three are empty, the anchor user id is
                        // passed as it is.
                        if(!TextUtils.isEmpty(item.getAnchor_id())){
                            HnLiveSwitchDataUitl.joinRoom(helper.itemView.getContext(),item.getAnchor_id(),item.getStore_id());

                        }else if(!TextUtils.isEmpty(item.getUser_id())){
                            HnLiveSwitchDataUitl.joinRoom(helper.itemView.getContext(),item.getUser_id(),item.getStore_id());
                        }else{
                            HnLiveSwitchDataUitl.joinRoom(helper.itemView.getContext(),item.getAnchor_user_id(),item.getStore_id());
                        }


                    }
                });
    }


    /**
     * Same binding for the other holder type, with each view cast explicitly. Its click handler
     * ignores the anchor id and tries only the user id, then the anchor user id.
     */
    public static void setItemView_Live(com.hn.library.base.baselist.BaseViewHolder helper, HnHomeLiveModel.DEntity.StoreEntity.ItemsEntity item, String tab){
        String[]tables=item.getTable().split(",");
        String type1="";
        String type2="";
        if(tables.length>=1){
            type1=tables[0];
        }
        if(tables.length>=2){
            type2=tables[1];
        }
        setItemView(
                (FrescoImageView) helper.getView(R.id.mIvIco),
                item.getAnchor_live_img(),
                (TextView) helper.getView(com.selvitec.livelibrary.R.id.mTvTitle),
                item.getAnchor_live_title(),
                (TextView) helper.getView(com.daltano.android.b2b2c.R.id.mTvTop1),
                type1,
                (TextView) helper.getView(com.daltano.android.b2b2c.R.id.mTvTop2),
                type2,
                (TextView) helper.getView(R.id.mTvAddress),
                item.getAnchor_local(),
                (TextView) helper.getView(R.id.mTvState),
                item.getAnchor_is_live(),
                (TextView) helper.getView(R.id.mTvNum),
                item.getAnchor_live_onlines(),
                tab
        );
        RxView.clicks(helper.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if(!TextUtils.isEmpty(item.getUser_id())){
                            HnLiveSwitchDataUitl.joinRoom(helper.itemView.getContext(),item.getUser_id(),item.getStore_id());
                        }else {
                            HnLiveSwitchDataUitl.joinRoom(helper.itemView.getContext(),item.getAnchor_user_id(),item.getStore_id());
                        }
                    }
                });
    }

    /**
     * Binds the store-card layout, which shows the store name as the title, the live title beneath
     * it and up to three goods with prices.
     */
    public static void setItemView_Live_New(com.hn.library.base.baselist.BaseViewHolder helper, HnHomeLiveModel.DEntity.StoreEntity.ItemsEntity item, String tab){
        // Every tag and goods slot is hidden first and shown again only when data fills it, so a
        // reused row cannot keep a slot from an earlier item.
        helper.getView(com.daltano.android.b2b2c.R.id.mTvTop1).setVisibility(View.GONE);
        helper.getView(com.daltano.android.b2b2c.R.id.mTvTop2).setVisibility(View.GONE);
        helper.getView(com.daltano.android.b2b2c.R.id.rl_ic1).setVisibility(View.GONE);
        helper.getView(com.daltano.android.b2b2c.R.id.rl_ic2).setVisibility(View.GONE);
        helper.getView(com.daltano.android.b2b2c.R.id.rl_ic3).setVisibility(View.GONE);
        String[]tables=item.getTable().split(",");
        if(tables.length>=1){
            String type1=tables[0];
            ((TextView) helper.getView(com.daltano.android.b2b2c.R.id.mTvTop1)).setText(type1);
            helper.getView(com.daltano.android.b2b2c.R.id.mTvTop1).setVisibility(TextUtils.isEmpty(type1)?View.GONE:View.VISIBLE);
        }
        if(tables.length>=2){
            String type1=tables[1];
            ((TextView) helper.getView(com.daltano.android.b2b2c.R.id.mTvTop2)).setText(type1);
            // A middle piece that is empty, as in "a,,b", leaves this second tag hidden.
            helper.getView(com.daltano.android.b2b2c.R.id.mTvTop2).setVisibility(TextUtils.isEmpty(type1)?View.GONE:View.VISIBLE);
        }

        // Only the first three goods are shown. With two goods, slots 1 and 2 become visible and
        // slot 3 stays hidden. The list must not be null, because size() is called on it directly.
        List<HnHomeLiveModel.DEntity.StoreEntity.ItemsEntity.GoodsBean> goods = item.getGoods();
        if(goods.size()>=1){
            String imgUri = goods.get(0).getGoods_img();
            String tv_price = goods.get(0).getGoods_price();
            ((FrescoImageView) helper.getView(com.daltano.android.b2b2c.R.id.fiv_ic1)).setImageURI(HnUrl.setImageUri(imgUri));
            ((TextView) helper.getView(com.daltano.android.b2b2c.R.id.tv_price1)).setText("¥" + tv_price);
            helper.getView(com.daltano.android.b2b2c.R.id.rl_ic1).setVisibility(View.VISIBLE);
        }
        if(goods.size()>=2){
            String imgUri = goods.get(1).getGoods_img();
            String tv_price = goods.get(1).getGoods_price();
            ((FrescoImageView) helper.getView(com.daltano.android.b2b2c.R.id.fiv_ic2)).setImageURI(HnUrl.setImageUri(imgUri));
            ((TextView) helper.getView(com.daltano.android.b2b2c.R.id.tv_price2)).setText("¥" + tv_price);
            helper.getView(com.daltano.android.b2b2c.R.id.rl_ic2).setVisibility(View.VISIBLE);
        }
        if(goods.size()>=3){
            String imgUri = goods.get(2).getGoods_img();
            String tv_price = goods.get(2).getGoods_price();
            ((FrescoImageView) helper.getView(com.daltano.android.b2b2c.R.id.fiv_ic3)).setImageURI(HnUrl.setImageUri(imgUri));
            ((TextView) helper.getView(com.daltano.android.b2b2c.R.id.tv_price3)).setText("¥" + tv_price);
            helper.getView(com.daltano.android.b2b2c.R.id.rl_ic3).setVisibility(View.VISIBLE);
        }

        String anchor_live_img = item.getAnchor_live_img();
        // The live cover is used only while the anchor is live ("Y") and has a cover image.
        // Otherwise the store avatar is shown.
        if("Y".equals(item.getAnchor_is_live()) && !TextUtils.isEmpty(anchor_live_img))((FrescoImageView) helper.getView(R.id.mIvIco)).setImageURI(HnUrl.setImageUri(item.getAnchor_live_img()));
        else ((FrescoImageView) helper.getView(R.id.mIvIco)).setImageURI(HnUrl.setImageUri(item.getStore_avatar()));
        ((FrescoImageView) helper.getView(R.id.fiv_avatar)).setImageURI(HnUrl.setImageUri(item.getUser_avatar()));
        ((TextView) helper.getView(com.selvitec.livelibrary.R.id.mTvTitle)).setText(item.getStore_name());
        if("Y".equals(item.getAnchor_is_live())){
            helper.getView(R.id.mTvState).setVisibility(View.VISIBLE);
            helper.getView(R.id.mTvNum).setVisibility(View.VISIBLE);
            helper.getView(com.daltano.android.b2b2c.R.id.mTvTitle2).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.mTvState).setVisibility(View.GONE);
            helper.getView(R.id.mTvNum).setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the second title's space in the layout for stores
            // that are not live.
            helper.getView(com.daltano.android.b2b2c.R.id.mTvTitle2).setVisibility(View.INVISIBLE);
        }
        // This runs after the live check, so on the "推荐" tab the count is hidden even for a live
        // item. On other tabs only the text is set here, and the live check above decides
        // visibility.
        if (tab.equals("推荐")) {
            helper.getView(R.id.mTvNum).setVisibility(View.GONE);
        } else {
            StringUtils.setNum(helper.getView(R.id.mTvNum), item.getAnchor_live_onlines() + "人");
        }
        ((TextView) helper.getView(com.daltano.android.b2b2c.R.id.mTvTitle2)).setText(item.getAnchor_live_title());

        RxView.clicks(helper.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        if(!TextUtils.isEmpty(item.getUser_id())){
                            HnLiveSwitchDataUitl.joinRoom(helper.itemView.getContext(),item.getUser_id(),item.getStore_id());
                        }else {
                            HnLiveSwitchDataUitl.joinRoom(helper.itemView.getContext(),item.getAnchor_user_id(),item.getStore_id());
                        }
                    }
                });
    }
    /**
     * Fills the shared live-row views from plain values. An empty tag hides its view, and an empty
     * address shows "未知".
     */
    public static void setItemView(FrescoImageView ivIco, String imageUrl, TextView tvTitle, String title, TextView tvTop1, String type1, TextView tvTop2, String type2, TextView tvAddress, String address, TextView tvState, String isLive, TextView tvNum, String num,String tab){
        ivIco.setImageURI(HnUrl.setImageUri(imageUrl));
        tvTitle.setText(title);
        if(TextUtils.isEmpty(type1)){
            tvTop1.setVisibility(View.GONE);
        }else {
            tvTop1.setVisibility(View.VISIBLE);
            tvTop1.setText(type1);
        }
        if(TextUtils.isEmpty(type2)){
            tvTop2.setVisibility(View.GONE);
        }else {
            tvTop2.setVisibility(View.VISIBLE);
            tvTop2.setText(type2);
        }
        tvAddress.setText(TextUtils.isEmpty(address)?"未知":address);
        // The live check below runs last and decides tvNum's final visibility, but keeps it hidden
        // on the "推荐" tab. The count text is set only outside the "推荐" tab.
        if(tab.equals("推荐")){
            tvNum.setVisibility(View.GONE);
        }else {
            StringUtils.setNum(tvNum, num + "人");
        }
        // Only the exact value "Y" counts as live. A null or any other value hides both the state
        // label and the count.
        if("Y".equals(isLive)){
            tvState.setVisibility(View.VISIBLE);
            tvNum.setVisibility(tab.equals("推荐")?View.GONE:View.VISIBLE);
        }else {
            tvState.setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a hot-list item whose type chooses both the corner badge and what a tap opens: 1 opens
     * a live room, 2 a teaser and 3 a playback video.
     */
    public static void setItemViewLiveHot(final Activity activity, com.hn.library.base.baselist.BaseViewHolder helper, HnLiveHotModel.DBean.ItemsBean item, String tab) {
        ((FrescoImageView) helper.getView(R.id.mIvIco)).setImageURI(Uri.parse(item.getLive_cover()));
        ((FrescoImageView) helper.getView(R.id.fiv_shop)).setImageURI(Uri.parse(item.getUser_avatar()));
        // Any type other than 1, 2 or 3 leaves iv_type unchanged.
        if (item.getType() == 1)
            ((ImageView) helper.getView(com.daltano.android.b2b2c.R.id.iv_type)).setImageResource(com.hn.library.R.drawable.live_type1);
        else if (item.getType() == 2)
            ((ImageView) helper.getView(com.daltano.android.b2b2c.R.id.iv_type)).setImageResource(com.hn.library.R.drawable.live_type2);
        else if (item.getType() == 3)
            ((ImageView) helper.getView(com.daltano.android.b2b2c.R.id.iv_type)).setImageResource(com.hn.library.R.drawable.live_type3);
        helper.setTextViewText(com.daltano.android.b2b2c.R.id.live_num, String.format(HnUiUtils.getString(com.hn.library.R.string.people_watch), HnUtils.setNoPoint1(item.getUser_total())));
        helper.setTextViewText(R.id.mTvLike, HnUtils.setNoPoint1(item.getLike_total()));
        helper.setTextViewText(R.id.mTvShop, item.getUser_nickname());
        RxView.clicks(helper.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // A logged-out user is sent to the login route, and the item itself is not
                        // opened.
                        if (!HnUtils.isInLoginStatus()) {
                            ARouter.getInstance().build("/app/LoginActivity").navigation();

                            return;
                        }
                        // A tap on any other type does nothing.
                        if (item.getType() == 1) {
                            HnLiveSwitchDataUitl.joinRoom(helper.itemView.getContext(), item.getUser_id(),"");
                        } else if (item.getType() == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("live_id", item.getLive_id());
                            bundle.putBoolean("isAnchor", false);
                            activity.startActivity(new Intent(activity, HnLiveTeaserAct.class).putExtras(bundle));
                        } else if (item.getType() == 3) {
                            HnPlayBackVideoActivity.luncher(activity, item.getUser_id(),item.getPlayback_url(),"",item.getLike_total(), item.getLive_id());
                        }
                    }
                });
    }
}

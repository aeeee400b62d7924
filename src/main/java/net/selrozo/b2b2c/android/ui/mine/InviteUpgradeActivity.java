/*
 * Shows the invite-friends upgrade screen: task texts with completion marks, the user's progress
 * totals, two goods grids and a sliding ticker of messages. onCreate sets up the grids and the
 * quit dialog, then starts an asynchronous request. The request's callback caches the
 * InviteUpgrade response and calls setData, which renders everything and starts the ticker. Every
 * bound click, and the quit dialog's buttons, go through onClick, which switches on the view id.
 * Each grid item's share action builds a product share dialog with a poster option.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import net.selrozo.b2b2c.android.adapter.InviteGoodsAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.GoodDetailVo;
import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.bean.InviteUpgrade;
import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.dialog.GoodsPosterDialog;
import net.selrozo.b2b2c.android.ui.dialog.InviteDescDialog;
import net.selrozo.b2b2c.android.ui.dialog.InviteProgressDialog;
import net.selrozo.b2b2c.android.ui.dialog.InviteQuitTipsDialog;
import net.selrozo.b2b2c.android.ui.dialog.InviteShareDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.vip.VipBuyActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.GridItemDecoration;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 描述：邀请升级
 */
public class InviteUpgradeActivity extends BaseActivity {
    /**
     * Set by the view binder during binding and set back to null by its unbind; setData checks
     * mTaskOneTv and the ticker callback checks mInviteMsg to detect that they have been cleared.
     */
    ImageView mDescBtn;
    GifImageView mInviteBtn;
    TextView mInviteMsg;
    TextView mTaskOneTv;
    ImageView mTaskOneCompleteIv;
    TextView mTaskTwoTv;
    ImageView mTaskTwoCompleteIv;
    TextView mTaskThreeTv;
    ImageView mTaskThreeCompleteIv;

    TextView mTaskNum;
    TextView mTaskMoney;

    RecyclerView mRecommendGoodsRv;
    RecyclerView mShareGoodsRv;

    private InviteGoodsAdapter mRecommendAdapter;
    private InviteGoodsAdapter mShareAdapter;
    /**
     * Null until the network response arrives; while it is null, setData and the description
     * button both do nothing.
     */
    private InviteUpgrade mInviteUpgrade;
    private InviteQuitTipsDialog mQuitDialog;
    private int msgPosition = 0;


    @Override
    protected void setView() {
        setContentView(R.layout.activity_invite_upgrade);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initRv below uses the bound RecyclerViews, and the header fields are used just after
        // this, so they must already be set when super.onCreate returns.
        super.onCreate(savedInstanceState);
        // 状态栏样式
        ImmersionBar.with(this)
                .titleBarMarginTop(rlHeader)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();

        setCommonHeader("邀请好友，免费升级");
        ivShare.setVisibility(View.VISIBLE);
        // The adapters must exist before the response arrives, because setData calls setDatas on
        // them.
        initRv();

        getData();
        // The quit dialog sends its button clicks back through onClick, where invite_quit_cancel
        // closes both the dialog and this screen.
        mQuitDialog = new InviteQuitTipsDialog(this, this::onClick);
    }

    private void initRv() {
        mRecommendGoodsRv.setLayoutManager(new GridLayoutManager(this, 2));
        mShareGoodsRv.setLayoutManager(new GridLayoutManager(this, 2));

        mRecommendGoodsRv.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp10)));
        mShareGoodsRv.addItemDecoration(new GridItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp10)));

        // Each lambda reads the adapter field when it runs, by which time the field is set; the
        // position the adapter reports picks the item to share.
        mRecommendAdapter = new InviteGoodsAdapter(this, false,
                position -> initShareGoodsDialog(mRecommendAdapter.getDatas().get(position)));
        mShareAdapter = new InviteGoodsAdapter(this, true,
                position -> initShareGoodsDialog(mShareAdapter.getDatas().get(position)));

        mRecommendGoodsRv.setAdapter(mRecommendAdapter);
        mShareGoodsRv.setAdapter(mShareAdapter);

        mRecommendAdapter.setOnItemClickListener((view, pos) -> {
            ItemGoods goodsBean = mRecommendAdapter.getDatas().get(pos);
            Intent intent = new Intent(InviteUpgradeActivity.this, GoodsDetailActivity.class);
            intent.putExtra("commonId", goodsBean.getCommonId());
            startActivity(intent);
        });

        mShareAdapter.setOnItemClickListener((view, pos) -> {
            ItemGoods goodsBean = mShareAdapter.getDatas().get(pos);
            Intent intent = new Intent(InviteUpgradeActivity.this, GoodsDetailActivity.class);
            intent.putExtra("commonId", goodsBean.getCommonId());
            startActivity(intent);
        });
    }

    private void getData() {
        String url = "https://api.shop.example/partner/partner/invite/friends/upgrade";
        OkHttpUtil.Param param = new OkHttpUtil.Param("token", application.getToken());
        OkHttpUtil.getAsyn(this, url, new BeanCallback<InviteUpgrade>() {
            @Override
            public void response(InviteUpgrade inviteUpgrade) {
                mInviteUpgrade = inviteUpgrade;
                setData();
            }
        }, param);
    }

    private void setData() {
        // Returns early when the views are already unbound (mTaskOneTv is null) or no data has
        // arrived yet.
        if (mTaskOneTv == null || mInviteUpgrade == null)
            return;

        InviteUpgrade.Task one = mInviteUpgrade.task1;
        InviteUpgrade.Task two = mInviteUpgrade.task2;
        InviteUpgrade.Task three = mInviteUpgrade.task3;
        InviteUpgrade.Progress pro = mInviteUpgrade.progress;

        // Each %s takes the field's string form: for example, inviteNum 3 and equityAmount 20 give
        // highlighted "3个" and "20元". The font tags only take effect through Html.fromHtml below.
        String oneTaskMsg = String.format("累计邀请<font color=\"#FF5E03\">%s个</font>新人注册优选商城，免费获得价值<font color=\"#FF5E03\">60元</font>半年白卡会员，并获得<font color=\"#FF5E03\">%s元</font>消费权益金", one.inviteNum, one.equityAmount);
        String twoTaskMsg = String.format("累计邀请<font color=\"#FF5E03\">%s个</font>新人注册优选商城，免费获得价值<font color=\"#FF5E03\">99元</font>一年白卡会员，并获得<font color=\"#FF5E03\">%s元</font>消费权益金(该奖励是已包含任务一的奖励)", two.inviteNum, two.equityAmount);
        String threeTaskMsg = String.format("累计邀请<font color=\"#FF5E03\">%s个</font>新人注册优选商城，除了已获得任务一和二的奖励外，还可以升级享有分享赚钱权益。", three.inviteNum);


        mTaskOneTv.setText(Html.fromHtml(oneTaskMsg));
        mTaskTwoTv.setText(Html.fromHtml(twoTaskMsg));
        mTaskThreeTv.setText(Html.fromHtml(threeTaskMsg));

        // Only state 1 shows the completion mark; any other value hides it with GONE.
        mTaskOneCompleteIv.setVisibility(one.state == 1 ? View.VISIBLE : View.GONE);
        mTaskTwoCompleteIv.setVisibility(two.state == 1 ? View.VISIBLE : View.GONE);
        mTaskThreeCompleteIv.setVisibility(three.state == 1 ? View.VISIBLE : View.GONE);

        // For example, totalFriend 5 and totalAmount 12.5 show as "5人" and "12.5元".
        mTaskNum.setText(String.format("%s人", pro.totalFriend));
        mTaskMoney.setText(String.format("%s元", pro.totalAmount));


        mRecommendAdapter.setDatas(mInviteUpgrade.getRecommendGoods());
        mShareAdapter.setDatas(mInviteUpgrade.getNewPersonGoods());

        // The list is held as a final local so the animation callback keeps cycling over this same
        // list.
        final List<String> message = mInviteUpgrade.message;
        // 设置文字动画
        if (message.size() == 0)
            return;
        mInviteMsg.setVisibility(View.VISIBLE);
        mInviteMsg.setText(message.get(msgPosition));
        // One animation instance is reused for every message, so a single listener drives the
        // whole loop.
        final Animation translateAnim = createTranslateAnim();

        mInviteMsg.startAnimation(translateAnim);
        translateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Stops the loop once unbind has cleared the field; otherwise it shows the next
                // message and slides it again.
                if (mInviteMsg != null) {
                    // With three messages the index runs 0, 1, 2, 0, and so on.
                    msgPosition += 1;
                    if (msgPosition == message.size())
                        msgPosition = 0;
                    mInviteMsg.setText(message.get(msgPosition));
                    mInviteMsg.startAnimation(translateAnim);
                }


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }


    // 创建位移动画
    private Animation createTranslateAnim() {
        // The offsets are absolute pixels from the view's own position, so the text slides from
        // one screen width to the right to one screen width to the left.
        Point outSize = ScreenUtil.getScreenSize(this);
        int distance = outSize.x; //屏幕宽度
        TranslateAnimation translateAnimation = new TranslateAnimation(distance, -distance, 0, 0);
        // Each message takes 4000 ms to cross.
        translateAnimation.setDuration(4000);
        // Maps t to (tan((2t-1)π/4)+1)/2: t of 0 gives 0, 0.25 gives about 0.29, 0.5 gives 0.5 and
        // 1 gives 1. The slope is about 1.57 at the ends and 0.79 in the middle, so the text
        // enters and leaves quickly and slows as it passes the center.
        translateAnimation.setInterpolator(input -> (float) (Math.tan((input * 2 - 1) / 4 * Math.PI) + 1) / 2);
        return translateAnimation;
    }

    private void initShareDialog() {
        // partnerBol is the text "true" or "false" from the boolean concatenation; it is true only
        // when getIsDistributor returns 1.
        String url = "https://api.shop.example/wap/special.html?specialId=731&partnerBol=" +
                (application.getIsDistributor() == 1) +
                "&memberId=" + application.getMemberID();
        UMImage theCover = new UMImage(this, R.drawable.share_icon);
        ShareDialog dialog = new ShareDialog(this,
                "送你一份价值69元新人大礼包，快来和我一起省钱吧!",
                "优选商城，省好多",
                url,
                theCover,
                null);
        dialog.setShowPoster(true);
        dialog.setOnPosterClickListener(v -> {
            InviteShareDialog shareDialog = new InviteShareDialog();
            shareDialog.show(getSupportFragmentManager(), "InviteShare");
        });
        dialog.show();
    }

    private void initShareGoodsDialog(ItemGoods goodsBean) {
        MyShopApplication application = MyShopApplication.getInstance();
        UMImage image = new UMImage(this, goodsBean.getImageUrl());
        // Uses the same partnerBol and memberId scheme as the invite link, but points at the
        // product by its commonId.
        String url = "https://api.shop.example/wap/tmpl/product_detail.html?commonId=" + goodsBean.getCommonId() + "&partnerBol=" + (application.getIsDistributor() == 1) +
                "&memberId=" + application.getMemberID();
        ShareDialog dialog = new ShareDialog(this, getResources().getString(com.lihang.R.string.app_name), goodsBean.getGoodsName() + "     " + url + "     (" + getString(com.lihang.R.string.app_name) + ")", url, image, null);
        dialog.setShowPoster(true);
        // 模拟一个Goods
        final Goods goods = new Goods();
        // 必要的参数
        goods.setGoodsPrice0(goodsBean.getGoodsPrice());
        goods.setVipPrice(goodsBean.getVipPrice());
        //可选的
        goods.setEquityAmount(goodsBean.getEquityAmount().stripTrailingZeros());
        // GoodsPosterDialog takes its data as a Goods and a GoodDetailVo, so both are filled from
        // the list item. The detail carries only the goods name, and the equity amount set above
        // has its trailing zeros stripped, so 5.50 becomes 5.5.
        final GoodDetailVo goodDetailVo = new GoodDetailVo();
        goodDetailVo.setGoodsName(goodsBean.getGoodsName());
        // The listener captures goods, goodDetailVo and url, so the poster shows the item that was
        // chosen when this dialog was built.
        dialog.setOnPosterClickListener(view -> {
            GoodsPosterDialog posterDialog = new GoodsPosterDialog();
            posterDialog.setSelectedGoods(goods);
            posterDialog.setGoodsDetailVo(goodDetailVo);
            posterDialog.setGoodsUrl(url);
            posterDialog.setImageUrl(goodsBean.getImageUrl());
            posterDialog.show(getSupportFragmentManager(), "poster");
        });
        dialog.show();
    }

    /**
     * Package-private so the view binder in this package can call it; the action is chosen by view
     * id, and ids not listed are ignored.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_upgrade_check_vip:
                // 前往会员页面
                startActivity(new Intent(this, VipBuyActivity.class));
                break;
            case R.id.invite_upgrade_check_task:
                // 查看任务进度
                InviteProgressDialog dialog = new InviteProgressDialog(this);
                dialog.show();
                break;
            case R.id.invite_bottom_btn:
            case R.id.invite_top_btn:
                // 显示分享对话框
                initShareDialog();
                break;
            case R.id.share:
                // 显示分享对话框
                String url = "https://api.shop.example/wap/tmpl/partner_invitation.html?memberId=" + application.getMemberID();
                UMImage theCover = new UMImage(this, R.drawable.share_icon);
                ShareDialog dialog1 = new ShareDialog(this, "免费升级会员，赚权益金", "不赚差价，省心省时间！", url, theCover, null);
                dialog1.show();
                dialog1.setQQZoneVisibility(View.GONE);
                break;
            case R.id.invite_upgrade_check_mentor:
                // 查看导师
                startActivity(new Intent(this, InviteMentorActivity.class));
                break;
            case R.id.invite_desc_btn:
                // The description dialog needs the loaded response, so taps before it arrives are
                // ignored.
                if (mInviteUpgrade == null) {
                    return;
                }
                // 显示邀请升级说明
                InviteDescDialog inviteDescDialog = new InviteDescDialog(this, mInviteUpgrade);
                inviteDescDialog.show();
                break;
            case R.id.invite_quit_cancel:
                // Reached from the quit dialog's cancel button: it dismisses the dialog and then
                // closes the screen.
                mQuitDialog.dismiss();
                finish();
                break;
            case R.id.btnBack:
                mQuitDialog.show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The cast assumes the invite button's drawable is a GifDrawable; recycle frees its native
        // frame buffers.
        GifDrawable inviteGif = (GifDrawable) mInviteBtn.getDrawable();
        inviteGif.recycle();
        mInviteMsg.clearAnimation();
        super.onDestroy();
    }
}

/*
 * Turns a server-built list of home-page modules into calls on a HomeShowViewHelper, and turns a
 * jump type plus its data string into a screen launch or server request. indgeJump walks the
 * module list in order, skips items not enabled for Android, and calls the renderer that matches
 * each item's type. It calls inflate once after all the per-item calls, then falls back to a
 * default banner when no "ad" item was seen. doClick and doGroupsClick are the click targets that
 * such modules lead to. They use the static application reference, which the constructor sets and
 * doClick fills in lazily when it is still null.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.coupon.CouponCenterActivity;
import net.selrozo.b2b2c.android.ui.dialog.PartnerRulerDialog;
import net.selrozo.b2b2c.android.ui.egg.EggFrenzyActivity;
import net.selrozo.b2b2c.android.ui.equity.EquityActivity;
import net.selrozo.b2b2c.android.ui.equity.SignInActivity;
import net.selrozo.b2b2c.android.ui.good.BrandActivity;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.good.HelpActivity;
import net.selrozo.b2b2c.android.ui.good.NewStarterActivity;
import net.selrozo.b2b2c.android.ui.good.SearchGoodsShowActivity;
import net.selrozo.b2b2c.android.ui.good.SearchStoresShowActivity;
import net.selrozo.b2b2c.android.ui.group.GroupDetailActivity;
import net.selrozo.b2b2c.android.ui.group.GroupFamilyDetailActivity;
import net.selrozo.b2b2c.android.ui.group.GroupListActivity;
import net.selrozo.b2b2c.android.ui.group.GroupPrizeActivity;
import net.selrozo.b2b2c.android.ui.group.NewGroupRuleActivity;
import net.selrozo.b2b2c.android.ui.mine.BusinessActivity;
import net.selrozo.b2b2c.android.ui.mine.InviteUpgradeActivity;
import net.selrozo.b2b2c.android.ui.mine.SettingActivity;
import net.selrozo.b2b2c.android.ui.newPeople.NewPeopleZoneActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.ChartsActivity;
import net.selrozo.b2b2c.android.ui.oneYuanBuy.OneYuanBuyActivity;
import net.selrozo.b2b2c.android.ui.points.PointsCenterActivity;
import net.selrozo.b2b2c.android.ui.points.SigninActivity;
import net.selrozo.b2b2c.android.ui.promotion.PromotionListActivity;
import net.selrozo.b2b2c.android.ui.redpacketrain.RedPacketIndexActivity;
import net.selrozo.b2b2c.android.ui.showorders.ShowOrdersDetailActivity;
import net.selrozo.b2b2c.android.ui.showorders.ShowOrdersListActivity;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyDetailActivity;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyGatherActivity;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyHomeActivity;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyMineActivity;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyPublishActivity;
import net.selrozo.b2b2c.android.ui.store.GoodStoreActivity;
import net.selrozo.b2b2c.android.ui.store.StoreInfoFragmentActivity;
import net.selrozo.b2b2c.android.ui.trys.TryGoodShowActivity;
import net.selrozo.b2b2c.android.ui.vip.GetVipActivity;
import net.selrozo.b2b2c.android.ui.vip.LuckDrawActivity;
import net.selrozo.b2b2c.android.ui.vip.OpenVipActivity;
import net.selrozo.b2b2c.android.ui.vip.VipBuyActivity;
import net.selrozo.b2b2c.android.ui.vip.VipBuyCouponActivity;
import net.selrozo.b2b2c.android.ui.wishList.WishListActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.Constants;
import net.selrozo.b2b2c.android.util.DataUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SobotUtils;
import net.selrozo.b2b2c.android.util.UIUtils;

/**
 * Holds no per-instance state: every method is static, and the only field is a static reference
 * shared by all callers.
 */
public class HomeLoadDataHelper {

    /**
     * Application singleton kept statically so the static methods can read login and group flags;
     * set by the constructor, or lazily by doClick, and read by indgeJump without a null check.
     */
    private static MyShopApplication application;

    /**
     * Building an instance only stores the application singleton into the static field, so one
     * instance must exist, or doClick must have run, before indgeJump reaches a "home7" item with
     * the matching description.
     */
    public HomeLoadDataHelper(Context context) {

        application = MyShopApplication.getInstance();
    }

    /**
     * Renders modules in list order, so the order in data becomes the order of the calls on
     * homeShowViewHelper. testMode decides whether an empty banner is hidden (true) or replaced by
     * the default banner (false). mAnCycleView may be null, and then every "ad" item is skipped.
     */
    public static void indgeJump(HomeShowViewHelper homeShowViewHelper, List<ApiSpecialItem> data, boolean testMode, ImageCycleView mAnCycleView) {
        // Counts "ad" items seen while the banner view exists, including those with empty data, so
        // the default banner after the loop appears only when the list has no "ad" item at all.
        int adNumber = 0;

        for (ApiSpecialItem item : data) {
            // A value of 0 means the module is not for Android and is skipped entirely; any other
            // value lets it through.
            if (item.getAndroid() == 0) {
                continue;
            }
            // The item type must be non-null, because switching on a null String throws
            // NullPointerException and this method has no try block. Types matching no case are
            // ignored without a log.
            switch (item.getItemType()) {
                case "ad"://轮播图
                    // With no banner view there is nothing to fill, so the item is neither
                    // rendered nor counted.
                    if (mAnCycleView == null) {
                        break;
                    }
                    adNumber++;
                    // Null, the literal "[]" and the empty string all count as no banner data.
                    // Example: with "[]" and testMode false, the view is made visible and showAD()
                    // with no argument draws the default banner instead of showAD(item).
                    if (item.getItemData() == null || item.getItemData().equals("[]") || item.getItemData().equals("")) {
                        if (testMode) {
                            mAnCycleView.setVisibility(View.GONE);
                        } else {
                            mAnCycleView.setVisibility(View.VISIBLE);
                            homeShowViewHelper.showAD();
                        }
                        // Leaves the switch so the empty item is not also passed to showAD(item).
                        break;
                    }
                    homeShowViewHelper.showAD(item);
                    break;
                case "text"://单标题
                    homeShowViewHelper.showText(item);
                    break;
                case "goods"://首页商品
                    homeShowViewHelper.showGoods(item);
                    break;
                case "home1":
                    homeShowViewHelper.showHome1(item);
                    break;
                case "home2":
                    homeShowViewHelper.showHome2(item);
                    break;
                case "home3":
                    homeShowViewHelper.showHome3(item);
                    break;
                case "home4":
                    homeShowViewHelper.showHome4(item);
                    break;
                case "home5":
                    homeShowViewHelper.showHome5(item);
                    break;
                case "home6":
                    homeShowViewHelper.showHome6(item);
                    break;
                case "home7":
                    // Only an item whose description equals this exact string gets the extra
                    // handling; other home7 items go straight to showHome7.
                    if (!(item.getItemDescribe() == null) && item.getItemDescribe().equals("集团购")) {
                        // Parses the item's JSON data as a list of ItemData; the list needs at
                        // least one element, since the next step reads index 0 and an empty list
                        // throws IndexOutOfBoundsException here.
                        List<ItemData> itemData = (List<ItemData>) JsonUtil.toBean(item.getItemData(),
                                new TypeToken<List<ItemData>>() {
                                }.getType());
                        // Stores the first element's data as the special id and the description as
                        // the special name in the DataUtil singleton, so the values are saved even
                        // when the module is then hidden.
                        DataUtil.getInstance().setSpecialId(itemData.get(0).getData());
                        DataUtil.getInstance().setSpecialName(item.getItemDescribe());
                        // When the application's company-group flag is false, the module is not
                        // shown, but the saved id and name remain.
                        if (!application.getCompanyGroupFlag()) {
                            break;
                        }
                    }
                    homeShowViewHelper.showHome7(item);
                    break;
                case "home8":
                    homeShowViewHelper.showHome8(item);
                    break;
                case "home9":
                    homeShowViewHelper.showHome9(item);
                    break;
                case "home10":
                    homeShowViewHelper.showHome10(item);
                    break;
                case "home11":
                    homeShowViewHelper.showHome11(item);
                    break;
                case "home13":
                    homeShowViewHelper.showHome13(item);
                    break;
                case "home14":
                    homeShowViewHelper.showHome14(item);
                    break;
                case "home15":
                    homeShowViewHelper.showHome15(item);
                    break;
                case "home17":
                    homeShowViewHelper.showHome17(item);
                    break;
                case "home18":
                    homeShowViewHelper.showHome18(item);
                    break;
                case "home21":
                    homeShowViewHelper.showHome21(item);
                    break;
                // Several type strings share one renderer, so adding an alias means adding a case
                // label, not a new method; the same holds for each stacked case below.
                case "home22":
                case "template1":
                    homeShowViewHelper.showHome22(item);
                    break;
                case "home23":
                case "template2":
                case "voucher1":
                    homeShowViewHelper.showHome23(item);
                    break;
                case "home24":
                    homeShowViewHelper.showHome24(item);
                    break;
                case "home26":
                    homeShowViewHelper.showHome26(item);
                    break;
                case "home27":
                case "template3":
                    homeShowViewHelper.showHome27(item);
                    break;
                case "home28":
                    homeShowViewHelper.showHome28(item);
                    break;
                case "home29":
                    homeShowViewHelper.showHome29(item);
                    break;
                case "home30":
                case "template6":
                    homeShowViewHelper.showHome30(item);
                    break;
                case "home31":
                    homeShowViewHelper.showHome31(item);
                    break;
                case "home32":
                    homeShowViewHelper.showHome32(item);
                    break;
                case "home33":
                    homeShowViewHelper.showHome33(item);
                    break;
                case "home34":
                    homeShowViewHelper.showHome34(item);
                    break;
                case "home177":
                    homeShowViewHelper.showHome177(item);
                    break;
                case "home128"://home128轮播
                    homeShowViewHelper.showHome128(item);
                    break;
                case "home35":
                case "homeLabel":
                    homeShowViewHelper.showHomeLabel(item);
                    break;
                case "home36":
                case "homeText":
                    homeShowViewHelper.showHomeText(item);
                    break;
                case "home130"://标题轮播图+1，8，9，16，
                case "voucher2":
                    homeShowViewHelper.showHome130(item);
                    break;
                case "voucher5"://优惠券中心单轮播
                    homeShowViewHelper.showCouponCenterOne(item);
                    break;
                case "voucher4"://优惠券中心双轮播
                    homeShowViewHelper.showCouponCenterTwo(item);
                    break;
                case "voucher3"://优惠券中心三轮播
                    homeShowViewHelper.showCouponCenterThree(item);
                    break;
                case "home37"://pop优惠券 poplogo1 POPshop
                    homeShowViewHelper.showHome37(item);
                    break;
                case "home38"://pop优惠券 poplogo2 POPorg
                    homeShowViewHelper.showHome38(item);
                    break;
                case "home39"://单标题+链接
                case "home52"://单标题
                    homeShowViewHelper.showHome39(item);
                    break;
                case "home40"://文字列
                    homeShowViewHelper.showHome40(item);
                    break;
                case "home41"://标题轮播图+3*1/8/9/10/16
                    homeShowViewHelper.showHome41(item);
                    break;
                case "home42"://4个商品美妆
                    homeShowViewHelper.showHome42(item);
                    break;
                case "home43"://标题轮播图+6模版1/6
                    homeShowViewHelper.showHome43(item);
                    break;
                case "home44"://图片轮播banner
                    homeShowViewHelper.showHome44(item);
                    break;
                case "home45"://社交商品
                    homeShowViewHelper.showHome45(item);
                    break;
                case "home46"://标题轮播图+3商品三列
                    homeShowViewHelper.showHome46(item);
                    break;
                case "home47"://标题轮播图+3商品店铺街
                case "home50":
                    homeShowViewHelper.showHome47(item);
                    break;
                case "home48"://专题
                    homeShowViewHelper.showHome48(item);
                    break;
                case "home49"://四宫图
                    homeShowViewHelper.showHome49(item);
                    break;
                case "home51"://一元购
                    // The only renderer here called without the item, so this module's content
                    // does not depend on the item's data.
                    homeShowViewHelper.showHome51();
                    break;
                case "home53"://perfect详情
                    homeShowViewHelper.showHome53(item);
                    break;
                case "home54"://周边商圈
                    homeShowViewHelper.showHome54(item);
                    break;
                case "home55":
                    homeShowViewHelper.showHome55(item);
                    break;
                case "home56":
                    homeShowViewHelper.showHome56(item);
                    break;
                case "home57"://单轮播（文字）
                    homeShowViewHelper.showHome57(item);
                    break;
                case "home58"://标题轮播图+6*1(品牌街)
                    homeShowViewHelper.showHome58(item);
                    break;
                case "home59"://三张图片+下面又有东西
                    homeShowViewHelper.showHome59(item);
                    break;
                case "home60"://错位轮播
                    homeShowViewHelper.showHome60(item);
                    break;
                case "home61":
                    homeShowViewHelper.showHome61(item);
                    break;
                case "home64"://微商自营优品
                    homeShowViewHelper.showHome64(item);
                    break;
                case "home65"://sns社交 无定金购
                    homeShowViewHelper.showHome65(item);
                    break;
                case "home66"://微商自营店铺
                    homeShowViewHelper.showHome66(item);
                    break;
                case "home67"://商品列表
                case "home63":
                    homeShowViewHelper.showHome67(item);
                    break;
                case "home68"://轮播下方图片
                    homeShowViewHelper.showHome68(item);
                    break;
                case "home69"://品牌列表
                    homeShowViewHelper.showHome69(item);
                    break;
                case "home71":
                    homeShowViewHelper.showHome71(item);
                    break;
                case "home72"://弹框
                    homeShowViewHelper.showHome72(item);
                    break;
                case "home73"://商品滚动列表
                    homeShowViewHelper.showHome73(item);
                    break;
                case "home74"://商品滚动列表
                case "home150":
                    homeShowViewHelper.showHome74(item);
                    break;
                case "home75"://商品滚动列表
                    homeShowViewHelper.showHome75(item);
                    break;
                case "home76"://商品滚动列表
                    homeShowViewHelper.showHome76(item);
                    break;
                case "home77"://商品滚动列表
                    homeShowViewHelper.showHome77(item);
                    break;
                case "home78"://商品滚动列表
                    homeShowViewHelper.showHome78(item);
                    break;
                case "home79"://商品滚动列表
                    homeShowViewHelper.showHome79(item);
                    break;
            }
        }
        // Called once after every per-item show call has been queued, and before the fallback
        // banner below.
        homeShowViewHelper.inflate();
        //banner没数据
        if (adNumber == 0 && mAnCycleView != null) {
            if (testMode) {
                mAnCycleView.setVisibility(View.GONE);
            } else {
                mAnCycleView.setVisibility(View.VISIBLE);
                homeShowViewHelper.showAD();
            }
        }
    }

    /**
     * Launches the screen or action named by specialJumpType; data carries an id, keyword, URL or
     * flag depending on the type, and title is used only by "special". Any exception thrown while
     * choosing or starting a target is caught below, so a bad id or missing screen silently does
     * nothing.
     */
    public static void doClick(final Context context, String specialJumpType, String data, String title) {
        // Fills in the shared application reference when no instance has been built yet, so later
        // indgeJump calls can read it too.
        if (application == null) {
            application = MyShopApplication.getInstance();
        }
        try {
            // A null jump type throws NullPointerException in the switch; the catch below absorbs
            // it, so nothing opens.
            switch (specialJumpType) {
                case "home"://首页
                case "goHome"://首页
                    // goMain takes a tab index; home is 0, cart is 3 and "my" is 4 in the cases
                    // below.
                    UIUtils.goMain(0);
                    break;
                case "goods"://商品详情页
                    // Integer.valueOf throws NumberFormatException for non-numeric data, such as
                    // "abc"; the catch swallows it, so the detail screen does not open.
                    if (!Common.isEmpty(data)) {
                        context.startActivity(new Intent(context, GoodsDetailActivity.class)
                                .putExtra("isGift", Constants.isGift)
                                .putExtra("commonId", Integer.valueOf(data)));
                    }
                    break;
                case "setting"://设置
                    if (ShopHelper.isLogin(context)) {
                        context.startActivity(new Intent(context, SettingActivity.class));
                    }
                    break;
                case "store"://店铺详情
                    // Returns rather than breaks; the effect is the same because nothing follows
                    // the switch except the catch.
                    if (Common.isEmpty(data)) {
                        return;
                    }
                    context.startActivity(new Intent(context, StoreInfoFragmentActivity.class)
                            .putExtra("storeId", Integer.valueOf(data)));
                    break;
                case "category"://全部分类页面，如果传输分类id，直接判断进入A页
                    // Empty or null data opens the full category menu; otherwise data is read as a
                    // category id, e.g. "12" opens the goods search with cat 12.
                    if (TextUtils.isEmpty(data)) {
                        context.startActivity(new Intent(context, MenuActivity.class));
                    } else {
                        context.startActivity(new Intent(context, SearchGoodsShowActivity.class)
                                .putExtra("cat", Integer.valueOf(data)));
                    }
                    break;
                case "cart"://购物车中心页面
                    UIUtils.goMain(3);
                    break;
                case "my"://我的
                    UIUtils.goMain(4);
                    break;
                case "groupDetail"://拼团详情页
                    // Unlike "goods", there is no empty check here, so null or empty data reaches
                    // Integer.valueOf, throws, and is swallowed by the catch.
                    context.startActivity(new Intent(context, GroupDetailActivity.class)
                            .putExtra("commonId", Integer.valueOf(data)));
                    break;
                case "groupRule"://团购规则
                    context.startActivity(new Intent(context, NewGroupRuleActivity.class));
                    break;
                case "winningList"://中奖列表
                    context.startActivity(new Intent(context, GroupPrizeActivity.class));
                    break;
                case "storeSpecial"://专题
                case "specialStore"://店铺专题
                    // Both store-special aliases need a non-empty id, which is appended unescaped
                    // as the specialId query value of the web page URL.
                    if (Common.isEmpty(data)) {
                        return;
                    }
                    context.startActivity(new Intent(context, SpecialActivity.class)
                            .putExtra("url", "https://api.mall.example/api/store/special?specialId=" + data));
                    break;
                case "special"://专题，跳H5
                    if (Common.isEmpty(data)) {
                        return;
                    }
                    // Same web screen as the store special, but with the general special path and
                    // the title passed as the page name.
                    context.startActivity(new Intent(context, SpecialActivity.class)
                            .putExtra("url", "https://api.mall.example/api/special?specialId=" + data)
                            .putExtra("specialName", title));
                    break;
                case "distPage"://推广页面     跳转推广中心
                    context.startActivity(new Intent(context, PromotionListActivity.class));
                    break;
                case "trys"://天天试用,跳转到试用（不用标签）
                    context.startActivity(new Intent(context, TryGoodShowActivity.class));
                    break;
                case "group"://拼团,跳转到拼团（不用标签）
                    context.startActivity(new Intent(context, GroupListActivity.class));
                    break;
                case "showOrders"://首页秀,跳转到首页秀（不用标签）
                    context.startActivity(new Intent(context, ShowOrdersListActivity.class));
                    break;
                case "signin"://签到      跳转到签到（不用标签）
                    // Login-gated cases here and below continue only when ShopHelper.isLogin
                    // returns true; some return early and some wrap the start call, with the same
                    // result.
                    if (!ShopHelper.isLogin(context)) {
                        return;
                    }
                    context.startActivity(new Intent(context, SigninActivity.class));
                    break;
                case "pointsCenter"://积分       跳转到积分中的心（不用标签）
                    context.startActivity(new Intent(context, PointsCenterActivity.class));
                    break;
                case "storeList"://店铺街    跳转到店铺街（不用标签）
                    context.startActivity(new Intent(context, SearchStoresShowActivity.class)
                            .putExtra("keyword", ""));
                    break;
                case "voucherCenter"://券中心       跳转到券中心（不用标签）
                    context.startActivity(new Intent(context, CouponCenterActivity.class));
                    break;
                case "activityGoldEgg"://活动       跳转到砸金蛋页面（不用标签）
                    context.startActivity(new Intent(context, EggFrenzyActivity.class));
                    break;
                // The keyword is passed as-is, so null or empty data still opens the search
                // screen.
                case "keyword"://关键字文本值，跳转A页
                case "storeKeyword"://店铺关键字文本值，跳转A页
                    context.startActivity(new Intent(context, SearchGoodsShowActivity.class)
                            .putExtra("keyword", data));
                    break;
                case "shopId"://店铺id，跳转她的店铺
                    // parseInt and valueOf both throw NumberFormatException for non-numeric text,
                    // and the catch swallows it as in the other id cases.
                    context.startActivity(new Intent(context, GoodStoreActivity.class)
                            .putExtra("id", Integer.parseInt(data)));
                    break;
                case "timeLimit"://限时折扣入口
                    context.startActivity(new Intent(context, DiscountActivity.class));
                    break;
                case "coupon"://优惠券，可领取多张
                    if (!ShopHelper.isLogin(context)) {
                        return;
                    }
                    // The request sends the current token and data as the templateIds value, so
                    // data may list several templates in whatever form the server accepts.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", MyShopApplication.getInstance().getToken());
                    params.put("templateIds", data);
                    // The request is asynchronous and only the response callback shows the success
                    // toast; an exception thrown inside that callback occurs later, outside this
                    // try block.
                    OkHttpUtil.postAsyn(context, "https://api.mall.example/api/member/voucher/receive/all", new BeanCallback<String>() {
                        @Override
                        public void response(String json) {
                            TToast.showShort(context, "领取成功！感谢您的参与，祝您购物愉快~");
                        }
                    }, params);
                    break;
                case "cardCenter"://身份卡入口 VIP购买
                    context.startActivity(new Intent(context, VipBuyActivity.class));
                    break;
                case "redPackage"://红包入口
                    context.startActivity(new Intent(context, ShareRedPackageActivity.class));
                    break;
                case "BW"://BW专享商品入口

                    // Only the exact value "1" shows the rules dialog; any other value, including
                    // null, does nothing.
                    if (!TextUtils.isEmpty(data) && data.equals("1")) {
                        PartnerRulerDialog dialog = new PartnerRulerDialog(context);
                        dialog.show();
                    }
                    break;
                case "helpGroup"://帮助
                    context.startActivity(new Intent(context, HelpActivity.class));
                    break;
                case "openMember":
                    if (!ShopHelper.isLogin(context)) {
                        return;
                    }
                    context.startActivity(new Intent(context, OpenVipActivity.class)
                            .putExtra("isDraw", true));
                    break;
                case "lottery":
                    if (!ShopHelper.isLogin(context)) {
                        return;
                    }
                    context.startActivity(new Intent(context, LuckDrawActivity.class)
                            .putExtra("lotteryId", data));
                    break;
                case "redPacketRain"://抢红包雨
                    if (ShopHelper.isLogin(context)) {
                        context.startActivity(new Intent(context, RedPacketIndexActivity.class));
                    }
                    break;
                case "rank"://进入排行榜页面
                    context.startActivity(new Intent(context, ChartsActivity.class));
                    break;
                case "gift"://进入赠送活动页面
                    context.startActivity(new Intent(context, GiftsActivity.class));
                    break;
                case "brand"://进入品牌页面
                    context.startActivity(new Intent(context, BrandActivity.class)
                            .putExtra("brandId", Integer.valueOf(data)));
                    break;
                case "discoverId"://进入发现详情页面
                    context.startActivity(new Intent(context, ShowOrdersDetailActivity.class)
                            .putExtra("id", Integer.valueOf(data)));
                    break;
                case "customer"://客户中心
                    if (!ShopHelper.isLogin(context)) {
                        return;
                    }
                    // Opens customer chat with an empty string as the second argument, only for a
                    // logged-in user.
                    SobotUtils.startChat(context, "");
                    break;
                case "voucher"://优惠券进入首页购买
                    if (ShopHelper.isLogin(context)) {
                        context.startActivity(new Intent(context, VipBuyCouponActivity.class).putExtra("isFromHome", true));
                    }
                    break;
                case "externalLink"://外部url链接
                    // Data is parsed as a URI and opened with ACTION_VIEW, so any installed app
                    // that handles the scheme may take it; if none does, the start throws and the
                    // catch swallows it.
                    Uri uri = Uri.parse(data);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    break;
                case "newGive"://新人特权赠送入口
                    // Runs a server request instead of opening a screen; the listener shows a
                    // fixed toast on success and the server's message on error.
                    HttpUtils.getInstance().getPackage(new HttpUtils.OnResponseListener() {
                        @Override
                        public void onSuccess(String result) {
                            TToast.showShort(context, "领取成功，快去体验新人特权吧！");
                        }

                        @Override
                        public void onError(String info) {
                            TToast.showShort(context, info);
                        }
                    });
                    break;
                case "goodsCategory"://Category 进入A页
                    context.startActivity(new Intent(context, SearchGoodsShowActivity.class)
                            .putExtra("cat", Integer.valueOf(data)));
                    break;
                case "goPast"://快来体验新人特权入口
                    context.startActivity(new Intent(context, NewStarterActivity.class));
                    break;
                case "Merchant"://商家后台
                    context.startActivity(new Intent(context, BusinessActivity.class));
                    break;
                case "wishId"://心愿单
                    if (!ShopHelper.isLogin(context)) {
                        return;
                    }
                    context.startActivity(new Intent(context, WishListActivity.class)
                            .putExtra("id", Integer.parseInt(data)));
                    break;
                case "Specialty"://进入买手
                    // Empty or null data falls back to id 0; non-numeric data throws and is
                    // swallowed. Example: "7" opens the buyer home with id 7.
                    int specialtyHomeId = !TextUtils.isEmpty(data) ? Integer.parseInt(data) : 0;
                    context.startActivity(new Intent(context, SpecialtyHomeActivity.class).putExtra("id", specialtyHomeId));
                    break;
                case "SpecialtyNewHomePage"://进入买手
                    context.startActivity(new Intent(context, SpecialtyGatherActivity.class));
                    break;
                case "SpecialtyRecommend"://买手我要推荐
                    if (!ShopHelper.isLogin(context)) {
                        return;
                    }
                    context.startActivity(new Intent(context, SpecialtyPublishActivity.class));
                    break;
                case "rewardWindow"://商家端互动
                    context.startActivity(new Intent(context, SpecialtyMineActivity.class));
                    break;
                case "InvitingNew"://邀新
                    if (!ShopHelper.isLogin(context)) {
                        return;
                    }
                    context.startActivity(new Intent(context, InviteUpgradeActivity.class));
                    break;
                case "memberExchange"://VIP兑换买手
                    if (!ShopHelper.isLogin(context)) {
                        return;
                    }
                    context.startActivity(new Intent(context, GetVipActivity.class));
                    break;
                case "recommendId"://推荐我的
                    if (!ShopHelper.isLogin(context)) {
                        return;
                    }
                    // Same fallback to 0 as "Specialty", but only after the login check; valueOf's
                    // Integer is unboxed into the int.
                    int mySpecialtyId = !TextUtils.isEmpty(data) ? Integer.valueOf(data) : 0;
                    context.startActivity(new Intent(context, SpecialtyDetailActivity.class).putExtra("specialtyId", mySpecialtyId));
                    break;
                case "newExclusive"://新人专享
                    context.startActivity(new Intent(context, NewPeopleZoneActivity.class));
                    break;
                case "onePurchase"://一元购
                    context.startActivity(new Intent(context, OneYuanBuyActivity.class));
                    break;
                case "check":
                    if (!ShopHelper.isLogin(context)) {
                        return;
                    }
                    context.startActivity(new Intent(context, SignInActivity.class));
                    break;
                case "equityHome":
                    if (!ShopHelper.isLogin(context)) {
                        return;
                    }
                    context.startActivity(new Intent(context, EquityActivity.class));
                    break;
                // Unknown jump types are only logged, so a new server type shows no reaction until
                // a case is added.
                default:
                    LogHelper.i("首页操作", "没有操作类型");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a group-buy detail page for the goods id in data, choosing the page layout by type.
     */
    public static void doGroupsClick(final Context context, String type, String data) {
        // Null, empty or all-whitespace data does nothing; the check trims, but the parse below
        // uses the untrimmed string.
        if (data != null && !data.trim().equals("")) {
            // Only the exact string "3" picks the family detail page; null or any other type opens
            // the standard group detail page.
            if (type != null && type.equals("3")) {
                // Non-numeric data, or digits with surrounding spaces, makes Integer.valueOf throw
                // NumberFormatException; this method has no try block, so the exception reaches
                // the caller.
                context.startActivity(new Intent(context, GroupFamilyDetailActivity.class)
                        .putExtra("commonId", Integer.valueOf(data)));
            } else {
                context.startActivity(new Intent(context, GroupDetailActivity.class)
                        .putExtra("commonId", Integer.valueOf(data)));
            }
        }
    }
}

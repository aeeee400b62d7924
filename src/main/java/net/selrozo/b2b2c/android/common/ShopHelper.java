/*
 * Static helpers shared by many screens, with no state beyond one application reference. Login
 * checks read the token from that reference. Navigation methods build an Intent with extras and
 * start the target screen, and formatting methods turn prices and millisecond timestamps into
 * strings. An image upload goes through postImageWithCompress, which may call compressImage, then
 * postImage, which posts the file with the token and reports through the PostImage callback. Push
 * handling binds or removes the member id as an alias, maps push message types to screens, and
 * keeps a launcher badge count in shared preferences.
 */
package net.selrozo.b2b2c.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.umeng.message.PushAgent;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import net.selrozo.b2b2c.android.bean.BaseData;
import net.selrozo.b2b2c.android.bean.IMSmile;
import net.selrozo.b2b2c.android.bean.ImageFile;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.coupon.MyCouponActivity;
import net.selrozo.b2b2c.android.ui.gift.GiftOrderDetailActivity;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.good.SearchGoodsShowActivity;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.ui.im.SmilesData;
import net.selrozo.b2b2c.android.ui.mine.CashCouponActivity;
import net.selrozo.b2b2c.android.ui.mine.LoginActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.FansActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.HighPartnerActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.IncomeActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.PromotionOrderActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.SuperPartnerActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.WithdrawRecordActivity;
import net.selrozo.b2b2c.android.ui.order.LogisticsListActivity;
import net.selrozo.b2b2c.android.ui.order.OrderDetailsActivity;
import net.selrozo.b2b2c.android.ui.shop.ShopMapActivity;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyDetailActivity;
import net.selrozo.b2b2c.android.ui.store.StoreInfoFragmentActivity;
import net.selrozo.b2b2c.android.ui.vip.VipBuyActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.Constants;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

/**
   * 公共辅助累
 */
public class ShopHelper {

    /**
     * Taken once when the class loads, but the token is read through it on every call, so a later
     * login or logout shows up without refreshing this field.
     */
    public static MyShopApplication application = MyShopApplication.getInstance();

    /**
     * 判断是否登陆
     * @return
     */
    public static Boolean isLogin() {
        // Login is judged only by whether Common.isEmpty reports the stored token as empty; the
        // token is not checked with the server here.
        if (Common.isEmpty(application.getToken())) {
            return false;
        }
        return true;
    }

    /**
     * 隐藏键盘
     *
     * @param context
     * @param view
     */
    public static void hideInputKeyboard(Context context, View view) {
        // The view's window token tells the input method which window's keyboard to close; the
        // flag value 0 passes no extra hide conditions.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 判断是否登陆
     * @return
     */
    public static Boolean isLogin(Context context) {
        // Same token test as the no-argument version, but on failure it also opens the login
        // screen from the given context before returning false, so a caller can just return when
        // this yields false.
        if (Common.isEmpty(application.getToken())) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * 拨号
     * @param phone 号码
     */
    public static void call(Context context, String phone){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call, so no call permission is involved.
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    public static String getPriceString(double price){
        // The "0.00" pattern always gives two decimals and at least one integer digit: 3.5 becomes
        // "3.50" and 0.126 becomes "0.13"; the decimal separator follows the default locale.
        return new DecimalFormat("0.00").format(price);
    }
    public static String getPriceString(BigDecimal price){
        // A null amount is shown as "0.00" instead of throwing.
        if (price != null){
            return new DecimalFormat("0.00").format(price);
        }
        return "0.00";
    }

    /**
     * 装箱
     * @param obj
     * @return
     */
    public static Object jsonEnclose(Object obj) {
        // Recursively turns Maps into JSONObject and Lists into JSONArray, converting each nested
        // value first, so a map inside a list becomes an object inside an array; any other value
        // is returned unchanged.
        try {
            if (obj instanceof Map) {
                Iterator i = ((Map) obj).entrySet().iterator();
                JSONStringer jsonStringer = new JSONStringer().object();
                while (i.hasNext()) {
                    Map.Entry e = (Map.Entry) i.next();
                    // Keys are cast to String, so a map with a key of another type throws and ends
                    // in the catch block below.
                    String key = (String) e.getKey();
                    jsonStringer.key(key).value(jsonEnclose(e.getValue()));
                }
                // The built JSON text is parsed back with JSONTokener so the caller gets a
                // JSONObject, not a string.
                obj = new JSONObject(new JSONTokener(jsonStringer.endObject().toString()));
            } else if (obj instanceof List) {
                List objList = (List) obj;
                JSONStringer jsonStringer = new JSONStringer().array();
                for (int i = 0; i < objList.size(); i++) {
                    jsonStringer.value(jsonEnclose(objList.get(i)));
                }
                obj = new JSONArray(new JSONTokener(jsonStringer.endArray().toString()));
            }
        } catch (Exception e) {
            LogHelper.e("error", e.getMessage());
            // On any error the exception message is returned in place of a JSON value, so callers
            // can receive a String here.
            return e.getMessage();
        }

        return obj;
    }

    public static void SerializeMethod(Object obj, Activity activity,
                                       Class<?> mClass, String name) {
        // Hands obj to mClass as a Serializable extra under the key name; obj must implement
        // Serializable or the cast below throws ClassCastException.
        Intent intent = new Intent(activity, mClass);
        Bundle bundle = new Bundle();
        bundle.putSerializable(name, (Serializable) obj);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 跳转张商品详情页
     *
     * @param context
     * @param commodityId
     */
    public static void gotoGoodDetailsActivity(Context context, int commodityId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        // Constants.isGift is read at call time, so the detail screen gets whatever gift mode is
        // set globally at that moment; the id travels under the key "commonId".
        intent.putExtra("isGift", Constants.isGift);
        intent.putExtra("commonId", commodityId);
        context.startActivity(intent);
    }

    /**
     * 从购物车跳转商品详情页添加数量
     * @param context
     * @param commodityId
     */
    public static void gotoGoodDetailsActivityFromCart(Context context, int commodityId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("isGift", Constants.isGift);
        intent.putExtra("commonId", commodityId);
        // The only difference from gotoGoodDetailsActivity is this true flag under
        // "cart_to_detail", which the detail screen can read to know it was opened from the cart.
        intent.putExtra("cart_to_detail", true);
        context.startActivity(intent);
    }

    /**
     * 跳转到店铺首页
     * @param context
     * @param storeId
     */
    public static void gotoStoreActivity(Context context,int storeId){
        Intent intent = new Intent(context, StoreInfoFragmentActivity.class);
        // The store id is passed under the key "storeId".
        intent.putExtra("storeId",storeId);
        context.startActivity(intent);
    }

    public static void gotoSearchGoodsShowActivity(Context context){
        context.startActivity(new Intent(context, SearchGoodsShowActivity.class));
    }

    /**
     * 前往线下门店
     * @param context
     * @param storesId
     */
    public static void gotoShopMapActivity(Context context,int storesId){
        Intent intent=new Intent(context, ShopMapActivity.class);
        // The id goes under the key "chainId", so the map screen has to read that key and not
        // "storesId".
        intent.putExtra("chainId",storesId);
        context.startActivity(intent);
    }
    public static File compressImage(Context context, File file){
        // The image is scaled down to fit within 1600 by 1600 pixels and re-encoded as JPEG at
        // quality 75.
        Compressor compressor = new Compressor(context)
                .setMaxWidth(1600)
                .setMaxHeight(1600)
                .setQuality(75)
                .setCompressFormat(Bitmap.CompressFormat.JPEG);

        try {
            return compressor.compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null when compression fails; postImage returns early on a null file, so the
            // upload then stops without a callback.
            return null;
        }
    }

    /**
     * 带有compress的上传
     * @param context
     * @param file
     * @param postImage
     */
    public static void postImageWithCompress(Context context, File file, PostImage postImage){
        // Files under 2,000,000 bytes are uploaded as they are; for example a 3,500,000-byte photo
        // goes through compressImage first.
        if (file.length() < 2000000){
            postImage(context, file, postImage);
        }else {
            File compress = compressImage(context, file);
            LogHelper.d(file.getName());
            postImage(context, compress, postImage);
        }
    }

    /**
     * 上传图片
     * @param context
     * @param file 文件路径
     * @param postImage 回调
     */
    public static void postImage(Context context, File file, PostImage postImage){
        // A null file, such as the result of a failed compression, returns without calling either
        // PostImage method.
        if (file == null){
            return;
        }

        // The login token is sent as a form parameter next to the multipart field "file".
        OkHttpUtil.Param token = new OkHttpUtil.Param("token", application.getToken());

        try {
            OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/image/upload", new BeanCallback<String>() {
                // Left empty; the raw response string is handled in onResponse below.
                @Override
                public void response(String data) {

                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d("上传", "onResponse: response = " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        jsonObject.getInt("code");
                        // Both "code" and "datas" must be present, with datas as a JSON object;
                        // otherwise a JSONException goes to the catch below and neither callback
                        // runs.
                        JSONObject datas = jsonObject.getJSONObject("datas");
                        BaseData baseData = JsonUtil.getBaseData(response);
                        // Code 200 parses datas into an ImageFile for postImageSuccess; code 400
                        // shows the server's error text taken from datas; any other code shows a
                        // generic failure toast. Both failure branches then call postImageFail.
                        if (baseData.getCode() == 200){
                            ImageFile imageFile = JsonUtil.toBean(baseData.getDatas(), new TypeToken<ImageFile>() {
                            }.getType());
                            postImage.postImageSuccess(imageFile);
                        }else if (baseData.getCode() == 400){
                            String error = datas.getString("error");
                            TToast.showShort(context, error);
                            postImage.postImageFail();
                        }else {
                            TToast.showShort(context, "上传失败");
                            postImage.postImageFail();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, "file", file, token);
    } catch (Exception e) {
            e.printStackTrace();
    }

    }

    /**
     * 判断Long型时间戳是否是今天
     * @param l
     * @return
     */
    public static boolean isToday(long l) {
        // Both instants are formatted with the same day-only pattern in the default time zone, so
        // they match only when they fall on the same calendar day there; 23:59 and 00:00 of the
        // following day give different strings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String currentTime = simpleDateFormat.format(System.currentTimeMillis());
        String thisTime = simpleDateFormat.format(l);
        return currentTime.equals(thisTime);
    }

    /**
     * 判断时间戳是否是今天
     * @param time
     * @return
     */
    public static boolean isToday(String time) {
        // The string must hold milliseconds as a decimal long; otherwise Long.parseLong throws
        // NumberFormatException to the caller.
        return isToday(Long.parseLong(time));
    }

    /**
     * Long转时间
     * @param time
     * @return
     */
    public static String dateTimeFormat(long time){
        // A new formatter is made on each call, because SimpleDateFormat is not thread-safe. In
        // UTC, 0 becomes "1970-01-01 00:00:00".
        SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return iso8601Format.format(time);
    }

    public static String dateTimeFormat(String time){
        // Same parsing rule as isToday(String): a non-numeric string throws NumberFormatException.
        long aLong = Long.parseLong(time);
        return dateTimeFormat(aLong);
    }
    /**
     * Long转时间-年月日
     * @param time
     * @return
     */
    public static String dateFormat(long time){
        // Date only, in the default time zone; in UTC, 86400000 becomes "1970-01-02".
        SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd");
        return iso8601Format.format(time);
    }

    public static String dateFormat(String time){
        long aLong = Long.parseLong(time);
        return dateFormat(aLong);
    }

    /**
     * Long转时间-时分
     * @param time
     * @return
     */
    public static String dateFormatHm(long time){
        // HH gives 24-hour time; in UTC, 3600000 becomes "01:00" and 46800000 becomes "13:00".
        SimpleDateFormat iso8601Format = new SimpleDateFormat("HH:mm");
        return iso8601Format.format(time);
    }

    public static String dateFormatHm(String time){
        long aLong = Long.parseLong(time);
        return dateFormatHm(aLong);
    }

    /**
     * Puts an ImageSpan with the smiley's drawable over each smiley code in the text. The working
     * copy text has each matched code overwritten by placeholder characters so the loop moves on
     * and ends, while spannableString keeps the original characters under the spans.
     */
    public static SpannableString getFormatSmileString(Context context, String text) {
        // The line-break conversion happens before the spannable is built, so every span offset
        // refers to the converted text.
        text = text.replaceAll("<div><br></div>", "\n");
        SpannableString spannableString = new SpannableString(text);
        for (IMSmile smile : SmilesData.smiliesLists) {
            int index = text.indexOf(smile.getTitle());
            while (text.contains(smile.getTitle())) {
                String s = "";
                for (int i = 0; i < smile.getTitle().length(); i++) {
                    // The placeholder has exactly as many characters as the title, so offsets in
                    // text stay aligned with spannableString after each replacement.
                    s += "1";
                }
                text = text.replaceFirst(smile.getTitle(), s);
                // A bitmap is decoded again for every occurrence, even of the same smiley.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), smile.getPath());
                ImageSpan imageSpan = new ImageSpan(context, bitmap);
                spannableString.setSpan(imageSpan, index, index + smile.getTitle().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Searching on from the last match finds the next unreplaced occurrence, because
                // the one just handled is now placeholder characters.
                index = text.indexOf(smile.getTitle(), index);
            }
        }
        return spannableString;
    }

    /**
     * 验证码倒计时(发送验证码成功后，倒计时显示秒数，到指定时间间隔后重新获取)
     *
     * @param button
     * @param time     单位秒
     * @param listener
     */

    public static void btnSmsCaptchaCountDown(final Context context, final Button button, final int time, final OnCountDownFinishListenser listener) {
        // The button is greyed out and disabled at once so it cannot be pressed again while the
        // countdown runs.
        button.setTextColor(context.getResources().getColor(R.color.nc_text));
        button.setEnabled(false);
        // Seconds are turned into milliseconds: time 60 gives a 60000 ms timer ticking every 1000
        // ms.
        int second = time * 1000;

        CountDownTimer timer = new CountDownTimer(second, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 59400 ms left shows as 59.
                button.setText("重新获取验证码(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                button.setText("重新获取动态码");
                button.setTextColor(context.getResources().getColor(R.color.nc_blue));
                button.setEnabled(true);

                // The listener is optional and runs only after the button has been re-enabled.
                if (null != listener) {
                    listener.onCountDownFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * *
     * 将时间转换为时间戳
     *
     * @param s
     * @return
     */
    public static String date2TimeStamp(String s) {
        String res;
        try {
            // The pattern has two spaces between the date part and the time part, so input must
            // use that exact layout. The result is epoch milliseconds as a string, and any parse
            // failure yields an empty string.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            long ts = simpleDateFormat.parse(s).getTime();
            res = String.valueOf(ts);
        } catch (Exception e) {
            e.printStackTrace();
            res = "";
        }
        return res;
    }

    /**
     * *
     * 将个位数字前面补0
     */

    public static String getTwoString(int n) {
        // The "00" pattern pads to at least two digits: 5 becomes "05", 123 stays "123" and -5
        // becomes "-05".
        DecimalFormat df = new DecimalFormat("00");
        return df.format(n);
    }

    /**
     * 绑定别名
     * @param context
     */
    public static void setAlias(Context context) {
        // The member id is bound as an alias of type "app" only while a token is present; the
        // outcome is just printed.
        if (isLogin()) {
            String memberid = MyShopApplication.getInstance().getMemberID();
            PushAgent.getInstance(context).setAlias(memberid, "app", (isSuccess, message) -> {
                System.out.println("---------------- " + isSuccess + " " + message);
            });
        }
    }
    /**
     * 解除别名
     * @param context
     */
    public static void deleteAlias(Context context) {
        if (isLogin()) {
            String memberid = MyShopApplication.getInstance().getMemberID();
            // Removes the same id and alias type "app" that setAlias binds. It is gated on
            // isLogin, so it has to run before the token is cleared on logout or it does nothing.
            PushAgent.getInstance(context).deleteAlias(memberid, "app", (isSuccess, message) -> {});
        }

    }
    /**
     * 根据推送消息类型打开对应页面
     * @param context
     * @param memberMessageType 消息类型
     * @param relatedId 消息关联的 Id，如商品 Id、订单 Id、特产 Id
     */
    public static void umMessagePush(Context context, String memberMessageType, String relatedId) {
        // A null or empty type returns without launching anything.
        if (TextUtils.isEmpty(memberMessageType)) {
            return;
        }
        try {
            Intent intent = new Intent();
            // NEW_TASK is needed because the context may not be an Activity, for example an
            // application context when a push is opened.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            switch (memberMessageType) {
                case "commodityShelves"://商品上架
                case "goods":
                    intent.setClass(context, GoodsDetailActivity.class);
                    // relatedId must be a decimal integer; a null or non-numeric value throws
                    // NumberFormatException, which the catch below swallows, so no screen opens.
                    intent.putExtra("commonId", Integer.valueOf(relatedId));
                    break;
                case "special"://特卖
                    intent.setClass(context, SpecialActivity.class);
                    intent.putExtra("url", "https://api.shop.example/api/special?specialId=" + relatedId);
                    break;
                case "assemble"://拼团待成团
                case "signfor"://签收
                case "groupBuyFail"://拼团失败
                case "luckdraw"://拼团开奖
                case "refund"://退款退货状态
                    intent.setClass(context, OrderDetailsActivity.class);
                    intent.putExtra(OrderDetailsActivity.ORDERSID, Integer.valueOf(relatedId));
                    break;
                case "fans"://我的粉丝
                case "friendBindNotice"://好友绑定推荐人通知
                case "fansUpgrade"://好友升级
                    intent.setClass(context, FansActivity.class);
                    break;
                case "coupon"://优惠券
                    intent.setClass(context, MyCouponActivity.class);
                    break;
                case "logistics"://物流详情
                    intent.setClass(context, LogisticsListActivity.class);
                    intent.putExtra("ordersId", Integer.valueOf(relatedId));
                    break;
                case "vip":
                    intent.setClass(context, VipBuyActivity.class);
                    break;
                case "friendOrderRemind"://好友下单提醒
                    intent.setClass(context, PromotionOrderActivity.class);
                    break;
                case "giftUnclaimed"://待领取的礼物订单
                    intent.setClass(context, GiftOrderDetailActivity.class);
                    intent.putExtra("ordersId", Integer.valueOf(relatedId));
                    break;
                case "partnerUpgrade"://好友达成合伙人
                    // relatedId "2" opens HighPartnerActivity and any other value opens
                    // SuperPartnerActivity; a null relatedId throws here and is caught below.
                    if (relatedId.equals("2")) {
                        intent.setClass(context, HighPartnerActivity.class);

                    } else {
                        intent.setClass(context, SuperPartnerActivity.class);
                    }
                    break;
                case "distributorCommissionCashSuccess"://提现成功
                case "partnerCommissionCashFail"://合伙人提现失败
                    intent.setClass(context, WithdrawRecordActivity.class);
                    break;
                case "distributorCommissionInComeSuccess"://分销商收入成功
                    intent.setClass(context, IncomeActivity.class);
                    break;
                case "auditSuccess"://特产发布成功
                case "auditFail"://特产发布失败
                    intent.setClass(context, SpecialtyDetailActivity.class);
                    intent.putExtra("specialtyId", Integer.valueOf(relatedId));
                    break;
               case "bonusNotice"://现金券到账通知
                    intent.setClass(context, CashCouponActivity.class);
                    break;
                // An unknown type sets no target class, so startActivity cannot resolve the
                // intent; the exception is caught below and nothing opens.
                default:
                    break;
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新桌面角标数
     */
    public static void setBadgeCount(boolean isMinus) {
        MyShopApplication mApp = MyShopApplication.getInstance();
        int badgeCount = 0;
        // The count is kept in the sys-init preferences under "badgeCount". A decrement stops at
        // zero and an increment has no cap; for example a stored 3 with isMinus true is saved and
        // shown as 2.
        SharedPreferences sysInitSharedPreferences = mApp.getSysInitSharedPreferences();
        if (sysInitSharedPreferences != null) {
            badgeCount = sysInitSharedPreferences.getInt("badgeCount", 0);
            if (isMinus) {
                if (badgeCount > 0) {
                    --badgeCount;
                }
            } else {
                ++badgeCount;
            }
            sysInitSharedPreferences.edit().putInt("badgeCount", badgeCount).apply();
        }
        // If the preferences are null, nothing is stored and the badge is set to 0.
        ShortcutBadger.applyCount(mApp, badgeCount);
    }

    /**
     * 倒计时结束发送的监听
     */
    public interface OnCountDownFinishListenser {
        /**
         * Called once from the timer's onFinish, after the button text, colour and enabled state
         * are restored.
         */
        void onCountDownFinish();
    }

    /**
     * 上传图片的监听
     */
    public interface PostImage{
        /**
         * Called only when the server code is 200, with datas parsed into an ImageFile.
         */
        void postImageSuccess(ImageFile imageFile);
        /**
         * Called for code 400 after the server's error text is shown, and for any other code
         * except 200 after a generic failure toast.
         */
        void postImageFail();
    }
}

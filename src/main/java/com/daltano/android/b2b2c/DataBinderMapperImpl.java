/*
 * Connects this module's 24 layouts to their generated binding classes, and connects view tags and
 * binding variable ids back to layout ids and names. getDataBinder first turns an R.layout id into
 * a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding implementation.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, and collectDependencies returns
 * the base adapters library mapper as this mapper's single dependency.
 */
package com.daltano.android.b2b2c;

import android.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

  /**
   * Local ids run from 1 to 24 and never use 0, because SparseIntArray.get returns 0 for an absent
   * key and getDataBinder reads 0 as "not one of these layouts". A new constant must be positive
   * and distinct from the others, or it would either be ignored or reach the wrong switch case.
   */
  private static final int LAYOUT_ACTIVITYBONUSMESSAGE = 1;

  private static final int LAYOUT_ACTIVITYCASHCOUPON = 2;

  private static final int LAYOUT_ACTIVITYCENTERCOUPON = 3;

  private static final int LAYOUT_ACTIVITYCHATLIST = 4;

  private static final int LAYOUT_ACTIVITYCONTACTLIST = 5;

  private static final int LAYOUT_ACTIVITYCOUPONBUYVIP = 6;

  private static final int LAYOUT_ACTIVITYCOUPONMY = 7;

  private static final int LAYOUT_ACTIVITYCOUPONSEARCHGOODS = 8;

  private static final int LAYOUT_ACTIVITYDETAILSEVALUATE = 9;

  private static final int LAYOUT_ACTIVITYGIFTGOODS = 10;

  private static final int LAYOUT_ACTIVITYHISTORYCOUPONMY = 11;

  private static final int LAYOUT_ACTIVITYINVITATION = 12;

  private static final int LAYOUT_ACTIVITYLISTEVALUATE = 13;

  private static final int LAYOUT_ACTIVITYLOGISTICSMESSAGE = 14;

  private static final int LAYOUT_ACTIVITYORDERMESSAGE = 15;

  private static final int LAYOUT_ACTIVITYPAYBUYVIP = 16;

  private static final int LAYOUT_ACTIVITYPRIZE = 17;

  private static final int LAYOUT_ACTIVITYRAINGIFT = 18;

  private static final int LAYOUT_ACTIVITYRIGHTMONEY = 19;

  private static final int LAYOUT_ACTIVITYVIPMESSAGE = 20;

  private static final int LAYOUT_BUYVIPDIALOG = 21;

  private static final int LAYOUT_NOGOODSDIALOG = 22;

  private static final int LAYOUT_RAINGIFTDIALOG = 23;

  private static final int LAYOUT_TITLEBAR = 24;

  /**
   * The capacity of 24 equals the number of entries put below. Adding layouts still works, since
   * SparseIntArray grows as needed.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(24);

  static {
    // Each R.layout id maps to exactly one local constant. A new layout needs three matching
    // entries: one here, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_bonus_message, LAYOUT_ACTIVITYBONUSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_cash_coupon, LAYOUT_ACTIVITYCASHCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_center_coupon, LAYOUT_ACTIVITYCENTERCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_chat_list, LAYOUT_ACTIVITYCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_contact_list, LAYOUT_ACTIVITYCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_coupon_buy_vip, LAYOUT_ACTIVITYCOUPONBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_coupon_my, LAYOUT_ACTIVITYCOUPONMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_coupon_search_goods, LAYOUT_ACTIVITYCOUPONSEARCHGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_details_evaluate, LAYOUT_ACTIVITYDETAILSEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_gift_goods, LAYOUT_ACTIVITYGIFTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_history_coupon_my, LAYOUT_ACTIVITYHISTORYCOUPONMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_invitation, LAYOUT_ACTIVITYINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_list_evaluate, LAYOUT_ACTIVITYLISTEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_logistics_message, LAYOUT_ACTIVITYLOGISTICSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_order_message, LAYOUT_ACTIVITYORDERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_pay_buy_vip, LAYOUT_ACTIVITYPAYBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_prize, LAYOUT_ACTIVITYPRIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_rain_gift, LAYOUT_ACTIVITYRAINGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_right_money, LAYOUT_ACTIVITYRIGHTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.activity_vip_message, LAYOUT_ACTIVITYVIPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.buy_vip_dialog, LAYOUT_BUYVIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.no_goods_dialog, LAYOUT_NOGOODSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.rain_gift_dialog, LAYOUT_RAINGIFTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.daltano.android.b2b2c.R.layout.title_bar, LAYOUT_TITLEBAR);
  }

  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // A missing key yields 0, so an id from another module, for example, skips the whole block and
    // ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to any layout variant, so a known layout with an
      // untagged root fails at once rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default case. Because the static block only ever stores the values 1 to
      // 24, every positive value reaching it has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBONUSMESSAGE: {
          // The tag is compared as "constant".equals(tag), so a tag that is not a String, or one
          // with a different suffix such as "_1", fails the match and reaches the throw below.
          if("layout/activity_bonus_message_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityBonusMessageBindingImpl(component, view);
          }
          // Reaching this line means the layout id was recognised but its view was tagged for
          // something else, so the error reports the tag actually received.
          throw new IllegalArgumentException("The tag for activity_bonus_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHCOUPON: {
          if("layout/activity_cash_coupon_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityCashCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCENTERCOUPON: {
          if("layout/activity_center_coupon_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityCenterCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_center_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATLIST: {
          if("layout/activity_chat_list_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTLIST: {
          if("layout/activity_contact_list_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONBUYVIP: {
          if("layout/activity_coupon_buy_vip_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityCouponBuyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONMY: {
          if("layout/activity_coupon_my_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityCouponMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONSEARCHGOODS: {
          if("layout/activity_coupon_search_goods_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityCouponSearchGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_search_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILSEVALUATE: {
          if("layout/activity_details_evaluate_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityDetailsEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTGOODS: {
          if("layout/activity_gift_goods_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityGiftGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYCOUPONMY: {
          if("layout/activity_history_coupon_my_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityHistoryCouponMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_coupon_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATION: {
          if("layout/activity_invitation_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTEVALUATE: {
          if("layout/activity_list_evaluate_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityListEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICSMESSAGE: {
          if("layout/activity_logistics_message_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityLogisticsMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERMESSAGE: {
          if("layout/activity_order_message_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityOrderMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYBUYVIP: {
          if("layout/activity_pay_buy_vip_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityPayBuyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIZE: {
          if("layout/activity_prize_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityPrizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prize is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAINGIFT: {
          if("layout/activity_rain_gift_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityRainGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rain_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRIGHTMONEY: {
          if("layout/activity_right_money_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityRightMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_right_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPMESSAGE: {
          if("layout/activity_vip_message_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.ActivityVipMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_message is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYVIPDIALOG: {
          if("layout/buy_vip_dialog_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.BuyVipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buy_vip_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NOGOODSDIALOG: {
          if("layout/no_goods_dialog_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.NoGoodsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_goods_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RAINGIFTDIALOG: {
          if("layout/rain_gift_dialog_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.RainGiftDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rain_gift_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBAR: {
          if("layout/title_bar_0".equals(tag)) {
            return new com.daltano.android.b2b2c.databinding.TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the lookup gave 0, meaning layoutId is not one of the 24 ids
    // registered in the static block.
    return null;
  }

  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a layout id found in the table. A null
      // tag throws, just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Whether or not the tag check ran, this overload builds no binding for any layout in this
    // table and always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key. The conditional below turns that into 0 before
    // auto-unboxing, which would otherwise throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in a nested class. Its static block runs under normal JVM
   * class initialisation, when the class is first used, which happens through convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(4);

    static {
      // Id 0 is kept for "_all". Ids 1 to 3 name the variables used by this module's layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "coupon");
      sKeys.put(2, "onClick");
      sKeys.put(3, "onSortClick");
    }
  }

  /**
   * The keys here must be exactly the tag strings compared in getDataBinder, and each value must
   * be the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same layout. Otherwise
   * getLayoutId and getDataBinder disagree about which layout a tag belongs to.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(24);

    static {
      // Every tag follows the "layout/<layout name>_0" pattern, matching the strings in the
      // getDataBinder switch one for one.
      sKeys.put("layout/activity_bonus_message_0", com.daltano.android.b2b2c.R.layout.activity_bonus_message);
      sKeys.put("layout/activity_cash_coupon_0", com.daltano.android.b2b2c.R.layout.activity_cash_coupon);
      sKeys.put("layout/activity_center_coupon_0", com.daltano.android.b2b2c.R.layout.activity_center_coupon);
      sKeys.put("layout/activity_chat_list_0", com.daltano.android.b2b2c.R.layout.activity_chat_list);
      sKeys.put("layout/activity_contact_list_0", com.daltano.android.b2b2c.R.layout.activity_contact_list);
      sKeys.put("layout/activity_coupon_buy_vip_0", com.daltano.android.b2b2c.R.layout.activity_coupon_buy_vip);
      sKeys.put("layout/activity_coupon_my_0", com.daltano.android.b2b2c.R.layout.activity_coupon_my);
      sKeys.put("layout/activity_coupon_search_goods_0", com.daltano.android.b2b2c.R.layout.activity_coupon_search_goods);
      sKeys.put("layout/activity_details_evaluate_0", com.daltano.android.b2b2c.R.layout.activity_details_evaluate);
      sKeys.put("layout/activity_gift_goods_0", com.daltano.android.b2b2c.R.layout.activity_gift_goods);
      sKeys.put("layout/activity_history_coupon_my_0", com.daltano.android.b2b2c.R.layout.activity_history_coupon_my);
      sKeys.put("layout/activity_invitation_0", com.daltano.android.b2b2c.R.layout.activity_invitation);
      sKeys.put("layout/activity_list_evaluate_0", com.daltano.android.b2b2c.R.layout.activity_list_evaluate);
      sKeys.put("layout/activity_logistics_message_0", com.daltano.android.b2b2c.R.layout.activity_logistics_message);
      sKeys.put("layout/activity_order_message_0", com.daltano.android.b2b2c.R.layout.activity_order_message);
      sKeys.put("layout/activity_pay_buy_vip_0", com.daltano.android.b2b2c.R.layout.activity_pay_buy_vip);
      sKeys.put("layout/activity_prize_0", com.daltano.android.b2b2c.R.layout.activity_prize);
      sKeys.put("layout/activity_rain_gift_0", com.daltano.android.b2b2c.R.layout.activity_rain_gift);
      sKeys.put("layout/activity_right_money_0", com.daltano.android.b2b2c.R.layout.activity_right_money);
      sKeys.put("layout/activity_vip_message_0", com.daltano.android.b2b2c.R.layout.activity_vip_message);
      sKeys.put("layout/buy_vip_dialog_0", com.daltano.android.b2b2c.R.layout.buy_vip_dialog);
      sKeys.put("layout/no_goods_dialog_0", com.daltano.android.b2b2c.R.layout.no_goods_dialog);
      sKeys.put("layout/rain_gift_dialog_0", com.daltano.android.b2b2c.R.layout.rain_gift_dialog);
      sKeys.put("layout/title_bar_0", com.daltano.android.b2b2c.R.layout.title_bar);
    }
  }
}

/*
 * Connects GetGiftActivity's view fields and click handlers through ButterKnife. bind looks up
 * each required view in source by resource id, casts it to the field's declared type and stores it
 * on the target. Three of those views also get debounced click listeners that all forward to
 * target.onClick, which tells them apart by view id. unbind reverses only the field part by
 * setting those fields to null. Both methods call the BaseActivity binder first, so base-class
 * bindings are done before these.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class GetGiftActivity$$ViewBinder<T extends GetGiftActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One local view is reused for every lookup. findRequiredView fails with an error that quotes
    // the description string when an id is missing from the inflated layout, so each id below must
    // exist in the activity's layout.
    View view;
    view = finder.findRequiredView(source, R.id.get_gift_goods_rv, "field 'mGoodsRv'");
    target.mGoodsRv = finder.castView(view, R.id.get_gift_goods_rv, "field 'mGoodsRv'");
    view = finder.findRequiredView(source, R.id.get_gift_scroll, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.get_gift_scroll, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.get_gift_member_name, "field 'mMemberName'");
    target.mMemberName = finder.castView(view, R.id.get_gift_member_name, "field 'mMemberName'");
    view = finder.findRequiredView(source, R.id.get_gift_member_avatar, "field 'mMemberAvatar'");
    target.mMemberAvatar = finder.castView(view, R.id.get_gift_member_avatar, "field 'mMemberAvatar'");
    view = finder.findRequiredView(source, R.id.get_gift_goods_name, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, R.id.get_gift_goods_name, "field 'mGoodsName'");
    view = finder.findRequiredView(source, R.id.get_gift_msg, "field 'mMsgTv'");
    target.mMsgTv = finder.castView(view, R.id.get_gift_msg, "field 'mMsgTv'");
    view = finder.findRequiredView(source, R.id.get_gift_name_et, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.get_gift_name_et, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.get_gift_phone_et, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.get_gift_phone_et, "field 'mPhoneEt'");
    // The address text view is both a stored field and a click source, so its description names
    // the field and onClick together.
    view = finder.findRequiredView(source, R.id.get_gift_address, "field 'mAddressTv' and method 'onClick'");
    target.mAddressTv = finder.castView(view, R.id.get_gift_address, "field 'mAddressTv'");
    // DebouncingOnClickListener ignores clicks that come in rapid succession, which limits how
    // often a quick double tap can open the area picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.get_gift_address_detail_et, "field 'mDetailEt'");
    target.mDetailEt = finder.castView(view, R.id.get_gift_address_detail_et, "field 'mDetailEt'");
    view = finder.findRequiredView(source, R.id.get_gift_confirm, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = finder.castView(view, R.id.get_gift_confirm, "field 'mConfirmBtn'");
    // The confirm button uses the same debouncing, which limits repeated taps from reaching
    // confirm().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.get_gift_tips, "field 'mScrollTips'");
    target.mScrollTips = finder.castView(view, R.id.get_gift_tips, "field 'mScrollTips'");
    // The choose-address view has no field; only its click is bound, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.get_gift_choose_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields lets the activity's async callbacks see, from a null field, that the
    // views are gone. The click listeners attached in bind are not removed here.
    target.mGoodsRv = null;
    target.mScrollView = null;
    target.mMemberName = null;
    target.mMemberAvatar = null;
    target.mGoodsName = null;
    target.mMsgTv = null;
    target.mNameEt = null;
    target.mPhoneEt = null;
    target.mAddressTv = null;
    target.mDetailEt = null;
    target.mConfirmBtn = null;
    target.mScrollTips = null;
  }
}

/*
 * Connects BalanceChildFragment's view fields and click handling to an inflated layout, and later
 * disconnects them. bind looks up each view by resource id inside source through the ButterKnife
 * Finder and stores it in the matching field of target. For the seven card backgrounds it also
 * attaches a debouncing listener that forwards to target.onClick. unbind sets the same fields back
 * to null, and the fragment's asynchronous response handlers test those fields before touching any
 * view. bind must run before any of those fields is read.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

/**
 * The type parameter lets one binder fill BalanceChildFragment or any subclass, because every
 * field and onClick are reached through target.
 */
public class BalanceChildFragment$$ViewBinder<T extends BalanceChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, so each listener
    // goes onto the view found just before it.
    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error. A layout without this id therefore stops bind at this
    // point.
    view = finder.findRequiredView(source, R.id.balance_download_bg, "field 'mDownloadBg' and method 'onClick'");
    // castView converts the found View to the field's declared type; the description string is
    // what ButterKnife reports when the types do not match.
    target.mDownloadBg = finder.castView(view, R.id.balance_download_bg, "field 'mDownloadBg'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced listener
    // until a re-enable callback it posts to the view has run, so a fast double tap does not open
    // and shut a card in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method passes the clicked view itself, so onClick can tell the
        // cards apart only by view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balance_partner_bg, "field 'mPartnerBg' and method 'onClick'");
    target.mPartnerBg = finder.castView(view, R.id.balance_partner_bg, "field 'mPartnerBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balance_register_bg, "field 'mRegisterBg' and method 'onClick'");
    target.mRegisterBg = finder.castView(view, R.id.balance_register_bg, "field 'mRegisterBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balance_first_order_bg, "field 'mFirstOrderBg' and method 'onClick'");
    target.mFirstOrderBg = finder.castView(view, R.id.balance_first_order_bg, "field 'mFirstOrderBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the views get fields but no listeners: lists, amounts, counts, fold arrows,
    // per-section empty views and the two page-level containers.
    target.mDownloadRv = finder.castView(finder.findRequiredView(source, R.id.balance_download_rv, "field 'mDownloadRv'"), R.id.balance_download_rv, "field 'mDownloadRv'");
    target.mRegisterRv = finder.castView(finder.findRequiredView(source, R.id.balance_register_rv, "field 'mRegisterRv'"), R.id.balance_register_rv, "field 'mRegisterRv'");
    target.mOrderRv = finder.castView(finder.findRequiredView(source, R.id.balance_order_rv, "field 'mOrderRv'"), R.id.balance_order_rv, "field 'mOrderRv'");
    target.mVipRv = finder.castView(finder.findRequiredView(source, R.id.balance_vip_rv, "field 'mVipRv'"), R.id.balance_vip_rv, "field 'mVipRv'");
    target.mFirstOrderRv = finder.castView(finder.findRequiredView(source, R.id.balance_first_order_rv, "field 'mFirstOrderRv'"), R.id.balance_first_order_rv, "field 'mFirstOrderRv'");
    target.mPartnerRv = finder.castView(finder.findRequiredView(source, R.id.balance_partner_rv, "field 'mPartnerRv'"), R.id.balance_partner_rv, "field 'mPartnerRv'");
    target.mSpecialRv = finder.castView(finder.findRequiredView(source, R.id.balance_special_rv, "field 'mSpecialRv'"), R.id.balance_special_rv, "field 'mSpecialRv'");
    target.mDownloadMoney = finder.castView(finder.findRequiredView(source, R.id.balance_download_money, "field 'mDownloadMoney'"), R.id.balance_download_money, "field 'mDownloadMoney'");
    target.mRegisterMoney = finder.castView(finder.findRequiredView(source, R.id.balance_register_money, "field 'mRegisterMoney'"), R.id.balance_register_money, "field 'mRegisterMoney'");
    target.mOrderMoney = finder.castView(finder.findRequiredView(source, R.id.balance_order_money, "field 'mOrderMoney'"), R.id.balance_order_money, "field 'mOrderMoney'");
    target.mVipMoney = finder.castView(finder.findRequiredView(source, R.id.balance_vip_money, "field 'mVipMoney'"), R.id.balance_vip_money, "field 'mVipMoney'");
    target.mFirstOrderMoney = finder.castView(finder.findRequiredView(source, R.id.balance_first_order_money, "field 'mFirstOrderMoney'"), R.id.balance_first_order_money, "field 'mFirstOrderMoney'");
    target.mPartnerMoney = finder.castView(finder.findRequiredView(source, R.id.balance_partner_money, "field 'mPartnerMoney'"), R.id.balance_partner_money, "field 'mPartnerMoney'");
    target.mSpecialMoney = finder.castView(finder.findRequiredView(source, R.id.balance_special_money, "field 'mSpecialMoney'"), R.id.balance_special_money, "field 'mSpecialMoney'");
    target.mDownloadNum = finder.castView(finder.findRequiredView(source, R.id.balance_download_num, "field 'mDownloadNum'"), R.id.balance_download_num, "field 'mDownloadNum'");
    target.mRegisterNum = finder.castView(finder.findRequiredView(source, R.id.balance_register_num, "field 'mRegisterNum'"), R.id.balance_register_num, "field 'mRegisterNum'");
    target.mOrderNum = finder.castView(finder.findRequiredView(source, R.id.balance_order_num, "field 'mOrderNum'"), R.id.balance_order_num, "field 'mOrderNum'");
    target.mVipNum = finder.castView(finder.findRequiredView(source, R.id.balance_vip_num, "field 'mVipNum'"), R.id.balance_vip_num, "field 'mVipNum'");
    target.mFirstOrderNum = finder.castView(finder.findRequiredView(source, R.id.balance_first_order_num, "field 'mFirstOrderNum'"), R.id.balance_first_order_num, "field 'mFirstOrderNum'");
    target.mPartnerNum = finder.castView(finder.findRequiredView(source, R.id.balance_partner_num, "field 'mPartnerNum'"), R.id.balance_partner_num, "field 'mPartnerNum'");
    target.mDownloadUnFold = finder.castView(finder.findRequiredView(source, R.id.balance_download_unfold, "field 'mDownloadUnFold'"), R.id.balance_download_unfold, "field 'mDownloadUnFold'");
    target.mRegisterUnFold = finder.castView(finder.findRequiredView(source, R.id.balance_register_unfold, "field 'mRegisterUnFold'"), R.id.balance_register_unfold, "field 'mRegisterUnFold'");
    target.mOrderUnFold = finder.castView(finder.findRequiredView(source, R.id.balance_order_unfold, "field 'mOrderUnFold'"), R.id.balance_order_unfold, "field 'mOrderUnFold'");
    target.mVipUnFold = finder.castView(finder.findRequiredView(source, R.id.balance_vip_unfold, "field 'mVipUnFold'"), R.id.balance_vip_unfold, "field 'mVipUnFold'");
    target.mFirstOrderUnFold = finder.castView(finder.findRequiredView(source, R.id.balance_first_order_unfold, "field 'mFirstOrderUnFold'"), R.id.balance_first_order_unfold, "field 'mFirstOrderUnFold'");
    target.mPartnerUnFold = finder.castView(finder.findRequiredView(source, R.id.balance_partner_unfold, "field 'mPartnerUnFold'"), R.id.balance_partner_unfold, "field 'mPartnerUnFold'");
    target.mSpecialUnFold = finder.castView(finder.findRequiredView(source, R.id.balance_special_unfold, "field 'mSpecialUnFold'"), R.id.balance_special_unfold, "field 'mSpecialUnFold'");
    target.mDownloadEmptyView = finder.castView(finder.findRequiredView(source, R.id.balance_download_empty, "field 'mDownloadEmptyView'"), R.id.balance_download_empty, "field 'mDownloadEmptyView'");
    target.mRegisterEmptyView = finder.castView(finder.findRequiredView(source, R.id.balance_register_empty, "field 'mRegisterEmptyView'"), R.id.balance_register_empty, "field 'mRegisterEmptyView'");
    target.mOrderEmptyView = finder.castView(finder.findRequiredView(source, R.id.balance_order_empty, "field 'mOrderEmptyView'"), R.id.balance_order_empty, "field 'mOrderEmptyView'");
    target.mVipEmptyView = finder.castView(finder.findRequiredView(source, R.id.balance_vip_empty, "field 'mVipEmptyView'"), R.id.balance_vip_empty, "field 'mVipEmptyView'");
    target.mFirstOrderEmptyView = finder.castView(finder.findRequiredView(source, R.id.balance_first_order_empty, "field 'mFirstOrderEmptyView'"), R.id.balance_first_order_empty, "field 'mFirstOrderEmptyView'");
    target.mPartnerEmptyView = finder.castView(finder.findRequiredView(source, R.id.balance_partner_empty, "field 'mPartnerEmptyView'"), R.id.balance_partner_empty, "field 'mPartnerEmptyView'");
    target.mSpecialEmptyView = finder.castView(finder.findRequiredView(source, R.id.balance_special_empty, "field 'mSpecialEmptyView'"), R.id.balance_special_empty, "field 'mSpecialEmptyView'");
    target.mDataLayout = finder.castView(finder.findRequiredView(source, R.id.balance_data_layout, "field 'mDataLayout'"), R.id.balance_data_layout, "field 'mDataLayout'");
    target.mEmptyLayout = finder.castView(finder.findRequiredView(source, R.id.balance_second_empty, "field 'mEmptyLayout'"), R.id.balance_second_empty, "field 'mEmptyLayout'");
    // The order, VIP and special backgrounds only receive a listener; the fragment keeps no field
    // for them, so the lookup result is used once and then replaced.
    view = finder.findRequiredView(source, R.id.balance_order_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balance_vip_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.balance_special_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same 40 fields that bind assigned and nothing else; the click listeners set on the
   * views stay attached.
   */
  @Override
  public void unbind(T target) {
    // After these assignments, a network callback in the fragment that arrives late finds its
    // guarded field null and returns without touching a view.
    target.mDownloadBg = null;
    target.mPartnerBg = null;
    target.mRegisterBg = null;
    target.mFirstOrderBg = null;
    target.mDownloadRv = null;
    target.mRegisterRv = null;
    target.mOrderRv = null;
    target.mVipRv = null;
    target.mFirstOrderRv = null;
    target.mPartnerRv = null;
    target.mSpecialRv = null;
    target.mDownloadMoney = null;
    target.mRegisterMoney = null;
    target.mOrderMoney = null;
    target.mVipMoney = null;
    target.mFirstOrderMoney = null;
    target.mPartnerMoney = null;
    target.mSpecialMoney = null;
    target.mDownloadNum = null;
    target.mRegisterNum = null;
    target.mOrderNum = null;
    target.mVipNum = null;
    target.mFirstOrderNum = null;
    target.mPartnerNum = null;
    target.mDownloadUnFold = null;
    target.mRegisterUnFold = null;
    target.mOrderUnFold = null;
    target.mVipUnFold = null;
    target.mFirstOrderUnFold = null;
    target.mPartnerUnFold = null;
    target.mSpecialUnFold = null;
    target.mDownloadEmptyView = null;
    target.mRegisterEmptyView = null;
    target.mOrderEmptyView = null;
    target.mVipEmptyView = null;
    target.mFirstOrderEmptyView = null;
    target.mPartnerEmptyView = null;
    target.mSpecialEmptyView = null;
    target.mDataLayout = null;
    target.mEmptyLayout = null;
  }
}

/*
 * Attaches the views of a search filter dialog to the fields of its owning object and routes their
 * clicks back to that object. The bind method looks up each view by resource id in the given
 * source and casts it to the type of the matching field. It then assigns the view, and for
 * clickable controls it installs a debouncing listener that forwards to a handler on the target.
 * The unbind method clears the same fields. A target that is bound once and later unbound
 * therefore holds no view references from this class afterward.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

/**
 * Typed on the dialog class so that each field and handler below is reached directly on target;
 * any subclass of the dialog can be passed as target.
 */
public class SearchGoodSelectDialog$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.good.SearchGoodSelectDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills every field in one pass, in a fixed order. Each lookup uses findRequiredView, so a
   * layout lacking any id here stops the binding with an error naming the field. The quoted
   * description string is what that error reports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts the found view to the declared field type, and a type mismatch fails with
    // the same field description.
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    View view;
    // The single local view is reused for every control that needs both a field and a listener, so
    // each view is looked up only once.
    view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnBack, "field 'btnBack' and method 'onBackClick'");
    target.btnBack = finder.castView(view, com.daltano.android.b2b2c.R.id.btnBack, "field 'btnBack'");
    // The debouncing listener drops repeat clicks that arrive before an earlier debounced click
    // has been handled, which keeps a double tap from firing the handler twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBackClick(p0);
      }
    });
    target.tvCommonTitle = finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tvCommonTitle, "field 'tvCommonTitle'"), com.daltano.android.b2b2c.R.id.tvCommonTitle, "field 'tvCommonTitle'");
    target.btnMore = finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnMore, "field 'btnMore'"), com.daltano.android.b2b2c.R.id.btnMore, "field 'btnMore'");
    target.btnClear = finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnClear, "field 'btnClear'"), com.daltano.android.b2b2c.R.id.btnClear, "field 'btnClear'");
    // The revert handler takes no arguments, so the clicked view is not passed on.
    view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnRevert, "field 'btnRevert' and method 'btnRevertClick'");
    target.btnRevert = finder.castView(view, com.daltano.android.b2b2c.R.id.btnRevert, "field 'btnRevert'");
    // The listener only calls btnRevertClick; what gets reset is decided entirely by the dialog.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btnRevertClick();
      }
    });
    target.etPriceFrom = finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.etPriceFrom, "field 'etPriceFrom'"), com.daltano.android.b2b2c.R.id.etPriceFrom, "field 'etPriceFrom'");
    target.etPriceTo = finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.etPriceTo, "field 'etPriceTo'"), com.daltano.android.b2b2c.R.id.etPriceTo, "field 'etPriceTo'");
    target.etNumBatch = finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.etNumBatch, "field 'etNumBatch'"), com.daltano.android.b2b2c.R.id.etNumBatch, "field 'etNumBatch'");
    // This is the first of several controls that share onSortClick. Because each one forwards its
    // own view as p0, the handler must tell the controls apart by the view it receives, for
    // example by its id.
    view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnXianshi, "field 'btnXianshi' and method 'onSortClick'");
    target.btnXianshi = finder.castView(view, com.daltano.android.b2b2c.R.id.btnXianshi, "field 'btnXianshi'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSortClick(p0);
      }
    });
    // The same onSortClick handler as above, here for the preview control.
    view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnPreShow, "field 'btnPreShow' and method 'onSortClick'");
    target.btnPreShow = finder.castView(view, com.daltano.android.b2b2c.R.id.btnPreShow, "field 'btnPreShow'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSortClick(p0);
      }
    });
    // The description names the field mBtnPayPresell while the id is btnPayPresell; the field
    // name, not the id, is what appears in a binding error.
    view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnPayPresell, "field 'mBtnPayPresell' and method 'onSortClick'");
    target.mBtnPayPresell = finder.castView(view, com.daltano.android.b2b2c.R.id.btnPayPresell, "field 'mBtnPayPresell'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSortClick(p0);
      }
    });
    // The default store button only gets a field and no listener, unlike btnOwnShop and
    // btnOtherShop below it, so any selection behaviour for it comes from elsewhere in the dialog.
    target.btnStoreDefault = finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnStoreDefault, "field 'btnStoreDefault'"), com.daltano.android.b2b2c.R.id.btnStoreDefault, "field 'btnStoreDefault'");
    view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnOwnShop, "field 'btnOwnShop' and method 'onSortClick'");
    target.btnOwnShop = finder.castView(view, com.daltano.android.b2b2c.R.id.btnOwnShop, "field 'btnOwnShop'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSortClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnOtherShop, "field 'btnOtherShop' and method 'onSortClick'");
    target.btnOtherShop = finder.castView(view, com.daltano.android.b2b2c.R.id.btnOtherShop, "field 'btnOtherShop'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSortClick(p0);
      }
    });
    // As with the store default, the gift default is bound without a click handler, while btnGift
    // below forwards to onSortClick.
    target.btnGiftDefault = finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnGiftDefault, "field 'btnGiftDefault'"), com.daltano.android.b2b2c.R.id.btnGiftDefault, "field 'btnGiftDefault'");
    view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnGift, "field 'btnGift' and method 'onSortClick'");
    target.btnGift = finder.castView(view, com.daltano.android.b2b2c.R.id.btnGift, "field 'btnGift'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSortClick(p0);
      }
    });
    // The three containers are bound as fields only, so the dialog can fill or toggle these
    // sections itself.
    target.llSort = finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.llSort, "field 'llSort'"), com.daltano.android.b2b2c.R.id.llSort, "field 'llSort'");
    target.llBrand = finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.llBrand, "field 'llBrand'"), com.daltano.android.b2b2c.R.id.llBrand, "field 'llBrand'");
    target.llCategory = finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.llCategory, "field 'llCategory'"), com.daltano.android.b2b2c.R.id.llCategory, "field 'llCategory'");
    // Save, like revert, calls a handler without the view, so it must read the chosen filters from
    // the bound fields such as etPriceFrom and etPriceTo.
    view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnSelectSave, "field 'btnSelectSave' and method 'btnSelectSaveClick'");
    target.btnSelectSave = finder.castView(view, com.daltano.android.b2b2c.R.id.btnSelectSave, "field 'btnSelectSave'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.btnSelectSaveClick();
      }
    });
    // The delivery default control has no listener here; only the free delivery option beside it
    // reports clicks.
    target.mBtnDeliveryDefault = finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnDeliveryDefault, "field 'mBtnDeliveryDefault'"), com.daltano.android.b2b2c.R.id.btnDeliveryDefault, "field 'mBtnDeliveryDefault'");
    // The free delivery option routes to onSortClick like the sort buttons, so that handler also
    // covers delivery filtering by view.
    view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.rbDeliveryFree, "field 'mRbDeliveryFree' and method 'onSortClick'");
    target.mRbDeliveryFree = finder.castView(view, com.daltano.android.b2b2c.R.id.rbDeliveryFree, "field 'mRbDeliveryFree'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSortClick(p0);
      }
    });
    target.mBtnVoucherDefault = finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.btnVoucherDefault, "field 'mBtnVoucherDefault'"), com.daltano.android.b2b2c.R.id.btnVoucherDefault, "field 'mBtnVoucherDefault'");
    // This is the last onSortClick control. In total nine views share that handler: btnXianshi,
    // btnPreShow, mBtnPayPresell, btnOwnShop, btnOtherShop, btnGift, mRbDeliveryFree,
    // mRbStoreVouchers and one more listed above.
    view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.rbStoreVouchers, "field 'mRbStoreVouchers' and method 'onSortClick'");
    target.mRbStoreVouchers = finder.castView(view, com.daltano.android.b2b2c.R.id.rbStoreVouchers, "field 'mRbStoreVouchers'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSortClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the target no longer keeps the
   * views reachable. The click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    // Every one of the twenty-five fields assigned in bind has a matching line below; a field
    // added to bind needs a matching null here too.
    target.scrollView = null;
    target.btnBack = null;
    target.tvCommonTitle = null;
    target.btnMore = null;
    target.btnClear = null;
    target.btnRevert = null;
    target.etPriceFrom = null;
    target.etPriceTo = null;
    target.etNumBatch = null;
    target.btnXianshi = null;
    target.btnPreShow = null;
    target.mBtnPayPresell = null;
    target.btnStoreDefault = null;
    target.btnOwnShop = null;
    target.btnOtherShop = null;
    target.btnGiftDefault = null;
    target.btnGift = null;
    target.llSort = null;
    target.llBrand = null;
    target.llCategory = null;
    target.btnSelectSave = null;
    target.mBtnDeliveryDefault = null;
    target.mRbDeliveryFree = null;
    target.mBtnVoucherDefault = null;
    target.mRbStoreVouchers = null;
  }
}

/*
 * Wires the screening dialog's views to PromotionGoodsScreenDialog. bind looks up each required
 * view by id in source, casts it to the type of the target field and stores it there. It also
 * attaches debounced click listeners to the back, reset and save buttons. unbind later clears the
 * same fields so the target stops holding the views. bind must run before the dialog reads any of
 * these fields, and each lookup fails with an error naming the quoted field if its id is missing
 * from the layout.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

/**
 * T is bounded by the dialog class so the field assignments and callback calls below compile
 * against its members; those fields and methods cannot be private, since this class assigns and
 * calls them directly.
 */
public class PromotionGoodsScreenDialog$$ViewBinder<T extends PromotionGoodsScreenDialog>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The lookup is kept in view so that the same instance is both stored in mBtnBack and
		// given the click listener; the description names both the field and the method because a
		// missing id breaks both bindings.
		view = finder.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onBackClick'");
		target.mBtnBack = finder.castView(view, R.id.btnBack, "field 'mBtnBack'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						// The debouncing listener drops taps that come in quick succession, so a
						// double tap reaches onBackClick once instead of twice.
						target.onBackClick();
					}
				});
		target.mTvCommonTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvCommonTitle, "field 'mTvCommonTitle'"), R.id.tvCommonTitle, "field 'mTvCommonTitle'");
		target.mBtnMore = finder.castView((View) finder.findRequiredView(source, R.id.btnMore, "field 'mBtnMore'"), R.id.btnMore, "field 'mBtnMore'");
		target.mBtnClear = finder.castView((View) finder.findRequiredView(source, R.id.btnClear, "field 'mBtnClear'"), R.id.btnClear, "field 'mBtnClear'");
		// The layout id is btnReset while the field and callback are mBtnRevert and
		// btnRevertClick; renaming either side needs the matching change in both the lookup and
		// the cast.
		view = finder.findRequiredView(source, R.id.btnReset, "field 'mBtnRevert' and method 'btnRevertClick'");
		target.mBtnRevert = finder.castView(view, R.id.btnReset, "field 'mBtnRevert'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.btnRevertClick();
					}
				});
		// The price, batch and rate inputs are stored as fields with no listener, so any reaction
		// to what is typed must come from the dialog's own code.
		target.mEtPriceFrom = finder.castView((View) finder.findRequiredView(source, R.id.etPriceFrom, "field 'mEtPriceFrom'"), R.id.etPriceFrom, "field 'mEtPriceFrom'");
		target.mEtPriceTo = finder.castView((View) finder.findRequiredView(source, R.id.etPriceTo, "field 'mEtPriceTo'"), R.id.etPriceTo, "field 'mEtPriceTo'");
		target.mEtNumBatch = finder.castView((View) finder.findRequiredView(source, R.id.etNumBatch, "field 'mEtNumBatch'"), R.id.etNumBatch, "field 'mEtNumBatch'");
		target.mEtRateFrom = finder.castView((View) finder.findRequiredView(source, R.id.etRateFrom, "field 'mEtRateFrom'"), R.id.etRateFrom, "field 'mEtRateFrom'");
		target.mEtRateTo = finder.castView((View) finder.findRequiredView(source, R.id.etRateTo, "field 'mEtRateTo'"), R.id.etRateTo, "field 'mEtRateTo'");
		target.mRbDeliveryNo = finder.castView((View) finder.findRequiredView(source, R.id.rbDeliveryNo, "field 'mRbDeliveryNo'"), R.id.rbDeliveryNo, "field 'mRbDeliveryNo'");
		target.mRbDelivery = finder.castView((View) finder.findRequiredView(source, R.id.rbDelivery, "field 'mRbDelivery'"), R.id.rbDelivery, "field 'mRbDelivery'");
		target.mRbVoucherNo = finder.castView((View) finder.findRequiredView(source, R.id.rbVoucherNo, "field 'mRbVoucherNo'"), R.id.rbVoucherNo, "field 'mRbVoucherNo'");
		target.mRbVoucher = finder.castView((View) finder.findRequiredView(source, R.id.rbVoucher, "field 'mRbVoucher'"), R.id.rbVoucher, "field 'mRbVoucher'");
		target.mBtnStoreDefault = finder.castView((View) finder.findRequiredView(source, R.id.btnStoreDefault, "field 'mBtnStoreDefault'"), R.id.btnStoreDefault, "field 'mBtnStoreDefault'");
		target.mBtnOwnShop = finder.castView((View) finder.findRequiredView(source, R.id.btnOwnShop, "field 'mBtnOwnShop'"), R.id.btnOwnShop, "field 'mBtnOwnShop'");
		target.mBtnOtherShop = finder.castView((View) finder.findRequiredView(source, R.id.btnOtherShop, "field 'mBtnOtherShop'"), R.id.btnOtherShop, "field 'mBtnOtherShop'");
		target.mBtnGiftDefault = finder.castView((View) finder.findRequiredView(source, R.id.btnGiftDefault, "field 'mBtnGiftDefault'"), R.id.btnGiftDefault, "field 'mBtnGiftDefault'");
		target.mBtnGift = finder.castView((View) finder.findRequiredView(source, R.id.btnGift, "field 'mBtnGift'"), R.id.btnGift, "field 'mBtnGift'");
		target.mLlCategory = finder.castView((View) finder.findRequiredView(source, R.id.llCategory, "field 'mLlCategory'"), R.id.llCategory, "field 'mLlCategory'");
		target.mLlBrand = finder.castView((View) finder.findRequiredView(source, R.id.llBrand, "field 'mLlBrand'"), R.id.llBrand, "field 'mLlBrand'");
		target.mLlSort = finder.castView((View) finder.findRequiredView(source, R.id.llSort, "field 'mLlSort'"), R.id.llSort, "field 'mLlSort'");
		target.mScrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
		// Save is the third and last view that gets a listener here; the others up to this point
		// are plain field bindings.
		view = finder.findRequiredView(source, R.id.btnSelectSave, "field 'mBtnSelectSave' and method 'btnSelectSaveClick'");
		target.mBtnSelectSave = finder.castView(view, R.id.btnSelectSave, "field 'mBtnSelectSave'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.btnSelectSaveClick();
					}
				});
		// btnXianshi, btnPreShow and mBtnPayPresell are bound last, and like every lookup here
		// they are required, so a layout without these ids fails during bind.
		target.btnXianshi=finder.castView((View) finder.findRequiredView(source, R.id.btnXianshi, "field 'btnXianshi'"), R.id.btnXianshi, "field 'btnXianshi'");
		target.btnPreShow=finder.castView((View) finder.findRequiredView(source, R.id.btnPreShow, "field 'btnPreShow'"), R.id.btnPreShow, "field 'btnPreShow'");

		target.mBtnPayPresell=finder.castView((View) finder.findRequiredView(source, R.id.btnPayPresell, "field 'mBtnPayPresell'"), R.id.btnPayPresell, "field 'mBtnPayPresell'");
	}

	@Override
	public void unbind(T target) {
		// Clearing these fields drops the dialog's references to the views; the listeners attached
		// in bind stay on the views themselves.
		target.mBtnBack = null;
		target.mTvCommonTitle = null;
		target.mBtnMore = null;
		target.mBtnClear = null;
		target.mBtnRevert = null;
		target.mEtPriceFrom = null;
		target.mEtPriceTo = null;
		target.mEtNumBatch = null;
		target.mEtRateFrom = null;
		target.mEtRateTo = null;
		target.mRbDeliveryNo = null;
		target.mRbDelivery = null;
		target.mRbVoucherNo = null;
		target.mRbVoucher = null;
		target.mBtnStoreDefault = null;
		target.mBtnOwnShop = null;
		target.mBtnOtherShop = null;
		target.mBtnGiftDefault = null;
		target.mBtnGift = null;
		target.mLlCategory = null;
		target.mLlBrand = null;
		target.mLlSort = null;
		target.mScrollView = null;
		target.mBtnSelectSave = null;
		target.btnXianshi = null;
		target.btnPreShow = null;
		target.mBtnPayPresell = null;
	}
}

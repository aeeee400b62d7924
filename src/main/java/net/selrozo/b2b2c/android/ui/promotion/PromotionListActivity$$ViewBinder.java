/*
 * Binds the promotion list screen's views onto PromotionListActivity after the base binder has
 * bound the shared activity fields. Nine clickable views (search text, category, sort, sale,
 * screen, my-repo, add, goods-info and the price row) all forward to the single
 * target.onClick(View). They pass along the view that was tapped, so that method must tell them
 * apart by id. The remaining views, namely the sort and screen labels and icons, the empty-state
 * views, the list and the price arrows, are stored as fields only. unbind undoes the bindings,
 * clearing the base fields first and then these.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * Extending the base binder lets BaseActivity's fields be bound by the same bind call; T must be
 * PromotionListActivity or a subclass of it.
 */
public class PromotionListActivity$$ViewBinder<T extends PromotionListActivity> extends BaseActivity$$ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// super.bind runs first so the base fields are set before this class's views are looked
		// up, and a failure in the base lookups stops bind before any field here is assigned.
		super.bind(finder, target, source);

		View view;
		// view holds the lookup so the same instance is stored in tvSearchText and also given the
		// listener.
		view=finder.findRequiredView(source, R.id.tvSearchText, "field 'tvSearchText' and method 'onClick'");
		target.tvSearchText=finder.castView(view, R.id.tvSearchText, "field 'tvSearchText'");

		((View) view).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						// Passing p0 lets onClick see which of the nine views was tapped, since
						// they all share that one method.
						target.onClick(p0);
					}
				});

		view = finder.findRequiredView(source, R.id.llCategory, "field 'mLlCategory' and method 'onClick'");
		target.mLlCategory = finder.castView(view, R.id.llCategory, "field 'mLlCategory'");

		((View) view).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClick(p0);
					}
				});

		// The sort label and icon are stored without listeners; clicks for sorting come in only
		// through llSort below.
		target.mTvSort = finder.castView((View) finder.findRequiredView(source, R.id.tvSort, "field 'mTvSort'"), R.id.tvSort, "field 'mTvSort'");
		target.mIvSort = finder.castView((View) finder.findRequiredView(source, R.id.ivSort, "field 'mIvSort'"), R.id.ivSort, "field 'mIvSort'");

		view = finder.findRequiredView(source, R.id.llSort, "field 'mLlSort' and method 'onClick'");
		target.mLlSort = finder.castView(view, R.id.llSort, "field 'mLlSort'");

		((View) view).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClick(p0);
					}
				});

		view = finder.findRequiredView(source, R.id.tvSale, "field 'mTvSale' and method 'onClick'");
		target.mTvSale = finder.castView(view, R.id.tvSale, "field 'mTvSale'");

		((View) view).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClick(p0);
					}
				});

		target.mTvScreen = finder.castView((View) finder.findRequiredView(source, R.id.tvScreen, "field 'mTvScreen'"), R.id.tvScreen, "field 'mTvScreen'");
		target.mIvScreen = finder.castView((View) finder.findRequiredView(source, R.id.ivScreen, "field 'mIvScreen'"), R.id.ivScreen, "field 'mIvScreen'");

		view = finder.findRequiredView(source, R.id.llScreen, "field 'mLlScreen' and method 'onClick'");
		target.mLlScreen = finder.castView(view, R.id.llScreen, "field 'mLlScreen'");

		((View) view).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClick(p0);
					}
				});

		// The empty-state views and the list mRv are stored without listeners, and btnChoose in
		// particular gets no click handling from this binder.
		target.layoutEmpty = finder.castView((View) finder.findRequiredView(source, R.id.layoutEmpty, "field 'layoutEmpty'"), R.id.layoutEmpty, "field 'layoutEmpty'");
		target.imgEmptyLogo = finder.castView((View) finder.findRequiredView(source, R.id.imgEmptyLogo, "field 'imgEmptyLogo'"), R.id.imgEmptyLogo, "field 'imgEmptyLogo'");
		target.tvEmptyTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'"), R.id.tvEmptyTitle, "field 'tvEmptyTitle'");
		target.tvEmptyBody = finder.castView((View) finder.findRequiredView(source, R.id.tvEmptyBody, "field 'tvEmptyBody'"), R.id.tvEmptyBody, "field 'tvEmptyBody'");
		target.btnChoose = finder.castView((View) finder.findRequiredView(source, R.id.btnChoose, "field 'btnChoose'"), R.id.btnChoose, "field 'btnChoose'");
		target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");

		// The id is btnMyRepo but the field is mBtnExist; onClick receives this view, so any id
		// check there must compare against R.id.btnMyRepo.
		view = finder.findRequiredView(source, R.id.btnMyRepo, "field 'mBtnExist' and method 'onClick'");
		target.mBtnExist = finder.castView(view, R.id.btnMyRepo, "field 'mBtnExist'");

		((View) view).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClick(p0);
					}
				});

		view = finder.findRequiredView(source, R.id.btnAdd, "field 'mBtnAdd' and method 'onClick'");
		target.mBtnAdd = finder.castView(view, R.id.btnAdd, "field 'mBtnAdd'");

		((View) view).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClick(p0);
					}
				});

		view = finder.findRequiredView(source, R.id.tvGoodsInfo, "field 'mTvGoodsInfo' and method 'onClick'");
		target.mTvGoodsInfo = finder.castView(view, R.id.tvGoodsInfo, "field 'mTvGoodsInfo'");

		((View) view).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClick(p0);
					}
				});

		// The price label and arrows are plain fields; only the rlPrice row below forwards clicks.
		target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
		target.ivPriceUp = finder.castView((View) finder.findRequiredView(source, R.id.ivPriceUp, "field 'ivPriceUp'"), R.id.ivPriceUp, "field 'ivPriceUp'");
		target.ivPriceDown = finder.castView((View) finder.findRequiredView(source, R.id.ivPriceDown, "field 'ivPriceDown'"), R.id.ivPriceDown, "field 'ivPriceDown'");

		view = finder.findRequiredView(source, R.id.rlPrice, "field 'rlPrice' and method 'onClick'");
		target.rlPrice = finder.castView(view, R.id.rlPrice, "field 'rlPrice'");

		((View) view).setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(View p0) {
						target.onClick(p0);
					}
				});
	}

	@Override
	public void unbind(T target) {
		// The base fields are cleared first, then every field set in bind, so none of these views
		// may be used by the activity after unbind.
		super.unbind(target);

		target.tvSearchText=null;
		target.mLlCategory = null;
		target.mTvSort = null;
		target.mIvSort = null;
		target.mLlSort = null;
		target.mTvSale = null;
		target.mTvScreen = null;
		target.mIvScreen = null;
		target.mLlScreen = null;
		target.layoutEmpty = null;
		target.imgEmptyLogo = null;
		target.tvEmptyTitle = null;
		target.tvEmptyBody = null;
		target.btnChoose = null;
		target.mRv = null;
		target.mBtnExist = null;
		target.mBtnAdd = null;
		target.mTvGoodsInfo = null;
		target.tvPrice = null;
		target.ivPriceUp = null;
		target.ivPriceDown = null;
		target.rlPrice = null;
	}
}

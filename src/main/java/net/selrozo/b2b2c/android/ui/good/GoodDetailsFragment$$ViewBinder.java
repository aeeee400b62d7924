/*
 * Wires a GoodDetailsFragment to its inflated layout. bind looks up each required view id in
 * source through the ButterKnife Finder, casts the view to the type of the matching field on
 * target and stores it there. It also attaches click listeners that forward taps to the fragment's
 * handler methods. A single local, view, is reused for every lookup, so each setOnClickListener
 * call acts on the view found just before it. unbind nulls every field that bind assigned, in the
 * same order, and detaches no listeners. bind has to run before the fragment reads any of these
 * fields, and after unbind they read as null until bind runs again.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

/**
 * T extends GoodDetailsFragment, so the same binder can fill a subclass of the fragment. Every
 * field is written directly from this class, so each must be reachable from this package and none
 * of them can be private.
 */
public class GoodDetailsFragment$$ViewBinder<T extends GoodDetailsFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever the Finder searches, and target is captured by the anonymous listeners
     * below, which is why both are final. If an id is absent from source, the lookup throws and
     * bind stops there. Fields set before that point keep their new views, later ones keep
     * whatever they held, and listeners already attached stay attached.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup overwrites this local. The only later reader of a given value is a
        // setOnClickListener call, which therefore must sit directly after its own lookup.
        View view;
        // The third argument only feeds the exception message when llAddr is missing, so it names
        // the field for whoever reads the crash. Renaming the field without updating this text
        // leaves the message pointing at the old name.
        view = finder.findRequiredView(source, R.id.llAddr, "field 'llAddr'");
        // castView casts the found View to the declared type of llAddr, which Java infers from
        // this assignment. If the layout's view with this id is of an unrelated class, the failure
        // comes here at run time, not at compile time.
        target.llAddr = finder.castView(view, R.id.llAddr, "field 'llAddr'");
        view = finder.findRequiredView(source, R.id.ivShop, "field 'ivShop'");
        target.ivShop = finder.castView(view, R.id.ivShop, "field 'ivShop'");
        // The description names both the field and the handler because this one view serves two
        // bindings. A missing llShop therefore fails the field and its click handler together.
        view = finder.findRequiredView(source, R.id.llShop, "field 'llShop' and method 'onClick'");
        target.llShop = finder.castView(view, R.id.llShop, "field 'llShop'");
        // DebouncingOnClickListener drops a click that lands before it has re-enabled itself on
        // the main thread after the previous click, and that enabled state is shared by all such
        // listeners. Tapping llShop and then llGoodsQuery within the same frame delivers only the
        // llShop click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                // onClick(View) is shared by many views in this binder, so the fragment can tell
                // llShop apart from the others only through v, for example by its id.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.tvShopAddress, "field 'tvShopAddress'");
        target.tvShopAddress = finder.castView(view, R.id.tvShopAddress, "field 'tvShopAddress'");
        view = finder.findRequiredView(source, R.id.tvChainStore, "field 'tvChainStore'");
        target.tvChainStore = finder.castView(view, R.id.tvChainStore, "field 'tvChainStore'");
        // bannerGoodImages is cast to whatever type that field declares. The binder does nothing
        // with it beyond storing the reference.
        view = finder.findRequiredView(source, R.id.bannerGoodImages, "field 'bannerGoodImages'");
        target.bannerGoodImages = finder.castView(view, R.id.bannerGoodImages, "field 'bannerGoodImages'");
        view = finder.findRequiredView(source, R.id.tvGoodsNameID, "field 'tvGoodsNameID'");
        target.tvGoodsNameID = finder.castView(view, R.id.tvGoodsNameID, "field 'tvGoodsNameID'");
        view = finder.findRequiredView(source, R.id.tvGoodsJingleID, "field 'tvGoodsJingleID'");
        target.tvGoodsJingleID = finder.castView(view, R.id.tvGoodsJingleID, "field 'tvGoodsJingleID'");
        // Field names need not match ids: the view with id goods_detail_pull lands in mRootView.
        // Renaming either side means editing the id, the cast and the description on these lines
        // together.
        view = finder.findRequiredView(source, R.id.goods_detail_pull, "field 'mRootView'");
        target.mRootView = finder.castView(view, R.id.goods_detail_pull, "field 'mRootView'");
        view = finder.findRequiredView(source, R.id.tvSaleLimit, "field 'tvSaleLimit'");
        target.tvSaleLimit = finder.castView(view, R.id.tvSaleLimit, "field 'tvSaleLimit'");
        view = finder.findRequiredView(source, R.id.tvSalePrice, "field 'tvSalePrice'");
        target.tvSalePrice = finder.castView(view, R.id.tvSalePrice, "field 'tvSalePrice'");
        view = finder.findRequiredView(source, R.id.llBatch0PriceModel, "field 'llBatch0PriceModel'");
        target.llBatch0PriceModel = finder.castView(view, R.id.llBatch0PriceModel, "field 'llBatch0PriceModel'");
        // The goodsSaleNumBegin and goodsSaleNumBeginPrice pairs are bound in the order 1, 2, 0,
        // not numerically. The order changes nothing in the result except which missing id is
        // reported, since the first failed lookup ends bind.
        view = finder.findRequiredView(source, R.id.goodsSaleNumBegin1, "field 'goodsSaleNumBegin1'");
        target.goodsSaleNumBegin1 = finder.castView(view, R.id.goodsSaleNumBegin1, "field 'goodsSaleNumBegin1'");
        view = finder.findRequiredView(source, R.id.goodsSaleNumBeginPrice1, "field 'goodsSaleNumBeginPrice1'");
        target.goodsSaleNumBeginPrice1 = finder.castView(view, R.id.goodsSaleNumBeginPrice1, "field 'goodsSaleNumBeginPrice1'");
        view = finder.findRequiredView(source, R.id.model2First, "field 'model2First'");
        target.model2First = finder.castView(view, R.id.model2First, "field 'model2First'");
        view = finder.findRequiredView(source, R.id.fblVoucher, "field 'fblVoucher'");
        target.fblVoucher = finder.castView(view, R.id.fblVoucher, "field 'fblVoucher'");
        view = finder.findRequiredView(source, R.id.llGoodsQuery, "field 'llGoodsQuery' and method 'onClick'");
        target.llGoodsQuery = finder.castView(view, R.id.llGoodsQuery, "field 'llGoodsQuery'");
        // Attached here, between llGoodsQuery's lookup and the next one, because view is
        // overwritten on the following line. Moving this call later would put the listener on
        // tvQueryContent instead.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvQueryContent, "field 'tvQueryContent'");
        target.tvQueryContent = finder.castView(view, R.id.tvQueryContent, "field 'tvQueryContent'");
        view = finder.findRequiredView(source, R.id.goodsSaleNumBegin2, "field 'goodsSaleNumBegin2'");
        target.goodsSaleNumBegin2 = finder.castView(view, R.id.goodsSaleNumBegin2, "field 'goodsSaleNumBegin2'");
        view = finder.findRequiredView(source, R.id.goodsSaleNumBeginPrice2, "field 'goodsSaleNumBeginPrice2'");
        target.goodsSaleNumBeginPrice2 = finder.castView(view, R.id.goodsSaleNumBeginPrice2, "field 'goodsSaleNumBeginPrice2'");
        view = finder.findRequiredView(source, R.id.model2Second, "field 'model2Second'");
        target.model2Second = finder.castView(view, R.id.model2Second, "field 'model2Second'");
        // llBindList and llComboGoodsVoList both route to onClick. llBindContainer and
        // llComboContainer are bound as plain fields with no listener.
        view = finder.findRequiredView(source, R.id.llBindList, "field 'llBindList' and method 'onClick'");
        target.llBindList = finder.castView(view, R.id.llBindList, "field 'llBindList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llBindContainer, "field 'llBindContainer'");
        target.llBindContainer = finder.castView(view, R.id.llBindContainer, "field 'llBindContainer'");
        view = finder.findRequiredView(source, R.id.llComboGoodsVoList, "field 'llComboGoodsVoList' and method 'onClick'");
        target.llComboGoodsVoList = finder.castView(view, R.id.llComboGoodsVoList, "field 'llComboGoodsVoList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCombCount, "field 'tvCombCount'");
        target.tvCombCount = finder.castView(view, R.id.tvCombCount, "field 'tvCombCount'");
        view = finder.findRequiredView(source, R.id.llPullUp, "field 'llPullUp'");
        target.llPullUp = finder.castView(view, R.id.llPullUp, "field 'llPullUp'");
        view = finder.findRequiredView(source, R.id.tvBindCount, "field 'tvBindCount'");
        target.tvBindCount = finder.castView(view, R.id.tvBindCount, "field 'tvBindCount'");
        view = finder.findRequiredView(source, R.id.llComboContainer, "field 'llComboContainer'");
        target.llComboContainer = finder.castView(view, R.id.llComboContainer, "field 'llComboContainer'");
        // The 0 pair is looked up only now, after the combo views. If the layout lacks both this
        // pair and some earlier id, the error names the earlier one.
        view = finder.findRequiredView(source, R.id.goodsSaleNumBegin0, "field 'goodsSaleNumBegin0'");
        target.goodsSaleNumBegin0 = finder.castView(view, R.id.goodsSaleNumBegin0, "field 'goodsSaleNumBegin0'");
        view = finder.findRequiredView(source, R.id.goodsSaleNumBeginPrice0, "field 'goodsSaleNumBeginPrice0'");
        target.goodsSaleNumBeginPrice0 = finder.castView(view, R.id.goodsSaleNumBeginPrice0, "field 'goodsSaleNumBeginPrice0'");
        view = finder.findRequiredView(source, R.id.model2Third, "field 'model2Third'");
        target.model2Third = finder.castView(view, R.id.model2Third, "field 'model2Third'");
        // model2 is looked up after model2First, model2Second and model2Third. The Finder checks
        // nothing about how these views relate in the layout, only that each id exists in source.
        view = finder.findRequiredView(source, R.id.model2, "field 'model2'");
        target.model2 = finder.castView(view, R.id.model2, "field 'model2'");
        view = finder.findRequiredView(source, R.id.tvMemberAddress, "field 'tvMemberAddress'");
        target.tvMemberAddress = finder.castView(view, R.id.tvMemberAddress, "field 'tvMemberAddress'");
        view = finder.findRequiredView(source, R.id.tvWeight, "field 'tvWeight'");
        target.tvWeight = finder.castView(view, R.id.tvWeight, "field 'tvWeight'");
        view = finder.findRequiredView(source, R.id.tvVol, "field 'tvVol'");
        target.tvVol = finder.castView(view, R.id.tvVol, "field 'tvVol'");
        view = finder.findRequiredView(source, R.id.tvSaleNum, "field 'tvSaleNum'");
        target.tvSaleNum = finder.castView(view, R.id.tvSaleNum, "field 'tvSaleNum'");
        view = finder.findRequiredView(source, R.id.tvSelectSpec, "field 'tvSelectSpec'");
        target.tvSelectSpec = finder.castView(view, R.id.tvSelectSpec, "field 'tvSelectSpec'");
        // llSpecChoose calls onSpecChooseClick with no argument, so unlike onClick that handler
        // never learns which view was tapped; the listener ignores v.
        view = finder.findRequiredView(source, R.id.llSpecChoose, "field 'llSpecChoose' and method 'onSpecChooseClick'");
        target.llSpecChoose = finder.castView(view, R.id.llSpecChoose, "field 'llSpecChoose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onSpecChooseClick();
            }
        });
        // The id vp fills mViewPager, and vp2 below fills mViewPager2, each followed by its own
        // indicator container. The binder sets up no link between a pager and its indicators; that
        // is left to the fragment.
        view = finder.findRequiredView(source, R.id.vp, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp, "field 'mViewPager'");
        // llIndicators is bound right after mViewPager, but the binder touches neither the pager's
        // content nor the views inside this container.
        view = finder.findRequiredView(source, R.id.llIndicators, "field 'llIndicators'");
        target.llIndicators = finder.castView(view, R.id.llIndicators, "field 'llIndicators'");
        view = finder.findRequiredView(source, R.id.llStoreHot, "field 'llStoreHot'");
        target.llStoreHot = finder.castView(view, R.id.llStoreHot, "field 'llStoreHot'");
        view = finder.findRequiredView(source, R.id.vp2, "field 'mViewPager2'");
        target.mViewPager2 = finder.castView(view, R.id.vp2, "field 'mViewPager2'");
        view = finder.findRequiredView(source, R.id.llIndicators2, "field 'llIndicators2'");
        target.llIndicators2 = finder.castView(view, R.id.llIndicators2, "field 'llIndicators2'");
        view = finder.findRequiredView(source, R.id.llStoreRec, "field 'llStoreRec'");
        target.llStoreRec = finder.castView(view, R.id.llStoreRec, "field 'llStoreRec'");
        // The store views from tvStoreName to tvLikeCount are fields only and receive no listener
        // from this binder.
        view = finder.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName'");
        target.tvStoreName = finder.castView(view, R.id.tvStoreName, "field 'tvStoreName'");
        view = finder.findRequiredView(source, R.id.ivStoreImg, "field 'ivStoreImg'");
        target.ivStoreImg = finder.castView(view, R.id.ivStoreImg, "field 'ivStoreImg'");
        view = finder.findRequiredView(source, R.id.tvGoodsLevel, "field 'tvGoodsLevel'");
        target.tvGoodsLevel = finder.castView(view, R.id.tvGoodsLevel, "field 'tvGoodsLevel'");
        view = finder.findRequiredView(source, R.id.tvServiceLevel, "field 'tvServiceLevel'");
        target.tvServiceLevel = finder.castView(view, R.id.tvServiceLevel, "field 'tvServiceLevel'");
        view = finder.findRequiredView(source, R.id.tvDeliveryLevel, "field 'tvDeliveryLevel'");
        target.tvDeliveryLevel = finder.castView(view, R.id.tvDeliveryLevel, "field 'tvDeliveryLevel'");
        view = finder.findRequiredView(source, R.id.tvStoreLevel, "field 'tvStoreLevel'");
        target.tvStoreLevel = finder.castView(view, R.id.tvStoreLevel, "field 'tvStoreLevel'");
        view = finder.findRequiredView(source, R.id.tvGoodsCount, "field 'tvGoodsCount'");
        target.tvGoodsCount = finder.castView(view, R.id.tvGoodsCount, "field 'tvGoodsCount'");
        view = finder.findRequiredView(source, R.id.tvLikeCount, "field 'tvLikeCount'");
        target.tvLikeCount = finder.castView(view, R.id.tvLikeCount, "field 'tvLikeCount'");
        // tvRank and tvRec are bound both as fields and as click sources for onClick. The fragment
        // can change them through the field while taps still reach the shared handler.
        view = finder.findRequiredView(source, R.id.tvRank, "field 'tvRank' and method 'onClick'");
        target.tvRank = finder.castView(view, R.id.tvRank, "field 'tvRank'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvRec, "field 'tvRec' and method 'onClick'");
        target.tvRec = finder.castView(view, R.id.tvRec, "field 'tvRec'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        // tvIntro, tvSpec, tvProtection and tvCommitment all call tabClick(v) rather than onClick.
        // v is the only thing that tells tabClick which of them was tapped.
        view = finder.findRequiredView(source, R.id.tvIntro, "field 'tvIntro' and method 'tabClick'");
        target.tvIntro = finder.castView(view, R.id.tvIntro, "field 'tvIntro'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.tabClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec' and method 'tabClick'");
        target.tvSpec = finder.castView(view, R.id.tvSpec, "field 'tvSpec'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.tabClick(v);
            }
        });
        // The divider fields take the found View as is, with no castView call. These assignments
        // therefore compile only while dividerSpec, dividerProtection and dividerCommitment are
        // declared as View or a supertype, and a narrower type would need a cast added here.
        view = finder.findRequiredView(source, R.id.dividerSpec, "field 'dividerSpec'");
        target.dividerSpec = view;
        view = finder.findRequiredView(source, R.id.dividerProtection, "field 'dividerProtection'");
        target.dividerProtection = view;
        view = finder.findRequiredView(source, R.id.dividerCommitment, "field 'dividerCommitment'");
        target.dividerCommitment = view;
        // The listeners for tvProtection and tvCommitment come after the divider lookups. Each
        // still sits immediately after its own lookup, the only order the shared view local
        // allows.
        view = finder.findRequiredView(source, R.id.tvProtection, "field 'tvProtection' and method 'tabClick'");
        target.tvProtection = finder.castView(view, R.id.tvProtection, "field 'tvProtection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.tabClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCommitment, "field 'tvCommitment' and method 'tabClick'");
        target.tvCommitment = finder.castView(view, R.id.tvCommitment, "field 'tvCommitment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.tabClick(v);
            }
        });
        // lblContract and llSellerPromise are plain fields with no click binding.
        view = finder.findRequiredView(source, R.id.lblContract, "field 'lblContract'");
        target.lblContract = finder.castView(view, R.id.lblContract, "field 'lblContract'");
        view = finder.findRequiredView(source, R.id.llSellerPromise, "field 'llSellerPromise'");
        target.llSellerPromise = finder.castView(view, R.id.llSellerPromise, "field 'llSellerPromise'");
        view = finder.findRequiredView(source, R.id.tvEvaluateCount, "field 'tvEvaluateCount'");
        target.tvEvaluateCount = finder.castView(view, R.id.tvEvaluateCount, "field 'tvEvaluateCount'");
        view = finder.findRequiredView(source, R.id.tvEvaDesc, "field 'tvEvaDesc'");
        target.tvEvaDesc = finder.castView(view, R.id.tvEvaDesc, "field 'tvEvaDesc'");
        // llGetVoucher and llGoodDiscount route to onClick. The views bound after them, such as
        // tvDiscount, llDiscount and tvGroup, get fields only and no listener from this binder.
        view = finder.findRequiredView(source, R.id.llGetVoucher, "field 'llGetVoucher' and method 'onClick'");
        target.llGetVoucher = finder.castView(view, R.id.llGetVoucher, "field 'llGetVoucher'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llGoodDiscount, "field 'llGoodDiscount' and method 'onClick'");
        target.llGoodDiscount = finder.castView(view, R.id.llGoodDiscount, "field 'llGoodDiscount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount'");
        target.tvDiscount = finder.castView(view, R.id.tvDiscount, "field 'tvDiscount'");
        view = finder.findRequiredView(source, R.id.llDiscount, "field 'llDiscount'");
        target.llDiscount = finder.castView(view, R.id.llDiscount, "field 'llDiscount'");
        view = finder.findRequiredView(source, R.id.tvGroup, "field 'tvGroup'");
        target.tvGroup = finder.castView(view, R.id.tvGroup, "field 'tvGroup'");
        view = finder.findRequiredView(source, R.id.llGroup, "field 'llGroup'");
        target.llGroup = finder.castView(view, R.id.llGroup, "field 'llGroup'");
        view = finder.findRequiredView(source, R.id.tvGiftDesc, "field 'tvGiftDesc'");
        target.tvGiftDesc = finder.castView(view, R.id.tvGiftDesc, "field 'tvGiftDesc'");
        view = finder.findRequiredView(source, R.id.llGift, "field 'llGift'");
        target.llGift = finder.castView(view, R.id.llGift, "field 'llGift'");
        view = finder.findRequiredView(source, R.id.llXDiscount, "field 'llXDiscount'");
        target.llXDiscount = finder.castView(view, R.id.llXDiscount, "field 'llXDiscount'");
        view = finder.findRequiredView(source, R.id.tvXDiscount, "field 'tvXDiscount'");
        target.tvXDiscount = finder.castView(view, R.id.tvXDiscount, "field 'tvXDiscount'");
        view = finder.findRequiredView(source, R.id.rvEvaluate, "field 'rvEvaluate'");
        target.rvEvaluate = finder.castView(view, R.id.rvEvaluate, "field 'rvEvaluate'");
        // wvImg, wvParam, wvProtection and wvPromise are each required, so the layout must contain
        // all four whichever one the fragment displays.
        view = finder.findRequiredView(source, R.id.wvImg, "field 'wvImg'");
        target.wvImg = finder.castView(view, R.id.wvImg, "field 'wvImg'");
        view = finder.findRequiredView(source, R.id.wvParam, "field 'wvParam'");
        target.wvParam = finder.castView(view, R.id.wvParam, "field 'wvParam'");
        view = finder.findRequiredView(source, R.id.wvProtection, "field 'wvProtection'");
        target.wvProtection = finder.castView(view, R.id.wvProtection, "field 'wvProtection'");
        view = finder.findRequiredView(source, R.id.wvPromise, "field 'wvPromise'");
        target.wvPromise = finder.castView(view, R.id.wvPromise, "field 'wvPromise'");
        // tvPreTime, llPreSell and tvPreFlag are separate lookups from the rlPresellMain group
        // further down. Each must exist on its own for bind to finish.
        view = finder.findRequiredView(source, R.id.tvPreTime, "field 'tvPreTime'");
        target.tvPreTime = finder.castView(view, R.id.tvPreTime, "field 'tvPreTime'");
        view = finder.findRequiredView(source, R.id.llPreSell, "field 'llPreSell'");
        target.llPreSell = finder.castView(view, R.id.llPreSell, "field 'llPreSell'");
        view = finder.findRequiredView(source, R.id.tvPreFlag, "field 'tvPreFlag'");
        target.tvPreFlag = finder.castView(view, R.id.tvPreFlag, "field 'tvPreFlag'");
        // The id god_pc_detail fills godPcDetail, and its listener calls pcClick with no argument.
        view = finder.findRequiredView(source, R.id.god_pc_detail, "field 'godPcDetail' and method 'pcClick'");
        target.godPcDetail = finder.castView(view, R.id.god_pc_detail, "field 'godPcDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.pcClick();
            }
        });
        view = finder.findRequiredView(source, R.id.llTryInfo, "field 'llTryInfo'");
        target.llTryInfo = finder.castView(view, R.id.llTryInfo, "field 'llTryInfo'");
        view = finder.findRequiredView(source, R.id.tvTryInfo, "field 'tvTryInfo'");
        target.tvTryInfo = finder.castView(view, R.id.tvTryInfo, "field 'tvTryInfo'");
        // myScrollView, mBottomScrollView (id goods_detail_sv) and scrollContainer are plain
        // fields. mTopButton, between them, is the only view in this group with a listener.
        view = finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'");
        target.myScrollView = finder.castView(view, R.id.myScrollView, "field 'myScrollView'");
        view = finder.findRequiredView(source, R.id.goods_detail_sv, "field 'mBottomScrollView'");
        target.mBottomScrollView = finder.castView(view, R.id.goods_detail_sv, "field 'mBottomScrollView'");
        // mTopButton's listener calls goToTop with no argument, so that method does not receive
        // the tapped view.
        view = finder.findRequiredView(source, R.id.goods_detail_top, "field 'mTopButton' and method 'goToTop'");
        target.mTopButton = finder.castView(view, R.id.goods_detail_top, "field 'mTopButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.goToTop();
            }
        });
        view = finder.findRequiredView(source, R.id.scrollContainer, "field 'scrollContainer'");
        target.scrollContainer = finder.castView(view, R.id.scrollContainer, "field 'scrollContainer'");
        view = finder.findRequiredView(source, R.id.goods_detail_arrow_tips, "field 'mArrowTips'");
        target.mArrowTips = finder.castView(view, R.id.goods_detail_arrow_tips, "field 'mArrowTips'");
        view = finder.findRequiredView(source, R.id.goods_detail_arrow, "field 'mArrowImg'");
        target.mArrowImg = finder.castView(view, R.id.goods_detail_arrow, "field 'mArrowImg'");
        // These fields carry an m prefix that their ids lack: tvDiscountPrice fills
        // mTvDiscountPrice, rlDiscountMain fills mRlDiscountMain, and so on. Searching the layout
        // for a field name will not find it.
        view = finder.findRequiredView(source, R.id.tvDiscountPrice, "field 'mTvDiscountPrice'");
        target.mTvDiscountPrice = finder.castView(view, R.id.tvDiscountPrice, "field 'mTvDiscountPrice'");
        view = finder.findRequiredView(source, R.id.tvDiscountPriceFormat, "field 'mTvDiscountPriceFormat'");
        target.mTvDiscountPriceFormat = finder.castView(view, R.id.tvDiscountPriceFormat, "field 'mTvDiscountPriceFormat'");
        view = finder.findRequiredView(source, R.id.tvOriginPrice, "field 'mTvOriginPrice'");
        target.mTvOriginPrice = finder.castView(view, R.id.tvOriginPrice, "field 'mTvOriginPrice'");
        view = finder.findRequiredView(source, R.id.rlDiscountMain, "field 'mRlDiscountMain'");
        target.mRlDiscountMain = finder.castView(view, R.id.rlDiscountMain, "field 'mRlDiscountMain'");
        view = finder.findRequiredView(source, R.id.tvStateDesc, "field 'mTvStateDesc'");
        target.mTvStateDesc = finder.castView(view, R.id.tvStateDesc, "field 'mTvStateDesc'");
        // mTvDay, mTvHour, mTvMinute and mTvSec are four separate required views. Any text in them
        // is written by the fragment, not here.
        view = finder.findRequiredView(source, R.id.tvDay, "field 'mTvDay'");
        target.mTvDay = finder.castView(view, R.id.tvDay, "field 'mTvDay'");
        view = finder.findRequiredView(source, R.id.tvHour, "field 'mTvHour'");
        target.mTvHour = finder.castView(view, R.id.tvHour, "field 'mTvHour'");
        view = finder.findRequiredView(source, R.id.tvMinute, "field 'mTvMinute'");
        target.mTvMinute = finder.castView(view, R.id.tvMinute, "field 'mTvMinute'");
        view = finder.findRequiredView(source, R.id.tvSec, "field 'mTvSec'");
        target.mTvSec = finder.castView(view, R.id.tvSec, "field 'mTvSec'");
        view = finder.findRequiredView(source, R.id.llDiscountModule, "field 'mLlDiscountModule'");
        target.mLlDiscountModule = finder.castView(view, R.id.llDiscountModule, "field 'mLlDiscountModule'");
        // The numbered groups tvPrice1/tvDesc1/tvTime1, tvPrice2/tvDesc2/tvPeroid2 and
        // tvPrice3/tvDesc3/tvPeroid3 are independent lookups. The shared suffix is only naming,
        // and the binder links none of them.
        view = finder.findRequiredView(source, R.id.tvPrice1, "field 'tvPrice1'");
        target.tvPrice1 = finder.castView(view, R.id.tvPrice1, "field 'tvPrice1'");
        view = finder.findRequiredView(source, R.id.tvDesc1, "field 'tvDesc1'");
        target.tvDesc1 = finder.castView(view, R.id.tvDesc1, "field 'tvDesc1'");
        view = finder.findRequiredView(source, R.id.tvTime1, "field 'tvTime1'");
        target.tvTime1 = finder.castView(view, R.id.tvTime1, "field 'tvTime1'");
        view = finder.findRequiredView(source, R.id.llLimitDiscount, "field 'llLimitDiscount'");
        target.llLimitDiscount = finder.castView(view, R.id.llLimitDiscount, "field 'llLimitDiscount'");
        // rlPresellMain, llAllPresell and llPayPresell are plain fields, and no listener in this
        // binder targets them.
        view = finder.findRequiredView(source, R.id.rlPresellMain, "field 'rlPresellMain'");
        target.rlPresellMain = finder.castView(view, R.id.rlPresellMain, "field 'rlPresellMain'");
        view = finder.findRequiredView(source, R.id.tvPresellPrice, "field 'tvPresellPrice'");
        target.tvPresellPrice = finder.castView(view, R.id.tvPresellPrice, "field 'tvPresellPrice'");
        view = finder.findRequiredView(source, R.id.tvPresellDesc, "field 'tvPresellDesc'");
        target.tvPresellDesc = finder.castView(view, R.id.tvPresellDesc, "field 'tvPresellDesc'");
        view = finder.findRequiredView(source, R.id.tvPresellPriceFormat, "field 'tvPresellPriceFormat'");
        target.tvPresellPriceFormat = finder.castView(view, R.id.tvPresellPriceFormat, "field 'tvPresellPriceFormat'");
        view = finder.findRequiredView(source, R.id.llAllPresell, "field 'llAllPresell'");
        target.llAllPresell = finder.castView(view, R.id.llAllPresell, "field 'llAllPresell'");
        view = finder.findRequiredView(source, R.id.tvPrice2, "field 'tvPrice2'");
        target.tvPrice2 = finder.castView(view, R.id.tvPrice2, "field 'tvPrice2'");
        view = finder.findRequiredView(source, R.id.tvDesc2, "field 'tvDesc2'");
        target.tvDesc2 = finder.castView(view, R.id.tvDesc2, "field 'tvDesc2'");
        // The spelling tvPeroid appears in both the id and the field name. Renaming it must change
        // R.id.tvPeroid2, the field and the description together.
        view = finder.findRequiredView(source, R.id.tvPeroid2, "field 'tvPeroid2'");
        target.tvPeroid2 = finder.castView(view, R.id.tvPeroid2, "field 'tvPeroid2'");
        view = finder.findRequiredView(source, R.id.llPayPresell, "field 'llPayPresell'");
        target.llPayPresell = finder.castView(view, R.id.llPayPresell, "field 'llPayPresell'");
        view = finder.findRequiredView(source, R.id.tvPayPrice3, "field 'tvPayPrice3'");
        target.tvPayPrice3 = finder.castView(view, R.id.tvPayPrice3, "field 'tvPayPrice3'");
        view = finder.findRequiredView(source, R.id.tvPayDesc3, "field 'tvPayDesc3'");
        target.tvPayDesc3 = finder.castView(view, R.id.tvPayDesc3, "field 'tvPayDesc3'");
        view = finder.findRequiredView(source, R.id.tvPrice3, "field 'tvPrice3'");
        target.tvPrice3 = finder.castView(view, R.id.tvPrice3, "field 'tvPrice3'");
        view = finder.findRequiredView(source, R.id.tvDesc3, "field 'tvDesc3'");
        target.tvDesc3 = finder.castView(view, R.id.tvDesc3, "field 'tvDesc3'");
        view = finder.findRequiredView(source, R.id.tvPeroid3, "field 'tvPeroid3'");
        target.tvPeroid3 = finder.castView(view, R.id.tvPeroid3, "field 'tvPeroid3'");
        // goods_detail_economy_bg, goods_detail_coupon_bg, goods_detail_coupon_img and
        // goods_detail_coupon_price fill mEconomyLayout, mCouponLayout, mCouponImg and
        // mCouponPrice respectively.
        view = finder.findRequiredView(source, R.id.goods_detail_economy_bg, "field 'mEconomyLayout'");
        target.mEconomyLayout = finder.castView(view, R.id.goods_detail_economy_bg, "field 'mEconomyLayout'");
        view = finder.findRequiredView(source, R.id.goods_detail_coupon_bg, "field 'mCouponLayout'");
        target.mCouponLayout = finder.castView(view, R.id.goods_detail_coupon_bg, "field 'mCouponLayout'");
        view = finder.findRequiredView(source, R.id.goods_detail_coupon_img, "field 'mCouponImg'");
        target.mCouponImg = finder.castView(view, R.id.goods_detail_coupon_img, "field 'mCouponImg'");
        view = finder.findRequiredView(source, R.id.goods_detail_coupon_price, "field 'mCouponPrice'");
        target.mCouponPrice = finder.castView(view, R.id.goods_detail_coupon_price, "field 'mCouponPrice'");
        // vipPriceBackNow, vipCardType, costPrice and economyPrice are bound as fields only.
        view = finder.findRequiredView(source, R.id.vipPriceBackNow, "field 'vipPriceBackNow'");
        target.vipPriceBackNow = finder.castView(view, R.id.vipPriceBackNow, "field 'vipPriceBackNow'");
        view = finder.findRequiredView(source, R.id.vipCardType, "field 'vipCardType'");
        target.vipCardType = finder.castView(view, R.id.vipCardType, "field 'vipCardType'");
        view = finder.findRequiredView(source, R.id.costPrice, "field 'costPrice'");
        target.costPrice = finder.castView(view, R.id.costPrice, "field 'costPrice'");
        view = finder.findRequiredView(source, R.id.economyPrice, "field 'economyPrice'");
        target.economyPrice = finder.castView(view, R.id.economyPrice, "field 'economyPrice'");
        // mProbationTips, id goods_detail_probation_tips, is the last view here that is both a
        // field and an onClick source.
        view = finder.findRequiredView(source, R.id.goods_detail_probation_tips, "field 'mProbationTips' and method 'onClick'");
        target.mProbationTips = finder.castView(view, R.id.goods_detail_probation_tips, "field 'mProbationTips'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        // vipCardOpen gets a field but no listener here, so any tap handling for it has to be set
        // up by the fragment itself.
        view = finder.findRequiredView(source, R.id.vipCardDescLayout, "field 'vipCardDescLayout'");
        target.vipCardDescLayout = finder.castView(view, R.id.vipCardDescLayout, "field 'vipCardDescLayout'");
        view = finder.findRequiredView(source, R.id.vipCardImg, "field 'vipCardImg'");
        target.vipCardImg = finder.castView(view, R.id.vipCardImg, "field 'vipCardImg'");
        view = finder.findRequiredView(source, R.id.vipCardDesc, "field 'vipCardDesc'");
        target.vipCardDesc = finder.castView(view, R.id.vipCardDesc, "field 'vipCardDesc'");
        view = finder.findRequiredView(source, R.id.vipCardOpen, "field 'vipCardOpen'");
        target.vipCardOpen = finder.castView(view, R.id.vipCardOpen, "field 'vipCardOpen'");
        // piLayout and piCount are the last fields assigned. Every field before them is already
        // set by the time these lookups run.
        view = finder.findRequiredView(source, R.id.piLayout, "field 'piLayout'");
        target.piLayout = finder.castView(view, R.id.piLayout, "field 'piLayout'");
        view = finder.findRequiredView(source, R.id.piCount, "field 'piCount'");
        target.piCount = finder.castView(view, R.id.piCount, "field 'piCount'");
        // From here on, views are looked up only to attach a listener. There is no field, so the
        // description names just the method, and unbind has nothing to clear for them. They are
        // still required, so a layout lacking llContact fails bind.
        view = finder.findRequiredView(source, R.id.llContact, "method 'storeContact'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                // storeContact takes no argument, so it cannot tell which view triggered it; only
                // llContact is wired to it here.
                target.storeContact();
            }
        });
        // llGoodEvaluate, llEnterStore1 and llEnterStore all route to onClick. That method must
        // rely on v to separate them from each other and from the field-backed views that share
        // it.
        view = finder.findRequiredView(source, R.id.llGoodEvaluate, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llEnterStore1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        // llEnterStore is the final lookup. When bind returns without throwing, every id it names
        // exists in source and every listener above is attached.
        view = finder.findRequiredView(source, R.id.llEnterStore, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the fields bind set, in the same order, so the fragment drops its references to the
     * views. Listeners stay on the views and still call into target if a view is clicked later.
     * After this, any fragment code that reads these fields must expect null.
     */
    @Override public void unbind(T target) {
        target.llAddr = null;
        target.ivShop = null;
        target.llShop = null;
        target.tvShopName = null;
        target.tvShopAddress = null;
        target.tvChainStore = null;
        target.bannerGoodImages = null;
        target.tvGoodsNameID = null;
        target.tvGoodsJingleID = null;
        // mRootView is cleared like the others; nothing here treats it differently from the
        // smaller views.
        target.mRootView = null;
        target.tvSaleLimit = null;
        target.tvSalePrice = null;
        target.llBatch0PriceModel = null;
        target.goodsSaleNumBegin1 = null;
        target.goodsSaleNumBeginPrice1 = null;
        target.model2First = null;
        target.fblVoucher = null;
        target.llGoodsQuery = null;
        target.tvQueryContent = null;
        target.goodsSaleNumBegin2 = null;
        target.goodsSaleNumBeginPrice2 = null;
        target.model2Second = null;
        target.llBindList = null;
        target.llBindContainer = null;
        target.llComboGoodsVoList = null;
        target.tvCombCount = null;
        target.llPullUp = null;
        target.tvBindCount = null;
        target.llComboContainer = null;
        target.goodsSaleNumBegin0 = null;
        target.goodsSaleNumBeginPrice0 = null;
        target.model2Third = null;
        target.model2 = null;
        target.tvMemberAddress = null;
        target.tvWeight = null;
        target.tvVol = null;
        target.tvSaleNum = null;
        target.tvSelectSpec = null;
        target.llSpecChoose = null;
        target.mViewPager = null;
        target.llIndicators = null;
        target.llStoreHot = null;
        target.mViewPager2 = null;
        target.llIndicators2 = null;
        target.llStoreRec = null;
        target.tvStoreName = null;
        target.ivStoreImg = null;
        target.tvGoodsLevel = null;
        target.tvServiceLevel = null;
        target.tvDeliveryLevel = null;
        target.tvStoreLevel = null;
        target.tvGoodsCount = null;
        target.tvLikeCount = null;
        target.tvRank = null;
        target.tvRec = null;
        target.tvIntro = null;
        target.tvSpec = null;
        // The divider fields, stored by bind without a cast, are cleared the same way as the cast
        // ones.
        target.dividerSpec = null;
        target.dividerProtection = null;
        target.dividerCommitment = null;
        target.tvProtection = null;
        target.tvCommitment = null;
        target.lblContract = null;
        target.llSellerPromise = null;
        target.tvEvaluateCount = null;
        target.tvEvaDesc = null;
        target.llGetVoucher = null;
        target.llGoodDiscount = null;
        target.tvDiscount = null;
        target.llDiscount = null;
        target.tvGroup = null;
        target.llGroup = null;
        target.tvGiftDesc = null;
        target.llGift = null;
        target.llXDiscount = null;
        target.tvXDiscount = null;
        target.rvEvaluate = null;
        target.wvImg = null;
        target.wvParam = null;
        target.wvProtection = null;
        target.wvPromise = null;
        target.tvPreTime = null;
        target.llPreSell = null;
        target.tvPreFlag = null;
        target.godPcDetail = null;
        target.llTryInfo = null;
        target.tvTryInfo = null;
        target.myScrollView = null;
        target.mBottomScrollView = null;
        target.mTopButton = null;
        target.scrollContainer = null;
        target.mArrowTips = null;
        target.mArrowImg = null;
        target.mTvDiscountPrice = null;
        target.mTvDiscountPriceFormat = null;
        target.mTvOriginPrice = null;
        target.mRlDiscountMain = null;
        target.mTvStateDesc = null;
        target.mTvDay = null;
        target.mTvHour = null;
        target.mTvMinute = null;
        target.mTvSec = null;
        target.mLlDiscountModule = null;
        target.tvPrice1 = null;
        target.tvDesc1 = null;
        target.tvTime1 = null;
        target.llLimitDiscount = null;
        target.rlPresellMain = null;
        target.tvPresellPrice = null;
        target.tvPresellDesc = null;
        target.tvPresellPriceFormat = null;
        target.llAllPresell = null;
        target.tvPrice2 = null;
        target.tvDesc2 = null;
        target.tvPeroid2 = null;
        target.llPayPresell = null;
        target.tvPayPrice3 = null;
        target.tvPayDesc3 = null;
        target.tvPrice3 = null;
        target.tvDesc3 = null;
        target.tvPeroid3 = null;
        target.mEconomyLayout = null;
        target.mCouponLayout = null;
        target.mCouponImg = null;
        target.mCouponPrice = null;
        target.vipPriceBackNow = null;
        target.vipCardType = null;
        target.costPrice = null;
        target.economyPrice = null;
        // mProbationTips loses its field here, but the onClick listener that bind attached to its
        // view is left in place.
        target.mProbationTips = null;
        target.vipCardDescLayout = null;
        target.vipCardImg = null;
        target.vipCardDesc = null;
        target.vipCardOpen = null;
        target.piLayout = null;
        // No entries follow for llContact, llGoodEvaluate, llEnterStore1 or llEnterStore, because
        // bind stored no field for them.
        target.piCount = null;
    }
}

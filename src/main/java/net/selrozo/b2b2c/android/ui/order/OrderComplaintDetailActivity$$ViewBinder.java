/*
 * Wires the complaint-detail screen's layout views into fields of OrderComplaintDetailActivity and
 * hooks two click targets to its onViewClicked method, for use by ButterKnife. bind runs the base
 * class binder first, then looks up each view by id in the source, casts it to the field's type
 * and stores it on the target. unbind clears the same fields after the base class clears its own.
 * bind must run before the activity reads any of these fields, and after unbind they are null
 * again.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

/**
 * The generic bound lets the binder write the activity's view fields directly. Extending the base
 * activity's binder keeps the base class's bindings in the same pass.
 */
public class OrderComplaintDetailActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.order.OrderComplaintDetailActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // super.bind goes first so views declared in the base activity are set before this class adds
    // its own; the same finder and source are passed through.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the quoted description if the id is absent from
    // the layout, so the problem shows up at bind time rather than as a later null. The string is
    // used only in that message.
    view = finder.findRequiredView(source, R.id.tvComplaintState, "field 'tvComplaintState'");
    // castView converts the found View to the field's declared type and fails with the same
    // description if the layout's view is of another class.
    target.tvComplaintState = finder.castView(view, R.id.tvComplaintState, "field 'tvComplaintState'");
    view = finder.findRequiredView(source, R.id.tvComplaintTime, "field 'tvComplaintTime'");
    target.tvComplaintTime = finder.castView(view, R.id.tvComplaintTime, "field 'tvComplaintTime'");
    view = finder.findRequiredView(source, R.id.tvComplaintTheme, "field 'tvComplaintTheme'");
    target.tvComplaintTheme = finder.castView(view, R.id.tvComplaintTheme, "field 'tvComplaintTheme'");
    view = finder.findRequiredView(source, R.id.tvComplaintContent, "field 'tvComplaintContent'");
    target.tvComplaintContent = finder.castView(view, R.id.tvComplaintContent, "field 'tvComplaintContent'");
    view = finder.findRequiredView(source, R.id.tvImageNone, "field 'tvImageNone'");
    target.tvImageNone = finder.castView(view, R.id.tvImageNone, "field 'tvImageNone'");
    // The field name differs from the id here, and the description quotes the field, so an error
    // message names imgNoneTv rather than complaint_detail_img_none.
    view = finder.findRequiredView(source, R.id.complaint_detail_img_none, "field 'imgNoneTv'");
    target.imgNoneTv = finder.castView(view, R.id.complaint_detail_img_none, "field 'imgNoneTv'");
    view = finder.findRequiredView(source, R.id.complaint_detail_seller_img_none, "field 'sellerImgNoneTv'");
    target.sellerImgNoneTv = finder.castView(view, R.id.complaint_detail_seller_img_none, "field 'sellerImgNoneTv'");
    view = finder.findRequiredView(source, R.id.fblImages, "field 'fblImages'");
    target.fblImages = finder.castView(view, R.id.fblImages, "field 'fblImages'");
    view = finder.findRequiredView(source, R.id.tvTalk, "field 'tvTalk'");
    target.tvTalk = finder.castView(view, R.id.tvTalk, "field 'tvTalk'");
    view = finder.findRequiredView(source, R.id.complaint_detail_rv, "field 'mTalkRv'");
    target.mTalkRv = finder.castView(view, R.id.complaint_detail_rv, "field 'mTalkRv'");
    view = finder.findRequiredView(source, R.id.llTalk, "field 'llTalk'");
    target.llTalk = finder.castView(view, R.id.llTalk, "field 'llTalk'");
    view = finder.findRequiredView(source, R.id.tvArbitrationTime, "field 'tvArbitrationTime'");
    target.tvArbitrationTime = finder.castView(view, R.id.tvArbitrationTime, "field 'tvArbitrationTime'");
    view = finder.findRequiredView(source, R.id.tvArbitrationOpinion, "field 'tvArbitrationOpinion'");
    target.tvArbitrationOpinion = finder.castView(view, R.id.tvArbitrationOpinion, "field 'tvArbitrationOpinion'");
    view = finder.findRequiredView(source, R.id.llArbitrament, "field 'llArbitrament'");
    target.llArbitrament = finder.castView(view, R.id.llArbitrament, "field 'llArbitrament'");
    // This one view serves as both a field and a click source, so its description mentions both
    // and it gets a listener after the cast.
    view = finder.findRequiredView(source, R.id.tvSubmmit, "field 'tvSubmmit' and method 'onViewClicked'");
    target.tvSubmmit = finder.castView(view, R.id.tvSubmmit, "field 'tvSubmmit'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one is handled, so a quick double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Both listeners in this method call the same onViewClicked with the tapped view, so the
        // activity must tell the two apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gvPhoto, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, R.id.gvPhoto, "field 'gvPhoto'");
    view = finder.findRequiredView(source, R.id.rlSupplementary, "field 'rlSupplementary'");
    target.rlSupplementary = finder.castView(view, R.id.rlSupplementary, "field 'rlSupplementary'");
    view = finder.findRequiredView(source, R.id.tvSupplementary, "field 'tvSupplementary'");
    target.tvSupplementary = finder.castView(view, R.id.tvSupplementary, "field 'tvSupplementary'");
    view = finder.findRequiredView(source, R.id.tvAccusedTime, "field 'tvAccusedTime'");
    target.tvAccusedTime = finder.castView(view, R.id.tvAccusedTime, "field 'tvAccusedTime'");
    view = finder.findRequiredView(source, R.id.tvAccusedContent, "field 'tvAccusedContent'");
    target.tvAccusedContent = finder.castView(view, R.id.tvAccusedContent, "field 'tvAccusedContent'");
    view = finder.findRequiredView(source, R.id.fblImagesSeller, "field 'fblImagesSeller'");
    target.fblImagesSeller = finder.castView(view, R.id.fblImagesSeller, "field 'fblImagesSeller'");
    view = finder.findRequiredView(source, R.id.llSellerInfo, "field 'llSellerInfo'");
    target.llSellerInfo = finder.castView(view, R.id.llSellerInfo, "field 'llSellerInfo'");
    view = finder.findRequiredView(source, R.id.btnSubmitArbitration, "field 'btnSubmitArbitration'");
    target.btnSubmitArbitration = finder.castView(view, R.id.btnSubmitArbitration, "field 'btnSubmitArbitration'");
    view = finder.findRequiredView(source, R.id.etTalkAdd, "field 'etTalkAdd'");
    target.etTalkAdd = finder.castView(view, R.id.etTalkAdd, "field 'etTalkAdd'");
    view = finder.findRequiredView(source, R.id.tvTalkAdd, "field 'tvTalkAdd'");
    target.tvTalkAdd = finder.castView(view, R.id.tvTalkAdd, "field 'tvTalkAdd'");
    view = finder.findRequiredView(source, R.id.llTalkAdd, "field 'llTalkAdd'");
    target.llTalkAdd = finder.castView(view, R.id.llTalkAdd, "field 'llTalkAdd'");
    view = finder.findRequiredView(source, R.id.item_refund_detail_pic, "field 'mGoodsImage'");
    target.mGoodsImage = finder.castView(view, R.id.item_refund_detail_pic, "field 'mGoodsImage'");
    view = finder.findRequiredView(source, R.id.item_refund_detail_name, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, R.id.item_refund_detail_name, "field 'mGoodsName'");
    view = finder.findRequiredView(source, R.id.item_refund_detail_spec, "field 'mGoodsSpec'");
    target.mGoodsSpec = finder.castView(view, R.id.item_refund_detail_spec, "field 'mGoodsSpec'");
    view = finder.findRequiredView(source, R.id.item_refund_detail_num, "field 'mGoodsNum'");
    target.mGoodsNum = finder.castView(view, R.id.item_refund_detail_num, "field 'mGoodsNum'");
    view = finder.findRequiredView(source, R.id.item_refund_detail_price, "field 'mGoodsPrice'");
    target.mGoodsPrice = finder.castView(view, R.id.item_refund_detail_price, "field 'mGoodsPrice'");
    // This view is looked up only for its click; no field is assigned, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.item_refund_detail_bg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Base fields are cleared first, mirroring the order used in bind.
    super.unbind(target);

    // Each of the 31 fields set in bind is reset to null here, so the activity holds no references
    // to the old views. The click listeners are not removed and stay on the views themselves.
    target.tvComplaintState = null;
    target.tvComplaintTime = null;
    target.tvComplaintTheme = null;
    target.tvComplaintContent = null;
    target.tvImageNone = null;
    target.imgNoneTv = null;
    target.sellerImgNoneTv = null;
    target.fblImages = null;
    target.tvTalk = null;
    target.mTalkRv = null;
    target.llTalk = null;
    target.tvArbitrationTime = null;
    target.tvArbitrationOpinion = null;
    target.llArbitrament = null;
    target.tvSubmmit = null;
    target.gvPhoto = null;
    target.rlSupplementary = null;
    target.tvSupplementary = null;
    target.tvAccusedTime = null;
    target.tvAccusedContent = null;
    target.fblImagesSeller = null;
    target.llSellerInfo = null;
    target.btnSubmitArbitration = null;
    target.etTalkAdd = null;
    target.tvTalkAdd = null;
    target.llTalkAdd = null;
    target.mGoodsImage = null;
    target.mGoodsName = null;
    target.mGoodsSpec = null;
    target.mGoodsNum = null;
    target.mGoodsPrice = null;
  }
}

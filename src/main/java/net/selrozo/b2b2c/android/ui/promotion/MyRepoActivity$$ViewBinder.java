/*
 * Binds each view of the repo page layout to a field of MyRepoActivity and sends clicks to that
 * activity's single onClick handler, using Butter Knife's view-binder form. bind first lets the
 * base binder fill inherited fields. It then looks up every required view by resource id, casts it
 * to the field's declared type, and attaches a debouncing listener to each clickable view. unbind
 * clears the same fields, so the activity's network callbacks can detect the unbound state by
 * checking a field for null.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class MyRepoActivity$$ViewBinder<T extends MyRepoActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * target is final because every anonymous click listener below captures it. source is the object
   * searched for views and is passed unchanged to each finder call.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first, so the fields declared on the base activity are bound before this class binds
    // its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error that quotes the description string if the id is absent
    // from the layout. A renamed or removed view therefore shows up at bind time rather than later
    // as a null field.
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    // castView casts the found view to the type of price, so a layout whose price view is not a
    // TextView fails here with the same description.
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // The description names both the field and the method because this view is also wired to
    // onClick below; the string only feeds the error message.
    view = finder.findRequiredView(source, R.id.withdrawals, "field 'withdrawals' and method 'onClick'");
    target.withdrawals = finder.castView(view, R.id.withdrawals, "field 'withdrawals'");
    // The debouncing listener drops a click that arrives while an earlier click on any bound view
    // is still pending. A quick double tap therefore cannot, for example, open the withdraw screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener calls the same onClick with the tapped view. onClick tells the views
        // apart only by getId, so a bound id without a matching case there does nothing when
        // tapped.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.nameDesc, "field 'nameDesc'");
    target.nameDesc = finder.castView(view, R.id.nameDesc, "field 'nameDesc'");
    view = finder.findRequiredView(source, R.id.qrCode, "field 'qrCode'");
    target.qrCode = finder.castView(view, R.id.qrCode, "field 'qrCode'");
    view = finder.findRequiredView(source, R.id.shareLayout, "field 'shareLayout' and method 'onClick'");
    target.shareLayout = finder.castView(view, R.id.shareLayout, "field 'shareLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is businessCard but the id is my_repo_business_card_bg, and onClick switches on
    // the id.
    view = finder.findRequiredView(source, R.id.my_repo_business_card_bg, "field 'businessCard' and method 'onClick'");
    target.businessCard = finder.castView(view, R.id.my_repo_business_card_bg, "field 'businessCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This TextView is clickable; the activity keeps it disabled until the apply info response has
    // been handled.
    view = finder.findRequiredView(source, R.id.my_repo_apply_high_partner, "field 'highPartnerApplyState' and method 'onClick'");
    target.highPartnerApplyState = finder.castView(view, R.id.my_repo_apply_high_partner, "field 'highPartnerApplyState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only so the activity can show or hide it; it gets no listener.
    view = finder.findRequiredView(source, R.id.my_repo_apply_high_partner_bg, "field 'highPartnerApplyStateBg'");
    target.highPartnerApplyStateBg = finder.castView(view, R.id.my_repo_apply_high_partner_bg, "field 'highPartnerApplyStateBg'");
    view = finder.findRequiredView(source, R.id.my_repo_title_bg, "field 'mTitleBg'");
    target.mTitleBg = finder.castView(view, R.id.my_repo_title_bg, "field 'mTitleBg'");
    view = finder.findRequiredView(source, R.id.my_repo_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.my_repo_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.my_repo_business_card_head, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.my_repo_business_card_head, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.goods_send_gift, "field 'mGoodsSendGift' and method 'onClick'");
    target.mGoodsSendGift = finder.castView(view, R.id.goods_send_gift, "field 'mGoodsSendGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_repo_no_settle, "field 'mUnSettledAmount'");
    target.mUnSettledAmount = finder.castView(view, R.id.my_repo_no_settle, "field 'mUnSettledAmount'");
    view = finder.findRequiredView(source, R.id.my_repo_no_withdraw, "field 'mUnWithDrawAmount'");
    target.mUnWithDrawAmount = finder.castView(view, R.id.my_repo_no_withdraw, "field 'mUnWithDrawAmount'");
    view = finder.findRequiredView(source, R.id.my_repo_already_withdraw, "field 'mAlreadyWithDrawAmount'");
    target.mAlreadyWithDrawAmount = finder.castView(view, R.id.my_repo_already_withdraw, "field 'mAlreadyWithDrawAmount'");
    // The two guide images are clickable so onClick can step the guide forward. mGuideView, their
    // container bound below, gets no listener.
    view = finder.findRequiredView(source, R.id.my_repo_settle_guideView, "field 'mSettleGuideView' and method 'onClick'");
    target.mSettleGuideView = finder.castView(view, R.id.my_repo_settle_guideView, "field 'mSettleGuideView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_repo_edit_guideView, "field 'mEditGuideView' and method 'onClick'");
    target.mEditGuideView = finder.castView(view, R.id.my_repo_edit_guideView, "field 'mEditGuideView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_repo_guideView, "field 'mGuideView'");
    target.mGuideView = finder.castView(view, R.id.my_repo_guideView, "field 'mGuideView'");
    view = finder.findRequiredView(source, R.id.tv_Invitation_code, "field 'tvInvitationCode'");
    target.tvInvitationCode = finder.castView(view, R.id.tv_Invitation_code, "field 'tvInvitationCode'");
    // The tvCopy click copies the text of tvInvitationCode, so both views are needed for copying
    // to work.
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contacts, "field 'tvContacts' and method 'onClick'");
    target.tvContacts = finder.castView(view, R.id.tv_contacts, "field 'tvContacts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.partner_bag, "field 'mPartnerBagBtn' and method 'onClick'");
    target.mPartnerBagBtn = finder.castView(view, R.id.partner_bag, "field 'mPartnerBagBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on each view is needed only for its click, so no field is assigned and unbind has
    // nothing to clear for these six.
    view = finder.findRequiredView(source, R.id.memberManager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ordersManager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commissionManager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.repo_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_repo_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_repo_poster, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields filled by bind. It does not detach the click listeners, and each of them
   * still refers to target through its captured reference.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // After these assignments, any activity callback that checks a field such as price or
    // withdrawals for null returns early instead of touching a released view.
    target.price = null;
    target.withdrawals = null;
    target.name = null;
    target.nameDesc = null;
    target.qrCode = null;
    target.shareLayout = null;
    target.businessCard = null;
    target.highPartnerApplyState = null;
    target.highPartnerApplyStateBg = null;
    target.mTitleBg = null;
    target.mTitle = null;
    target.mHeadImg = null;
    target.mGoodsSendGift = null;
    target.mUnSettledAmount = null;
    target.mUnWithDrawAmount = null;
    target.mAlreadyWithDrawAmount = null;
    target.mSettleGuideView = null;
    target.mEditGuideView = null;
    target.mGuideView = null;
    target.tvInvitationCode = null;
    target.tvCopy = null;
    target.tvContacts = null;
    // mPartnerBagBtn is the last of the 23 fields set in bind. A field added to bind also needs a
    // line here, or it keeps its view.
    target.mPartnerBagBtn = null;
  }
}

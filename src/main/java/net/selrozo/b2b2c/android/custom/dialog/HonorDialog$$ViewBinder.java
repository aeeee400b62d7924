/*
 * Connects each HonorDialog view field to its view in the inflated layout and sends clicks on
 * seven of those views to the dialog's single onClick, which tells them apart by view id. bind has
 * to run after the dialog's layout is set, because every lookup is required to succeed. unbind
 * later clears the eleven fields, so code that runs after it sees null views.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class HonorDialog$$ViewBinder<T extends HonorDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_honor, "field 'mLlHonor'");
    target.mLlHonor = finder.castView(view, R.id.ll_honor, "field 'mLlHonor'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // DebouncingOnClickListener ignores a click that comes in right after another one, so a quick
    // double tap on a bound view calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qr, "field 'mIvQR'");
    target.mIvQR = finder.castView(view, R.id.iv_qr, "field 'mIvQR'");
    view = finder.findRequiredView(source, R.id.tv_share_code, "field 'mTvShareCode'");
    target.mTvShareCode = finder.castView(view, R.id.tv_share_code, "field 'mTvShareCode'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // Share, save, edit, hint overlay and reset all use the same pattern: the field is assigned
    // first, then the click listener is attached.
    view = finder.findRequiredView(source, R.id.iv_honor_share, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = finder.castView(view, R.id.iv_honor_share, "field 'mIvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_honor_save, "field 'mIvSave' and method 'onClick'");
    target.mIvSave = finder.castView(view, R.id.iv_honor_save, "field 'mIvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mEditTipsTv' and method 'onClick'");
    target.mEditTipsTv = finder.castView(view, R.id.tv_edit, "field 'mEditTipsTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_tips_bg, "field 'mEditTipsBg' and method 'onClick'");
    target.mEditTipsBg = finder.castView(view, R.id.edit_tips_bg, "field 'mEditTipsBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_honor_reset, "field 'mIvReset' and method 'onClick'");
    target.mIvReset = finder.castView(view, R.id.iv_honor_reset, "field 'mIvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // close is bound only for its click and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLlHonor = null;
    target.mTvName = null;
    target.mIvQR = null;
    target.mTvShareCode = null;
    target.mTvTime = null;
    target.mIvShare = null;
    target.mIvSave = null;
    target.mEtName = null;
    target.mEditTipsTv = null;
    target.mEditTipsBg = null;
    target.mIvReset = null;
  }
}

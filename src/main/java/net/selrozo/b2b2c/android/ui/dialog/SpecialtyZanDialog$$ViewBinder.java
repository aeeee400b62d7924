/*
 * Wires the like popup's views to its fields and its click handler. bind looks up each required
 * view by id in the source and casts it into the matching field of the target. It attaches
 * debounced click listeners to the normal-like area, the action button and the close control, and
 * all three call the target's single onClick(View). unbind only clears the view fields. The target
 * uses a null field as its sign that it has been unbound.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

/**
 * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind fail at that
 * id instead of leaving a null field; the quoted text names the field or method for that failure's
 * message.
 */
public class SpecialtyZanDialog$$ViewBinder<T extends SpecialtyZanDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is cast into its field before the next
        // lookup overwrites the variable.
        View view;
        view = (View) finder.findRequiredView(source, R.id.dialog_specialty_zan_content_bg, "field 'mContentBg'");
        target.mContentBg = finder.castView(view, R.id.dialog_specialty_zan_content_bg, "field 'mContentBg'");
        view = (View) finder.findRequiredView(source, R.id.dialog_specialty_zan_progress, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.dialog_specialty_zan_progress, "field 'mProgressBar'");
        view = (View) finder.findRequiredView(source, R.id.dialog_specialty_zan_img, "field 'mImage'");
        target.mImage = finder.castView(view, R.id.dialog_specialty_zan_img, "field 'mImage'");
        view = (View) finder.findRequiredView(source, R.id.dialog_specialty_zan_rank, "field 'mRankTv'");
        target.mRankTv = finder.castView(view, R.id.dialog_specialty_zan_rank, "field 'mRankTv'");
        view = (View) finder.findRequiredView(source, R.id.dialog_specialty_zan_num, "field 'mZanNum'");
        target.mZanNum = finder.castView(view, R.id.dialog_specialty_zan_num, "field 'mZanNum'");
        view = (View) finder.findRequiredView(source, R.id.dialog_specialty_zan_diff, "field 'mDiffNum'");
        target.mDiffNum = finder.castView(view, R.id.dialog_specialty_zan_diff, "field 'mDiffNum'");
        view = (View) finder.findRequiredView(source, R.id.dialog_specialty_zan_normal, "field 'mZanNormalTv'");
        target.mZanNormalTv = finder.castView(view, R.id.dialog_specialty_zan_normal, "field 'mZanNormalTv'");
        // This view both fills a field and gets a listener, which is why its description names
        // both; the listener has to attach to this same view before the variable is reused below.
        view = (View) finder.findRequiredView(source, R.id.dialog_specialty_zan_normal_bg, "field 'mZanNormalBg' and method 'onClick'");
        target.mZanNormalBg = finder.castView(view, R.id.dialog_specialty_zan_normal_bg, "field 'mZanNormalBg'");
        // DebouncingOnClickListener passes a click on to doClick and suppresses rapid repeats, so
        // a quick double tap does not send two like requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            	target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dialog_specialty_zan_rv, "field 'mZanRv'");
        target.mZanRv = finder.castView(view, R.id.dialog_specialty_zan_rv, "field 'mZanRv'");
        view = (View) finder.findRequiredView(source, R.id.dialog_specialty_zan_equity_bg, "field 'mEquityBg'");
        target.mEquityBg = finder.castView(view, R.id.dialog_specialty_zan_equity_bg, "field 'mEquityBg'");
        view = (View) finder.findRequiredView(source, R.id.dialog_specialty_zan_equity, "field 'mEquityTv'");
        target.mEquityTv = finder.castView(view, R.id.dialog_specialty_zan_equity, "field 'mEquityTv'");
        view = (View) finder.findRequiredView(source, R.id.dialog_specialty_zan_btn, "field 'mZanBtn' and method 'onClick'");
        target.mZanBtn = finder.castView(view, R.id.dialog_specialty_zan_btn, "field 'mZanBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            	target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_zan, "field 'mIvZan'");
        target.mIvZan = finder.castView(view, R.id.iv_zan, "field 'mIvZan'");
        // The close control has no field, only a listener, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.dialog_specialty_zan_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            	target.onClick(p0);
            }
        });
    }
    
    /**
     * Listeners stay attached to the views; only the thirteen field references are set to null.
     */
    @Override
    public void unbind(T target) {
        target.mContentBg = null;
        target.mProgressBar = null;
        target.mImage = null;
        target.mRankTv = null;
        target.mZanNum = null;
        target.mDiffNum = null;
        target.mZanNormalTv = null;
        target.mZanNormalBg = null;
        target.mZanRv = null;
        target.mEquityBg = null;
        target.mEquityTv = null;
        target.mZanBtn = null;
        target.mIvZan = null;
    }
}

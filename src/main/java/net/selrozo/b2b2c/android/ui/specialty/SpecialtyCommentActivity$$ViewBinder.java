/*
 * Binds the specialty comment screen's views into its fields after the base binder has run. It
 * also sends clicks on the anonymous toggle and the send button, and edits in the comment box,
 * back to the activity. Each view is found with findRequiredView, so a layout that lacks any of
 * these ids fails when bind runs, and the quoted field text names the missing one. unbind clears
 * the same eight fields once the base binder has unbound.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.view.View;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

public class SpecialtyCommentActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.specialty.SpecialtyCommentActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so whatever it binds is in place before these views are
        // assigned.
        super.bind(finder, target, source);

        // One View variable is reused for every lookup, so a listener must be attached before the
        // next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.specialty_comment_title_bg, "field 'mTitleBg'");
        target.mTitleBg = finder.castView(view, R.id.specialty_comment_title_bg, "field 'mTitleBg'");
        view = finder.findRequiredView(source, R.id.specialty_comment_empty_bg, "field 'mEmptyBg'");
        target.mEmptyBg = finder.castView(view, R.id.specialty_comment_empty_bg, "field 'mEmptyBg'");
        view = finder.findRequiredView(source, R.id.specialty_comment_title, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.specialty_comment_title, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.specialty_comment_content, "field 'mContentBg'");
        target.mContentBg = finder.castView(view, R.id.specialty_comment_content, "field 'mContentBg'");
        view = finder.findRequiredView(source, R.id.specialty_comment_rv, "field 'mCommentRv'");
        target.mCommentRv = finder.castView(view, R.id.specialty_comment_rv, "field 'mCommentRv'");
        view = finder.findRequiredView(source, R.id.specialty_comment_anonymous, "field 'mAnonymousSelector' and method 'onClick'");
        target.mAnonymousSelector = finder.castView(view, R.id.specialty_comment_anonymous, "field 'mAnonymousSelector'");
        // The debouncing listener drops rapid repeat taps. The anonymous toggle and the send
        // button share target.onClick, which branches on the view id.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View param0) {
                        target.onClick(param0);
                    }
                });
        view = finder.findRequiredView(source, R.id.specialty_comment_edit, "field 'mCommentEt' and method 'onTextChanged'");
        target.mCommentEt = finder.castView(view, R.id.specialty_comment_edit, "field 'mCommentEt'");
        ((TextView) view).addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable p0) {
                target.onTextChanged(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.specialty_comment_send, "field 'mSendTv' and method 'onClick'");
        target.mSendTv = finder.castView(view, R.id.specialty_comment_send, "field 'mSendTv'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View param0) {
                        target.onClick(param0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // The activity's network callbacks test mEmptyBg and mCommentEt for null, so clearing them
        // here makes late responses return early.
        target.mTitleBg = null;
        target.mEmptyBg = null;
        target.mTitleTv = null;
        target.mContentBg = null;
        target.mCommentRv = null;
        target.mAnonymousSelector = null;
        target.mCommentEt = null;
        target.mSendTv = null;
    }
}

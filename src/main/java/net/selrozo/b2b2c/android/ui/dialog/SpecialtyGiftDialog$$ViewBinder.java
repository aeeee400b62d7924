/*
 * Wires the specialty gift dialog's views. bind finds the title, content, "no" and "get" views
 * plus the close button, and stores the four text views on the target. It sends clicks on all
 * three buttons to the target's single onClick, which dispatches by view id. unbind nulls the four
 * stored views. The target checks mNoBtn for null to learn whether its views are still bound.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class SpecialtyGiftDialog$$ViewBinder<T extends SpecialtyGiftDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.dialog_specialty_gift_title, "field 'mTitleTv'"), R.id.dialog_specialty_gift_title, "field 'mTitleTv'");
        target.mContentTv = finder.castView(finder.findRequiredView(source, R.id.dialog_specialty_gift_content, "field 'mContentTv'"), R.id.dialog_specialty_gift_content, "field 'mContentTv'");
        // One lookup serves both the field and the click listener: the same view is cast and
        // stored, then given the listener. The description names both uses, so the error raised
        // for a missing id says which binding failed.
        View view = finder.findRequiredView(source, R.id.dialog_specialty_gift_no, "field 'mNoBtn' and method 'onClick'");
        target.mNoBtn = finder.castView(view, R.id.dialog_specialty_gift_no, "field 'mNoBtn'");
        // Debounced like the other buttons, so a fast double tap on "get" sends the claim request
        // once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_specialty_gift_get, "field 'mGetBtn' and method 'onClick'");
        target.mGetBtn = finder.castView(view, R.id.dialog_specialty_gift_get, "field 'mGetBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.dialog_specialty_gift_close, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTitleTv = null;
        target.mContentTv = null;
        target.mNoBtn = null;
        target.mGetBtn = null;
    }
}

/*
 * Binds the views of the personal-info screen to fields of a MemberInfoActivityBak and routes its
 * clickable rows to that activity's onClick. bind first lets the base binder do its part. It then
 * looks up eight display views and stores them in the target's fields. Next it attaches a click
 * listener to nine row backgrounds and the back button, each calling the same onClick with the
 * tapped view. unbind clears those eight fields after the base unbind, so code holding the
 * activity sees null views once unbinding has run.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class MemberInfoActivityBak$$ViewBinder<T extends MemberInfoActivityBak> extends BaseActivity$$ViewBinder<T> {

    /**
     * Runs once per inflated layout, with source being the view or activity that the finder
     * searches for ids.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so fields declared in BaseActivity are bound before this
        // class's own.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is absent from
        // the layout, so every id bound here must exist in activity_member_info.
        view = finder.findRequiredView(source, R.id.member_info_head, "field 'mHeadImg'");
        // castView casts the found view to the field's declared type, ImageView here. The quoted
        // description names the field in the message if the cast fails.
        target.mHeadImg = finder.castView(view, R.id.member_info_head, "field 'mHeadImg'");
        view = finder.findRequiredView(source, R.id.member_info_name, "field 'mUserName'");
        target.mUserName = finder.castView(view, R.id.member_info_name, "field 'mUserName'");
        view = finder.findRequiredView(source, R.id.member_info_true_name, "field 'mTrueName'");
        target.mTrueName = finder.castView(view, R.id.member_info_true_name, "field 'mTrueName'");
        view = finder.findRequiredView(source, R.id.member_info_sex, "field 'mSex'");
        target.mSex = finder.castView(view, R.id.member_info_sex, "field 'mSex'");
        view = finder.findRequiredView(source, R.id.member_info_birthday, "field 'mBirthday'");
        target.mBirthday = finder.castView(view, R.id.member_info_birthday, "field 'mBirthday'");
        view = finder.findRequiredView(source, R.id.member_info_location, "field 'mLocation'");
        target.mLocation = finder.castView(view, R.id.member_info_location, "field 'mLocation'");
        view = finder.findRequiredView(source, R.id.member_info_real_name_status, "field 'mRealNameStatus'");
        target.mRealNameStatus = finder.castView(view, R.id.member_info_real_name_status, "field 'mRealNameStatus'");
        // mUserNameArrow is kept as a field because the activity reads its visibility to decide
        // whether the name row may be edited.
        view = finder.findRequiredView(source, R.id.member_info_name_arrow, "field 'mUserNameArrow'");
        target.mUserNameArrow = finder.castView(view, R.id.member_info_name_arrow, "field 'mUserNameArrow'");
        // From here on, each block binds a clickable row background rather than the text view it
        // contains. All nine listeners call one onClick, which switches on the view id.
        view = finder.findRequiredView(source, R.id.member_info_head_bg, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the
        // first one's handling has been released on the main thread, so a double tap opens a
        // dialog or activity only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        // p0 is the tapped view, so onClick can tell the rows apart by getId().
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.member_info_name_bg, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.member_info_true_name_bg, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.member_info_address_bg, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.member_info_sex_bg, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.member_info_birthday_bg, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.member_info_location_bg, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.member_info_real_name_bg, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // btnBack is bound here, not in the base binder, so the header back button goes through
        // the activity's back() prompt instead of finishing directly.
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the eight view fields are nulled; the click listeners stay on their views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);
        // Asynchronous callbacks in the activity check these fields for null, so clearing them
        // makes late network responses do nothing after unbind.
        target.mHeadImg = null;
        target.mUserName = null;
        target.mTrueName = null;
        target.mSex = null;
        target.mBirthday = null;
        target.mLocation = null;
        target.mRealNameStatus = null;
        target.mUserNameArrow = null;
    }
}

/*
 * Wires the new-user zone screen's layout views into the activity's fields and routes taps back to
 * it. bind looks up each view by resource ID and casts it to its field's type. For the trial-VIP
 * button, the zero-yuan "more" button, the voucher button and the share view, it also installs a
 * debouncing listener that calls the activity's single onClick. unbind clears the nine stored
 * fields after the superclass clears its own.
 */
package net.selrozo.b2b2c.android.ui.newPeople;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RTextView;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;

public class NewPeopleZoneActivity$$ViewBinder<T extends NewPeopleZoneActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binds its own fields first, and unbind keeps the same order by calling
        // super before clearing this screen's fields.
        super.bind(finder, target, source);
        
        // findRequiredView fails with the quoted description when the ID is absent from the bound
        // layout. castView then checks the view against the field's type, so a layout change that
        // drops or retypes any of these views fails here at bind time.
        target.mTryVipBg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.new_people_try_bg, "field 'mTryVipBg'"), R.id.new_people_try_bg, "field 'mTryVipBg'");
        target.mTryVipTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.new_people_try_title, "field 'mTryVipTitle'"), R.id.new_people_try_title, "field 'mTryVipTitle'");
        target.mTryVipReceiveImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.new_people_try_receive, "field 'mTryVipReceiveImage'"), R.id.new_people_try_receive, "field 'mTryVipReceiveImage'");
        // The clickable view is held in a local so one lookup serves both the field cast and the
        // listener. The same local is reused for each later clickable view.
        View view = (View) finder.findRequiredView(source, R.id.new_people_try_btn, "field 'mTryVipBtn' and method 'onClick'");
        target.mTryVipBtn = (RTextView) finder.castView(view, R.id.new_people_try_btn, "field 'mTryVipBtn'");
        // The debouncing listener ignores further clicks until it re-enables, so a quick double
        // tap does not reach onClick twice. All four listeners share onClick, which tells them
        // apart by view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        target.m0YuanRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.new_people_0yuan_rv, "field 'm0YuanRv'"), R.id.new_people_0yuan_rv, "field 'm0YuanRv'");
        view = (View) finder.findRequiredView(source, R.id.new_people_0yuan_more, "field 'm0YuanMoreBtn' and method 'onClick'");
        target.m0YuanMoreBtn = (ImageView) finder.castView(view, R.id.new_people_0yuan_more, "field 'm0YuanMoreBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        target.mVoucherRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.new_people_voucher_rv, "field 'mVoucherRv'"), R.id.new_people_voucher_rv, "field 'mVoucherRv'");
        view = (View) finder.findRequiredView(source, R.id.new_people_voucher_btn, "field 'mVoucherReceiveBtn' and method 'onClick'");
        target.mVoucherReceiveBtn = (RTextView) finder.castView(view, R.id.new_people_voucher_btn, "field 'mVoucherReceiveBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        target.mTemplateContainer = (AddViewLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.new_people_template_container, "field 'mTemplateContainer'"), R.id.new_people_template_container, "field 'mTemplateContainer'");
        // The share view gets a click handler but no field, so unbind has nothing of its own to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.share, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        
        // These fields are checked by the activity after unbinding: its network callbacks return
        // early when mTryVipBg, m0YuanMoreBtn or mTemplateContainer is null.
        target.mTryVipBg = null;
        target.mTryVipTitle = null;
        target.mTryVipReceiveImage = null;
        target.mTryVipBtn = null;
        target.m0YuanRv = null;
        target.m0YuanMoreBtn = null;
        target.mVoucherRv = null;
        target.mVoucherReceiveBtn = null;
        target.mTemplateContainer = null;
    }
}

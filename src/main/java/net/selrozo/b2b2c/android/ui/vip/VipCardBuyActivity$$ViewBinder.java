/*
 * Binds each annotated view of VipCardBuyActivity by id, casting it into the matching field. It
 * routes clicks on the submit button and the validity-period row to the activity's single onClick
 * through debouncing listeners. The base binder runs first in both bind and unbind, so inherited
 * views are handled before this screen's own. unbind clears every field that bind assigned.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * T is bounded by VipCardBuyActivity so the binder can write that activity's package-private view
 * fields directly from the same package.
 */
public class VipCardBuyActivity$$ViewBinder<T extends VipCardBuyActivity>
        extends BaseActivity$$ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView rejects an id that is absent from the inflated layout, so every id
        // listed here must exist in activity_vip_card_buy.
        super.bind(finder, target, source);

        //heiVipImage
        target.heiVipImage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.heiVipImage, "field 'heiVipImage'"), R.id.heiVipImage, "field 'heiVipImage'");

        //baiVipDesc
        target.baiVipDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.baiVipDesc, "field 'baiVipDesc'"), R.id.baiVipDesc, "field 'baiVipDesc'");

        //heiVipDesc
        target.heiVipDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.heiVipDesc, "field 'heiVipDesc'"), R.id.heiVipDesc, "field 'heiVipDesc'");

        //vipCardName
        target.vipCardName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vipCardName, "field 'vipCardName'"), R.id.vipCardName, "field 'vipCardName'");

        //vipCardTime
        target.vipCardTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vipCardTime, "field 'vipCardTime'"), R.id.vipCardTime, "field 'vipCardTime'");

        //arrow
        target.arrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'");

        //vipCardPrice
        target.vipCardPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vipCardPrice, "field 'vipCardPrice'"), R.id.vipCardPrice, "field 'vipCardPrice'");

        // The submit view is looked up once and used for both the field and the listener; its
        // description names the field and onClick, so an error for a missing view mentions both.
        View submitView = (View) finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = (LinearLayout) finder.castView(submitView, R.id.submit, "field 'submit'");
        // DebouncingOnClickListener ignores further clicks until the previous click has been
        // handled, so rapid taps reach onClick once.
        submitView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        //submitName
        target.submitName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.submitName, "field 'submitName'"), R.id.submitName, "field 'submitName'");

        //payAgreement
        target.payAgreement = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.payAgreement, "field 'payAgreement'"), R.id.payAgreement, "field 'payAgreement'");

        // Both listeners call the same target.onClick, which tells the two views apart by id.
        View timeLayoutView = (View) finder.findRequiredView(source, R.id.vipCardTimeLayout, "field 'vipCardTimeLayout' and method 'onClick'");
        target.vipCardTimeLayout = (RelativeLayout) finder.castView(timeLayoutView, R.id.vipCardTimeLayout, "field 'vipCardTimeLayout'");
        timeLayoutView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        // Only the fields are cleared; the click listeners set in bind remain on the views.
        super.unbind(target);
        target.heiVipImage = null;
        target.baiVipDesc = null;
        target.heiVipDesc = null;
        target.vipCardName = null;
        target.vipCardTime = null;
        target.arrow = null;
        target.vipCardPrice = null;
        target.submit = null;
        target.submitName = null;
        target.payAgreement = null;
        target.vipCardTimeLayout = null;
    }
}

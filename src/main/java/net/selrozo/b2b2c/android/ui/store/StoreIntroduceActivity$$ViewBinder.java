/*
 * Wires StoreIntroduceActivity's layout views into its fields and attaches its click handlers,
 * after the BaseActivity binder has bound whatever that parent class declares. bind looks up each
 * view by resource id in the source, casts it to the field's declared type and stores it on the
 * target. Four of those views also get a debouncing click listener that forwards to doClick,
 * businessLicenceClick or foodCirculationPermitClick. unbind reverses this by nulling every field,
 * which lets the activity's network callback see, through a null mFollowBtn, that its views are
 * gone. bind must run before any field is used, and unbind only after the last use.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.view.View;

import com.daltano.android.b2b2c.R;

/**
 * Typed on T so the same binder serves StoreIntroduceActivity and any subclass of it. It extends
 * the parent binder so base-class views are bound in the same pass.
 */
public class StoreIntroduceActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.store.StoreIntroduceActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Binds the fields that BaseActivity declares; skipping this would leave them null.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the inflated
        // layout. castView does the same when the view's class does not match the field type, so
        // layout and field types must stay in step.
        view = finder.findRequiredView(source, R.id.store_introduce_title, "field 'mTitleBg'");
        target.mTitleBg = finder.castView(view, R.id.store_introduce_title, "field 'mTitleBg'");
        view = finder.findRequiredView(source, R.id.store_introduce_logo, "field 'imgStore'");
        target.imgStore = finder.castView(view, R.id.store_introduce_logo, "field 'imgStore'");
        view = finder.findRequiredView(source, R.id.store_info_banner, "field 'mStoreBgIv'");
        target.mStoreBgIv = finder.castView(view, R.id.store_info_banner, "field 'mStoreBgIv'");
        view = finder.findRequiredView(source, R.id.store_introduce_grade, "field 'mStoreGradeTv'");
        target.mStoreGradeTv = finder.castView(view, R.id.store_introduce_grade, "field 'mStoreGradeTv'");
        // The follow button is both a field and a click source, so the description names the
        // method too. The listener below captures target, which is why the parameter is final.
        view = finder.findRequiredView(source, R.id.store_introduce_follow, "field 'mFollowBtn' and method 'doClick'");
        target.mFollowBtn = finder.castView(view, R.id.store_introduce_follow, "field 'mFollowBtn'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // dispatched, so a quick double tap does not fire doClick twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                // doClick tells the follow button and the phone row apart by view id, so both
                // listeners can share it.
                target.doClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.store_introduce_name, "field 'textStoreName'");
        target.textStoreName = finder.castView(view, R.id.store_introduce_name, "field 'textStoreName'");
        view = finder.findRequiredView(source, R.id.store_introduce_fans_num, "field 'textFans'");
        target.textFans = finder.castView(view, R.id.store_introduce_fans_num, "field 'textFans'");
        view = finder.findRequiredView(source, R.id.textInfo, "field 'textInfo'");
        target.textInfo = finder.castView(view, R.id.textInfo, "field 'textInfo'");
        view = finder.findRequiredView(source, R.id.textFuwu, "field 'textFuwu'");
        target.textFuwu = finder.castView(view, R.id.textFuwu, "field 'textFuwu'");
        view = finder.findRequiredView(source, R.id.textW, "field 'textW'");
        target.textW = finder.castView(view, R.id.textW, "field 'textW'");
        view = finder.findRequiredView(source, R.id.llZy, "field 'llZy'");
        target.llZy = finder.castView(view, R.id.llZy, "field 'llZy'");
        view = finder.findRequiredView(source, R.id.textZy, "field 'textZy'");
        target.textZy = finder.castView(view, R.id.textZy, "field 'textZy'");
        view = finder.findRequiredView(source, R.id.llCompanyAddr, "field 'llCompanyAddr'");
        target.llCompanyAddr = finder.castView(view, R.id.llCompanyAddr, "field 'llCompanyAddr'");
        view = finder.findRequiredView(source, R.id.textComPanyAddr, "field 'textComPanyAddr'");
        target.textComPanyAddr = finder.castView(view, R.id.textComPanyAddr, "field 'textComPanyAddr'");
        view = finder.findRequiredView(source, R.id.textComPanyTime, "field 'textComPanyTime'");
        target.textComPanyTime = finder.castView(view, R.id.textComPanyTime, "field 'textComPanyTime'");
        // Same doClick target as the follow button; the activity branches on R.id.llStorePhone to
        // dial the store.
        view = finder.findRequiredView(source, R.id.llStorePhone, "field 'llStorePhone' and method 'doClick'");
        target.llStorePhone = finder.castView(view, R.id.llStorePhone, "field 'llStorePhone'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.doClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.textPhone, "field 'textPhone'");
        target.textPhone = finder.castView(view, R.id.textPhone, "field 'textPhone'");
        // Each licence row gets its own handler, and each handler opens the certificates screen
        // with a different type.
        view = finder.findRequiredView(source, R.id.rlBusinessLicence, "field 'rlBusinessLicence' and method 'businessLicenceClick'");
        target.rlBusinessLicence = finder.castView(view, R.id.rlBusinessLicence, "field 'rlBusinessLicence'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.businessLicenceClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlFoodCirculationPermit, "field 'rlFoodCirculationPermit' and method 'foodCirculationPermitClick'");
        target.rlFoodCirculationPermit = finder.castView(view, R.id.rlFoodCirculationPermit, "field 'rlFoodCirculationPermit'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.foodCirculationPermitClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Parent fields are cleared first, then every field bound above is nulled, so a late
        // callback finds null instead of a detached view.
        super.unbind(target);
        target.mTitleBg = null;
        target.imgStore = null;
        target.mStoreBgIv = null;
        target.mStoreGradeTv = null;
        target.mFollowBtn = null;
        target.textStoreName = null;
        target.textFans = null;
        target.textInfo = null;
        target.textFuwu = null;
        target.textW = null;
        target.llZy = null;
        target.textZy = null;
        target.llCompanyAddr = null;
        target.textComPanyAddr = null;
        target.textComPanyTime = null;
        target.llStorePhone = null;
        target.textPhone = null;
        target.rlBusinessLicence = null;
        target.rlFoodCirculationPermit = null;
    }
}

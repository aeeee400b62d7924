/*
 * Binds a ChartsFragment to its inflated view through ButterKnife. bind looks up each view by id
 * and casts it into a field on the fragment. Fifteen views are bound: an avatar, name and count
 * for each of the three top places, a group for the user's own entry, and the list of the
 * remaining ranks. unbind sets the same fifteen fields back to null. Unlike the activity binder it
 * has no parent binder and attaches no click listeners.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class ChartsFragment$$ViewBinder<T extends ChartsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Positions one to three each get an avatar, a name and a count view, bound in that order;
        // setData fills them from list entries 0, 1 and 2.
        view = finder.findRequiredView(source, R.id.iv_head_one, "field 'mIvOne'");
        target.mIvOne = (ImageView) finder.castView(view, R.id.iv_head_one, "field 'mIvOne'");
        view = finder.findRequiredView(source, R.id.tv_name_one, "field 'mTvNameOne'");
        target.mTvNameOne = (TextView) finder.castView(view, R.id.tv_name_one, "field 'mTvNameOne'");
        view = finder.findRequiredView(source, R.id.tv_people_one, "field 'mTvPeopleOne'");
        target.mTvPeopleOne = (TextView) finder.castView(view, R.id.tv_people_one, "field 'mTvPeopleOne'");
        view = finder.findRequiredView(source, R.id.iv_head_two, "field 'mIvTwo'");
        target.mIvTwo = (ImageView) finder.castView(view, R.id.iv_head_two, "field 'mIvTwo'");
        view = finder.findRequiredView(source, R.id.tv_name_two, "field 'mTvNameTwo'");
        target.mTvNameTwo = (TextView) finder.castView(view, R.id.tv_name_two, "field 'mTvNameTwo'");
        view = finder.findRequiredView(source, R.id.tv_people_two, "field 'mTvPeopleTwo'");
        target.mTvPeopleTwo = (TextView) finder.castView(view, R.id.tv_people_two, "field 'mTvPeopleTwo'");
        view = finder.findRequiredView(source, R.id.iv_head_three, "field 'mIvThree'");
        target.mIvThree = (ImageView) finder.castView(view, R.id.iv_head_three, "field 'mIvThree'");
        view = finder.findRequiredView(source, R.id.tv_name_three, "field 'mTvNameThree'");
        target.mTvNameThree = (TextView) finder.castView(view, R.id.tv_name_three, "field 'mTvNameThree'");
        view = finder.findRequiredView(source, R.id.tv_people_three, "field 'mTvPeopleThree'");
        target.mTvPeopleThree = (TextView) finder.castView(view, R.id.tv_people_three, "field 'mTvPeopleThree'");
        // These five views show the user's own rank. pass_icon and tv_pass take turns being
        // visible depending on whether the rank is 0.
        view = finder.findRequiredView(source, R.id.pass_icon, "field 'mIvPassIcon'");
        target.mIvPassIcon = (ImageView) finder.castView(view, R.id.pass_icon, "field 'mIvPassIcon'");
        view = finder.findRequiredView(source, R.id.tv_pass, "field 'mTvPass'");
        target.mTvPass = (TextView) finder.castView(view, R.id.tv_pass, "field 'mTvPass'");
        view = finder.findRequiredView(source, R.id.iv_head_pass, "field 'mIvPass'");
        target.mIvPass = (ImageView) finder.castView(view, R.id.iv_head_pass, "field 'mIvPass'");
        view = finder.findRequiredView(source, R.id.tv_name_pass, "field 'mTvNamePass'");
        target.mTvNamePass = (TextView) finder.castView(view, R.id.tv_name_pass, "field 'mTvNamePass'");
        view = finder.findRequiredView(source, R.id.tv_people_pass, "field 'mTvPeoplePass'");
        target.mTvPeoplePass = (TextView) finder.castView(view, R.id.tv_people_pass, "field 'mTvPeoplePass'");
        // The list for ranks after the top three, filled by the adapter the fragment builds once
        // the data arrives.
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling mRv here is what the fragment's response callbacks check, so a response that
        // arrives after the view is gone is dropped.
        target.mIvOne = null;
        target.mTvNameOne = null;
        target.mTvPeopleOne = null;
        target.mIvTwo = null;
        target.mTvNameTwo = null;
        target.mTvPeopleTwo = null;
        target.mIvThree = null;
        target.mTvNameThree = null;
        target.mTvPeopleThree = null;
        target.mIvPassIcon = null;
        target.mTvPass = null;
        target.mIvPass = null;
        target.mTvNamePass = null;
        target.mTvPeoplePass = null;
        target.mRv = null;
    }
}

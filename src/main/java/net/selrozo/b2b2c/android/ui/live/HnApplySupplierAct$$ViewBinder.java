/*
 * Connects each view in the supplier-application layout to its field on HnApplySupplierAct and
 * sends taps on seven of those views to the activity's single onViewClicked handler, which
 * switches on the tapped view's id. bind must run on the inflated layout before the activity reads
 * any field. unbind clears the same fields afterwards. The ids come from two resource classes,
 * com.videolibrary.R and com.daltano.android.b2b2c.R, and the class used for each id here has to
 * match the one the activity's switch compares against.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hn.library.view.FrescoImageView;
import com.videolibrary.R;

/**
 * Generic over T so that a subclass of the activity can be bound by the same code. Because the
 * fields are assigned directly on target, they must stay non-private in HnApplySupplierAct.
 */
public class HnApplySupplierAct$$ViewBinder<T extends HnApplySupplierAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout has no view with this id. The quoted description
        // string is only used in that failure message, so a renamed field or id shows up as an
        // error at bind time instead of a later null.
        view = finder.findRequiredView(source, R.id.mTvState, "field 'mTvState'");
        // castView converts the found view to the declared field type. If the layout element has
        // another type, for example a TextView where an EditText is expected, binding fails and
        // names this field.
        target.mTvState = finder.castView(view, R.id.mTvState, "field 'mTvState'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mTvAutMsg, "field 'mTvAutMsg'");
        target.mTvAutMsg = finder.castView(view, com.daltano.android.b2b2c.R.id.mTvAutMsg, "field 'mTvAutMsg'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mState1, "field 'mState1'");
        target.mState1 = finder.castView(view, com.daltano.android.b2b2c.R.id.mState1, "field 'mState1'");
        view = finder.findRequiredView(source, R.id.mEdName, "field 'mEdName'");
        target.mEdName = finder.castView(view, R.id.mEdName, "field 'mEdName'");
        view = finder.findRequiredView(source, R.id.mEdPhone, "field 'mEdPhone'");
        target.mEdPhone = finder.castView(view, R.id.mEdPhone, "field 'mEdPhone'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mEdIdNumber, "field 'mEdIdNumber'");
        target.mEdIdNumber = finder.castView(view, com.daltano.android.b2b2c.R.id.mEdIdNumber, "field 'mEdIdNumber'");
        // The description names both the field and the click method because this one lookup serves
        // both uses. The same view is stored in mIvId1 and also receives the listener below.
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mIvId1, "field 'mIvId1' and method 'onViewClicked'");
        target.mIvId1 = finder.castView(view, com.daltano.android.b2b2c.R.id.mIvId1, "field 'mIvId1'");
        // A DebouncingOnClickListener ignores taps that follow too soon after a previous debounced
        // tap. A quick double tap on the hold-image box therefore starts one upload instead of
        // two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view. The activity tells the seven clickable views apart only
                // by p0.getId().
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mTvHelp, "field 'mTvHelp' and method 'onViewClicked'");
        target.mTvHelp = finder.castView(view, com.daltano.android.b2b2c.R.id.mTvHelp, "field 'mTvHelp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mBoxSure, "field 'mBoxSure'");
        target.mBoxSure = finder.castView(view, com.daltano.android.b2b2c.R.id.mBoxSure, "field 'mBoxSure'");
        // The tiles, icons and delete buttons are looked up through com.videolibrary.R, while most
        // other ids use com.daltano.android.b2b2c.R.
        view = finder.findRequiredView(source, R.id.mRlImg1, "field 'mRlImg1'");
        target.mRlImg1 = finder.castView(view, R.id.mRlImg1, "field 'mRlImg1'");
        view = finder.findRequiredView(source, R.id.mIvIco1, "field 'mIvIco1'");
        target.mIvIco1 = finder.castView(view, R.id.mIvIco1, "field 'mIvIco1'");
        view = finder.findRequiredView(source, R.id.mRlImg2, "field 'mRlImg2'");
        target.mRlImg2 = finder.castView(view, R.id.mRlImg2, "field 'mRlImg2'");
        view = finder.findRequiredView(source, R.id.mIvIco2, "field 'mIvIco2'");
        target.mIvIco2 = finder.castView(view, R.id.mIvIco2, "field 'mIvIco2'");
        view = finder.findRequiredView(source, R.id.mRlImg3, "field 'mRlImg3'");
        target.mRlImg3 = finder.castView(view, R.id.mRlImg3, "field 'mRlImg3'");
        view = finder.findRequiredView(source, R.id.mIvIco3, "field 'mIvIco3'");
        target.mIvIco3 = finder.castView(view, R.id.mIvIco3, "field 'mIvIco3'");
        view = finder.findRequiredView(source, R.id.mRlImg4, "field 'mRlImg4'");
        target.mRlImg4 = finder.castView(view, R.id.mRlImg4, "field 'mRlImg4'");
        view = finder.findRequiredView(source, R.id.mIvIco4, "field 'mIvIco4'");
        target.mIvIco4 = finder.castView(view, R.id.mIvIco4, "field 'mIvIco4'");
        view = finder.findRequiredView(source, R.id.mRlImg5, "field 'mRlImg5'");
        target.mRlImg5 = finder.castView(view, R.id.mRlImg5, "field 'mRlImg5'");
        view = finder.findRequiredView(source, R.id.mIvIco5, "field 'mIvIco5'");
        target.mIvIco5 = finder.castView(view, R.id.mIvIco5, "field 'mIvIco5'");
        // The two add buttons, like the tiles and delete icons, are only stored as fields here and
        // get no listener in this binder. The activity's onPicClick identifies them by comparing
        // against these field references.
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mIvAddImg1, "field 'mIvAddImg1'");
        target.mIvAddImg1 = finder.castView(view, com.daltano.android.b2b2c.R.id.mIvAddImg1, "field 'mIvAddImg1'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mIvAddImg2, "field 'mIvAddImg2'");
        target.mIvAddImg2 = finder.castView(view, com.daltano.android.b2b2c.R.id.mIvAddImg2, "field 'mIvAddImg2'");
        view = finder.findRequiredView(source, R.id.mIvDelete1, "field 'mIvDelete1'");
        target.mIvDelete1 = finder.castView(view, R.id.mIvDelete1, "field 'mIvDelete1'");
        view = finder.findRequiredView(source, R.id.mIvDelete2, "field 'mIvDelete2'");
        target.mIvDelete2 = finder.castView(view, R.id.mIvDelete2, "field 'mIvDelete2'");
        view = finder.findRequiredView(source, R.id.mIvDelete3, "field 'mIvDelete3'");
        target.mIvDelete3 = finder.castView(view, R.id.mIvDelete3, "field 'mIvDelete3'");
        view = finder.findRequiredView(source, R.id.mIvDelete4, "field 'mIvDelete4'");
        target.mIvDelete4 = finder.castView(view, R.id.mIvDelete4, "field 'mIvDelete4'");
        view = finder.findRequiredView(source, R.id.mIvDelete5, "field 'mIvDelete5'");
        target.mIvDelete5 = finder.castView(view, R.id.mIvDelete5, "field 'mIvDelete5'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mIvSupply, "field 'mIvSupply' and method 'onViewClicked'");
        target.mIvSupply = finder.castView(view, com.daltano.android.b2b2c.R.id.mIvSupply, "field 'mIvSupply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The snake_case layout ids ll_submit, iv_state, tv_state_go and tv_commit map onto
        // camelCase fields. The field name in each description is what appears in binding errors.
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.ll_submit, "field 'llSubmit'");
        target.llSubmit = finder.castView(view, com.daltano.android.b2b2c.R.id.ll_submit, "field 'llSubmit'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.iv_state, "field 'ivState'");
        target.ivState = finder.castView(view, com.daltano.android.b2b2c.R.id.iv_state, "field 'ivState'");
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_state_go, "field 'tvStateGo' and method 'onViewClicked'");
        target.tvStateGo = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_state_go, "field 'tvStateGo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mEdStore, "field 'mEdStore'");
        target.mEdStore = finder.castView(view, com.daltano.android.b2b2c.R.id.mEdStore, "field 'mEdStore'");
        view = finder.findRequiredView(source, R.id.mTvSort, "field 'mTvSort'");
        target.mTvSort = finder.castView(view, R.id.mTvSort, "field 'mTvSort'");
        // mTvSure is resolved through com.videolibrary.R, the same class the activity's switch
        // uses for this case. If one side changes, the other must change too, or the tap falls
        // through to the default case.
        view = finder.findRequiredView(source, R.id.mTvSure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = finder.castView(view, R.id.mTvSure, "field 'mTvSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = finder.castView(view, com.daltano.android.b2b2c.R.id.tv_commit, "field 'tvCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mLLSort is looked up only to attach the click listener, with no field. The activity uses
        // this tap to open the store-category list.
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mLLSort, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvState = null;
        target.mTvAutMsg = null;
        target.mState1 = null;
        target.mEdName = null;
        target.mEdPhone = null;
        target.mEdIdNumber = null;
        target.mIvId1 = null;
        target.mTvHelp = null;
        target.mBoxSure = null;
        target.mRlImg1 = null;
        target.mIvIco1 = null;
        target.mRlImg2 = null;
        target.mIvIco2 = null;
        target.mRlImg3 = null;
        target.mIvIco3 = null;
        target.mRlImg4 = null;
        target.mIvIco4 = null;
        target.mRlImg5 = null;
        target.mIvIco5 = null;
        target.mIvAddImg1 = null;
        target.mIvAddImg2 = null;
        target.mIvDelete1 = null;
        target.mIvDelete2 = null;
        target.mIvDelete3 = null;
        target.mIvDelete4 = null;
        target.mIvDelete5 = null;
        target.mIvSupply = null;
        target.llSubmit = null;
        target.ivState = null;
        target.tvStateGo = null;
        target.mEdStore = null;
        target.mTvSort = null;
        target.mTvSure = null;
        target.tvCommit = null;
    }
}

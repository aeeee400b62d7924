/*
 * Connects InviteUpgradeActivity's view fields and click handling to its inflated layout through
 * ButterKnife. bind first lets the base binder attach the inherited views. It then looks up each
 * id and casts it into the matching field. For clickable ids it installs a
 * DebouncingOnClickListener that hands the clicked View to target.onClick, where the view id picks
 * the action. unbind reverses the field assignments so the activity no longer holds its views.
 * bind must run before the activity reads any of these fields.
 */
package net.selrozo.b2b2c.android.ui.mine;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

import pl.droidsonroids.gif.GifImageView;

/**
 * T is the activity itself, so target gives direct access to its package-private fields and its
 * onClick method.
 */
public class InviteUpgradeActivity$$ViewBinder<T extends InviteUpgradeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binding runs first so the inherited views are set before this subclass binds
        // its own; unbind keeps the same order by calling super first.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the id is missing from source, and the quoted text only names
        // the field and method in that error message. This one view is both the mDescBtn field and
        // a click source.
        view = finder.findRequiredView(source, R.id.invite_desc_btn, "field 'mDescBtn' and method 'onClick'");
        target.mDescBtn = finder.castView(view, R.id.invite_desc_btn, "field 'mDescBtn'");
        // The debouncing listener ignores clicks until its re-enable step has been posted back to
        // the main thread. Its enabled flag is shared by every debouncing listener, so a tap on
        // one button briefly blocks taps on the others, which keeps a double tap from opening two
        // dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.invite_top_btn, "field 'mInviteBtn' and method 'onClick'");
        target.mInviteBtn = finder.castView(view, R.id.invite_top_btn, "field 'mInviteBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on these views are bound to fields only, with no click handling; if a layout
        // view's type does not match its field type, castView fails.
        view = finder.findRequiredView(source, R.id.invite_upgrade_msg, "field 'mInviteMsg'");
        target.mInviteMsg = finder.castView(view, R.id.invite_upgrade_msg, "field 'mInviteMsg'");
        view = finder.findRequiredView(source, R.id.invite_task_one, "field 'mTaskOneTv'");
        target.mTaskOneTv = finder.castView(view, R.id.invite_task_one, "field 'mTaskOneTv'");
        view = finder.findRequiredView(source, R.id.invite_task_one_complete, "field 'mTaskOneCompleteIv'");
        target.mTaskOneCompleteIv = finder.castView(view, R.id.invite_task_one_complete, "field 'mTaskOneCompleteIv'");
        view = finder.findRequiredView(source, R.id.invite_task_two, "field 'mTaskTwoTv'");
        target.mTaskTwoTv = finder.castView(view, R.id.invite_task_two, "field 'mTaskTwoTv'");
        view = finder.findRequiredView(source, R.id.invite_task_two_complete, "field 'mTaskTwoCompleteIv'");
        target.mTaskTwoCompleteIv = finder.castView(view, R.id.invite_task_two_complete, "field 'mTaskTwoCompleteIv'");
        view = finder.findRequiredView(source, R.id.invite_task_three, "field 'mTaskThreeTv'");
        target.mTaskThreeTv = finder.castView(view, R.id.invite_task_three, "field 'mTaskThreeTv'");
        view = finder.findRequiredView(source, R.id.invite_task_three_complete, "field 'mTaskThreeCompleteIv'");
        target.mTaskThreeCompleteIv = finder.castView(view, R.id.invite_task_three_complete, "field 'mTaskThreeCompleteIv'");
        view = finder.findRequiredView(source, R.id.invite_my_task_num, "field 'mTaskNum'");
        target.mTaskNum = finder.castView(view, R.id.invite_my_task_num, "field 'mTaskNum'");
        view = finder.findRequiredView(source, R.id.invite_my_task_money, "field 'mTaskMoney'");
        target.mTaskMoney = finder.castView(view, R.id.invite_my_task_money, "field 'mTaskMoney'");
        view = finder.findRequiredView(source, R.id.invite_recommend_goods_rv, "field 'mRecommendGoodsRv'");
        target.mRecommendGoodsRv = finder.castView(view, R.id.invite_recommend_goods_rv, "field 'mRecommendGoodsRv'");
        view = finder.findRequiredView(source, R.id.invite_share_goods_rv, "field 'mShareGoodsRv'");
        target.mShareGoodsRv = finder.castView(view, R.id.invite_share_goods_rv, "field 'mShareGoodsRv'");
        // These ids are bound only for clicks and have no field in the activity, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.share, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.invite_upgrade_check_vip, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.invite_upgrade_check_task, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btnBack also goes through onClick, where it shows the quit confirmation rather than
        // closing the screen directly.
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.invite_upgrade_check_mentor, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.invite_bottom_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are released, and the click listeners stay attached to their views. Once
     * mInviteMsg is null, the activity's message loop stops, because its animation callback checks
     * that field.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mDescBtn = null;
        target.mInviteBtn = null;
        target.mInviteMsg = null;
        target.mTaskOneTv = null;
        target.mTaskOneCompleteIv = null;
        target.mTaskTwoTv = null;
        target.mTaskTwoCompleteIv = null;
        target.mTaskThreeTv = null;
        target.mTaskThreeCompleteIv = null;
        target.mTaskNum = null;
        target.mTaskMoney = null;
        target.mRecommendGoodsRv = null;
        target.mShareGoodsRv = null;
    }
}

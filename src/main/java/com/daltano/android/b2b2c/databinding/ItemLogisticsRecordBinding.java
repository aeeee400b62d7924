/*
 * Gives typed access to the item_logistics_record layout, whose root is a ConstraintLayout. The
 * inflate overloads load the layout and delegate to bind. bind requires six children in a fixed
 * order and stores five of them with the root. The binding holds two separate dot image views and
 * a plain View named line, so callers can choose which dot to show and style the line per item.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

/**
 * 物流详情items
 */
public final class ItemLogisticsRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * ivDot and ivDotLast are two distinct required views. The binding itself does not decide
     * which one is visible, so that choice is left to the caller.
     */
    @NonNull
    public final RoundedImageView ivDot;

    @NonNull
    public final RoundedImageView ivDotLast;

    /**
     * Held as a plain View, so any view type carrying the id line satisfies bind.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvLogisticsInfo;

    @NonNull
    public final TextView tvLogisticsTime;

    public ItemLogisticsRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivDot, @NonNull RoundedImageView ivDotLast,
            @NonNull View line, @NonNull TextView tvLogisticsInfo,
            @NonNull TextView tvLogisticsTime) {
        this.rootView = rootView;
        this.ivDot = ivDot;
        this.ivDotLast = ivDotLast;
        this.line = line;
        this.tvLogisticsInfo = tvLogisticsInfo;
        this.tvLogisticsTime = tvLogisticsTime;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLogisticsRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching, so bind sees the ConstraintLayout root. Attaching
     * happens separately and needs a non-null parent.
     */
    @NonNull
    public static ItemLogisticsRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_logistics_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLogisticsRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // fl_dot must exist under the root, but it is not kept in a field. It is the first
            // view checked, so its absence is reported ahead of any other missing view.
            id = R.id.fl_dot;
            FrameLayout flDot = ViewBindings.findChildViewById(rootView, id);
            if (flDot == null) {
                break missingId;
            }

            id = R.id.iv_dot;
            RoundedImageView ivDot = ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.iv_dot_last;
            RoundedImageView ivDotLast = ViewBindings.findChildViewById(rootView, id);
            if (ivDotLast == null) {
                break missingId;
            }

            // Because the variable is typed as View, this lookup fails only if no view has the id,
            // never because of the view's type.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_logistics_info;
            TextView tvLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsInfo == null) {
                break missingId;
            }

            id = R.id.tv_logistics_time;
            TextView tvLogisticsTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsTime == null) {
                break missingId;
            }

            // The cast requires the given view to be a ConstraintLayout. All five child arguments
            // were confirmed non-null before this point.
            return new ItemLogisticsRecordBinding((ConstraintLayout) rootView, ivDot, ivDotLast,
                    line, tvLogisticsInfo, tvLogisticsTime);
        }
        // This is reached only by breaking out of the block with id set to the missing view. For
        // example, a layout without tv_logistics_time passes the five earlier checks and reports
        // id/tv_logistics_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the item_address_region layout, which has a LinearLayout as
 * its root. The inflate overloads load the layout and delegate to bind. bind finds three required
 * children and returns a binding that holds them together with the root. All fields are final, so
 * one binding stays tied to the view tree it was built from.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

/**
 * 地址控件-地区选择item布局
 */
public final class ItemAddressRegionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivSelectedTag;

    @NonNull
    public final TextView tvFirstLetter;

    @NonNull
    public final TextView tvRegion;

    /**
     * Stores the references unchecked. bind is the method that ensures they all come from one
     * LinearLayout tree.
     */
    public ItemAddressRegionBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivSelectedTag, @NonNull TextView tvFirstLetter,
            @NonNull TextView tvRegion) {
        this.rootView = rootView;
        this.ivSelectedTag = ivSelectedTag;
        this.tvFirstLetter = tvFirstLetter;
        this.tvRegion = tvRegion;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so that bind receives the layout root rather than the
        // parent. Attaching is done separately below, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_address_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressRegionBinding bind(@NonNull View rootView) {
        int id;
        // The views are searched in the order iv_selected_tag, tv_first_letter, tv_region. The
        // first one not found ends the block, with its id still held in id.
        missingId: {
            id = R.id.iv_selected_tag;
            AppCompatImageView ivSelectedTag = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedTag == null) {
                break missingId;
            }

            id = R.id.tv_first_letter;
            TextView tvFirstLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstLetter == null) {
                break missingId;
            }

            id = R.id.tv_region;
            TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
            if (tvRegion == null) {
                break missingId;
            }

            // The cast requires the given view to be a LinearLayout. Passing the root of any other
            // layout type throws before a binding is created.
            return new ItemAddressRegionBinding((LinearLayout) rootView, ivSelectedTag,
                    tvFirstLetter, tvRegion);
        }
        // This is reached only by breaking out of the labeled block. It reports the missing view's
        // resource name in a NullPointerException instead of returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

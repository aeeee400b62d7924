/*
 * Gives typed access to the item_home_page_product layout, whose root is a ShadowLayout holding a
 * RoundedImageView. The inflate overloads load the layout and delegate to bind. bind requires
 * iv_product_cover and wraps it with the root.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;
import com.lihang.ShadowLayout;

/**
 * Holds two final references: the ShadowLayout root and the required image child found beneath it.
 */
public final class ItemHomePageProductBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;

    @NonNull
    public final RoundedImageView ivProductCover;

    public ItemHomePageProductBinding(@NonNull ShadowLayout rootView,
            @NonNull RoundedImageView ivProductCover) {
        this.rootView = rootView;
        this.ivProductCover = ivProductCover;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomePageProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomePageProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind always receives the ShadowLayout itself. If attaching
        // is requested, parent must not be null.
        View root = inflater.inflate(R.layout.item_home_page_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomePageProductBinding bind(@NonNull View rootView) {
        // Only iv_product_cover is looked up. If it is missing, the resource name goes into a
        // NullPointerException, so a binding is never returned without its image view.
        int id = R.id.iv_product_cover;
        RoundedImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
        if (ivProductCover == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast makes ShadowLayout a requirement for the root. A view of any other type throws
        // ClassCastException at this point.
        return new ItemHomePageProductBinding((ShadowLayout) rootView, ivProductCover);
    }
}

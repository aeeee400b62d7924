/*
 * Binds the item_product_reply_attach_image layout, which holds one AspectRatioImageView under a
 * ConstraintLayout root. inflate builds the tree, and bind finds the image by id, returning a
 * binding or throwing when it is absent.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.AspectRatioImageView;

public final class ItemProductReplyAttachImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AspectRatioImageView ivUploadAttach;

    public ItemProductReplyAttachImageBinding(ConstraintLayout rootView, AspectRatioImageView ivUploadAttach) {
        this.rootView = rootView;
        this.ivUploadAttach = ivUploadAttach;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductReplyAttachImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductReplyAttachImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching. The addView below does it instead and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_product_reply_attach_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductReplyAttachImageBinding bind(@NonNull View rootView) {
        // With a single required view there is no running id variable, so the same constant is
        // reused in the message below.
        AspectRatioImageView aspectRatioImageView = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, R.id.iv_upload_attach);
        if (aspectRatioImageView != null) {
            // The root is cast only after the image is found, so a missing iv_upload_attach is
            // reported before a wrong root class.
            return new ItemProductReplyAttachImageBinding((ConstraintLayout) rootView, aspectRatioImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_upload_attach)));
    }
}

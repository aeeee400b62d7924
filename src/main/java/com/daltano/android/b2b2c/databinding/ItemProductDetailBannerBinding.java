/*
 * Binds the item_product_detail_banner layout, giving callers a play/pause image, a cover image
 * and a media3 PlayerView under a ConstraintLayout root. bind checks the three children in the
 * order play/pause, cover, player. It builds the binding only when all three are found, so no
 * caller receives a binding with a null field.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

public final class ItemProductDetailBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivPlayPause;
    public final AppCompatImageView ivProductCover;
    /**
     * Media3 PlayerView from the layout. This binding only holds the reference and sets no player
     * on it.
     */
    public final PlayerView playView;

    public ItemProductDetailBannerBinding(ConstraintLayout rootView, AppCompatImageView ivPlayPause, AppCompatImageView ivProductCover, PlayerView playView) {
        this.rootView = rootView;
        this.ivPlayPause = ivPlayPause;
        this.ivProductCover = ivProductCover;
        this.playView = playView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductDetailBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params without attaching. When attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_product_detail_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailBannerBinding bind(@NonNull View rootView) {
        // The first missing id ends the chain. For example, with iv_play_pause present but
        // iv_product_cover absent, id still holds iv_product_cover when the throw runs.
        int id = R.id.iv_play_pause;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {
            id = R.id.iv_product_cover;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView2 != null) {
                id = R.id.play_view;
                PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
                if (playerView != null) {
                    // The root is cast only here, after all three children are found.
                    return new ItemProductDetailBannerBinding((ConstraintLayout) rootView, appCompatImageView, appCompatImageView2, playerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

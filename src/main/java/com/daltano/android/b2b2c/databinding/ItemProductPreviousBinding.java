/*
 * Binds the item_product_previous layout, whose root is a lihang ShadowLayout, exposing a rounded
 * cover image and seven text views. bind walks twelve ids in a fixed order and throws on the first
 * one it cannot find. Four of them are only checked for presence: cl_product_info,
 * iv_tag_total_sales, tv_buy and tv_price_unit. The layout must contain those four, yet no field
 * keeps them. inflate creates the tree and delegates to bind, so both entry points enforce the
 * same rules.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;
import com.lihang.ShadowLayout;

public final class ItemProductPreviousBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts the passed view to ShadowLayout, so the layout root must be
     * that class or a subclass of it.
     */
    public final ShadowLayout rootView;
    public final RoundedImageView rivSkuCover;
    public final TextView tvNewProductPrice;
    public final TextView tvOriginalPrice;
    public final TextView tvOriginalText;
    public final TextView tvProductIntro;
    public final TextView tvProductName;
    public final TextView tvSupportUserNum;
    public final TextView tvTotalSales;

    /**
     * Takes the eight child views in the same order bind finds them. Every one except the cover is
     * a TextView, so swapped text arguments would still compile and silently bind the wrong views.
     */
    public ItemProductPreviousBinding(ShadowLayout rootView, RoundedImageView rivSkuCover, TextView tvNewProductPrice, TextView tvOriginalPrice, TextView tvOriginalText, TextView tvProductIntro, TextView tvProductName, TextView tvSupportUserNum, TextView tvTotalSales) {
        this.rootView = rootView;
        this.rivSkuCover = rivSkuCover;
        this.tvNewProductPrice = tvNewProductPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvOriginalText = tvOriginalText;
        this.tvProductIntro = tvProductIntro;
        this.tvProductName = tvProductName;
        this.tvSupportUserNum = tvSupportUserNum;
        this.tvTotalSales = tvTotalSales;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductPreviousBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductPreviousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. The addView below does that only on request and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_product_previous, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductPreviousBinding bind(@NonNull View rootView) {
        int id = R.id.cl_product_info;
        // The result is cast and compared to null but not kept. The cast makes a view of the wrong
        // class fail with ClassCastException rather than pass the check.
        if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
            id = R.id.iv_tag_total_sales;
            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, id)) != null) {
                id = R.id.riv_sku_cover;
                RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                if (roundedImageView != null) {
                    id = R.id.tv_buy;
                    // tv_buy is required but discarded, like cl_product_info. A layout without it
                    // fails here even though no field exposes it.
                    if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                        id = R.id.tv_new_product_price;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = R.id.tv_original_price;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView2 != null) {
                                id = R.id.tv_original_text;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView3 != null) {
                                    id = R.id.tv_price_unit;
                                    // tv_price_unit is also presence-only. If it is absent,
                                    // tv_product_intro and the later ids are never searched, and
                                    // the message names tv_price_unit.
                                    if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                        id = R.id.tv_product_intro;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView4 != null) {
                                            id = R.id.tv_product_name;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView5 != null) {
                                                id = R.id.tv_support_user_num;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView6 != null) {
                                                    id = R.id.tv_total_sales;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView7 != null) {
                                                        // The root is cast only here, after all twelve
                                                        // lookups succeed. A wrong root class is therefore
                                                        // noticed only when every child is present.
                                                        return new ItemProductPreviousBinding((ShadowLayout) rootView, roundedImageView, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id whose lookup failed, so the message names the first missing view
        // in the order above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

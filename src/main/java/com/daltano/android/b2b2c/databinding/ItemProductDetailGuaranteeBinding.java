/*
 * Binds the item_product_detail_guarantee layout, exposing a name and a content text view under a
 * ConstraintLayout root. bind also requires an iv_tag image to exist, but no field keeps it. That
 * image can therefore be reached only through getRoot or a fresh lookup.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

public final class ItemProductDetailGuaranteeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvContent;
    public final AppCompatTextView tvName;

    public ItemProductDetailGuaranteeBinding(ConstraintLayout rootView, AppCompatTextView tvContent, AppCompatTextView tvName) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductDetailGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductDetailGuaranteeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. Attaching is left to the addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_product_detail_guarantee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailGuaranteeBinding bind(@NonNull View rootView) {
        // iv_tag is checked first. If it is absent, the exception names iv_tag before either text
        // view is searched.
        int id = R.id.iv_tag;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {
            id = R.id.tv_content;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView != null) {
                id = R.id.tv_name;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatTextView2 != null) {
                    // Arguments follow lookup order, so tv_content becomes tvContent and tv_name
                    // becomes tvName. Because both are AppCompatTextView, swapping them would
                    // still compile.
                    return new ItemProductDetailGuaranteeBinding((ConstraintLayout) rootView, appCompatTextView, appCompatTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

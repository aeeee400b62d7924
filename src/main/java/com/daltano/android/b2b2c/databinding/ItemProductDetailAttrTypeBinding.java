/*
 * Holds typed references to the views of the item_product_detail_attr_type layout so callers skip
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up six required children in a fixed order and builds the instance only when every one is
 * present. The final fields are set once in the constructor, so a binding always points at the
 * views it was built from, and getRoot returns the outer ConstraintLayout.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

public final class ItemProductDetailAttrTypeBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the passed view to ConstraintLayout, so binding a tree
     * with another root class throws ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final FrameLayout flSwitchLayout;
    public final LinearLayout llSwitchFlex;
    public final LinearLayout llSwitchGrid;
    public final RecyclerView rvAttr;
    public final RecyclerView rvAttr2;
    public final AppCompatTextView tvType;

    public ItemProductDetailAttrTypeBinding(ConstraintLayout rootView, FrameLayout flSwitchLayout, LinearLayout llSwitchFlex, LinearLayout llSwitchGrid, RecyclerView rvAttr, RecyclerView rvAttr2, AppCompatTextView tvType) {
        this.rootView = rootView;
        this.flSwitchLayout = flSwitchLayout;
        this.llSwitchFlex = llSwitchFlex;
        this.llSwitchGrid = llSwitchGrid;
        this.rvAttr = rvAttr;
        this.rvAttr2 = rvAttr2;
        this.tvType = tvType;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductDetailAttrTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductDetailAttrTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done below. The parent only
        // supplies layout params here. When attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_product_detail_attr_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailAttrTypeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the exception below names the exact view whose
        // lookup returned null. For example, if fl_switch_layout is found but ll_switch_flex is
        // not, the message names ll_switch_flex and the later ids are never searched.
        int id = R.id.fl_switch_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.ll_switch_flex;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = R.id.ll_switch_grid;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout2 != null) {
                    id = R.id.rv_attr;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.rv_attr2;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView2 != null) {
                            id = R.id.tv_type;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (appCompatTextView != null) {
                                return new ItemProductDetailAttrTypeBinding((ConstraintLayout) rootView, frameLayout, linearLayout, linearLayout2, recyclerView, recyclerView2, appCompatTextView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric id into
        // its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

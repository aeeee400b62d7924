/*
 * Binds the fragment_address_list layout under a ConstraintLayout root. It holds a title bar with
 * back icon, a SwipeRefreshLayout, the address RecyclerView, an add-address text, and an included
 * empty-state view. bind checks six IDs in order and throws a NullPointerException naming the
 * first one missing. The empty_view include is wrapped in its own ItemEmptyStateBinding, so for it
 * this binding holds a nested binding rather than a raw view. inflate builds the tree and
 * delegates to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

/**
 * 地址列表
 */
public final class FragmentAddressListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    /**
     * Unlike the other fields, this is a binding rather than a View; reach the included layout's
     * children through its fields.
     */
    @NonNull
    public final ItemEmptyStateBinding emptyView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvAddress;

    @NonNull
    public final TextView tvAddAddress;

    /**
     * Stores the given objects without checks; emptyView must already be a built
     * ItemEmptyStateBinding, not the raw included view.
     */
    public FragmentAddressListBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout clTitle,
                                      @NonNull ItemEmptyStateBinding emptyView,
                                      @NonNull AppCompatImageView ivBack,
                                      @NonNull SwipeRefreshLayout refreshLayout,
                                      @NonNull RecyclerView rvAddress,
                                      @NonNull TextView tvAddAddress) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.emptyView = emptyView;
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.rvAddress = rvAddress;
        this.tvAddAddress = tvAddAddress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params until the caller adds
        // getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so passing attachToParent as true with a null parent
        // fails at that call.
        View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddressListBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing ID is reported.
        int id;
        // A failed lookup breaks past the return with id still set to that ID, so later IDs are
        // not checked once one fails.
        missingId:
        {
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // Wraps the included view as soon as its presence is confirmed, before the remaining
            // lookups. Any exception raised inside that call propagates as is and bypasses the
            // missing-ID message built below.
            ItemEmptyStateBinding binding_emptyView = ItemEmptyStateBinding.bind(emptyView);

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_address;
            RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
            if (rvAddress == null) {
                break missingId;
            }

            id = R.id.tv_add_address;
            TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddAddress == null) {
                break missingId;
            }

            // Passes the wrapper, not the raw empty_view, and casts the root, which throws
            // ClassCastException if it is not a ConstraintLayout.
            return new FragmentAddressListBinding((ConstraintLayout) rootView, clTitle,
                    binding_emptyView, ivBack, refreshLayout, rvAddress, tvAddAddress);
        }
        // Reached only through a break; the numeric ID becomes its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

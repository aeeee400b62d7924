/*
 * Binds the item_manager_address layout, whose root is a ShadowLayout, to typed references for its
 * address texts, recipient name, default state and set-default icon. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order. It either
 * returns a binding or throws naming the first id it could not find. The fields are final and set
 * once by the constructor, so a binding stays tied to the view tree it was made from.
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
import com.lihang.ShadowLayout;

public final class ItemManagerAddressBinding implements ViewBinding {

    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final AppCompatImageView ivSetDefault;
    @NonNull
    public final TextView addressDetail;
    @NonNull
    public final TextView addressStreet;
    @NonNull
    public final TextView defaultState;
    @NonNull
    public final TextView recipientName;

    public ItemManagerAddressBinding(@NonNull ShadowLayout shadowLayout,
            @NonNull AppCompatImageView ivSetDefault, @NonNull TextView addressDetail,
            @NonNull TextView addressStreet, @NonNull TextView defaultState,
            @NonNull TextView recipientName) {
        this.shadowLayout = shadowLayout;
        this.ivSetDefault = ivSetDefault;
        this.addressDetail = addressDetail;
        this.addressStreet = addressStreet;
        this.defaultState = defaultState;
        this.recipientName = recipientName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return shadowLayout;
    }

    /** Bind an existing view to a binding object */
    @NonNull
    public static ItemManagerAddressBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so when the block is left it names the
        // view that was not found.
        int id;
        missingId:
        {
            id = R.id.iv_set_default;
            // findChildViewById returns null when no view under rootView has this id; its result
            // is cast to the variable's type, so a view of another class with this id throws a
            // ClassCastException instead.
            AppCompatImageView ivSetDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivSetDefault != null) {
                // ll_set_default, tv_change, tv_copy and tv_delete must exist for binding to
                // succeed, although the constructor receives none of them.
                id = R.id.ll_set_default;
                LinearLayout llSetDefault = ViewBindings.findChildViewById(rootView, id);
                if (llSetDefault != null) {
                    id = R.id.tv_address_detail;
                    TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
                    if (addressDetail != null) {
                        id = R.id.tv_address_street;
                        TextView addressStreet = ViewBindings.findChildViewById(rootView, id);
                        if (addressStreet != null) {
                            id = R.id.tv_change;
                            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
                            if (tvChange != null) {
                                id = R.id.tv_copy;
                                TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
                                if (tvCopy != null) {
                                    id = R.id.tv_default_state;
                                    TextView defaultState = ViewBindings.findChildViewById(rootView, id);
                                    if (defaultState != null) {
                                        id = R.id.tv_delete;
                                        TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
                                        if (tvDelete != null) {
                                            id = R.id.tv_recipient_name;
                                            TextView recipientName = ViewBindings.findChildViewById(rootView, id);
                                            if (recipientName != null) {
                                                // This is reached only when all nine lookups
                                                // succeed; the cast throws a ClassCastException if
                                                // the root is not a ShadowLayout.
                                                return new ItemManagerAddressBinding((ShadowLayout) rootView, ivSetDefault,
                                                        addressDetail, addressStreet, defaultState, recipientName);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any failed lookup falls through to here. For example, if tv_copy is missing, the
            // checks for tv_default_state, tv_delete and tv_recipient_name never run and id is
            // still R.id.tv_copy.
            break missingId;
        }
        // Turns the numeric id into its full name for the message, e.g.
        // "com.daltano.android.b2b2c:id/tv_copy".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemManagerAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params until a container
        // assigns them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemManagerAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that bind always receives the layout's own
        // root; a given parent still supplies layout params built from the root's layout_
        // attributes.
        View root = inflater.inflate(R.layout.item_manager_address, parent, false);
        // When attachToParent is true, a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

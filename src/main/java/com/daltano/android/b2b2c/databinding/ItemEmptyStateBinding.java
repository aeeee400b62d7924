/*
 * Gives typed access to the item_empty_state layout: a ConstraintLayout root holding a single
 * required TextView. The inflate overloads load the layout and delegate to bind, which checks that
 * this one child exists and then wraps both views.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

/**
 * 通用空状态布局item
 */
public final class ItemEmptyStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvEmptyText;

    public ItemEmptyStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvEmptyText) {
        this.rootView = rootView;
        this.tvEmptyText = tvEmptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching and is added to parent afterwards when requested.
     * This way the returned binding always wraps the layout root, and a true flag needs a non-null
     * parent.
     */
    @NonNull
    public static ItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyStateBinding bind(@NonNull View rootView) {
        // With only one required child, a plain null check takes the place of the labeled-block
        // pattern. The failure still reports the resource name of tv_empty_text.
        int id = R.id.tv_empty_text;
        TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
        if (tvEmptyText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This succeeds only if the given view is a ConstraintLayout that contains tv_empty_text
        // among its descendants.
        return new ItemEmptyStateBinding((ConstraintLayout) rootView, tvEmptyText);
    }
}

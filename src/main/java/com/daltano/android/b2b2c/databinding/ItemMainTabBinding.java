/*
 * Wraps the root view of the item_main_tab layout, which is itself an IconTextLayout, in a binding
 * object. Each inflate overload inflates the layout and passes it to bind, which casts it and
 * keeps it as both the only field and the root.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.IconTextLayout;

public final class ItemMainTabBinding implements ViewBinding {

    public final IconTextLayout iconTextLayout;

    public ItemMainTabBinding(IconTextLayout iconTextLayout) {
        this.iconTextLayout = iconTextLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return iconTextLayout;
    }

    /** Bind an existing view to a binding object */
    @NonNull
    public static ItemMainTabBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming the parameter; after it, a root
        // that is not an IconTextLayout fails the cast with a ClassCastException.
        if (rootView == null)
            throw new NullPointerException("rootView");
        IconTextLayout iconTextLayout = (IconTextLayout) rootView;
        return new ItemMainTabBinding(iconTextLayout);
    }

    @NonNull
    public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached, and addView is called only when attachToParent is true,
        // so a true flag with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_main_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

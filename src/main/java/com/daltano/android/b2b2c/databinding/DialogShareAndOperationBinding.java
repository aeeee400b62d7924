/*
 * Binds the dialog_share_and_operation layout to two lists and a divider-like view under a
 * LinearLayout root. inflate builds the tree and delegates to bind, which looks up
 * rv_other_operation, rv_share_scene and view_line in that order. If one is missing, bind throws a
 * NullPointerException naming it; otherwise it constructs the binding.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

public final class DialogShareAndOperationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvOtherOperation;

    @NonNull
    public final RecyclerView rvShareScene;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewLine;

    public DialogShareAndOperationBinding(@NonNull LinearLayout rootView,
                                          @NonNull RecyclerView rvOtherOperation,
                                          @NonNull RecyclerView rvShareScene, @NonNull View viewLine) {
        this.rootView = rootView;
        this.rvOtherOperation = rvOtherOperation;
        this.rvShareScene = rvShareScene;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareAndOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params; the caller must add getRoot()
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareAndOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the addView below can do the attaching; passing
        // attachToParent as true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.dialog_share_and_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareAndOperationBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing ID is reported.
        int id;
        // If rv_share_scene is missing, the break skips the view_line lookup and the return,
        // leaving id set to rv_share_scene for the message.
        missingId:
        {
            id = R.id.rv_other_operation;
            RecyclerView rvOtherOperation = ViewBindings.findChildViewById(rootView, id);
            if (rvOtherOperation == null) {
                break missingId;
            }

            id = R.id.rv_share_scene;
            RecyclerView rvShareScene = ViewBindings.findChildViewById(rootView, id);
            if (rvShareScene == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new DialogShareAndOperationBinding((LinearLayout) rootView, rvOtherOperation,
                    rvShareScene, viewLine);
        }
        // Reached only through a break; getResourceName turns the ID into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

// View binding of layout item_operation_text (written as the build tools would generate it).
package com.quanoto.street.infra.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quanoto.street.infra.base.ui.R;

/**
 * Binding for item_operation_text: a FrameLayout root holding one text view, tv_operation.
 */
public final class ItemOperationTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOperation;

  private ItemOperationTextBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. parent only supplies layout params, and the root is added to it
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.item_operation_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationTextBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: breaking out skips the return and falls through to the error with id still
    // set.
    missingId: {
      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }
      // Throws ClassCastException if the root of the inflated view is not a FrameLayout.
      return new ItemOperationTextBinding((FrameLayout) rootView, tvOperation);
    }
    // A missing tv_operation ends in a NullPointerException naming its resource, rather than in a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

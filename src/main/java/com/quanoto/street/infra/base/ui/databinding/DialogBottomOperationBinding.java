// View binding of layout dialog_bottom_operation (written as the build tools would generate it).
package com.quanoto.street.infra.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quanoto.street.infra.base.ui.R;

/**
 * Typed access to the operation RecyclerView and the cancel text view of dialog_bottom_operation,
 * rooted at a LinearLayout.
 */
public final class DialogBottomOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOperation;

  @NonNull
  public final TextView tvCancel;

  private DialogBottomOperationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvOperation, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvOperation = rvOperation;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attaching stays the caller's
    // choice. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomOperationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out names the missing view; rv_operation is
    // checked before tv_cancel.
    missingId: {
      id = R.id.rv_operation;
      RecyclerView rvOperation = ViewBindings.findChildViewById(rootView, id);
      if (rvOperation == null) {
        break missingId;
      }
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      // Only reached when both views exist; the root is cast to LinearLayout.
      return new DialogBottomOperationBinding((LinearLayout) rootView, rvOperation, tvCancel);
    }
    // Builds the message from the id's resource name. The exception is thrown rather than
    // returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

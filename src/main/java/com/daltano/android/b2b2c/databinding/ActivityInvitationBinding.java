/*
 * Holds the ten views of the invitation layout that have ids: an EditText, an ImageView, two
 * containers and six TextViews. It has no variables or included layouts, so reading the entered
 * text, showing one container or the other, and setting click listeners are all left to callers.
 * The static factories inflate or attach R.layout.activity_invitation through the data-binding
 * library, which returns the concrete binding.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

/** Binding for R.layout.activity_invitation: each view with an id is a final field. */
public abstract class ActivityInvitationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final LinearLayout llNoCode;

  @NonNull
  public final RelativeLayout rlHaveCode;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCommitOne;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the views in alphabetical field order. Six of them are TextViews, so a subclass that
   * swaps two arguments would put views in the wrong fields without any cast error.
   */
  protected ActivityInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, ImageView headImg, LinearLayout llNoCode, RelativeLayout rlHaveCode, TextView skip, TextView tvCode, TextView tvCommit, TextView tvCommitOne, TextView tvGetCode, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    // etCode is the only editable view in this layout; callers read its text directly from this
    // field.
    this.etCode = etCode;
    this.headImg = headImg;
    this.llNoCode = llNoCode;
    this.rlHaveCode = rlHaveCode;
    this.skip = skip;
    this.tvCode = tvCode;
    this.tvCommit = tvCommit;
    this.tvCommitOne = tvCommitOne;
    this.tvGetCode = tvGetCode;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The library inflates the layout and returns the binding built for this layout id.
    return ViewDataBinding.<ActivityInvitationBinding>inflateInternal(inflater, R.layout.activity_invitation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false gives a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityInvitationBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_invitation layout for the cast to succeed.
    return (ActivityInvitationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_invitation);
  }
}

/*
 * Gives typed access to the views of the fragment_settings layout, whose root is a LinearLayout
 * holding a title bar, seven SettingItemLayout rows and a plain separator view. The inflate
 * overloads create the view tree from the layout and pass its root to bind, which must succeed for
 * any binding to exist. bind walks the ten required ids in order and stops at the first one it
 * cannot find. The fields of a returned binding are therefore never null and, being final, never
 * change afterwards.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.SettingItemLayout;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final SettingItemLayout slCancelAccount;

  @NonNull
  public final SettingItemLayout slCheckUpdate;

  @NonNull
  public final SettingItemLayout slClearCache;

  @NonNull
  public final SettingItemLayout slLoginOut;

  @NonNull
  public final SettingItemLayout slPhoneNumber;

  @NonNull
  public final SettingItemLayout slPrivacyPolicy;

  @NonNull
  public final SettingItemLayout slServiceAgreement;

  /**
   * Typed only as View, so callers get no subclass methods on it without a cast.
   */
  @NonNull
  public final View viewLinePhoneNumber;

  public FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivBack,
      @NonNull SettingItemLayout slCancelAccount, @NonNull SettingItemLayout slCheckUpdate,
      @NonNull SettingItemLayout slClearCache, @NonNull SettingItemLayout slLoginOut,
      @NonNull SettingItemLayout slPhoneNumber, @NonNull SettingItemLayout slPrivacyPolicy,
      @NonNull SettingItemLayout slServiceAgreement, @NonNull View viewLinePhoneNumber) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.slCancelAccount = slCancelAccount;
    this.slCheckUpdate = slCheckUpdate;
    this.slClearCache = slClearCache;
    this.slLoginOut = slLoginOut;
    this.slPhoneNumber = slPhoneNumber;
    this.slPrivacyPolicy = slPrivacyPolicy;
    this.slServiceAgreement = slServiceAgreement;
    this.viewLinePhoneNumber = viewLinePhoneNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if sl_clear_cache is missing, the first four lookups succeed and id is set to
    // R.id.sl_clear_cache. The null check then breaks out, and sl_login_out through
    // view_line_phone_number are never searched.
    missingId: {
      id = R.id.cl_title;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and a
      // root that is not a ViewGroup finds nothing.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sl_cancel_account;
      SettingItemLayout slCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (slCancelAccount == null) {
        break missingId;
      }

      id = R.id.sl_check_update;
      SettingItemLayout slCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (slCheckUpdate == null) {
        break missingId;
      }

      id = R.id.sl_clear_cache;
      SettingItemLayout slClearCache = ViewBindings.findChildViewById(rootView, id);
      if (slClearCache == null) {
        break missingId;
      }

      id = R.id.sl_login_out;
      SettingItemLayout slLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (slLoginOut == null) {
        break missingId;
      }

      id = R.id.sl_phone_number;
      SettingItemLayout slPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (slPhoneNumber == null) {
        break missingId;
      }

      id = R.id.sl_privacy_policy;
      SettingItemLayout slPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (slPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.sl_service_agreement;
      SettingItemLayout slServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (slServiceAgreement == null) {
        break missingId;
      }

      id = R.id.view_line_phone_number;
      View viewLinePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePhoneNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the rootView field type.
      return new FragmentSettingsBinding((LinearLayout) rootView, clTitle, ivBack, slCancelAccount,
          slCheckUpdate, slClearCache, slLoginOut, slPhoneNumber, slPrivacyPolicy,
          slServiceAgreement, viewLinePhoneNumber);
    }
    // The message carries the resolved name, such as <package>:id/sl_clear_cache in the case
    // above. The exception type is NullPointerException rather than a resources error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

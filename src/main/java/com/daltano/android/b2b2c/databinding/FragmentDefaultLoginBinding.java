/*
 * Gives typed access to the views of the default login layout. That layout has phone, password and
 * verify-code inputs, icons for the three login methods, and an agreement checkbox. Both inflate
 * overloads end in bind, which resolves each required child by ID, throws on the first absent one,
 * and hands the found views to the constructor. Some required containers and the brand logo are
 * checked for presence but not kept as fields.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

public final class FragmentDefaultLoginBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the view it receives to ConstraintLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * MaterialCheckBox comes from the Material Components library. If the view at this ID has a
   * different class, the assignment in bind fails with ClassCastException, not with the missing-ID
   * error.
   */
  @NonNull
  public final MaterialCheckBox cbAgreement;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final AppCompatImageView ivPwdLogin;

  @NonNull
  public final AppCompatImageView ivVerifyLogin;

  @NonNull
  public final AppCompatImageView ivWechatLogin;

  @NonNull
  public final LinearLayout llInputPassword;

  @NonNull
  public final LinearLayout llInputVerifyCode;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvLogin;

  /**
   * Stores the references as given, with no checks. Only bind ensures that each one came from the
   * same root and is non-null.
   */
  public FragmentDefaultLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbAgreement, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etVerifyCode,
      @NonNull AppCompatImageView ivPwdLogin, @NonNull AppCompatImageView ivVerifyLogin,
      @NonNull AppCompatImageView ivWechatLogin, @NonNull LinearLayout llInputPassword,
      @NonNull LinearLayout llInputVerifyCode, @NonNull AppCompatTextView tvAgreement,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivPwdLogin = ivPwdLogin;
    this.ivVerifyLogin = ivVerifyLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.llInputPassword = llInputPassword;
    this.llInputVerifyCode = llInputVerifyCode;
    this.tvAgreement = tvAgreement;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attaching it would return the parent
    // instead of the layout's own root. The parent only supplies layout params here, and addView
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_default_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultLoginBinding bind(@NonNull View rootView) {
    // Every listed view must exist; otherwise the first missing ID is reported.
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming exactly
    // the view that was absent, and the code after the block reports it. Reaching the return means
    // all sixteen lookups succeeded.
    missingId: {
      id = R.id.cb_agreement;
      MaterialCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      AppCompatEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      // iv_brand_logo must be present and assignable to RoundedImageView for bind to succeed, but
      // it is not passed to the constructor.
      id = R.id.iv_brand_logo;
      RoundedImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.iv_pwd_login;
      AppCompatImageView ivPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdLogin == null) {
        break missingId;
      }

      id = R.id.iv_verify_login;
      AppCompatImageView ivVerifyLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyLogin == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      AppCompatImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      // ll_agreement, ll_input and ll_other_login must each exist for bind to succeed, but none of
      // them is passed to the constructor.
      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_input_password;
      LinearLayout llInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (llInputPassword == null) {
        break missingId;
      }

      id = R.id.ll_input_verify_code;
      LinearLayout llInputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llInputVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentDefaultLoginBinding((ConstraintLayout) rootView, cbAgreement, etPassword,
          etPhone, etVerifyCode, ivPwdLogin, ivVerifyLogin, ivWechatLogin, llInputPassword,
          llInputVerifyCode, tvAgreement, tvGetVerifyCode, tvLogin);
    }
    // Turns the numeric ID into its full resource name. If tv_login were absent, the message would
    // end in ":id/tv_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the bind-phone layout, so callers do not need repeated ID
 * lookups. Both inflate overloads end in bind, and a caller that already has an inflated root can
 * call bind directly. bind looks up each required child by ID in a fixed order and stops at the
 * first one that is absent. When all are found it passes them to the constructor, which keeps them
 * in final fields, and getRoot hands back the same root.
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

import com.daltano.android.b2b2c.R;

public final class FragmentBindPhoneBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the view it receives to ConstraintLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final AppCompatEditText etVerifyCodeOld;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llBindNew;

  @NonNull
  public final LinearLayout llVerifyOld;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvGetVerifyCodeOld;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final AppCompatTextView tvOldPhone;

  /**
   * Stores the references exactly as given, with no checks. Going through bind is what ensures
   * that each argument was found under the same root and is non-null.
   */
  public FragmentBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etVerifyCode, @NonNull AppCompatEditText etVerifyCodeOld,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llBindNew,
      @NonNull LinearLayout llVerifyOld,
      @NonNull TextView tvBind, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvGetVerifyCodeOld, @NonNull TextView tvNext,
      @NonNull AppCompatTextView tvOldPhone) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.etVerifyCodeOld = etVerifyCodeOld;
    this.ivBack = ivBack;
    this.llBindNew = llBindNew;
    this.llVerifyOld = llVerifyOld;
    this.tvBind = tvBind;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvGetVerifyCodeOld = tvGetVerifyCodeOld;
    this.tvNext = tvNext;
    this.tvOldPhone = tvOldPhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attaching it would return the parent
    // instead of the layout's own root. The parent only supplies layout params here, and attaching
    // is done by the addView below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
    // Every listed view must exist; otherwise the first missing ID is reported.
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming exactly
    // the view that was absent, and the code after the block reports it. Reaching the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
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

      id = R.id.et_verify_code_old;
      AppCompatEditText etVerifyCodeOld = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCodeOld == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bind_new;
      LinearLayout llBindNew = ViewBindings.findChildViewById(rootView, id);
      if (llBindNew == null) {
        break missingId;
      }

      // ll_input_verify_code must be present for bind to succeed, but it is not passed to the
      // constructor.
      id = R.id.ll_input_verify_code;
      LinearLayout llInputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llInputVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_verify_old;
      LinearLayout llVerifyOld = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyOld == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code_old;
      TextView tvGetVerifyCodeOld = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCodeOld == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_old_phone;
      AppCompatTextView tvOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPhone == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-ID error.
      return new FragmentBindPhoneBinding((ConstraintLayout) rootView, clTitle, etPhone,
          etVerifyCode, etVerifyCodeOld, ivBack, llBindNew, llVerifyOld, tvBind,
          tvGetVerifyCode, tvGetVerifyCodeOld, tvNext, tvOldPhone);
    }
    // Turns the numeric ID into its full resource name. If tv_next were absent, the message would
    // end in that app package's ":id/tv_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

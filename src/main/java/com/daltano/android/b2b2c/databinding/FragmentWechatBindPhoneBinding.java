/*
 * Gives typed access to the views of the fragment_wechat_bind_phone layout. Either inflate
 * overload loads the layout and passes its root to bind. bind looks up nine child views by id in a
 * fixed order and throws on the first one that is absent. It then keeps six of them, plus the
 * root, in final fields, so callers can read them without calling findViewById again. getRoot
 * returns that same root, which is the view to hand to the fragment or container.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

/**
 * 意微信授权后绑定手机号
 */
public final class FragmentWechatBindPhoneBinding implements ViewBinding {
    /**
     * Root of the inflated layout, as returned by getRoot. bind casts the view it is given to
     * ConstraintLayout, so a layout whose top element is another type fails there with a
     * ClassCastException.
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
    public final AppCompatImageView ivBack;

    @NonNull
    public final TextView tvBind;

    @NonNull
    public final TextView tvGetVerifyCode;

    /**
     * Only stores the given references. Callers normally go through inflate or bind, which
     * guarantee that every argument was found under rootView.
     */
    public FragmentWechatBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTitle,
            @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etVerifyCode,
            @NonNull AppCompatImageView ivBack, @NonNull TextView tvBind, @NonNull TextView tvGetVerifyCode) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.etPhone = etPhone;
        this.etVerifyCode = etVerifyCode;
        this.ivBack = ivBack;
        this.tvBind = tvBind;
        this.tvGetVerifyCode = tvGetVerifyCode;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container until someone adds it to one.
     */
    @NonNull
    public static FragmentWechatBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWechatBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is always inflated with attachment off. With attachment on, LayoutInflater
        // would return the parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_wechat_bind_phone, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWechatBindPhoneBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, and any null result breaks out of this labeled
        // block. After the block, id therefore names the first missing view in lookup order. For
        // example, if et_phone and tv_bind are both absent, the exception reports et_phone.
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

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // iv_logo, ll_input and ll_input_verify_code are required to exist under the root but
            // are not kept in any field.
            id = R.id.iv_logo;
            RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_input;
            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) {
                break missingId;
            }

            id = R.id.ll_input_verify_code;
            LinearLayout llInputVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (llInputVerifyCode == null) {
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

            return new FragmentWechatBindPhoneBinding((ConstraintLayout) rootView, clTitle, etPhone, etVerifyCode,
                    ivBack, tvBind, tvGetVerifyCode);
        }
        // getResourceName turns the int id into its full package:type/entry name, so a missing
        // tv_bind produces a message ending in id/tv_bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_add_or_edit_address layout to typed fields under a ConstraintLayout root. The
 * fields are a title bar with back icon, name, phone and detail-address edit texts, a street row
 * and text, a default switch, and a save text. inflate builds the tree and hands it to bind. bind
 * looks up eleven IDs in a fixed order and throws a NullPointerException naming the first one
 * absent; otherwise it calls the constructor. Two views use library classes, SwitchButton and
 * ShadowLayout, so the layout must declare those exact classes (or subclasses) under their IDs for
 * the typed lookups to succeed.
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
import com.kyleduo.switchbutton.SwitchButton;
import com.lihang.ShadowLayout;

/**
 * 新增或编辑地址
 */
public final class FragmentAddOrEditAddressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    /**
     * Comes from et_address_detail; etPhone and etRealName come from et_phone and et_realName in
     * the same way.
     */
    @NonNull
    public final AppCompatEditText etAddressDetail;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatEditText etRealName;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Comes from ll_address_street and is kept apart from tvAddressStreet, which comes from
     * tv_address_street.
     */
    @NonNull
    public final LinearLayout llAddressStreet;

    /**
     * Typed as the library SwitchButton. Because the lookup result is cast to this type when
     * assigned, a different widget under switch_default fails with ClassCastException rather than
     * the missing-ID error.
     */
    @NonNull
    public final SwitchButton switchDefault;

    @NonNull
    public final TextView tvAddressStreet;

    @NonNull
    public final TextView tvSaveAddress;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assigns the ten child views and the root with no checks. Several parameters share a type, so
     * swapping two of them still compiles; keep the order bind passes them in.
     */
    public FragmentAddOrEditAddressBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout clTitle,
                                           @NonNull AppCompatEditText etAddressDetail,
                                           @NonNull AppCompatEditText etPhone,
                                           @NonNull AppCompatEditText etRealName,
                                           @NonNull AppCompatImageView ivBack,
                                           @NonNull LinearLayout llAddressStreet,
                                           @NonNull SwitchButton switchDefault,
                                           @NonNull TextView tvAddressStreet,
                                           @NonNull TextView tvSaveAddress,
                                           @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.etAddressDetail = etAddressDetail;
        this.etPhone = etPhone;
        this.etRealName = etRealName;
        this.ivBack = ivBack;
        this.llAddressStreet = llAddressStreet;
        this.switchDefault = switchDefault;
        this.tvAddressStreet = tvAddressStreet;
        this.tvSaveAddress = tvSaveAddress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddOrEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params; the caller must add getRoot()
        // to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddOrEditAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent can supply layout params while addView does the
        // attaching; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_add_or_edit_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddOrEditAddressBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing ID is reported.
        int id;
        // Each failed check breaks past the return with id still holding that ID. For example,
        // with both et_phone and tv_title absent, the break comes at et_phone, the third lookup,
        // so tv_title is never checked.
        missingId:
        {
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.et_address_detail;
            AppCompatEditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (etAddressDetail == null) {
                break missingId;
            }

            id = R.id.et_phone;
            AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            // The R field name must match the mixed-case et_realName ID exactly.
            id = R.id.et_realName;
            AppCompatEditText etRealName = ViewBindings.findChildViewById(rootView, id);
            if (etRealName == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_address_street;
            LinearLayout llAddressStreet = ViewBindings.findChildViewById(rootView, id);
            if (llAddressStreet == null) {
                break missingId;
            }

            // slEditInfo only has to be present; it gets no field, but its absence still stops
            // binding here.
            id = R.id.sl_edit_info;
            ShadowLayout slEditInfo = ViewBindings.findChildViewById(rootView, id);
            if (slEditInfo == null) {
                break missingId;
            }

            id = R.id.switch_default;
            SwitchButton switchDefault = ViewBindings.findChildViewById(rootView, id);
            if (switchDefault == null) {
                break missingId;
            }

            id = R.id.tv_address_street;
            TextView tvAddressStreet = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressStreet == null) {
                break missingId;
            }

            id = R.id.tv_save_address;
            TextView tvSaveAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveAddress == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all eleven lookups pass, so a non-ConstraintLayout root
            // throws ClassCastException here.
            return new FragmentAddOrEditAddressBinding((ConstraintLayout) rootView, clTitle,
                    etAddressDetail, etPhone, etRealName, ivBack, llAddressStreet, switchDefault,
                    tvAddressStreet, tvSaveAddress, tvTitle);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

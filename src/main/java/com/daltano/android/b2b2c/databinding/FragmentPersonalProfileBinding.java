/*
 * Binds the personal profile layout to typed view references. inflate loads it and passes the root
 * to bind, which looks up each required child by ID in a fixed order. bind then either returns a
 * holder of final fields or throws naming the first absent ID. The fields cover the title bar, the
 * back image, the round avatar, the nickname edit field, the address, birthday and sex setting
 * rows, and a save text. getRoot returns the root given to bind, which callers attach while
 * reaching its children through the fields.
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
import com.quanoto.street.infra.base.ui.components.SettingItemLayout;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

public final class FragmentPersonalProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final SettingItemLayout addressItem;

  @NonNull
  public final SettingItemLayout birthdayItem;

  @NonNull
  public final AppCompatEditText nickNameEdit;

  @NonNull
  public final TextView saveChangeText;

  @NonNull
  public final SettingItemLayout sexItem;

  @NonNull
  public final RoundedImageView userAvatar;

  /**
   * The parameter order differs from the field order: the nickname edit comes before the back
   * image and the avatar, and the save text comes last. Direct callers must match this signature.
   */
  public FragmentPersonalProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatEditText nickNameEdit,
      @NonNull AppCompatImageView backImage, @NonNull RoundedImageView userAvatar,
      @NonNull SettingItemLayout addressItem, @NonNull SettingItemLayout birthdayItem,
      @NonNull SettingItemLayout sexItem, @NonNull TextView saveChangeText) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.backImage = backImage;
    this.addressItem = addressItem;
    this.birthdayItem = birthdayItem;
    this.nickNameEdit = nickNameEdit;
    this.saveChangeText = saveChangeText;
    this.sexItem = sexItem;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater derive matching layout params, while false leaves
    // attaching to the explicit branch below.
    View root = inflater.inflate(R.layout.fragment_personal_profile, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it on the failing ID. For example, if
    // iv_back is missing, cl_title and et_nick_name are found first, then id becomes R.id.iv_back
    // and control jumps past the return to the throw.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      AppCompatEditText nickNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEdit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.riv_user_avatar;
      RoundedImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.sl_address;
      SettingItemLayout addressItem = ViewBindings.findChildViewById(rootView, id);
      if (addressItem == null) {
        break missingId;
      }

      id = R.id.sl_birthday;
      SettingItemLayout birthdayItem = ViewBindings.findChildViewById(rootView, id);
      if (birthdayItem == null) {
        break missingId;
      }

      id = R.id.sl_sex;
      SettingItemLayout sexItem = ViewBindings.findChildViewById(rootView, id);
      if (sexItem == null) {
        break missingId;
      }

      id = R.id.tv_save_change;
      TextView saveChangeText = ViewBindings.findChildViewById(rootView, id);
      if (saveChangeText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. This cast runs only once every child has been
      // found, so missing children are reported first.
      return new FragmentPersonalProfileBinding((ConstraintLayout) rootView, clTitle,
          nickNameEdit, backImage, userAvatar, addressItem, birthdayItem, sexItem, saveChangeText);
    }
    // Converts the ID into its package-qualified resource name, such as package:id/iv_back, so the
    // failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one product reply row built from
 * R.layout.item_product_reply, whose root is a ShadowLayout. A caller either calls inflate, which
 * builds the row and hands its root to bind, or calls bind on a root it already has. bind looks up
 * ten child ids in a fixed order and throws on the first one it cannot find, so it returns an
 * instance only when every one of them is present. The fields are final and set once by the
 * constructor, and getRoot hands back the same root that bind received.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.ui.components.StarRatingView;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;
import com.lihang.ShadowLayout;

public final class ItemProductReplyBinding implements ViewBinding {
  /**
   * Root of the row and the view getRoot returns; bind casts whatever root it is given to
   * ShadowLayout, so a layout with a different root type fails with ClassCastException in bind.
   */
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout replyContentLayout;

  @NonNull
  public final RoundedImageView userAvatar;

  @NonNull
  public final RecyclerView attachImages;

  @NonNull
  public final StarRatingView starRatingView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final AppCompatTextView nickName;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyName;

  @NonNull
  public final AppCompatTextView replyTime;

  @NonNull
  public final AppCompatTextView sku;

  public ItemProductReplyBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout replyContentLayout, @NonNull RoundedImageView userAvatar,
      @NonNull RecyclerView attachImages, @NonNull StarRatingView starRatingView,
      @NonNull TextView comment, @NonNull AppCompatTextView nickName,
      @NonNull TextView replyContent, @NonNull TextView replyName,
      @NonNull AppCompatTextView replyTime, @NonNull AppCompatTextView sku) {
    this.rootView = rootView;
    this.replyContentLayout = replyContentLayout;
    this.userAvatar = userAvatar;
    this.attachImages = attachImages;
    this.starRatingView = starRatingView;
    this.comment = comment;
    this.nickName = nickName;
    this.replyContent = replyContent;
    this.replyName = replyName;
    this.replyTime = replyTime;
    this.sku = sku;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is not attached and the inflater has no container
    // from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left false and done by hand below, so the view returned is the row root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_product_reply, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReplyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in `id`.
    int id;
    // The lookups run in this order, so the exception names the first missing id listed here. For
    // example, if ll_reply_content and riv_user_avatar are found but rv_attach_images is not, the
    // break leaves id at R.id.rv_attach_images and that name is reported.
    missingId: {
      id = R.id.ll_reply_content;
      ConstraintLayout replyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyContentLayout == null) {
        break missingId;
      }

      id = R.id.riv_user_avatar;
      RoundedImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.rv_attach_images;
      RecyclerView attachImages = ViewBindings.findChildViewById(rootView, id);
      if (attachImages == null) {
        break missingId;
      }

      id = R.id.starRatingView;
      StarRatingView starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      TextView replyName = ViewBindings.findChildViewById(rootView, id);
      if (replyName == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      AppCompatTextView replyTime = ViewBindings.findChildViewById(rootView, id);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      AppCompatTextView sku = ViewBindings.findChildViewById(rootView, id);
      if (sku == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views, which are passed in the
      // constructor's parameter order.
      return new ItemProductReplyBinding((ShadowLayout) rootView, replyContentLayout, userAvatar,
          attachImages, starRatingView, comment, nickName, replyContent, replyName, replyTime,
          sku);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable id name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

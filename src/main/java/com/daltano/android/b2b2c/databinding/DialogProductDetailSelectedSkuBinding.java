/*
 * Binds the product-detail SKU selection dialog to typed views. These cover quantity editing, the
 * SKU cover image, the attribute-type list, and the buy, limit, stock, price and reserve texts.
 * Inflate builds the layout and passes its root to bind, which finds sixteen ids in a fixed order.
 * Bind either builds the binding from thirteen of the found views plus the root, or throws a
 * NullPointerException naming the first id it could not find. getRoot returns the LinearLayout
 * root given to the constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

public final class DialogProductDetailSelectedSkuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView decreaseImage;

  @NonNull
  public final AppCompatImageView increaseImage;

  @NonNull
  public final RecyclerView attrTypeList;

  @NonNull
  public final AppCompatEditText selectedNumEdit;

  @NonNull
  public final RoundedImageView selectedSkuCover;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView buyLimitText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView newLaunchReserveText;

  @NonNull
  public final TextView newProductPriceText;

  @NonNull
  public final TextView selectInfoText;

  @NonNull
  public final TextView stockText;

  /**
   * Parameters follow the lookup order in bind, not the field order, so selectedNumEdit comes
   * second. The three image arguments share one type and the seven TextView arguments share
   * another, so swapping two of them still compiles and wires the wrong view to a field.
   */
  public DialogProductDetailSelectedSkuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText selectedNumEdit, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView decreaseImage, @NonNull AppCompatImageView increaseImage,
      @NonNull RoundedImageView selectedSkuCover, @NonNull RecyclerView attrTypeList,
      @NonNull TextView buyText, @NonNull TextView buyLimitText, @NonNull TextView endText,
      @NonNull TextView newLaunchReserveText, @NonNull TextView newProductPriceText,
      @NonNull TextView selectInfoText, @NonNull TextView stockText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.decreaseImage = decreaseImage;
    this.increaseImage = increaseImage;
    this.attrTypeList = attrTypeList;
    this.selectedNumEdit = selectedNumEdit;
    this.selectedSkuCover = selectedSkuCover;
    this.buyText = buyText;
    this.buyLimitText = buyLimitText;
    this.endText = endText;
    this.newLaunchReserveText = newLaunchReserveText;
    this.newProductPriceText = newProductPriceText;
    this.selectInfoText = selectInfoText;
    this.stockText = stockText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDetailSelectedSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDetailSelectedSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root that bind expects, while the
    // parent still supplies layout params. With attachToParent true the root is added by hand,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_product_detail_selected_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDetailSelectedSkuBinding bind(@NonNull View rootView) {
    // Keeps the last id looked up; breaking out of the labelled block leaves it there, so the
    // message below names the first absent view.
    int id;
    missingId: {
      id = R.id.et_selected_num;
      // findChildViewById is generic, so this assignment casts the found view to the declared
      // type; a view of another type under this id throws ClassCastException instead of taking the
      // missing-id path.
      AppCompatEditText selectedNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (selectedNumEdit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_decrease;
      AppCompatImageView decreaseImage = ViewBindings.findChildViewById(rootView, id);
      if (decreaseImage == null) {
        break missingId;
      }

      id = R.id.iv_increase;
      AppCompatImageView increaseImage = ViewBindings.findChildViewById(rootView, id);
      if (increaseImage == null) {
        break missingId;
      }

      // ll_change_num, scroll_content and tv_price_unit must be present for binding to succeed,
      // yet no field keeps them.
      id = R.id.ll_change_num;
      LinearLayout llChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (llChangeNum == null) {
        break missingId;
      }

      id = R.id.riv_selected_sku_cover;
      RoundedImageView selectedSkuCover = ViewBindings.findChildViewById(rootView, id);
      if (selectedSkuCover == null) {
        break missingId;
      }

      id = R.id.rv_attr_type;
      RecyclerView attrTypeList = ViewBindings.findChildViewById(rootView, id);
      if (attrTypeList == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.tv_buy_limit;
      TextView buyLimitText = ViewBindings.findChildViewById(rootView, id);
      if (buyLimitText == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.tv_new_launch_reserve;
      TextView newLaunchReserveText = ViewBindings.findChildViewById(rootView, id);
      if (newLaunchReserveText == null) {
        break missingId;
      }

      id = R.id.tv_new_product_price;
      TextView newProductPriceText = ViewBindings.findChildViewById(rootView, id);
      if (newProductPriceText == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_select_info;
      TextView selectInfoText = ViewBindings.findChildViewById(rootView, id);
      if (selectInfoText == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the ConstraintLayout roots of the other
      // dialog bindings; any other root type throws ClassCastException.
      return new DialogProductDetailSelectedSkuBinding((LinearLayout) rootView, selectedNumEdit,
          closeImage, decreaseImage, increaseImage, selectedSkuCover, attrTypeList, buyText,
          buyLimitText, endText, newLaunchReserveText, newProductPriceText, selectInfoText,
          stockText);
    }
    // Reached only through a break; getResourceName turns the last-tried id into its
    // package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_order_reply layout, a ConstraintLayout with a SKU cover and merchant name,
 * product name, SKU and quantity texts. bind checks seven children by id in order and returns a
 * binding over five of them plus the root. The first missing child stops the search and is
 * reported by name in a NullPointerException. The inflate overloads create the view tree and
 * always finish through bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

public final class ItemOrderReplyBinding implements ViewBinding {

    public final ConstraintLayout constraintLayout;

    public final RoundedImageView skuCover;

    public final AppCompatTextView merName;

    public final TextView orderSku;

    public final TextView productName;

    public final TextView skuNum;

    public ItemOrderReplyBinding(ConstraintLayout constraintLayout, RoundedImageView skuCover,
                                 AppCompatTextView merName, TextView orderSku, TextView productName,
                                 TextView skuNum) {
        this.constraintLayout = constraintLayout;
        this.skuCover = skuCover;
        this.merName = merName;
        this.orderSku = orderSku;
        this.productName = productName;
        this.skuNum = skuNum;
    }

    @NonNull
    @Override
    public View getRoot() {
        return constraintLayout;
    }

    /** Bind an existing view to a binding object */
    @NonNull
    public static ItemOrderReplyBinding bind(@NonNull View rootView) {
        // id records the lookup in progress, which lets the code after the block report the exact
        // view that was missing.
        int id;
        missingId:
        {
            id = R.id.riv_sku_cover;
            RoundedImageView skuCover = ViewBindings.findChildViewById(rootView, id);
            if (skuCover != null) {
                // tv_go_reply and tv_price are required here too, so a layout lacking either fails
                // to bind even though the binding keeps neither.
                id = R.id.tv_go_reply;
                TextView goReply = ViewBindings.findChildViewById(rootView, id);
                if (goReply != null) {
                    id = R.id.tv_mer_name;
                    // The lookup result is cast to AppCompatTextView; a view with this id that is
                    // not an AppCompatTextView throws a ClassCastException.
                    AppCompatTextView merName = ViewBindings.findChildViewById(rootView, id);
                    if (merName != null) {
                        id = R.id.tv_order_sku;
                        TextView orderSku = ViewBindings.findChildViewById(rootView, id);
                        if (orderSku != null) {
                            id = R.id.tv_price;
                            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                            if (tvPrice != null) {
                                id = R.id.tv_product_name;
                                TextView productName = ViewBindings.findChildViewById(rootView, id);
                                if (productName != null) {
                                    id = R.id.tv_sku_num;
                                    TextView skuNum = ViewBindings.findChildViewById(rootView, id);
                                    if (skuNum != null) {
                                        // This is reached only when every lookup succeeded; the
                                        // root must be a ConstraintLayout or the cast throws.
                                        return new ItemOrderReplyBinding((ConstraintLayout) rootView, skuCover, merName,
                                                orderSku, productName, skuNum);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, if tv_mer_name is missing, id is R.id.tv_mer_name and the lookups from
            // tv_order_sku through tv_sku_num never run.
            break missingId;
        }
        // getResourceName expands the id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOrderReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The view is inflated unattached; a given parent only supplies layout params from the
        // root's layout_ attributes.
        View root = inflater.inflate(R.layout.item_order_reply, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the item_pre_order_mer_info layout, a LinearLayout holding a merchant name, a product SKU
 * list, a remark input, and three setting rows for delivery method, express cost and merchant
 * discount, each with its own separator view. bind resolves ten children by id in a fixed order.
 * It stops at the first missing child and throws with its resource name; when all are present it
 * returns a binding over nine of them plus the root. Both inflate overloads build the view tree
 * and finish through bind, so every binding has passed the same checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.SettingItemLayout;

public final class ItemPreOrderMerInfoBinding implements ViewBinding {

    public final LinearLayout linearLayout;

    public final AppCompatEditText remark;

    public final View deliveryMethodLine;

    public final View expressCostLine;

    public final View merDiscountLine;

    public final RecyclerView productSkuList;

    public final SettingItemLayout deliveryMethod;

    public final SettingItemLayout expressCost;

    public final SettingItemLayout merDiscount;

    public final TextView merName;

    public ItemPreOrderMerInfoBinding(LinearLayout linearLayout, AppCompatEditText remark,
                                      View deliveryMethodLine, View expressCostLine,
                                      View merDiscountLine, RecyclerView productSkuList,
                                      SettingItemLayout deliveryMethod, SettingItemLayout expressCost,
                                      SettingItemLayout merDiscount, TextView merName) {
        this.linearLayout = linearLayout;
        this.remark = remark;
        this.deliveryMethodLine = deliveryMethodLine;
        this.expressCostLine = expressCostLine;
        this.merDiscountLine = merDiscountLine;
        this.productSkuList = productSkuList;
        this.deliveryMethod = deliveryMethod;
        this.expressCost = expressCost;
        this.merDiscount = merDiscount;
        this.merName = merName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return linearLayout;
    }

    /** Bind an existing view to a binding object */
    @NonNull
    public static ItemPreOrderMerInfoBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so the id left here after a failed lookup is
        // exactly the missing one.
        int id;
        missingId:
        {
            id = R.id.et_remark;
            AppCompatEditText remark = ViewBindings.findChildViewById(rootView, id);
            if (remark != null) {
                // The separator lines are looked up as plain View, so a view of any class with
                // these ids is accepted.
                id = R.id.line_delivery_method;
                View deliveryMethodLine = ViewBindings.findChildViewById(rootView, id);
                if (deliveryMethodLine != null) {
                    id = R.id.line_express_cost;
                    View expressCostLine = ViewBindings.findChildViewById(rootView, id);
                    if (expressCostLine != null) {
                        id = R.id.line_mer_discount;
                        View merDiscountLine = ViewBindings.findChildViewById(rootView, id);
                        if (merDiscountLine != null) {
                            // ll_mer must be present for bind to succeed but is not passed to the
                            // constructor.
                            id = R.id.ll_mer;
                            LinearLayout llMer = ViewBindings.findChildViewById(rootView, id);
                            if (llMer != null) {
                                id = R.id.rv_product_sku;
                                // The RecyclerView is only resolved here; this class sets no
                                // adapter or layout manager on it.
                                RecyclerView productSkuList = ViewBindings.findChildViewById(rootView, id);
                                if (productSkuList != null) {
                                    id = R.id.sl_delivery_method;
                                    // A view with this id that is not a SettingItemLayout makes
                                    // this assignment throw a ClassCastException.
                                    SettingItemLayout deliveryMethod = ViewBindings.findChildViewById(rootView, id);
                                    if (deliveryMethod != null) {
                                        id = R.id.sl_express_cost;
                                        SettingItemLayout expressCost = ViewBindings.findChildViewById(rootView, id);
                                        if (expressCost != null) {
                                            id = R.id.sl_mer_discount;
                                            SettingItemLayout merDiscount = ViewBindings.findChildViewById(rootView, id);
                                            if (merDiscount != null) {
                                                id = R.id.tv_mer_name;
                                                TextView merName = ViewBindings.findChildViewById(rootView, id);
                                                if (merName != null) {
                                                    // This is reached only when all ten lookups succeed;
                                                    // the root must be a LinearLayout or the cast throws
                                                    // a ClassCastException.
                                                    return new ItemPreOrderMerInfoBinding((LinearLayout) rootView, remark,
                                                            deliveryMethodLine, expressCostLine, merDiscountLine,
                                                            productSkuList, deliveryMethod, expressCost, merDiscount,
                                                            merName);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, if sl_express_cost is missing, id holds R.id.sl_express_cost here, and
            // sl_mer_discount and tv_mer_name are never looked up.
            break missingId;
        }
        // Converts the id to a readable name such as "com.daltano.android.b2b2c:id/ll_mer" for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPreOrderMerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreOrderMerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflation never attaches, so bind always receives the layout's own root; the parent, if
        // any, only shapes the layout params.
        View root = inflater.inflate(R.layout.item_pre_order_mer_info, parent, false);
        // attachToParent true with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Gives typed access to the item_in_crowdfunding layout, whose root is a ShadowLayout. The inflate
 * overloads load the layout and pass it to bind. bind looks up fifteen children by id in a fixed
 * order and throws on the first that is missing. It keeps nine of them, plus the root, in final
 * fields, so callers can fill in the card's image, progress and text views directly.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;
import com.lihang.ShadowLayout;

/**
 * 众筹中内容区
 */
public final class ItemInCrowdfundingBinding implements ViewBinding {
    /**
     * The root returned by getRoot. bind casts to ShadowLayout, so it requires that type.
     */
    @NonNull
    public final ShadowLayout rootView;

    @NonNull
    public final RoundedImageView rivSkuCover;

    /**
     * Typed as ProgressBar, so the seek_progress element in this layout must be a ProgressBar or
     * one of its subclasses.
     */
    @NonNull
    public final ProgressBar seekProgress;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvNewProductPrice;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvOriginalText;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvSupportUserNum;

    @NonNull
    public final TextView tvTotalSales;

    public ItemInCrowdfundingBinding(@NonNull ShadowLayout rootView,
            @NonNull RoundedImageView rivSkuCover, @NonNull ProgressBar seekProgress,
            @NonNull TextView tvEndTime, @NonNull TextView tvNewProductPrice,
            @NonNull TextView tvOriginalPrice, @NonNull TextView tvOriginalText,
            @NonNull TextView tvProductName, @NonNull TextView tvSupportUserNum,
            @NonNull TextView tvTotalSales) {
        this.rootView = rootView;
        this.rivSkuCover = rivSkuCover;
        this.seekProgress = seekProgress;
        this.tvEndTime = tvEndTime;
        this.tvNewProductPrice = tvNewProductPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvOriginalText = tvOriginalText;
        this.tvProductName = tvProductName;
        this.tvSupportUserNum = tvSupportUserNum;
        this.tvTotalSales = tvTotalSales;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInCrowdfundingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached, so bind gets the layout root instead of the parent. A
     * non-null parent is needed only when attachToParent is true.
     */
    @NonNull
    public static ItemInCrowdfundingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_in_crowdfunding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInCrowdfundingBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, and a null result jumps past the return. After
        // the block, id therefore holds the first id that was not found, counting in lookup order.
        missingId: {
            // cl_product_info is required under the root but is not stored. The same holds for
            // iv_end_time, iv_tag_total_sales, tv_apply, tv_new_launch_tag and tv_price_unit.
            id = R.id.cl_product_info;
            ConstraintLayout clProductInfo = ViewBindings.findChildViewById(rootView, id);
            if (clProductInfo == null) {
                break missingId;
            }

            // iv_end_time is looked up here, but ItemInCrowdfundingTopBinding does not require it.
            // That is one of the differences between the two layouts.
            id = R.id.iv_end_time;
            AppCompatImageView ivEndTime = ViewBindings.findChildViewById(rootView, id);
            if (ivEndTime == null) {
                break missingId;
            }

            id = R.id.iv_tag_total_sales;
            AppCompatImageView ivTagTotalSales = ViewBindings.findChildViewById(rootView, id);
            if (ivTagTotalSales == null) {
                break missingId;
            }

            id = R.id.riv_sku_cover;
            RoundedImageView rivSkuCover = ViewBindings.findChildViewById(rootView, id);
            if (rivSkuCover == null) {
                break missingId;
            }

            id = R.id.seek_progress;
            ProgressBar seekProgress = ViewBindings.findChildViewById(rootView, id);
            if (seekProgress == null) {
                break missingId;
            }

            id = R.id.tv_apply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_new_launch_tag;
            TextView tvNewLaunchTag = ViewBindings.findChildViewById(rootView, id);
            if (tvNewLaunchTag == null) {
                break missingId;
            }

            id = R.id.tv_new_product_price;
            TextView tvNewProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNewProductPrice == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_original_text;
            TextView tvOriginalText = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalText == null) {
                break missingId;
            }

            // tv_price_unit is checked even though no field exposes it. A layout without it
            // therefore fails here, not later.
            id = R.id.tv_price_unit;
            TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnit == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_support_user_num;
            TextView tvSupportUserNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportUserNum == null) {
                break missingId;
            }

            id = R.id.tv_total_sales;
            TextView tvTotalSales = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSales == null) {
                break missingId;
            }

            // Only the fields assigned here are reachable afterwards. Each argument is a view that
            // was confirmed non-null above, so every field annotated NonNull really does hold a
            // view.
            return new ItemInCrowdfundingBinding((ShadowLayout) rootView, rivSkuCover, seekProgress,
                    tvEndTime, tvNewProductPrice, tvOriginalPrice, tvOriginalText, tvProductName,
                    tvSupportUserNum, tvTotalSales);
        }
        // This is reached only through a break. For example, if only tv_total_sales is missing,
        // every earlier lookup succeeds and the message ends with id/tv_total_sales.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

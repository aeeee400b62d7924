/*
 * Gives typed access to the item_in_crowdfunding_top layout, which has a ShadowLayout root. The
 * inflate overloads load the layout and delegate to bind. bind requires fifteen children and keeps
 * ten of them, plus the root, in final fields. Compared with ItemInCrowdfundingBinding, it types
 * seek_progress as a SeekBar, adds tv_product_intro, and does not look up iv_end_time. Code
 * written for one binding therefore cannot be pointed at the other layout unchanged.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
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
public final class ItemInCrowdfundingTopBinding implements ViewBinding {
    /**
     * The root returned by getRoot. bind requires it to be a ShadowLayout through a cast.
     */
    @NonNull
    public final ShadowLayout rootView;

    @NonNull
    public final RoundedImageView rivSkuCover;

    /**
     * Typed as SeekBar, so seek_progress in this layout must be a SeekBar. A plain ProgressBar
     * would fail the assignment from findChildViewById with a ClassCastException.
     */
    @NonNull
    public final SeekBar seekProgress;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvNewProductPrice;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvOriginalText;

    /**
     * This field exists only in this binding and has no counterpart in ItemInCrowdfundingBinding.
     */
    @NonNull
    public final TextView tvProductIntro;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvSupportUserNum;

    @NonNull
    public final TextView tvTotalSales;

    public ItemInCrowdfundingTopBinding(@NonNull ShadowLayout rootView,
            @NonNull RoundedImageView rivSkuCover, @NonNull SeekBar seekProgress,
            @NonNull TextView tvEndTime, @NonNull TextView tvNewProductPrice,
            @NonNull TextView tvOriginalPrice, @NonNull TextView tvOriginalText,
            @NonNull TextView tvProductIntro, @NonNull TextView tvProductName,
            @NonNull TextView tvSupportUserNum, @NonNull TextView tvTotalSales) {
        this.rootView = rootView;
        this.rivSkuCover = rivSkuCover;
        this.seekProgress = seekProgress;
        this.tvEndTime = tvEndTime;
        this.tvNewProductPrice = tvNewProductPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvOriginalText = tvOriginalText;
        this.tvProductIntro = tvProductIntro;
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
    public static ItemInCrowdfundingTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInCrowdfundingTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that bind always receives the layout root. It is
        // attached to parent only on request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_in_crowdfunding_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInCrowdfundingTopBinding bind(@NonNull View rootView) {
        int id;
        // If a lookup returns null, the code breaks out with id still set to that view's id, and
        // that id is reported below. If every lookup succeeds, the code reaches the return inside
        // the block.
        missingId: {
            // cl_product_info is required but not stored. The same applies to iv_tag_total_sales,
            // tv_apply, tv_new_launch_tag and tv_price_unit.
            id = R.id.cl_product_info;
            ConstraintLayout clProductInfo = ViewBindings.findChildViewById(rootView, id);
            if (clProductInfo == null) {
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

            // The lookup result is assigned straight to a SeekBar variable, which is where the
            // widget type is enforced.
            id = R.id.seek_progress;
            SeekBar seekProgress = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tv_price_unit;
            TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnit == null) {
                break missingId;
            }

            // tv_product_intro is checked after tv_price_unit and before tv_product_name. When
            // several views are missing, this order decides which id gets reported.
            id = R.id.tv_product_intro;
            TextView tvProductIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvProductIntro == null) {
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

            // Each argument is a view confirmed non-null above. The cast on rootView is the final
            // requirement, and it must succeed before a binding exists.
            return new ItemInCrowdfundingTopBinding((ShadowLayout) rootView, rivSkuCover,
                    seekProgress, tvEndTime, tvNewProductPrice, tvOriginalPrice, tvOriginalText,
                    tvProductIntro, tvProductName, tvSupportUserNum, tvTotalSales);
        }
        // The message carries the full resource name of the first missing id, for example one
        // ending in id/tv_product_intro when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

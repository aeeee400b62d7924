/*
 * Binds the refund-application layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_refund_apply and passes its root to bind. bind looks up each required child by
 * ID in a fixed order and hands the found views, with the root, to the constructor. The result
 * exposes each view as a final field, and getRoot returns the top LinearLayout. bind returns a
 * binding only when every listed view exists; otherwise it throws, naming the first ID it could
 * not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.SettingItemLayout;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

public final class FragmentRefundApplyBinding implements ViewBinding {
    /**
     * Top of the inflated layout. bind fills it by casting the view it received to LinearLayout,
     * and getRoot returns it unchanged.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Each field from here on holds the child that bind found under the matching layout ID, so
     * none is null when the binding comes from bind or inflate.
     */
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final AppCompatEditText etExplain;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivRefundExplanation;
    @NonNull
    public final LinearLayout llUploadPhoto;
    @NonNull
    public final RoundedImageView rivSkuCover;
    /**
     * Only found by ID here: bind sets no adapter or layout manager, so the caller must configure
     * it before it can show items.
     */
    @NonNull
    public final RecyclerView rvUploadedImages;
    @NonNull
    public final SettingItemLayout slMethod;
    @NonNull
    public final SettingItemLayout slNum;
    @NonNull
    public final SettingItemLayout slReason;
    @NonNull
    public final SettingItemLayout slType;
    @NonNull
    public final TextView tvCharCount;
    @NonNull
    public final AppCompatTextView tvEstimatedAmount;
    @NonNull
    public final TextView tvOrderSku;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvProductPrice;
    @NonNull
    public final TextView tvRefundApply;
    @NonNull
    public final TextView tvSkuNum;
    @NonNull
    public final View viewLineMethod;

    /**
     * Stores each reference as given, with no checks of its own. Several parameters share a type
     * (four SettingItemLayout and six TextView), so the compiler can't catch two swapped
     * arguments. The call in bind must keep this exact order, or fields will point at the wrong
     * views.
     */
    public FragmentRefundApplyBinding(@NonNull LinearLayout rootView,
                                      @NonNull ConstraintLayout clTitle, @NonNull AppCompatEditText etExplain,
                                      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivRefundExplanation,
                                      @NonNull LinearLayout llUploadPhoto, @NonNull RoundedImageView rivSkuCover,
                                      @NonNull RecyclerView rvUploadedImages, @NonNull SettingItemLayout slMethod,
                                      @NonNull SettingItemLayout slNum, @NonNull SettingItemLayout slReason,
                                      @NonNull SettingItemLayout slType, @NonNull TextView tvCharCount,
                                      @NonNull AppCompatTextView tvEstimatedAmount, @NonNull TextView tvOrderSku,
                                      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
                                      @NonNull TextView tvRefundApply, @NonNull TextView tvSkuNum,
                                      @NonNull View viewLineMethod) {
        this.rootLayout = rootView;
        this.clTitle = clTitle;
        this.etExplain = etExplain;
        this.ivBack = ivBack;
        this.ivRefundExplanation = ivRefundExplanation;
        this.llUploadPhoto = llUploadPhoto;
        this.rivSkuCover = rivSkuCover;
        this.rvUploadedImages = rvUploadedImages;
        this.slMethod = slMethod;
        this.slNum = slNum;
        this.slReason = slReason;
        this.slType = slType;
        this.tvCharCount = tvCharCount;
        this.tvEstimatedAmount = tvEstimatedAmount;
        this.tvOrderSku = tvOrderSku;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvRefundApply = tvRefundApply;
        this.tvSkuNum = tvSkuNum;
        this.viewLineMethod = viewLineMethod;
    }

    /**
     * Returns the same LinearLayout that was passed to the constructor, the top of the bound view
     * tree.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_* attributes have no
     * container to apply to. The caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static FragmentRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRefundApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params that suit
        // parent. It still returns the inflated root rather than parent, which bind needs because
        // it casts the root to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_refund_apply, parent, false);
        // Attaching is done by hand instead. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRefundApplyBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it still names the missing view
        // for the message built below.
        int id;
        // Labeled block: any break jumps past the return at its end to the throw that follows.
        // This gives all the lookups one shared failure path.
        missingId:
        {
            // Required like the rest: bind throws if no child carries this ID, though the
            // constructor has no parameter to receive it.
            id = R.id.cl_order_info;
            // findChildViewById is generic, so the declared type on the left decides the cast. If
            // the layout holds a view of another class under this ID, a ClassCastException is
            // raised here instead of a null.
            ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
            if (clOrderInfo == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.et_explain;
            AppCompatEditText etExplain = ViewBindings.findChildViewById(rootView, id);
            if (etExplain == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_refund_explanation;
            AppCompatImageView ivRefundExplanation = ViewBindings.findChildViewById(rootView, id);
            if (ivRefundExplanation == null) {
                break missingId;
            }

            // As with cl_order_info, its absence stops bind even though the view isn't passed on
            // to the constructor.
            id = R.id.ll_refund_from;
            LinearLayout llRefundFrom = ViewBindings.findChildViewById(rootView, id);
            if (llRefundFrom == null) {
                break missingId;
            }

            id = R.id.ll_upload_photo;
            LinearLayout llUploadPhoto = ViewBindings.findChildViewById(rootView, id);
            if (llUploadPhoto == null) {
                break missingId;
            }

            id = R.id.riv_sku_cover;
            RoundedImageView rivSkuCover = ViewBindings.findChildViewById(rootView, id);
            if (rivSkuCover == null) {
                break missingId;
            }

            id = R.id.rv_uploaded_images;
            RecyclerView rvUploadedImages = ViewBindings.findChildViewById(rootView, id);
            if (rvUploadedImages == null) {
                break missingId;
            }

            id = R.id.sl_method;
            SettingItemLayout slMethod = ViewBindings.findChildViewById(rootView, id);
            if (slMethod == null) {
                break missingId;
            }

            id = R.id.sl_num;
            SettingItemLayout slNum = ViewBindings.findChildViewById(rootView, id);
            if (slNum == null) {
                break missingId;
            }

            id = R.id.sl_reason;
            SettingItemLayout slReason = ViewBindings.findChildViewById(rootView, id);
            if (slReason == null) {
                break missingId;
            }

            id = R.id.sl_type;
            SettingItemLayout slType = ViewBindings.findChildViewById(rootView, id);
            if (slType == null) {
                break missingId;
            }

            id = R.id.tv_char_count;
            TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCharCount == null) {
                break missingId;
            }

            id = R.id.tv_estimated_amount;
            AppCompatTextView tvEstimatedAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimatedAmount == null) {
                break missingId;
            }

            id = R.id.tv_order_sku;
            TextView tvOrderSku = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderSku == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_price;
            TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPrice == null) {
                break missingId;
            }

            id = R.id.tv_refund_apply;
            TextView tvRefundApply = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundApply == null) {
                break missingId;
            }

            id = R.id.tv_sku_num;
            TextView tvSkuNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSkuNum == null) {
                break missingId;
            }

            id = R.id.view_line_method;
            View viewLineMethod = ViewBindings.findChildViewById(rootView, id);
            if (viewLineMethod == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so the root is taken directly and
            // cast. A root that isn't a LinearLayout raises ClassCastException here.
            return new FragmentRefundApplyBinding((LinearLayout) rootView, clTitle, etExplain, ivBack,
                    ivRefundExplanation, llUploadPhoto, rivSkuCover, rvUploadedImages, slMethod, slNum, slReason,
                    slType, tvCharCount, tvEstimatedAmount, tvOrderSku, tvProductName, tvProductPrice,
                    tvRefundApply, tvSkuNum, viewLineMethod);
        }
        // getResourceName turns the numeric ID into its full resource name (package, type and
        // entry), so the message says which layout ID is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID in the lookup order is reported. It is thrown as a
        // NullPointerException, so a caller wanting to catch this case must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

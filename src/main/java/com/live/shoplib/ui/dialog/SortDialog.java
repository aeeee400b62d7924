/*
 * Shows a full-screen, top-anchored dialog that lets the user pick one of three product-list sort
 * orders and reports the chosen order through a callback. newInstance stores the current order in
 * the fragment arguments, and onCreateDialog reads it back before inflating the layout. initView
 * then looks up the rows, highlights the current order's icon and text, and wires the click
 * handlers. A row tap passes its ITEM_* constant to the registered listener and dismisses the
 * dialog, while taps on either of the two other views only dismiss it.
 */
package com.live.shoplib.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.shoplib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:商品列表"排序"筛选
 */
public class SortDialog extends DialogFragment {

    /**
     * Receives one of the ITEM_* constants for the row the user tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * These values double as indices into textViews, so their order must match the order the text
     * views are added in initView.
     */
    public static final int ITEM_COMPREHENSIVE = 0;
    public static final int ITEM_HIGH_LOW = 1;
    public static final int ITEM_LOW_HIGH = 2;

    // 当前已选中的排序条件
    public int selectedPosition;

    /**
     * Holds the instance most recently created by newInstance, and setOnItemClickListener returns
     * this field.
     */
    private static SortDialog dialog;

    private Activity mActivity;

    private LinearLayout llComprehensive;
    private LinearLayout llHighLow;
    private LinearLayout llLowHigh;

    private ImageView ivComprehensive;
    private ImageView ivHighLow;
    private ImageView ivLowHigh;

    private TextView tvComprehensive;
    private TextView tvHighLow;
    private TextView tvLowHigh;
    private List<TextView> textViews = new ArrayList<>(3);

    private OnItemClickListener listener;


    /**
     * The position is passed through the arguments Bundle under the key "selectedPosition", so
     * onCreateDialog can read it back.
     */
    public static SortDialog newInstance(int selectedPosition) {
        dialog = new SortDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("selectedPosition", selectedPosition);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateDialog inflates the view and builds the Dialog with this Activity, which relies
        // on onCreate having run first.
        mActivity = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The key here must match the one written in newInstance.
        selectedPosition = args.getInt("selectedPosition");

        View view = View.inflate(mActivity, R.layout.dialog_sort, null);

        initView(view);

        Dialog dialog = new Dialog(mActivity, R.style.dialog);
        Window window = dialog.getWindow();
        dialog.setContentView(view);
        // Top gravity combined with a width and height taken from the default display makes the
        // dialog window cover the whole screen.
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        attributes.height = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        window.setAttributes(attributes);
        return dialog;
    }

    private void initView(View view) {
        // Taps on mView or mViewCancle close the dialog without calling the listener, so the
        // selection stays unchanged.
        view.findViewById(R.id.mView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.mViewCancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        llComprehensive = (LinearLayout) view.findViewById(R.id.ll_comprehensive);
        llHighLow = (LinearLayout) view.findViewById(R.id.ll_high_low);
        llLowHigh = (LinearLayout) view.findViewById(R.id.ll_low_high);

        ivComprehensive = (ImageView) view.findViewById(R.id.iv_comprehensive);
        ivHighLow = (ImageView) view.findViewById(R.id.iv_high_low);
        ivLowHigh = (ImageView) view.findViewById(R.id.iv_low_high);

        tvComprehensive = (TextView) view.findViewById(R.id.tv_comprehensive);
        tvHighLow = (TextView) view.findViewById(R.id.tv_high_low);
        tvLowHigh = (TextView) view.findViewById(R.id.tv_low_high);

        // The list index must equal the matching ITEM_* value, because restoreItemTextStatus
        // compares each index with selectedPosition.
        textViews.add(tvComprehensive);
        textViews.add(tvHighLow);
        textViews.add(tvLowHigh);

        // Both restore calls need the views found above and textViews filled, so they must stay
        // after those steps.
        restoreItemImageStatus();
        restoreItemTextStatus();

        llComprehensive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set, the tap does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onItemClick(ITEM_COMPREHENSIVE);
                    dismiss();
                }
            }
        });

        llHighLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(ITEM_HIGH_LOW);
                    dismiss();
                }
            }
        });

        llLowHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(ITEM_LOW_HIGH);
                    dismiss();
                }
            }
        });
    }

    /**
     * 恢复图标的选中状态
     */
    private void restoreItemImageStatus() {
        // Exactly one icon gets its checked drawable; a value outside 0 to 2 matches no branch and
        // leaves the icons as the layout set them.
        if (selectedPosition == ITEM_COMPREHENSIVE) {
            ivComprehensive.setImageResource(R.drawable.icon_comprehensive_checked);
            ivHighLow.setImageResource(R.drawable.icon_price_desc_unchecked);
            ivLowHigh.setImageResource(R.drawable.icon_price_asc_unchecked);
        } else if (selectedPosition == ITEM_HIGH_LOW) {
            ivComprehensive.setImageResource(R.drawable.icon_comprehensive_unchecked);
            ivHighLow.setImageResource(R.drawable.icon_price_desc_checked);
            ivLowHigh.setImageResource(R.drawable.icon_price_asc_unchecked);
        } else if (selectedPosition == ITEM_LOW_HIGH) {
            ivComprehensive.setImageResource(R.drawable.icon_comprehensive_unchecked);
            ivHighLow.setImageResource(R.drawable.icon_price_desc_unchecked);
            ivLowHigh.setImageResource(R.drawable.icon_price_asc_checked);
        }
    }

    /**
     * 恢复文本的选中状态
     */
    private void restoreItemTextStatus() {
        for (int i = 0; i < textViews.size(); i++) {
            TextView tv = textViews.get(i);
            // For example, with selectedPosition 2 only tvLowHigh (index 2) gets main_color and
            // the other two get comm_text_color_black; an out-of-range value leaves all three
            // black.
            if (i == selectedPosition) {
                tv.setTextColor(getResources().getColor(R.color.main_color));
            } else {
                tv.setTextColor(getResources().getColor(R.color.comm_text_color_black));
            }
        }
    }


    /**
     * Returns the static instance set by newInstance, so the call can be chained straight after
     * newInstance.
     */
    public SortDialog setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return dialog;
    }


}

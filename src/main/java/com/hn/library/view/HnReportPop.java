/*
 * A popup with a single text item, shown just above an anchor view and centred on it horizontally.
 * The constructor inflates pop_report, sets the tip text, configures the popup and measures its
 * content once, so that showUp can compute the position. Clicking the item calls itemClick and
 * dismisses the popup, and every dismissal reports dismissLis through the same listener.
 */
package com.hn.library.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hn.library.R;
import com.hn.library.utils.HnDimenUtil;
import com.hn.library.utils.HnUiUtils;

public class HnReportPop extends PopupWindow {
    private View parentView;

    private int popupWidth;
    private int popupHeight;
    private String mTip;

    private TextView tvReport;

    private OnItemClickListener listener;

    public HnReportPop(Context context, String tip) {
        super(context);
        mTip = tip;
        initView(context);
        setPopConfig();
    }

    private void initView(Context context) {
        parentView = View.inflate(context, R.layout.pop_report, null);
        tvReport = (TextView) parentView.findViewById(R.id.tv_report);
        tvReport.setText(mTip);
        setContentView(parentView);
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Without a listener, a click neither reports nor dismisses the popup.
                if (listener != null) {
                    listener.itemClick();
                    dismiss();
                }
            }
        });
    }

    private void setPopConfig() {
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setOnDismissListener(new poponDismissListener());
        // Gives the popup a background drawable, which older PopupWindow versions need before
        // outside touches can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        // A zero spec for both dimensions means unspecified, so the content's natural size is
        // captured once here; later text changes do not update it.
        parentView.measure(0, 0);
        popupHeight = parentView.getMeasuredHeight();
        popupWidth = parentView.getMeasuredWidth();
    }

    /**
     * Example: an anchor at x=100 with width 200 and a popup 80 wide gives x=100+100-40=160, and y
     * is the anchor top minus the popup height minus 5dp. Exceptions from showAtLocation are
     * swallowed.
     */
    public void showUp(View parent) {
        int[] location =  new int[2];
        parent.getLocationOnScreen(location);
        try {
            // 显示在 parent 正上方，水平居中
            showAtLocation(parent,
                    Gravity.NO_GRAVITY, (location[0] + parent.getWidth() / 2) - popupWidth / 2,
                    location[1] - popupHeight - HnDimenUtil.dp2px(HnUiUtils.getContext(), 5));
        } catch (Exception e) {
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 监听器
     */
    public interface OnItemClickListener {
        void itemClick();
        void dismissLis();
    }

    /**
     * Registered in setPopConfig, so dismissLis fires for every dismissal, including outside
     * touches and item clicks.
     */
    class poponDismissListener implements OnDismissListener {
        @Override public void onDismiss() {
            if (listener != null) {
                listener.dismissLis();
            }
        }
    }
}

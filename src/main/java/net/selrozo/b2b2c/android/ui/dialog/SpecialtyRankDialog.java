/*
 * Popup anchored to a view that switches the ranking order between popularity (index 1) and likes
 * (index 2, the default). Choosing the other option recolours both labels, reports the new index,
 * updates the type label and closes. Choosing the current option returns early and leaves the
 * popup open. A tap on the type background only closes it.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.AttachPopupView;

public class SpecialtyRankDialog extends AttachPopupView {
    private TextView mPopularityTv, mLikeTv, mTypeTv;
    private OnSelectedListener onSelectedListener;
    /**
     * Starts at 2 so that likes is the initial selection. It must match the label colours set in
     * the layout.
     */
    private int index = 2;
    private View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.dialog_specialty_rank_like:
                // An early return skips the callback and dismiss, so re-tapping the active option
                // does nothing.
                if (index == 2) return;
                index = 2;
                // The chosen option gets the highlight colour and the other reverts to the plain
                // text colour.
                mLikeTv.setTextColor(Color.parseColor("#F9551A"));
                mPopularityTv.setTextColor(Color.parseColor("#333333"));
                break;

            case R.id.dialog_specialty_rank_popularity:
                if (index == 1) return;
                index = 1;
                mPopularityTv.setTextColor(Color.parseColor("#F9551A"));
                mLikeTv.setTextColor(Color.parseColor("#333333"));
                break;
        }
        // The type label changes only when a listener is set. Without one, the colours change but
        // the label keeps its old text.
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(index);
            // The label is set to match the chosen index: index 1 gets one text and index 2 gets
            // the other.
            mTypeTv.setText(index == 1 ? "人气值" : "点赞数");
        }
        dismiss();
    };

    public SpecialtyRankDialog(Context context) {
        super(context);
    }

    @Override
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.drawable.shape_specialty_rank_bg);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mPopularityTv = (TextView) findViewById(R.id.dialog_specialty_rank_popularity);
        mLikeTv = (TextView) findViewById(R.id.dialog_specialty_rank_like);
        mPopularityTv.setOnClickListener(onClickListener);
        mLikeTv.setOnClickListener(onClickListener);
        mTypeTv = (TextView) findViewById(R.id.dialog_specialty_rank_type);
        findViewById(R.id.dialog_specialty_rank_type_bg).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_specialty_rank;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(int index);
    }
}

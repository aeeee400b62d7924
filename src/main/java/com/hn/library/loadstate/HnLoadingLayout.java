/*
 * Wraps a screen's content and overlays a single state view, inflated on first use, that shows
 * empty, error or loading text with an image or a progress indicator. setStatus records the
 * status, makes sure the overlay exists, then hides it for Success or shows it above the content
 * with that state's text and image. The empty text and image are read only inside setStatus, so
 * set them before Empty is shown. Taps on the overlay reach the reload listener only while the
 * status is Error.
 */
package com.hn.library.loadstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hn.library.R;

/**
 * Holds a screen's content and lays a state over it: 0 content, 1 empty, 2 error (tap to reload),
 * 4 loading.
 */
public class HnLoadingLayout extends FrameLayout {
    /**
     * Status codes for setStatus. Any value other than 0, 1 and 2 gets the loading text, and the
     * progress indicator shows only for exactly 4.
     */
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int Loading = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    /**
     * The overlay view and its parts stay null until ensureState first runs.
     */
    private View mState;
    private TextView mText;
    private ImageView mImage;
    private View mProgress;
    private String mEmptyText;
    private int mEmptyImage;
    private OnReloadListener mListener;
    private int mStatus = Success;

    public HnLoadingLayout(Context context) {
        this(context, null);
    }

    public HnLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default empty text comes from resources and is replaced by setEmptyText.
        mEmptyText = context.getString(R.string.hn_state_empty);
    }

    private void ensureState() {
        if (mState != null) return;
        // Inflated without attaching (false), so it is added once, explicitly, by the addView
        // below.
        mState = LayoutInflater.from(getContext()).inflate(R.layout.hn_loading_state, this, false);
        mText = (TextView) mState.findViewById(R.id.hn_state_text);
        mImage = (ImageView) mState.findViewById(R.id.hn_state_image);
        mProgress = mState.findViewById(R.id.hn_state_progress);
        mState.setOnClickListener(v -> {
            if (mStatus == Error && mListener != null) mListener.onReload(v);
        });
        addView(mState);
    }

    public HnLoadingLayout setStatus(int status) {
        mStatus = status;
        ensureState();
        if (status == Success) {
            mState.setVisibility(GONE);
            return this;
        }
        mState.setVisibility(VISIBLE);
        // Raises the overlay above any content children added after it.
        mState.bringToFront();
        mProgress.setVisibility(status == Loading ? VISIBLE : GONE);
        mImage.setVisibility(status == Loading ? GONE : VISIBLE);
        if (status == Empty) {
            mText.setText(mEmptyText);
            // A zero resource id leaves whichever image the overlay already shows.
            if (mEmptyImage != 0) mImage.setImageResource(mEmptyImage);
        } else if (status == Error) {
            mText.setText(R.string.hn_state_error);
        } else {
            mText.setText(R.string.hn_state_loading);
        }
        return this;
    }

    public int getStatus() {
        return mStatus;
    }

    public HnLoadingLayout setEmptyText(String text) {
        mEmptyText = text;
        return this;
    }

    public HnLoadingLayout setEmptyImage(int resId) {
        mEmptyImage = resId;
        return this;
    }

    public HnLoadingLayout setOnReloadListener(OnReloadListener listener) {
        mListener = listener;
        return this;
    }
}

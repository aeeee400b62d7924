/*
 * A dialog of three share buttons, WeChat, Moments and QQ, built in code without a layout. The id
 * and type given to the constructor go into the arguments, and onCreate reads them back together
 * with an optional title. A tapped button shares a web link built from them through the Umeng
 * ShareAction, then closes the dialog. Keeping the values in the arguments lets a rebuilt dialog
 * find them again.
 */
package com.live.shoplib.ui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hn.library.global.HnUrl;
import com.hn.library.utils.HnToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/** Shares a live page (type "teaser", "playback", "card"; id of the live or playback) to WeChat, Moments or QQ. */
public class ShareDialog extends DialogFragment {
    /**
     * PLATFORMS and NAMES are matched by position, so both arrays must keep the same length and
     * order.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
    private static final String[] NAMES = {"微信", "朋友圈", "QQ"};
    private String id, type;
    /**
     * Default shown and shared when no title argument was stored.
     */
    private String title = "分享";

    /** Used when the framework rebuilds the dialog; id, type and title come back from the arguments. */
    public ShareDialog() {
    }

    public ShareDialog(String id, String type) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * Writes into the arguments, so it has to be called on a dialog made with the two-argument
     * constructor and before onCreate reads the title.
     */
    public void setTitle(String title) {
        getArguments().putString("title", title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getString("id");
        type = getArguments().getString("type");
        title = getArguments().getString("title", title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tvTitle = new TextView(getActivity());
        tvTitle.setText(title);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(20, 20, 20, 20);
        root.addView(tvTitle);
        LinearLayout row = new LinearLayout(getActivity());
        root.addView(row);
        for (int i = 0; i < PLATFORMS.length; i++) {
            TextView tv = new TextView(getActivity());
            tv.setText(NAMES[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(20, 30, 20, 30);
            final SHARE_MEDIA platform = PLATFORMS[i];
            tv.setOnClickListener(v -> share(platform));
            // Width 0 with weight 1 splits the row into equal thirds.
            row.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return root;
    }

    private void share(SHARE_MEDIA platform) {
        // Example: type " card " and id 12 give BASE_URL/share/card?id=12; trim removes the spaces
        // around the type but not around the id.
        new ShareAction(getActivity()).setPlatform(platform).withMedia(new UMWeb(HnUrl.BASE_URL + "/share/" + type.trim() + "?id=" + id))
                .withText(title).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA p) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA p) {
                        HnToastUtils.showToastShort("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA p, Throwable t) {
                        HnToastUtils.showToastShort("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA p) {
                        HnToastUtils.showToastShort("分享已取消");
                    }
                }).share();
        // Closes at once, before the share result arrives; the callback only shows a toast.
        dismiss();
    }
}

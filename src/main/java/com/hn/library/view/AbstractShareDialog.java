/*
 * A bottom-anchored share sheet that fires two POST requests, keyed by the id and type given to
 * the constructor, as soon as it is created. One request fills shareUrl with a poster image URL.
 * The other fills the mini-program path, user name and webpage URL. Until the matching response
 * arrives, a click only shows a "loading, try again" toast. Image shares go to Sina, WeChat or
 * WeChat Moments, and the mini-program card goes to WeChat. One shared listener shows the result
 * toasts, and a successful share calls the subclass's onShareSuccess.
 */
package com.hn.library.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hn.library.R;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.model.HnMinModel;
import com.hn.library.model.HnShareModel;
import com.hn.library.utils.HnToastUtils;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public abstract class AbstractShareDialog extends DialogFragment implements View.OnClickListener {

    private TextView tvBigTitle;
    private String title;
    private String bitTitle;
    private TextView tvTitle;
    public String id;
    public String type;
    private Activity activity;
    public String shareUrl;
    private String path;
    private String userName;
    private String webpageUrl;

    private ShareAction mShareAction = null;
    /**
     * Every share call uses this listener. Only onResult reaches onShareSuccess; onError and
     * onCancel just show a toast.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            HnToastUtils.showToastShort("分享成功");
            onShareSuccess();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            HnToastUtils.showToastShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            HnToastUtils.showToastShort("分享取消");
        }
    };

    /**
     * id and type travel in the arguments Bundle, and onCreate reads them back from it rather than
     * from these parameters.
     */
    public AbstractShareDialog(String id, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        setArguments(bundle);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        id = getArguments().getString("id");
        type = getArguments().getString("type");
        // The activity is kept because onCreateDialog inflates the layout with it and the
        // ShareAction is built on it.
        activity = getActivity();
        mShareAction = new ShareAction(activity);
        // Both requests run without being awaited and may finish in either order, so the dialog
        // can appear before either has returned.
        getPoster();
        getMin();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(activity, R.layout.dialog_shop_share2, null);
        view.findViewById(R.id.mTvWx).setOnClickListener(this);
        view.findViewById(R.id.mTvSina).setOnClickListener(this);
        view.findViewById(R.id.mTvFriend).setOnClickListener(this);
        view.findViewById(R.id.tv_small_app).setOnClickListener(this);
        tvBigTitle = view.findViewById(R.id.tv_big_title);
        tvTitle = view.findViewById(R.id.tv_title);

        // Only titles set before onCreateDialog runs reach the views. Later setBigTitle/setTitle
        // calls change the field but not the TextView. An empty title leaves the view at its
        // layout visibility.
        if (!TextUtils.isEmpty(bitTitle)) {
            tvBigTitle.setVisibility(View.VISIBLE);
            tvBigTitle.setText(bitTitle);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        Dialog dialogInduce = new Dialog(activity, R.style.PXDialog);
        dialogInduce.setContentView(view);
        Window setGameWindow = dialogInduce.getWindow();
        setGameWindow.setGravity(Gravity.BOTTOM);//设置窗口位置
        //设置宽度
        WindowManager.LayoutParams params = setGameWindow.getAttributes();
        // The dialog width is set to the display width in pixels so the bottom sheet spans the
        // screen.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        params.width = width;
        setGameWindow.setAttributes(params);
        return dialogInduce;
    }

    public void setBigTitle(String title) {
        this.bitTitle = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        // shareUrl is checked first because every option uses the poster, as the image for plain
        // shares or as the thumbnail for the mini-program card.
        if (shareUrl == null) {
            HnToastUtils.showToastShort("加载中，请稍候再试...");
            return;
        }
        if (view.getId() == R.id.tv_small_app) {
            // Only the mini-program option needs getMin's data, so image shares can go ahead while
            // path is still null.
            if(path==null){
                HnToastUtils.showToastShort("加载中，请稍候再试...");
                return;
            }
            shareMin(SHARE_MEDIA.WEIXIN);
        } else if (view.getId() == R.id.mTvSina) {
            shareGeneral(SHARE_MEDIA.SINA);
        } else if (view.getId() == R.id.mTvWx) {
            shareGeneral(SHARE_MEDIA.WEIXIN);
        } else if (view.getId() == R.id.mTvFriend) {
            shareGeneral(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }


    /**
     * 新浪 微信 微信朋友圈
     *
     * @param share_media
     */
    private void shareGeneral(SHARE_MEDIA share_media) {

        // The poster is handed over as a URL string, not as a local bitmap.
        UMImage image = new UMImage(getActivity(), shareUrl);
        mShareAction.setPlatform(share_media).withMedia(image)
                .setCallback(mUMShareListener).share();
    }

    /**
     * 分享
     */
    private void shareMin(SHARE_MEDIA share_media) {

        // The card combines getMin's webpage URL, path and user name with the poster as its
        // thumbnail. Its title is a single space rather than an empty string.
        UMMin umMin = new UMMin(webpageUrl);
        umMin.setThumb(new UMImage(getActivity(), shareUrl));
        umMin.setTitle(" ");
        umMin.setPath(path);
        umMin.setUserName(userName);
        mShareAction.setPlatform(share_media).withMedia(umMin)
                .setCallback(mUMShareListener).share();

    }


    /**
     * 分享成功处理
     */
    public abstract void onShareSuccess();

    private void getPoster() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        requestParams.put("type", type);
        // The handler parses the response into HnShareModel and exposes it as model. If the
        // request fails, shareUrl stays null and every click keeps showing the loading toast.
        HnHttpUtils.postRequest("/index/downloadPoster", requestParams, "/index/downloadPoster", new HnResponseHandler<HnShareModel>(HnShareModel.class) {

            @Override
            public void hnSuccess(String responseString) {
                shareUrl =model.getD().getUrl();
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
            }
        });

    }

    private void getMin() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        requestParams.put("type", type);
        HnHttpUtils.postRequest("/index/index", requestParams, "/index/index", new HnResponseHandler<HnMinModel>(HnMinModel.class) {

            @Override
            public void hnSuccess(String responseString) {
                // All three fields are set only on success. After an error path stays null and the
                // mini-program option keeps reporting loading.
                path =model.getD().getPath();
                userName =model.getD().getUserName();
                webpageUrl =model.getD().getWebpageUrl();
            }

            @Override
            public void hnErr(int errCode, String errMsg) {
            }
        });

    }

}

/*
 * Bottom sheet that lets the user share a link to WeChat friends or Moments, copy the link, or
 * trigger edit, delete or poster actions that are handed back to listeners. The constructors store
 * flags and share data, and onCreate binds views through the generated binder and shows or hides
 * each section from those flags. onClick routes each button by id, then dismisses. The share
 * helpers build a web card or a mini-program card from title, url, img and subTitle and send it
 * through the Umeng ShareAction with the caller's listener. Listeners and subtitle are read at
 * click time, so set them before the user taps.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class SpecialtyShareDialog extends BottomPopupView {

    TextView mPosterBtn;
    TextView mShareTitle;
    TextView mWechatCricle;
    LinearLayout mShareBg;
    View mDivider;
    LinearLayout mEditBg;
    TextView mDialogSpecialtyCopylink1;
    TextView mDialogSpecialtyCopylink2;
    /**
     * Defaults to true, so the short constructor keeps the Moments button visible. In that
     * constructor isPoster and isWeChatMin stay false and weChatMinUrl stays null.
     */
    private boolean isWechatCricle = true;

    private String title, url, img, subTitle;
    private boolean canEdit, canShare, isPoster,isWeChatMin;
    private UMShareListener umShareListener;
    private OnEditListener onEditListener;
    private OnPosterListener onPosterListener;
    private String weChatMinUrl;

    public SpecialtyShareDialog(Context context, boolean canShare, boolean canEdit, String title, String url, String img) {
        super(context);
        this.title = title;
        this.url = url;
        this.img = img;
        this.canEdit = canEdit;
        this.canShare = canShare;
    }

    public SpecialtyShareDialog(Context context, boolean canShare, boolean canEdit, String title, String url, String img, boolean isPoster, boolean isWechatCricle,boolean _isWeChatMin,String weChatMinUrl) {
        super(context);
        this.title = title;
        this.url = url;
        this.img = img;
        this.canEdit = canEdit;
        this.canShare = canShare;
        this.isPoster = isPoster;
        this.isWechatCricle = isWechatCricle;
        this.isWeChatMin = _isWeChatMin;
        this.weChatMinUrl = weChatMinUrl;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // With canEdit false and canShare true, only the share row and copylink1 show and the
        // title reads "分享". With canEdit true and canShare false, the edit row and copylink2 show
        // and the title reads "编辑". The divider needs both flags, and at most one copy-link view
        // is ever visible.
        mEditBg.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        mDivider.setVisibility(canEdit && canShare ? View.VISIBLE : View.GONE);
        mDialogSpecialtyCopylink2.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        mDialogSpecialtyCopylink1.setVisibility(!canEdit && canShare ? View.VISIBLE : View.GONE);
        mShareBg.setVisibility(canShare ? View.VISIBLE : View.GONE);
        mShareTitle.setText(canShare ? "分享" : "编辑");
        mWechatCricle.setVisibility(isWechatCricle ? View.VISIBLE : View.GONE);
        mPosterBtn.setVisibility(isPoster?View.VISIBLE:View.GONE);
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_specialty_share_wechat:
               // Only the WeChat friend button can send a mini-program card; the Moments button
               // below always sends a web card.
               if(isWeChatMin){
                   shareWeChatMin(SHARE_MEDIA.WEIXIN);
               }else{
                   share(SHARE_MEDIA.WEIXIN);
               }

                break;
            case R.id.dialog_specialty_share_poster:
                if (onPosterListener!=null){
                    onPosterListener.onPosterClick();
                }
                break;
            case R.id.dialog_specialty_share_wechat_cricle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.dialog_specialty_share_edit:
                if (onEditListener != null) {
                    onEditListener.onEdit();
                }
                break;
            case R.id.dialog_specialty_share_delete:
                if (onEditListener != null) {
                    onEditListener.onDelete();
                }
                break;
            case R.id.dialog_specialty_copylink1:
            case R.id.dialog_specialty_copylink2:
                // Both copy-link views put the raw url on the clipboard. onClick dismisses after
                // every branch, including ids without a case such as cancel.
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(url);
                dismiss();
                break;
        }
        dismiss();
    }

    private void share(SHARE_MEDIA media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // A null or empty subTitle falls back to the fixed slogan, and mini-program cards use the
        // same fallback.
        web.setDescription(TextUtils.isEmpty(subTitle) ? "不赚差价，省心省时间！" : subTitle);
        UMImage image = new UMImage(getContext(), img);
        web.setThumb(image);
        // The cast requires the dialog to have been built with an Activity context; any other
        // Context throws ClassCastException here.
        new ShareAction(((Activity) getContext()))
                .setPlatform(media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    public void shareWeChatMin(SHARE_MEDIA media){
        UMMin umMin = new UMMin(url);
        UMImage image = new UMImage(getContext(), img);
        umMin.setThumb(image); //缩略图
        umMin.setTitle(title);  //标题
        umMin.setDescription(TextUtils.isEmpty(subTitle) ? "不赚差价，省心省时间！" : subTitle); //描述
        umMin.setPath(weChatMinUrl); //小程序页面路径
        umMin.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID"); //小程序原始id,在微信平台查询
        new ShareAction(((Activity) getContext()))
                .setPlatform(media)
                .withMedia(umMin)
                .setCallback(umShareListener)
                .share();
    }

    public SpecialtyShareDialog setUmShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
        return this;
    }

    public SpecialtyShareDialog setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public SpecialtyShareDialog setOnPosterListener(OnPosterListener onPosterListener) {
        this.onPosterListener = onPosterListener;
        return this;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_specialty_share;
    }

    /**
     * The edit and delete buttons fire these callbacks, and only when a listener has been set.
     */
    public interface OnEditListener {
        void onEdit();

        void onDelete();
    }

    public interface OnPosterListener {
        void onPosterClick();
    }
}

/*
 * Shows a full-screen honor certificate: a background picked by level, the nickname, the invite
 * code, the upgrade date, and a QR code built from the current member id. Clicks arrive in onClick
 * through the generated binder. Share and save first render the certificate layout into mBitmap,
 * and share then passes that image to SharePosterDialog. If setReset(true) is called before the
 * dialog is first shown, setData switches to nickname-edit mode. In that mode reset posts the new
 * name to the server, and on success it restores the normal view and reports the name through
 * OnResetListener.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.libzxing.encoding.EncodingUtils;
import net.selrozo.b2b2c.android.preferences.BootPagePreferences;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.BitmapUtils;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.UIUtils;

import okhttp3.Call;

public class HonorDialog extends Dialog {
    RelativeLayout mLlHonor;
    TextView mTvName;
    ImageView mIvQR;
    TextView mTvShareCode;
    TextView mTvTime;
    ImageView mIvShare;
    ImageView mIvSave;
    EditText mEtName;
    TextView mEditTipsTv;
    FrameLayout mEditTipsBg;
    ImageView mIvReset;
    public Context context;
    /**
     * Snapshot of mLlHonor. It is rebuilt on every share or save click, and it stays null when
     * rendering ran out of memory.
     */
    private Bitmap mBitmap;
    /**
     * Read only by setData. The values 1, 2 and 3 pick a background, and any other value keeps the
     * layout's own background.
     */
    private int lv;
    private UMShareListener shareListener;
    private String code;
    private String nickName;    // 用户昵称
    private String upgradeTime; // 升级时间
    private SharePosterDialog mSharePosterDialog;
    private MyShopApplication application;
    /**
     * Read once, in setData during onCreate, so it must be set before the first show. A successful
     * rename clears it.
     */
    private boolean isReset;    // 是否为修改昵称模式
    private CustomProgressDialog mProgressDialog;   // 修改昵称的loading
    private OnResetListener mResetListener;

    public HonorDialog(Context context, UMShareListener shareListener, int lv, String code, String nickName, String upgradeTime) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.lv = lv;
        this.shareListener = shareListener;
        this.code = code;
        this.nickName = nickName;
        this.upgradeTime = upgradeTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_honor_dialog);
        // Binding happens after setContentView, so the required ids exist. The view fields stay
        // null until this line runs.
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogWindow.setGravity(Gravity.CENTER);

        // Assumes the application object is a MyShopApplication. It supplies the member id for the
        // QR code and the token for rename requests.
        application = (MyShopApplication) context.getApplicationContext();
        mProgressDialog = CustomProgressDialog.createDialog(context);
        setData();
    }

    private void setData() {
        switch (lv) {
            case 1:     // 铜牌
                mLlHonor.setBackgroundResource(R.drawable.honor_copper_bg);
                break;
            case 2:     // 白银
                mLlHonor.setBackgroundResource(R.drawable.honor_silver_bg);
                break;
            case 3:     // 黄金
                mLlHonor.setBackgroundResource(R.drawable.honor_gold_bg);
                break;
        }
        String url = "https://api.shop.example/wap/?partnerBol=true&memberId=" + application.getMemberID();

        mTvName.setText(nickName);
        mTvShareCode.setText("邀请码：" + code);
        // With no upgrade time, the current date is shown instead: four-digit year, two-digit
        // month and two-digit day, each followed by its unit character.
        if (TextUtils.isEmpty(upgradeTime)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
            Date date = new Date(System.currentTimeMillis());
            mTvTime.setText(formatter.format(date));
        } else {
            mTvTime.setText(upgradeTime);
        }
        // The QR bitmap is 300 by 300 pixels and encodes the page link with the member id
        // appended.
        mIvQR.setImageBitmap(EncodingUtils.createQRCode(url, 300, 300, null));

        if (isReset) {  // 修改昵称模式
            mEtName.setText(nickName);
            // Moves the cursor to the end of the prefilled name so typing continues after it.
            mEtName.setSelection(mEtName.getText().length());
            mEditTipsTv.setVisibility(View.VISIBLE);
            mIvReset.setVisibility(View.VISIBLE);
            mIvShare.setVisibility(View.GONE);
            mIvSave.setVisibility(View.GONE);

            BootPagePreferences bootPagePreferences = BootPagePreferences.getInstance(context);
            // The hint overlay appears only while the stored flag reads 0. The flag is updated in
            // the same step the overlay is shown.
            if (bootPagePreferences.isShowEditTips() == 0) {
                mEditTipsBg.setVisibility(View.VISIBLE);
                bootPagePreferences.setShowEditTips();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, unbind nulls every bound field. Any rename response
        // still in flight must therefore not touch the views.
        super.onBackPressed();
        dismiss();
        ButterKnife.unbind(this);
    }

    private void setImg() {
        // Recycles the previous snapshot before rendering a new one, so repeated clicks do not
        // keep old bitmaps alive. An OutOfMemoryError is swallowed and leaves mBitmap null, which
        // is why both callers check it.
        try {
            if (mBitmap != null) {
                mBitmap.recycle();
                mBitmap = null;
            }
            mBitmap = UIUtils.convertViewToBitmapfromHonor(mLlHonor);
        } catch (OutOfMemoryError e) {

        }
    }

    /**
     * Public because the generated binder calls it for all seven clickable views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.iv_honor_share:
                setImg();
                if (mBitmap != null) {
                    UMImage image = new UMImage(context, mBitmap);
                    // The shared image also serves as its own thumbnail.
                    image.setThumb(image);
                    mSharePosterDialog = new SharePosterDialog(context, "", "", "", image, this.shareListener);
                    mSharePosterDialog.show();
                    mSharePosterDialog.setHonor();
                }
                break;
            case R.id.iv_honor_save:
                setImg();
                if (mBitmap != null) {
                    BitmapUtils.saveImageToGallery(context, mBitmap);
                }
                break;
            // Tapping the name or the edit tip opens the editor, but only in edit mode; otherwise
            // both clicks do nothing.
            case R.id.tv_name:
            case R.id.tv_edit:      // 显示EditText编辑框
                if (isReset) {
                    mTvName.setVisibility(View.GONE);
                    mEtName.setVisibility(View.VISIBLE);
                    // Gives the field focus and forces the soft keyboard open so the user can type
                    // at once.
                    mEtName.requestFocus();
                    mEtName.setFocusableInTouchMode(true);
                    mEtName.setFocusable(true);

                    InputMethodManager inputManager =
                            (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(mEtName, InputMethodManager.SHOW_FORCED);
                }
                break;
            case R.id.iv_honor_reset:   // 重置昵称
                reset();
                break;
            case R.id.edit_tips_bg:
                mEditTipsBg.setVisibility(View.GONE);
                break;
        }
    }

    private void reset() {
        final String name = mEtName.getText().toString();
        // An empty name gets a toast, and no request is sent.
        if (TextUtils.isEmpty(name)) {
            TToast.showShort(context, "请输入艺名/姓名");
        } else {
            // The loading dialog is closed again in both onResponse and onError.
            mProgressDialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("token", application.getToken());
            params.put("name", name);
            OkHttpUtil.postAsyn(context, "https://api.shop.example/partner/partner/reset/name", new BeanCallback<String>() {

                @Override
                public void response(String response) {
                    // A null field means the dialog was unbound by back press, so no view is
                    // touched.
                    if (mEtName == null) {
                        return;
                    }
                    // Leaves edit mode, showing share and save again and putting the accepted name
                    // in the label.
                    isReset = false;
                    mEtName.setVisibility(View.GONE);
                    mIvReset.setVisibility(View.GONE);
                    mEditTipsTv.setVisibility(View.GONE);
                    mIvSave.setVisibility(View.VISIBLE);
                    mIvShare.setVisibility(View.VISIBLE);
                    mTvName.setVisibility(View.VISIBLE);
                    mTvName.setText(name);
                    if (mResetListener != null) {
                        mResetListener.onResetSuccess(name);
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    // After the base callback handles the response, the loading dialog is closed
                    // whatever the result was.
                    super.onResponse(response, id);
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a failed request the loading dialog closes and the dialog stays in edit
                    // mode, so the user can try again.
                    super.onError(call, e, id);
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                }
            }, params);
        }
    }

    /**
     * Must be called before the dialog is first shown, because setData reads the flag only in
     * onCreate.
     */
    public void setReset(boolean isReset) {
        this.isReset = isReset;
    }

    public void setOnResetListener(OnResetListener listener) {
        mResetListener = listener;
    }

    /**
     * 重置昵称后回调
     */
    public interface OnResetListener {
        /**
         * Receives the name the server accepted, after the dialog has already updated its own
         * label.
         */
        void onResetSuccess(String name);
    }
}

/*
 * Builds a share poster for the current member and hands it to a SharePosterDialog. After the
 * layout is inflated and bound, the member name and a QR code for a share link are filled in. Once
 * mPosterBg has been laid out, it is drawn into a bitmap and initDialog shows the poster dialog
 * with it. Dismissing that poster dialog also dismisses this fragment, which unbinds the views.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.custom.dialog.SharePosterDialog;
import net.selrozo.b2b2c.android.libzxing.encoding.EncodingUtils;
import net.selrozo.b2b2c.android.util.UIUtils;

public class InviteShareDialog extends DialogFragment {

    RelativeLayout mPosterBg;
    TextView mShareName;
    ImageView mQRCode;
    private Bitmap mPosterBitmap;
    private SharePosterDialog mShareDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame plus a full-screen theme lets the poster layout take the whole window.
        setStyle(STYLE_NO_FRAME, R.style.DialogFullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invite_share, container, false);
        return view ;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        MyShopApplication instance = MyShopApplication.getInstance();
        mShareName.setText(String.format("您的好友：%s", instance.getMemberName()));
        // partnerBol becomes the text true or false depending on whether the distributor flag
        // equals 1. For example, a distributor with member id 42 yields
        // ...&partnerBol=true&memberId=42.
        String url = "https://api.shop.example/wap/special.html?specialId=731" +
                "&partnerBol=" + (instance.getIsDistributor() == 1) +
                "&memberId=" + instance.getMemberID();
        // Encodes the link as a 100 by 100 pixel QR image.
        mQRCode.setImageBitmap(EncodingUtils.createQRImage(url, 100, 100, null));
        // 不复用Bitmap
        if (mPosterBitmap != null) {
            // recycle frees the old pixel memory at once, and nulling the field keeps a recycled
            // bitmap from reaching initDialog.
            mPosterBitmap.recycle();
            mPosterBitmap = null;
        }
        // 将View绘制成Bitmap
        mPosterBg.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed on the first layout pass so the poster is drawn and the
                // share dialog shown only once, even if layout runs again.
                mPosterBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Waiting for layout matters because the view has zero width and height before it
                // is measured.
                mPosterBitmap = UIUtils.convertViewToBitmapfromHonor(mPosterBg);
                initDialog();
            }
        });
    }

    private void initDialog() {
        // If the conversion returned null, no poster dialog appears and this fragment stays open.
        if (mPosterBitmap == null) { return; }
        mShareDialog = new SharePosterDialog(getContext(), "", "", "", null, null);
        mShareDialog.setPosterBitmap(mPosterBitmap);
        // Closing the poster dialog closes this full-screen fragment as well, so the user is not
        // left on the bare poster layout.
        mShareDialog.setOnDismissListener(dialog -> dismiss());
        mShareDialog.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding after the fragment is dismissed clears the three view fields.
        ButterKnife.unbind(this);
    }
}

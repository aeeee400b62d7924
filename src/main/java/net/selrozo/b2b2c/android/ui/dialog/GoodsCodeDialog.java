/*
 * A centered popup that shows an exchange code as a QR image, with the share icon passed in as a
 * logo, plus a status badge or a date. The constructor only stores the code, status and date.
 * onCreate binds the views, renders the QR bitmap and uses status to choose what is visible.
 * onDismiss unbinds the views.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

import net.selrozo.b2b2c.android.libzxing.encoding.EncodingUtils;

public class GoodsCodeDialog extends CenterPopupView {
    ImageView mCodeIv;
    ImageView mStatusIv;
    LinearLayout mDateBg;
    TextView mDateTv;
    private String code;
    private int status;
    private String date;

    public GoodsCodeDialog(Context context, String code, int status, String date) {
        super(context);
        this.code = code;
        this.status = status;
        this.date = date;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        String content = "https://api.shop.example/wap/tmpl/sweepJump.html?exchangeCode=" + code;
        // The QR bitmap is requested at 300 by 300 pixels.
        Bitmap bitmap = EncodingUtils.createQRImage(content, 300, 300,
                BitmapFactory.decodeResource(getResources(), R.drawable.share_icon));
        mCodeIv.setImageBitmap(bitmap);

        mDateTv.setText(date);
        // Status chooses the display. At 0 or less there is no badge and the date shows if it is
        // not empty. Status 1 shows the invalid badge, and any other positive value, such as 2,
        // shows the used badge. With status 0 and an empty date, both date views are INVISIBLE and
        // so keep their space.
        mStatusIv.setVisibility(status > 0 ? View.VISIBLE : View.GONE);
        mStatusIv.setImageResource(status == 1 ? R.drawable.goods_code_invalid : R.drawable.goods_code_used);
        mDateBg.setVisibility(status <= 0 && !TextUtils.isEmpty(date) ? View.VISIBLE : View.INVISIBLE);
        mDateTv.setVisibility(status <= 0 && !TextUtils.isEmpty(date) ? View.VISIBLE : View.INVISIBLE);
    }

    void onClick() {
        dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_goods_code;
    }
}

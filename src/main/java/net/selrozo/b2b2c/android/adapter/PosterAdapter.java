/*
 * Lists posters in a recycler view, each row showing a large remote image and a QR code. A poster
 * with a URL gets a 300×300 code that encodes the URL plus a partner flag and the member id. A
 * poster without a URL falls back to the bitmap passed to setQrBitmap. Taps on a row's content
 * layout go to the registered listener with the row position.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.PosterBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.libzxing.encoding.EncodingUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.ViewHolder> {

    private List<PosterBean.Poster> mData;

    private OnPosterClickListener onPosterClickListener;

    private Bitmap mQrBitmap;

    private String memberId;

    public PosterAdapter(List<PosterBean.Poster> data) {
        mData = data;
        // Read once here, so the codes keep the member id that was current when the adapter was
        // created.
        memberId = MyShopApplication.getInstance().getMemberID();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        PosterBean.Poster bean = mData.get(position);
        // Without a URL and before setQrBitmap is called this stays null; the code image is set on
        // every bind, so a recycled row never keeps another poster's code.
        Bitmap ivCodeBitmap = mQrBitmap;
        if (!TextUtils.isEmpty(bean.postUrl)) {
            // The code is encoded again on every bind, including when a row scrolls back into
            // view.
            ivCodeBitmap = EncodingUtils.createQRImage(bean.postUrl + "&partnerBol=" + true + "&memberId=" + memberId, 300, 300, null);
        }
        holder.qrCode.setImageBitmap(ivCodeBitmap);

        LoadImage.loadRemoteImg(context, holder.image, bean.bigImgUrl);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * No refresh is triggered, so only rows bound afterwards use the new bitmap.
     */
    public void setQrBitmap(Bitmap qrBitmap) {
        mQrBitmap = qrBitmap;
    }

    public void setOnPosterClickListener(OnPosterClickListener onPosterClickListener) {
        this.onPosterClickListener = onPosterClickListener;
    }

    public List<PosterBean.Poster> getData() {
        return mData;
    }

    public void setData(List<PosterBean.Poster> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        ImageView qrCode;

        LinearLayout contentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, since contentLayout is null until ButterKnife assigns it.
            ButterKnife.bind(this, itemView);
            contentLayout.setOnClickListener(v -> {
                // A click made before any listener is set is ignored.
                if (onPosterClickListener != null) {
                    onPosterClickListener.onPosterClick(v, getLayoutPosition());
                }
            });
        }
    }

    public interface OnPosterClickListener {
        void onPosterClick(View view, int position);
    }
}

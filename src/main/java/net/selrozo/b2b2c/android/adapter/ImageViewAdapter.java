/*
 * Shows at most three remote images from a list of URLs in a RecyclerView. Each row is inflated
 * from item_image, its ImageView is injected by ButterKnife in the holder's constructor, and
 * LoadImage fills it when the row is bound.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseRecyclerViewAdapter;
import net.selrozo.b2b2c.android.util.LoadImage;

public class ImageViewAdapter extends BaseRecyclerViewAdapter<String> {

    private Context mContext;

    public ImageViewAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: five URLs give 3 rows, two give 2 and an empty list gives
        // 0. Entries after the third are never bound.
        return getDataList().size() >= 3 ? 3 : getDataList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params without adding it to the parent early.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bindView(mDataList.get(position));
    }

    class ViewHolder extends BaseRvHolder {

        @Bind(R.id.iv_picture)
        ImageView mIvPicture;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding must happen here so that mIvPicture is set before bindView uses it.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bindView(String url) {
            LoadImage.loadRemoteImg(mContext, mIvPicture, url);
        }

    }

}

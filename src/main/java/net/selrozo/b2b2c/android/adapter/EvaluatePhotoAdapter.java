/*
 * Backs a grid of up to maxLength review photos followed by an add tile. The caller supplies the
 * photos with setImageFileList, getCount decides whether the add tile is counted, and getView
 * fills each cell from the photo URL or with the add-tile drawable.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ImageFile;
import net.selrozo.b2b2c.android.util.LoadImage;

public class EvaluatePhotoAdapter extends BaseAdapter {

    private List<ImageFile> imageFileList;
    private Context context;
    private LayoutInflater inflater;
    private int maxLength;

    public EvaluatePhotoAdapter(Context context, int maxLength) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.maxLength = maxLength;
    }

    /**
     * Stores the reference only and does not notify the view, so showing the new list needs
     * notifyDataSetChanged afterwards.
     */
    public void setImageFileList(List<ImageFile> imageFileList) {
        this.imageFileList = imageFileList;
    }

    @Override
    public int getCount() {
        // Example with maxLength 3: a null list gives 1 cell (the add tile only), 2 photos give 3
        // cells with the add tile at index 2, 3 photos give 3 cells with no add tile, and more
        // than 3 photos give 0 cells.
        if (imageFileList != null) {
            if (imageFileList.size() < maxLength) {
                return imageFileList.size() + 1;
            } else if (imageFileList.size() == maxLength) {
                return imageFileList.size();
            } else {
                return 0;
            }
        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new view on every call and ignores convertView, so nothing carries over
        // between cells; the delete icon is made visible only in photo cells.
        View view = inflater.inflate(R.layout.activity_order_evaluate_photoitem, null);
        ImageView ivphoto = (ImageView) view.findViewById(R.id.iv_photo);
        ImageView ivdelete = (ImageView) view.findViewById(R.id.iv_delete);
        // At full capacity every position is a photo, so no add tile is drawn.
        if (imageFileList != null && imageFileList.size() == maxLength) {
            LoadImage.loadRemoteImg(context, ivphoto, imageFileList.get(position).getUrl());
            ivdelete.setVisibility(View.VISIBLE);
        } else {
            if (imageFileList != null && position < imageFileList.size()) {
                ivdelete.setVisibility(View.VISIBLE);
                LoadImage.loadRemoteImg(context, ivphoto, imageFileList.get(position).getUrl());
            } else {
                ivphoto.setImageResource(R.drawable.photoshear);
            }
        }
        return view;
    }

}

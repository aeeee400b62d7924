/*
 * Shows each Brand as a name-and-image grid cell. A tap on the cell logs the brand id and hands it
 * to CategoryHelper.jump for navigation.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.Brand;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;
import net.selrozo.b2b2c.android.ui.promotion.CategoryHelper;

public class BrandGridViewAdapter extends CommonAdapter<Brand> {

    public BrandGridViewAdapter(Context context) {
        super(context, R.layout.gridview_brand_item);

    }

    @Override
    public void convert(ViewHolder holder, final Brand brand) {
        holder.setText(R.id.tvBrandName, brand.getBrandName());

        holder.setImage(R.id.ivBrandPic, brand.getBrandImageSrc());
        // The listener captures the bound brand, so each cell jumps with its own id even after the
        // views are recycled. The third argument to jump is passed as true.
        holder.setOnClickListener(R.id.llBrandItem, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int brandId = brand.getBrandId();
                Log.d("Brand", "onClick: brandId = " + brandId);
                CategoryHelper.jump(BrandGridViewAdapter.this.mContext, brandId, true);
            }
        });
    }
}

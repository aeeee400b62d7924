/*
 * Builds home menu sections, each with a title, a "more" link and a block of sub-items laid out
 * three per row. Depending on the section's item type, the rows are either image-plus-text cells
 * or plain text cells. Every title, link and filled cell routes its tap to
 * HomeLoadDataHelper.doClick with that item's type and data. Rows are inflated and added by hand
 * into the section's llContent container on each bind.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.MenuItem;
import net.selrozo.b2b2c.android.bean.TextAndImageItemData;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.util.LoadImage;

public class MenuItemAdapter extends RRecyclerAdapter<MenuItem> {

    /**
     * Context kept for inflating sub-item rows, loading images and passing to the click helper.
     */
    private Context context;

    public MenuItemAdapter(Context context) {
        super(context, R.layout.menuitem_list_item);
        this.context = context;
    }

    @Override
    public void convert(RecyclerHolder holder, MenuItem entity, int i) {
        View view = holder.getConvertView();
        // Rows are stretched to full width with content height on every bind, regardless of the
        // inflated layout's params.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView TvTitle = (TextView) holder.getView(com.sobot.chat.R.id.tvTitle);
        TvTitle.setText(entity.getItemData().getName());

        // The listeners below read the item's type and data when clicked, not when bound.
        final MenuItem menuItem = entity;
        TvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, menuItem.getItemData().getType(), menuItem.getItemData().getData(), null);
            }
        });

        TextView tvMore = (TextView) holder.getView(R.id.tvMore);
        tvMore.setText(entity.getItemMore().getName());
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeLoadDataHelper.doClick(context, menuItem.getItemMore().getType(), menuItem.getItemMore().getData(), null);
            }
        });

        LinearLayout llContent = (LinearLayout) holder.getView(R.id.llContent);
        // Recycled holders still contain the previous section's rows, so the container is emptied
        // before new rows are added. Otherwise rows would pile up on each rebind.
        llContent.removeAllViews();

        List<TextAndImageItemData> subitemList = entity.getSubitemData();
        // Item type 0 selects image cells; any other value selects text cells.
        if (entity.getItemType() == 0) {
            getImageItemView(llContent, subitemList);
        } else {
            getTextItemView(llContent, subitemList);
        }
    }


    /**
     * 获取文本子菜单内容
     * @param llContent 父容器控件
     * @param subitemList 子项数据
     */
    private void getTextItemView(LinearLayout llContent, final List<TextAndImageItemData> subitemList) {
        // Each pass fills one row with up to three consecutive items: index1 is always in range,
        // while index2 and index3 are checked against size. An empty list adds no rows.
        for (int i = 0; i < subitemList.size(); i += 3) {
            int size = subitemList.size();
            int index1 = i;
            int index2 = i + 1;
            int index3 = i + 2;

            View subItemView = LayoutInflater.from(context).inflate(R.layout.menuitem_list_content_text, null);
            subItemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tvItem1 = (TextView) subItemView.findViewById(R.id.tvItem1);
            TextView tvItem2 = (TextView) subItemView.findViewById(R.id.tvItem2);
            TextView tvItem3 = (TextView) subItemView.findViewById(R.id.tvItem3);

            tvItem1.setText(subitemList.get(index1).getName());
            tvItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeLoadDataHelper.doClick(context, subitemList.get(index1).getType(), subitemList.get(index1).getData(), null);
                }
            });

            // Slots past the end of the list get no text and no listener.
            if (index2 < size) {
                tvItem2.setText(subitemList.get(index2).getName());
                tvItem2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeLoadDataHelper.doClick(context, subitemList.get(index2).getType(), subitemList.get(index2).getData(), null);
                    }
                });
            }

            if (index3 < size) {
                tvItem3.setText(subitemList.get(index3).getName());
                tvItem3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeLoadDataHelper.doClick(context, subitemList.get(index3).getType(), subitemList.get(index3).getData(), null);
                    }
                });
            }

            // The row is added before its borders are adjusted. That still works because the
            // adjustment acts on the same view objects.
            llContent.addView(subItemView);

            // Reached only when the final row is short. With 5 items, the second pass has index1
            // 3, index2 4 and index3 5, so item 5 is missing. Cells one and two then get the
            // right-border drawable, the third cell's background is cleared, and the loop stops.
            // With 6 items, index3 is 5, within range, so no row gets this treatment.
            if (index3 >= size) {
                tvItem1.setBackground(ContextCompat.getDrawable(context, R.drawable.menuitem_list_content_text_border_right));
                tvItem2.setBackground(ContextCompat.getDrawable(context, R.drawable.menuitem_list_content_text_border_right));
                tvItem3.setBackgroundResource(0);
                break;
            }
        }
    }


    /**
     * 获取图片子菜单内容
     * @param llContent 父容器控件
     * @param subitemList 子项数据
     */
    private void getImageItemView(LinearLayout llContent, final List<TextAndImageItemData> subitemList) {
        // Same three-per-row grouping as the text variant, but each cell loads a remote image with
        // its name, and the whole cell layout takes the tap. An empty list adds no rows.
        for (int i = 0; i < subitemList.size(); i += 3) {
            int size = subitemList.size();
            int index1 = i;
            int index2 = i + 1;
            int index3 = i + 2;

            View subItemView = LayoutInflater.from(context).inflate(R.layout.menuitem_list_content_image, null);
            subItemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout llItem1 = (LinearLayout) subItemView.findViewById(R.id.llItem1);
            LinearLayout llItem2 = (LinearLayout) subItemView.findViewById(R.id.llItem2);
            LinearLayout llItem3 = (LinearLayout) subItemView.findViewById(R.id.llItem3);

            ImageView ivItem1 = (ImageView) subItemView.findViewById(R.id.ivItem1);
            ImageView ivItem2 = (ImageView) subItemView.findViewById(R.id.ivItem2);
            ImageView ivItem3 = (ImageView) subItemView.findViewById(R.id.ivItem3);

            TextView tvItem1 = (TextView) subItemView.findViewById(R.id.tvItem1);
            TextView tvItem2 = (TextView) subItemView.findViewById(R.id.tvItem2);
            TextView tvItem3 = (TextView) subItemView.findViewById(R.id.tvItem3);

            // The first cell of a row always has an item, so it is filled without a range check.
            LoadImage.loadRemoteImg(context, ivItem1, subitemList.get(index1).getImageUrl());
            tvItem1.setText(subitemList.get(index1).getName());
            llItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeLoadDataHelper.doClick(context, subitemList.get(index1).getType(), subitemList.get(index1).getData(), null);
                }
            });

            // The second and third cells are filled only when the list reaches them. Missing slots
            // get no image, text or listener.
            if (index2 < size) {
                LoadImage.loadRemoteImg(context, ivItem2, subitemList.get(index2).getImageUrl());
                tvItem2.setText(subitemList.get(index2).getName());
                llItem2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeLoadDataHelper.doClick(context, subitemList.get(index2).getType(), subitemList.get(index2).getData(), null);
                    }
                });
            }

            if (index3 < size) {
                LoadImage.loadRemoteImg(context, ivItem3, subitemList.get(index3).getImageUrl());
                tvItem3.setText(subitemList.get(index3).getName());
                llItem3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeLoadDataHelper.doClick(context, subitemList.get(index3).getType(), subitemList.get(index3).getData(), null);
                    }
                });
            }

            llContent.addView(subItemView);

            // Stops after a short final row. Here no borders change, unlike text rows. When the
            // count is a multiple of three the loop ends through its own condition.
            if (index3 >= size) {
                break;
            }
        }
    }
}

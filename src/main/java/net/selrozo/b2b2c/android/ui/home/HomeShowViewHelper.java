/*
 * Turns a page's ApiSpecialItem blocks into views but does not add them at once. Each show method
 * appends its view to a pending list, and inflate moves that list into the container in order, so
 * callers build all blocks first and then inflate. Banner blocks become Banner views that are also
 * kept in a list, so startImageCycle and resume can restart them. Most other block types share one
 * generic builder that stacks a description title, entry pictures or titles, and goods rows. That
 * builder also records the last floor list it meets and an id parsed from the same entry, which
 * callers read back through the getters.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltano.android.b2b2c.R;
import com.google.gson.reflect.TypeToken;

import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.Floor;
import net.selrozo.b2b2c.android.bean.Home57Data;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.widget.RoundImageView;
import net.selrozo.b2b2c.android.widget.banner.Banner;
import net.selrozo.b2b2c.android.widget.banner.BannerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a home/special page from its ApiSpecialItem blocks into the container: banners become a
 * Banner, goods blocks a list of goods rows, every other block its pictures and titles. A click goes
 * through HomeLoadDataHelper.doClick with the entry's jump type and data.
 */
public class HomeShowViewHelper {
    private final Context context;
    private final LinearLayout container;
    /**
     * Only the no-argument showAD uses this, hiding it when it is set. It is null when the
     * two-argument constructor was used.
     */
    private final ImageCycleView cycleView;
    /**
     * Holds every banner built here, in build order. startImageCycle restarts them and destroy
     * empties the list.
     */
    private final List<Banner> banners = new ArrayList<>();
    /**
     * Views that are built but not yet in the container; inflate drains this list.
     */
    private final List<View> pending = new ArrayList<>();
    /**
     * Each entry with non-empty floors overwrites this, so after several blocks it holds the last
     * such entry's floors.
     */
    private List<Floor> categoryData;
    /**
     * Parsed from the data string of the same entry as categoryData; it is 0 when that string is
     * not an integer.
     */
    private int categoryItemId;
    private RecyclerView categoryRv;
    private BaseQuickAdapter.OnItemClickListener categoryClick;
    private boolean home;

    public HomeShowViewHelper(Context context, LinearLayout container) {
        this(context, container, null);
    }

    public HomeShowViewHelper(Context context, LinearLayout container, ImageCycleView cycleView) {
        this.context = context;
        this.container = container;
        this.cycleView = cycleView;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    public void setCategoryRv(RecyclerView rv, BaseQuickAdapter.OnItemClickListener listener) {
        categoryRv = rv;
        categoryClick = listener;
    }

    /** The floors of the last block that carried some; null when none did. */
    public List<Floor> getCategoryData() {
        return categoryData;
    }

    public int getCategoryItemId() {
        return categoryItemId;
    }

    /** Adds the blocks built since the last call to the container, in their order. */
    public void inflate() {
        // Views join the container in build order. Clearing the list afterwards means a second
        // inflate adds nothing unless more blocks were built in between.
        for (View view : pending) container.addView(view);
        pending.clear();
    }

    private List<ItemData> items(ApiSpecialItem item) {
        String json = item.getItemData();
        // Only a JSON array is parsed. Empty, null or object-shaped data such as "{...}" yields an
        // empty list, so callers can loop without null checks.
        if (TextUtils.isEmpty(json) || !json.trim().startsWith("[")) return new ArrayList<>();
        List<ItemData> list = JsonUtil.toBean(json, new TypeToken<List<ItemData>>() {
        }.getType());
        // A null parse result is turned into an empty list as well.
        return list == null ? new ArrayList<>() : list;
    }

    /** The default banner of an ad item without data: the page keeps no banner. */
    public void showAD() {
        // Has no effect when no cycleView was passed in.
        if (cycleView != null) cycleView.setVisibility(View.GONE);
    }

    /** Banner of the ad item's pictures. */
    public void showAD(ApiSpecialItem item) {
        List<ItemData> data = items(item);
        // With no entries, no banner is built and nothing is queued.
        if (data.isEmpty()) return;
        // The holder serves here only for its setImage and setGif calls on the banner's own image
        // views.
        AddViewHolder holder = new AddViewHolder(context, R.layout.item_home23_banner);
        Banner banner = new Banner(context);
        // The height is half the screen width, e.g. 540 px on a 1080 px wide screen, which gives a
        // 2:1 banner.
        banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().widthPixels / 2));
        banner.setPages(data, () -> new BannerViewHolder<ItemData>() {
            private ImageView image;

            @Override
            public View createView(Context context) {
                // One ImageView per page, cropped to fill the banner.
                image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return image;
            }

            /**
             * URLs ending in ".gif" (case-sensitive) go through setGif and all others through setImage.
             * createView must have run first so that image is set.
             */
            @Override
            public void onBind(Context context, int position, ItemData data) {
                String imageUrl = data.getImageUrl();
                if (imageUrl != null && imageUrl.endsWith(".gif")) {
                    holder.setGif(image, imageUrl);
                } else {
                    holder.setImage(image, imageUrl);
                }
            }
        });
        // The banner passes a page index, and that index maps straight into data because the pages
        // were set from the same list.
        banner.setOnBannerClickListener(position -> click(data.get(position), item));
        banners.add(banner);
        pending.add(banner);
        // The banner is started before inflate adds it to the container. resume restarts it
        // through startImageCycle.
        banner.start();
    }

    /** 首页 轮播图: rounded pictures of the block in a banner. */
    public void showHome23(ApiSpecialItem item) {
        List<ItemData> data = items(item);
        if (data.isEmpty()) return;
        AddViewHolder holder = new AddViewHolder(context, R.layout.item_home23_banner);
        // Unlike showAD, no layout params are set here, so sizing is left to the container when
        // inflate adds the banner.
        Banner banner = new Banner(context);
        banner.setPages(data, () -> new BannerViewHolder<ItemData>() {
            private RoundImageView image;

            @Override
            public View createView(Context context) {
                // The inflated root is returned as the page. Only its rounded image is kept for binding.
                View view = View.inflate(context, R.layout.item_home23_banner, null);
                image = (RoundImageView) view.findViewById(R.id.home23_banner_image);
                return view;
            }

            /**
             * URLs ending in ".gif" (case-sensitive) go through setGif and all others through setImage.
             * The image field comes from createView.
             */
            @Override
            public void onBind(Context context, int position, ItemData data) {
                String imageUrl = data.getImageUrl();
                if (imageUrl != null && imageUrl.endsWith(".gif")) {
                    holder.setGif(image, imageUrl);
                } else {
                    holder.setImage(image, imageUrl);
                }
            }
        });
        banner.setOnBannerClickListener(position -> click(data.get(position), item));
        banners.add(banner);
        pending.add(banner);
        banner.start();
    }

    /** 首页 轮播图 of a home57 block: its top pictures. */
    public void showHome57(ApiSpecialItem item) {
        // Parsed as a single object rather than a list, unlike the other blocks.
        Home57Data data = JsonUtil.toBean(item.getItemData(), Home57Data.class);
        // Missing or unparsable data, or data without a top image, falls back to the generic
        // block. That block then gets no entries from items(), which accepts only arrays.
        if (data == null || data.topImage == null) {
            showBlock(item);
            return;
        }
        AddViewHolder holder = new AddViewHolder(context, R.layout.item_home23_banner);
        Banner banner = new Banner(context);
        // The banner has a single page holding the top image, and no click listener is set on it.
        banner.setPages(Collections.singletonList(data.topImage), () -> new BannerViewHolder<Home57Data.TopImage>() {
            private ImageView image;

            @Override
            public View createView(Context context) {
                // One ImageView per page, cropped to fill the banner.
                image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return image;
            }

            /**
             * URLs ending in ".gif" (case-sensitive) go through setGif and all others through setImage.
             * createView must have run first so that image is set.
             */
            @Override
            public void onBind(Context context, int position, Home57Data.TopImage item) {
                String imageUrl = item.imageUrl;
                if (imageUrl != null && imageUrl.endsWith(".gif")) {
                    holder.setGif(this.image, imageUrl);
                } else {
                    holder.setImage(this.image, imageUrl);
                }
            }
        });
        // Queued and started like the other banners.
        banners.add(banner);
        pending.add(banner);
        banner.start();
    }

    /** A block without data: nothing to show. */
    public void showHome51() {
    }

    /**
     * One block: its description as a title, then each entry's picture or title (and the goods it
     * carries), each opening its jump target.
     */
    private void showBlock(ApiSpecialItem item) {
        // A vertical column holding everything for this block; it is queued whole at the end.
        LinearLayout block = new LinearLayout(context);
        block.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(item.getItemDescribe())) {
            // Block titles use 16 sp, while entry titles and goods rows below use 14 sp.
            block.addView(text(item.getItemDescribe(), 16));
        }
        for (ItemData data : items(item)) {
            // Floors are recorded regardless of how the entry itself is drawn below.
            if (data.getFloors() != null && !data.getFloors().isEmpty()) {
                categoryData = data.getFloors();
                try {
                    // Example: data "12" gives 12. Data "abc" or null makes parseInt throw
                    // NumberFormatException, which sets 0.
                    categoryItemId = Integer.parseInt(data.getData());
                } catch (NumberFormatException e) {
                    categoryItemId = 0;
                }
            }
            // A picture wins over a title. An entry with neither adds no view of its own but may
            // still add goods rows.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                // Gives the image view a 40 px minimum height, so it still takes space before its
                // picture has loaded.
                image.setMinimumHeight(40);
                new AddViewHolder(context, R.layout.item_home23_banner).setImage(image, data.getImageUrl());
                image.setOnClickListener(v -> click(data, item));
                block.addView(image);
            } else if (!TextUtils.isEmpty(data.getTitle())) {
                TextView title = text(data.getTitle(), 14);
                title.setOnClickListener(v -> click(data, item));
                block.addView(title);
            }
            if (data.getGoods() != null) {
                for (ItemGoods goods : data.getGoods()) {
                    block.addView(goodsRow(goods));
                }
            }
        }
        // Blocks typed "goods" also have their raw item data read as a goods list, so the same
        // JSON is parsed twice, once for each bean type.
        if (item.getItemType() != null && item.getItemType().equals("goods")) {
            List<ItemGoods> goodsList = JsonUtil.toBean(item.getItemData(), new TypeToken<List<ItemGoods>>() {
            }.getType());
            // A null result from a failed parse ends the loop at once.
            for (int i = 0; goodsList != null && i < goodsList.size(); i++) {
                block.addView(goodsRow(goodsList.get(i)));
            }
        }
        pending.add(block);
    }

    private View goodsRow(ItemGoods goods) {
        // The row text is the name, two spaces, "¥" and the formatted minimum app price. Tapping
        // it opens goods detail by common id.
        TextView row = text(goods.getGoodsName() + "  ¥" + ShopHelper.getPriceString(goods.getAppPriceMin()), 14);
        row.setOnClickListener(v -> ShopHelper.gotoGoodDetailsActivity(context, goods.getCommonId()));
        return row;
    }

    /**
     * Text size is in sp. The padding is in raw pixels: 24 left and right, 12 top and bottom.
     */
    private TextView text(String s, int sp) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setPadding(24, 12, 24, 12);
        return tv;
    }

    private void click(ItemData data, ApiSpecialItem item) {
        // Every click passes the block's description along with the entry's jump type and data.
        // The type is turned into a string first.
        HomeLoadDataHelper.doClick(context, String.valueOf(data.getType()), data.getData(), item.getItemDescribe());
    }

    /**
     * From here through showHome79, each showX method sends its item to showBlock, so all these
     * block types render as the same generic column.
     */
    public void showText(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showGoods(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome1(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome2(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome3(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome4(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome5(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome6(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome7(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome8(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome9(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome10(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome11(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome13(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome14(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome15(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome17(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome18(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome21(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome22(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome24(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome26(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome27(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome28(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome29(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome30(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome31(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome32(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome33(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome34(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome177(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome128(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHomeLabel(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHomeText(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome130(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showCouponCenterOne(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showCouponCenterTwo(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showCouponCenterThree(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome37(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome38(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome39(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome40(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome41(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome42(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome43(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome44(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome45(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome46(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome47(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome48(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome49(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome53(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome54(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome55(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome56(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome58(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome59(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome60(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome61(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome64(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome65(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome66(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome67(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome68(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome69(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome71(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome72(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome73(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome74(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome75(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome76(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome77(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome78(ApiSpecialItem item) {
        showBlock(item);
    }

    public void showHome79(ApiSpecialItem item) {
        showBlock(item);
    }

    /**
     * Calls start on every banner built so far, including those already started when they were
     * built.
     */
    public void startImageCycle() {
        for (Banner banner : banners) banner.start();
    }

    public void stopImageCycle() {
    }

    public void startTextFlipping() {
    }

    public void stopTextFlipping() {
    }

    public void pause() {
        stopImageCycle();
    }

    /**
     * Runs when the page resumes and restarts every kept banner.
     */
    public void resume() {
        startImageCycle();
    }

    /**
     * Only forgets the banners. Views already inflated stay in the container, and a later
     * startImageCycle reaches none of them.
     */
    public void destroy() {
        banners.clear();
    }
}

/*
 * Builds the specialty index page from a list of typed JSON blocks. inflate walks the list in
 * order and hands each block's JSON string to a showTemplateN method chosen by its item type. Most
 * templates parse that JSON into beans through getItemData or getGoodsData, inflate a layout with
 * AddViewHolder, and wire clicks to goods detail, specialty screens or HomeLoadDataHelper.doClick.
 * They then append the view to the shared container, so page order follows list order. The
 * carousel instead fills the Banner passed in, and the tab template only styles the external tab
 * bar and stores its floors and colours for the getters.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import com.google.android.material.tabs.TabLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.lang.reflect.Type;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.Home27GoodsAdapter;
import net.selrozo.b2b2c.android.adapter.Home29Adapter;
import net.selrozo.b2b2c.android.adapter.Home37Adapter;
import net.selrozo.b2b2c.android.adapter.Home47Adapter;
import net.selrozo.b2b2c.android.adapter.SpecialtyTemplate0Adapter;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.Floor;
import net.selrozo.b2b2c.android.bean.Home40Data;
import net.selrozo.b2b2c.android.bean.ImageHot;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;
import net.selrozo.b2b2c.android.widget.GridItemDecoration;
import net.selrozo.b2b2c.android.widget.banner.Banner;
import net.selrozo.b2b2c.android.widget.banner.BannerViewHolder;
import net.selrozo.b2b2c.android.widget.pageLayoutManager.PageRecyclerViewHelper;

public class SpecialtyIndexHelper {
    private AddViewLinearLayout mContainer;
    private Context mContext;
    /**
     * Floors of the last tab block. This is null until a template5 block is inflated, and is read
     * back through getTabData.
     */
    private List<Floor> mTabData;
    private TabLayout mTabLayout;
    private LinearLayout mTabBg;
    /**
     * Colour strings are taken from the tab block as given and may be empty. They are stored even
     * when they are not applied to the tab bar.
     */
    private String fontColor;
    private String selectedColor;
    private String bgColor;
    /**
     * Content area that is made visible together with the tab bar when a tab block arrives.
     */
    private NestedScrollView mContentBg;

    public SpecialtyIndexHelper(AddViewLinearLayout container, LinearLayout tabBg, TabLayout tabLayout, NestedScrollView contentBg) {
        mContainer = container;
        mTabBg = tabBg;
        mTabLayout = tabLayout;
        mContentBg = contentBg;
        // The context comes from the container, so every inflated view and every started activity
        // uses the container's host.
        mContext = container.getContext();
    }

    /**
     * Renders blocks in list order. Each call appends, so calling twice duplicates views.
     * Templates other than template1 and template5 add at most one view to the container. The
     * banner is touched only by template1 blocks, and a second template1 block resets its listener
     * and pages.
     */
    public void inflate(List<ApiSpecialItem> data, Banner banner) {
        for (ApiSpecialItem temp : data) {
            String jsonStr = temp.getItemData();

            switch (temp.getItemType()) {
                case "template1": //轮播
                    showTemplate1(jsonStr, banner);
                    break;
                case "template2":
                    showTemplate2(jsonStr);
                    break;
                case "template3":
                    showTemplate3(jsonStr);
                    break;
                case "template4":
                    showTemplate4(jsonStr);
                    break;
                case "template5":
                    showTemplate5(jsonStr);
                    break;
                case "template6":
                    showTemplate6(jsonStr);
                    break;
                case "template7"://分隔线
                    showTemplate7(jsonStr);
                    break;
                case "template8":
                    showTemplate8(jsonStr);
                    break;
                case "template0":
                    showTemplate0(jsonStr);
                    break;
                // Unknown item types are skipped silently.
                default:
                    break;
            } //end of switch
        }

    }

    /**
     * Horizontal list of specialty cards with a transparent 8dp gap between items. A card tap and
     * the more link both do nothing unless ShopHelper.isLogin reports a signed-in user.
     */
    private void showTemplate0(String jsonStr) {
        List<ItemData> itemData = getItemData(jsonStr);
        final AddViewHolder holder = new AddViewHolder(mContext, R.layout.layout_specialty_template0);
        RecyclerView recyclerView = holder.getView(R.id.specialty_template0_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                .sizeResId(R.dimen.dp8)
                .colorResId(android.R.color.transparent)
                .build());
        SpecialtyTemplate0Adapter adapter = new SpecialtyTemplate0Adapter(itemData);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (ShopHelper.isLogin(mContext)) {
                // The position indexes the same parsed list the adapter was built with.
                ItemData itemData1 = itemData.get(position);
                mContext.startActivity(new Intent(mContext, SpecialtyDetailActivity.class)
                        .putExtra("specialtyId",itemData1.getSpecialtyId()));
            }

        });
        recyclerView.setAdapter(adapter);
        holder.setOnClickListener(R.id.specialty_template0_more, view -> {
            if (ShopHelper.isLogin(mContext)) {
                mContext.startActivity(new Intent(mContext, SpecialtyBoutiqueActivity.class));
            }

        });
        mContainer.addView(holder.getCustomView());
    }

    /**
     * Fills the supplied banner rather than the container. Each page is a full-bleed ImageView
     * stretched with FIT_XY, and pages rotate every 3000 ms.
     */
    private void showTemplate1(String jsonStr, Banner banner) {
        final List<ItemData> itemData = getItemData(jsonStr);

        banner.setOnBannerClickListener(position -> {
            // The click position indexes itemData directly, so the banner's pages must stay this
            // same list.
            ItemData data = itemData.get(position);
            HomeLoadDataHelper.doClick(mContext, data.getType(), data.getData(),"");
        });
        banner.setDelayTime(3000).setPages(itemData, () -> new BannerViewHolder<ItemData>() {
            private ImageView imageView;

            @Override
            public View createView(Context context) {
                imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
            }

            @Override
            public void onBind(Context context, int position, ItemData data) {
                String imgUrl = data.getImageUrl();
                LoadImage.loadRemoteImg(context, imageView, imgUrl);
            }
        }).start();
    }

    /**
     * Only the first element is used, so the JSON must hold at least one item. The image is sized
     * to screen width, and hotspot views are laid over it in percent coordinates.
     */
    private void showTemplate2(String jsonStr) {
        ItemData itemData = getItemData(jsonStr).get(0);
        final AddViewHolder holder = new AddViewHolder(mContext, R.layout.tab_home_item_home39);
        String imgUrl = itemData.getImageUrl();
        // GIF URLs get the animated loader; anything else goes through the plain image loader.
        if (imgUrl.endsWith(".gif")) {
            holder.setGif(R.id.home39_content, imgUrl);
        } else {
            holder.setImage(R.id.home39_content, imgUrl);
        }

        ImageView view = holder.getView(R.id.home39_content);//显示的图
        RelativeLayout bgLayout = holder.getView(R.id.home39_bg);//显示热点的布局

        //图片大小
        Point screenSize = ScreenUtil.getScreenSize(mContext);
        int width = screenSize.x;
        // The height keeps the source aspect ratio. For example, a 1080 px screen with a 750x375
        // image gives 1080*375/750 = 540. Integer math truncates, and the item width must be
        // nonzero.
        int height = width * itemData.getHeight() / itemData.getWidth();

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(lp);


        List<ImageHot> hots = itemData.getHots();
        for (final ImageHot temp : hots) {
            View hotView = new View(mContext);
            RelativeLayout.LayoutParams lp1;

            // Hotspot sizes and offsets are percentages of the scaled image. With a 1080x540
            // image, width 50 and xcoordinate 10 give a 540 px wide spot placed 108 px from the
            // left.
            lp1 = new RelativeLayout.LayoutParams((int) (width * (temp.width / 100.0)), (int) (height * (temp.height / 100.0)));
            lp1.leftMargin = (int) (width * (temp.xcoordinate / 100.0));
            lp1.topMargin = (int) (height * (temp.ycoordinate / 100.0));

            hotView.setLayoutParams(lp1);
            // Each hotspot carries its own type and data into HomeLoadDataHelper.doClick.
            hotView.setOnClickListener(v -> HomeLoadDataHelper.doClick(mContext, temp.type, temp.data,""));
            bgLayout.addView(hotView);
        }

        mContainer.addView(holder.getCustomView());
    }

    /**
     * Two-tab goods block. It needs at least two entries and ignores any extra ones; with fewer it
     * renders nothing.
     */
    private void showTemplate3(String jsonStr) {
        Type type = new TypeToken<List<Home40Data>>() {
        }.getType();
        List<Home40Data> itemData = (List<Home40Data>) JsonUtil.toBean(jsonStr, type);

        if (itemData.isEmpty() || itemData.size() < 2) {
            return;
        }

        //需要显示的数据
        final AddViewHolder holder = new AddViewHolder(mContext, R.layout.tab_home_item_home40);
        Home40Data itemDataOne = itemData.get(0);
        Home40Data itemDataTwo = itemData.get(1);

        // This local colour shadows the field of the same name and never changes the tab-bar
        // colours kept by template5.
        String bgColor = itemDataOne.bgColor;
        if (!TextUtils.isEmpty(bgColor)) {
            holder.getView(R.id.home40_bg).setBackgroundColor(Color.parseColor(bgColor));
        }

        holder.setText(R.id.home40_title_one, itemDataOne.title)
                .setText(R.id.home40_title_two, itemDataTwo.title);

        // Each title re-runs setTabSelected with its own goods, which rebuilds the pager.
        holder.getView(R.id.home40_title_one_bg).setOnClickListener(view -> setTabSelected(0, holder, itemDataOne.goods));
        holder.getView(R.id.home40_title_two_bg).setOnClickListener(view -> setTabSelected(1, holder, itemDataTwo.goods));

        //默认显示第一个
        setTabSelected(0, holder, itemDataOne.goods);

        mContainer.addView(holder.getCustomView());
    }


    /**
     * 设置筛选的选项，并更新title和数据
     */
    private void setTabSelected(int position, AddViewHolder holder, final List<ItemGoods> list) {
        RecyclerView recyclerView = holder.getView(R.id.home40_rv);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayout indicator = holder.getView(R.id.home40_rv_indicator);
        PageRecyclerViewHelper pageRecyclerViewHelper = new PageRecyclerViewHelper(mContext, recyclerView, indicator);
        pageRecyclerViewHelper.setVisibility(View.INVISIBLE);
        Home27GoodsAdapter adapter = new Home27GoodsAdapter(mContext, list);
        adapter.setOnItemClickListener((view, position1) -> {
            // position1 indexes the list captured for this tab, so a click always opens goods from
            // the tab that built the adapter.
            ItemGoods itemGoods = list.get(position1);
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("commonId", itemGoods.getCommonId());
            mContext.startActivity(intent);
        });
        pageRecyclerViewHelper.setAdapter(adapter);

        View home40TitleOne = holder.getView(R.id.home40_title_one);
        View home40TitleTwo = holder.getView(R.id.home40_title_two);
        // Any position other than 0 counts as the second tab: its title is selected and only its
        // underline is set visible.
        if (position == 0) { //第一个
            holder.setInVisible(R.id.home40_title_one_line, true)
                    .setInVisible(R.id.home40_title_two_line, false);
            home40TitleOne.setSelected(true);
            home40TitleTwo.setSelected(false);
        } else {//第2个
            holder.setInVisible(R.id.home40_title_one_line, false)
                    .setInVisible(R.id.home40_title_two_line, true);
            home40TitleOne.setSelected(false);
            home40TitleTwo.setSelected(true);
        }
    }


    /**
     * Two-column goods grid with 10dp spacing. Nested scrolling is turned off so the outer page
     * does the scrolling.
     */
    private void showTemplate4(String jsonStr) {
        final List<ItemGoods> goodsData = getGoodsData(jsonStr);

        final AddViewHolder holder = new AddViewHolder(mContext, R.layout.tab_home_item_home29);
        RecyclerView recyclerView = holder.getView(R.id.home29_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GridItemDecoration(
                mContext.getResources().getDimensionPixelSize(R.dimen.dp10)));
        recyclerView.setNestedScrollingEnabled(false); // 不能滑动
        Home29Adapter adapter = new Home29Adapter(mContext, goodsData);
        adapter.setOnItemClickListener((view, position) -> {
            ItemGoods goods = goodsData.get(position);
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("commonId", goods.getCommonId());
            mContext.startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        mContainer.addView(holder.getCustomView());
    }

    /**
     * Configures the page's external tab bar instead of adding a view. It requires at least one
     * item and at least one floor, since the first floor is marked selected. Tabs are appended, so
     * a second tab block adds duplicate tabs.
     */
    private void showTemplate5(String jsonStr) {
        ItemData itemData = getItemData(jsonStr).get(0);
        //设置tab样式
        mTabBg.setVisibility(View.VISIBLE);
        mContentBg.setVisibility(View.VISIBLE);
        mTabData = itemData.getFloors();
        mTabData.get(0).isSelected = true;
        bgColor = itemData.getBgColor();
        fontColor = itemData.getFontColor();
        selectedColor = itemData.getSelectedColor();
        if (!TextUtils.isEmpty(itemData.getBgColor())) {
            mTabBg.setBackgroundColor(Color.parseColor(itemData.getBgColor()));
        }
        // Text colours are applied only when both the normal and the selected colour are present;
        // the indicator uses the selected colour.
        if (!TextUtils.isEmpty(itemData.getFontColor()) && !TextUtils.isEmpty(itemData.getSelectedColor())) {
            mTabLayout.setTabTextColors(Color.parseColor(itemData.getFontColor()),
                    Color.parseColor(itemData.getSelectedColor()));
            mTabLayout.setSelectedTabIndicatorColor(Color.parseColor(itemData.getSelectedColor()));
        }
        for (Floor temp : mTabData) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(temp.title);
            mTabLayout.addTab(tab);
        }
    }

    /**
     * Returns null until a template5 block has been inflated; the same holds for the three colour
     * getters.
     */
    public List<Floor> getTabData() {
        return mTabData;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    /**
     * Three-column goods grid with 6dp spacing. The adapter gets the bottom text, tag flag and
     * image URL from the block, and receives its goods list after the click handler is set.
     */
    private void showTemplate6(String jsonStr) {
        ItemData itemData = getItemData(jsonStr).get(0);
        String bgColor;
        final AddViewHolder holder = new AddViewHolder(mContext, R.layout.tab_home_item_home47);
        bgColor = itemData.getBgColor();
        if (!TextUtils.isEmpty(bgColor)) {
            holder.getView(R.id.home47_bg).setBackgroundColor(Color.parseColor(bgColor));
        }
        RecyclerView recyclerView = holder.getView(R.id.home47_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new GridItemDecoration(
                mContext.getResources().getDimensionPixelSize(R.dimen.dp6)));
        recyclerView.setNestedScrollingEnabled(false); // 不能滑动
        Home47Adapter adapter = new Home47Adapter(mContext, itemData.getBottomText(), itemData.getShowTag(), itemData.getImageUrl());
        adapter.setOnItemClickListener((view, position) -> {
            // Clicks re-read itemData.getGoods(), the same list passed to setDatas below.
            ItemGoods goods = itemData.getGoods().get(position);
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("commonId", goods.getCommonId());
            mContext.startActivity(intent);
        });
        adapter.setDatas(itemData.getGoods());
        recyclerView.setAdapter(adapter);
        mContainer.addView(holder.getCustomView());
    }

    //分隔线
    private void showTemplate7(String jsonStr) {
        List<ItemData> itemData = getItemData(jsonStr);
        final AddViewHolder holder = new AddViewHolder(mContext, R.layout.tab_home_item_home130);
        View viewById = holder.getView(R.id.home130_blank);

        ItemData seperatorData = itemData.get(0);
        String bgData = seperatorData.getBgColor();
        if (TextUtils.isEmpty(bgData)) {
            bgData = "#FFFFFF";
        }
        viewById.setBackgroundColor(Color.parseColor(bgData));
        // The divider line shows only when split equals exactly 1.
        holder.setVisible(R.id.home130_line, seperatorData.getSplit() == 1); // 是否显示分割线

        mContainer.addView(holder.getCustomView());
    }

    /**
     * Single-column vertical goods list, built like template6 but with Home37Adapter and no item
     * spacing.
     */
    private void showTemplate8(String jsonStr) {
        ItemData itemData = getItemData(jsonStr).get(0);
        final AddViewHolder holder = new AddViewHolder(mContext, R.layout.tab_home_item_home37);
        int showTag = itemData.getShowTag();
        String bgColor = itemData.getBgColor();
        if (!TextUtils.isEmpty(bgColor)) {
            holder.getView(R.id.home37_bg).setBackgroundColor(Color.parseColor(bgColor));
        }
        RecyclerView recyclerView = holder.getView(R.id.home37_rv);// 商品列表
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        Home37Adapter adapter = new Home37Adapter(mContext, itemData.getBottomText(), showTag, itemData.getImageUrl());
        adapter.setOnItemClickListener((view, position) -> {
            ItemGoods goods = itemData.getGoods().get(position);
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("commonId", goods.getCommonId());
            mContext.startActivity(intent);
        });
        adapter.setDatas(itemData.getGoods());
        recyclerView.setAdapter(adapter);
        mContainer.addView(holder.getCustomView());
    }

    /**
     * Parses a JSON array of ItemData with a Gson TypeToken so the generic element type survives
     * erasure. The cast relies on JsonUtil returning the list it parsed.
     */
    private List<ItemData> getItemData(String data) {
        Type type = new TypeToken<List<ItemData>>() {
        }.getType();
        List<ItemData> itemData = (List<ItemData>) JsonUtil.toBean(data, type);
        return itemData;
    }

    /**
     * Same parsing as getItemData, but for a bare array of goods used by template4.
     */
    private List<ItemGoods> getGoodsData(String data) {
        Type type = new TypeToken<List<ItemGoods>>() {
        }.getType();
        List<ItemGoods> goodsData = (List<ItemGoods>) JsonUtil.toBean(data, type);
        return goodsData;
    }
}

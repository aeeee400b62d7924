/*
 * Shows a category screen made of a list of menus and a detail panel, which holds an ad image and
 * the sub-items of the selected menu. onCreate registers on the default EventBus and starts two
 * async requests, one for the menu list and one for the hot search keyword. Their callbacks fill
 * the views only while the views are still bound. A MenuSelectEvent scrolls the menu list and
 * rebuilds the panel from the cached menuList. onDestroy unbinds the views and unregisters from
 * the bus.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.adapter.MenuAdapter;
import net.selrozo.b2b2c.android.adapter.MenuItemAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.Menu;
import net.selrozo.b2b2c.android.bean.TextAndImageItemData;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.ui.good.SearchGoodActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MenuActivity extends BaseActivity {

    /**
     * This field and the other view fields below are set by the view binder and set back to null
     * on unbind, which the callbacks rely on.
     */
    LinearLayout title;

    TextView tvSearch;

    RecyclerView rvMenu;

    ImageView ivAd;

    NestedScrollView svMenuItem;

    RecyclerView rvMenuItem;

    /**
     * Holds the menus from the last category response; onEvent indexes it by the event's position,
     * so it has to be loaded before any selection event arrives.
     */
    private List<Menu> menuList;

    private static final String CATEGORY_DATA = "categoryData";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onEvent receive MenuSelectEvent; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        // title is passed as the bar's margin view, so it must already be bound at this point.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(android.R.color.white).titleBarMarginTop(title).init();
        // With nested scrolling off, the sub-item list scrolls as part of the enclosing
        // NestedScrollView rather than on its own.
        rvMenuItem.setNestedScrollingEnabled(false);
        rvMenuItem.setLayoutManager(new LinearLayoutManager(this));
        // The two requests fill different views, so the order in which they finish does not
        // matter.
        loadMenu();
        initSearch();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_menu);
    }

    private void loadMenu() {
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/category/list", new BeanCallback<String>() {
            @Override
            public void response(final String data) {

                    // A null rvMenu means unbind has already run, so a late response is dropped
                    // instead of touching views that are gone.
                    if (MenuActivity.this.rvMenu == null) {
                        return;
                    }
                    // Parses the JSON's menuList array into Menu objects; later selection events
                    // index into this list.
                    MenuActivity.this.menuList = JsonUtil.toBean(data, "menuList", new TypeToken<List<Menu>>() {}.getType());
                    MenuActivity.this.rvMenu.setLayoutManager(new LinearLayoutManager(MenuActivity.this));
                    MenuAdapter menuAdapter = new MenuAdapter(MenuActivity.this);
                    menuAdapter.setDatas(MenuActivity.this.menuList);
                    MenuActivity.this.rvMenu.setAdapter(menuAdapter);

            }
        });

    }


    private MenuItemAdapter menuItemAdapter;
    @Subscribe public void onEvent(MenuSelectEvent event){

        LogHelper.d(String.valueOf(event.getMenuPosition()));
        Menu menu = menuList.get(event.getMenuPosition());

         smoothMoveToPosition(event.getMenuPosition());

        loadMenuItem(menu);
    }

    private void loadMenuItem(Menu menu) {


        // Skips the update once the views have been unbound.
        if (svMenuItem == null) return;

        // Only the first ad entry is shown; when there is none the image is hidden, so an ad from
        // the previous selection does not linger.
        if(menu.getMenuAd().size() > 0){

            // The cast assumes every ad entry is a TextAndImageItemData.
            final TextAndImageItemData item = (TextAndImageItemData)menu.getMenuAd().get(0);

            LoadImage.loadRemoteImg(this, ivAd, item.getImageUrl());
            ivAd.setVisibility(View.VISIBLE);
            // The new listener replaces the one set for any earlier menu, so a tap acts on this
            // menu's ad.
            ivAd.setOnClickListener(v -> HomeLoadDataHelper.doClick(this,item.getType(),item.getData(),null));
        }else{
            ivAd.setVisibility(View.GONE);
        }

        // A fresh adapter per selection replaces the whole previous sub-item list.
        menuItemAdapter = new MenuItemAdapter(MenuActivity.this);
        menuItemAdapter.setDatas(menu.getMenuItemList());
        rvMenuItem.setAdapter(menuItemAdapter);
        // Returns the panel to its top so a newly selected menu does not open at the old scroll
        // offset.
        svMenuItem.scrollTo(0,0);
    }

    /**
     * Scrolls rvMenu so the selected row reaches the top, but only when that row is currently
     * attached. firstItem and lastItem are the adapter positions of the first and last attached
     * children. For example, with rows 3 to 9 attached and position 5, movePosition is 2, so the
     * child at index 2 is row 5, and scrolling by its top offset brings it to the top. A position
     * below 3 or above 9 does nothing.
     */
    private void smoothMoveToPosition(int position) {
        int firstItem = rvMenu.getChildLayoutPosition(rvMenu.getChildAt(0));
        int lastItem = rvMenu.getChildLayoutPosition(rvMenu.getChildAt(rvMenu.getChildCount() - 1));

        if (position <= lastItem) {

            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < rvMenu.getChildCount()) {

                int top = rvMenu.getChildAt(movePosition).getTop();
                //滚动到顶部
                rvMenu.smoothScrollBy(0,top);

            }
        }

    }


    /**
     * Both keyword fields are filled by initSearch's response and passed to the search screen;
     * they stay null if the search area is tapped before that response arrives.
     */
    private String keyWord;
    private String showWord;
    private void initSearch() {
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/search/hot/keyword", new BeanCallback<String>() {
            @Override
            public void response(String data) {

                if(tvSearch == null) {
                    return;
                }
                showWord = JsonUtil.toString(data,"keywordName");
                keyWord = JsonUtil.toString(data,"keywordValue");
                // Falls back to a fixed hint when the response has no display word.
                tvSearch.setHint(TextUtils.isEmpty(showWord)?"请输入关键词":showWord);
            }
        });
    }

    /**
     * The view binder calls this when the search background is tapped.
     */
    public void onClick() {
        Intent intent = new Intent(this, SearchGoodActivity.class);
        intent.putExtra("keyword",keyWord);
        intent.putExtra("showWord",showWord);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // unbind nulls the bound fields, which is the signal the pending callbacks check;
        // unregistering stops further selection events from reaching onEvent.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}

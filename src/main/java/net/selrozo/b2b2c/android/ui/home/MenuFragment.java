/*
 * Fragment form of the category menu screen. It inflates and binds its own layout, then loads the
 * menu list and the hot keyword asynchronously. It answers a MenuSelectEvent by scrolling the menu
 * list and rebuilding the ad and sub-item panel. The EventBus registration and the view binding
 * both run from onCreateView to onDestroyView, so a recreated view registers and binds again. The
 * bar styling is applied again whenever the fragment is shown after being hidden.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class MenuFragment extends Fragment  {


    LinearLayout title;

    TextView tvSearch;

    RecyclerView rvMenu;

    ImageView ivAd;

    NestedScrollView svMenuItem;

    RecyclerView rvMenuItem;

    private List<Menu> menuList;

    /**
     * This is the argument key shared by newInstance and onCreate.
     */
    private static final String CATEGORY_DATA = "categoryData";

    private String categoryData;



    public MenuFragment() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MenuFragment.
     */
    public static MenuFragment newInstance(String typeData) {
        // Passing the value through arguments rather than through a constructor lets the framework
        // restore it when it recreates the fragment using the empty constructor.
        MenuFragment fragment = new MenuFragment();
        Bundle args = new Bundle();
        args.putString(CATEGORY_DATA, typeData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the bare constructor, which leaves
        // categoryData null.
        if (getArguments() != null) {
            categoryData = getArguments().getString(CATEGORY_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_menu, container, false);
        // Binding has to come before the lines below, which use title, rvMenuItem and rvMenu.
        ButterKnife.bind(this, rootView);
        initStatusBar();
        // This is paired with the unregister in onDestroyView, so events are received only while a
        // view exists.
        EventBus.getDefault().register(this);
        rvMenuItem.setNestedScrollingEnabled(false);
        rvMenuItem.setLayoutManager(new LinearLayoutManager(getContext()));
        // The menu list's layout manager is set once here, so the load callback only has to attach
        // an adapter.
        rvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        loadMenu();
        initSearch();
        return rootView;
    }

    /**
     * Colors the navigation bar, darkens its icons and the status bar font, and uses title as the
     * title bar; it runs when the view is created and whenever the fragment is shown again.
     */
    private void initStatusBar() {
        ImmersionBar.with(this).navigationBarColor(android.R.color.white).navigationBarDarkIcon(true).titleBar(title).statusBarDarkFont(true).init();
    }

    private void loadMenu() {
        OkHttpUtil.getAsyn(getActivity(), "https://api.shop.example/api/category/list", new BeanCallback<String>() {
            @Override
            public void response(final String data) {

                // A null rvMenu means onDestroyView has already unbound the views, so the response
                // is ignored.
                if (MenuFragment.this.rvMenu == null) {
                    return;
                }
                // Fills the cache that onEvent indexes by position.
                MenuFragment.this.menuList = JsonUtil.toBean(data, "menuList", new TypeToken<List<Menu>>() {}.getType());
                MenuAdapter menuAdapter = new MenuAdapter(MenuFragment.this.getContext());
                menuAdapter.setDatas(MenuFragment.this.menuList);
                MenuFragment.this.rvMenu.setAdapter(menuAdapter);

            }
        });

    }

    private MenuItemAdapter menuItemAdapter;
    /**
     * The event's position is used both as the index into menuList and as the row to scroll to in
     * rvMenu.
     */
    @Subscribe public void onEvent(MenuSelectEvent event){

        LogHelper.d(String.valueOf(event.getMenuPosition()));
        Menu menu = menuList.get(event.getMenuPosition());

        smoothMoveToPosition(event.getMenuPosition());

        loadMenuItem(menu);
    }

    private void loadMenuItem(Menu menu) {

        // Only the first ad is shown; with no ads the image is hidden so the previous menu's ad
        // does not remain.
        if(menu.getMenuAd().size() > 0){

            // The cast assumes ad entries are TextAndImageItemData.
            final TextAndImageItemData item = (TextAndImageItemData)menu.getMenuAd().get(0);

            LoadImage.loadRemoteImg(getActivity(), ivAd, item.getImageUrl());
            ivAd.setVisibility(View.VISIBLE);
            ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click acts on the item captured for this menu, replacing any earlier
                    // listener.
                    HomeLoadDataHelper.doClick(getActivity(),item.getType(),item.getData(),null);
                }
            });
        }else{
            ivAd.setVisibility(View.GONE);
        }

        // A new adapter per selection replaces the whole sub-item list.
        menuItemAdapter = new MenuItemAdapter(getActivity());
        menuItemAdapter.setDatas(menu.getMenuItemList());
        rvMenuItem.setAdapter(menuItemAdapter);
        // The jump to the top runs 100 ms later, after the new rows have had time to lay out; the
        // null check inside covers a view destroyed during that delay.
        svMenuItem.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (svMenuItem == null) {
                    return;
                }
                // fullScroll(FOCUS_UP) moves to the top of the content, as scrollTo(0,0) does in
                // the activity.
                svMenuItem.fullScroll(View.FOCUS_UP);

            }
        },100);
    }

    /**
     * Scrolls only when the target row is attached. For example, with rows 0 to 6 attached and
     * position 4, the child at index 4 is scrolled to the top; with position 8, which is above 6,
     * nothing happens.
     */
    private void smoothMoveToPosition(int position) {
        int firstItem = rvMenu.getChildLayoutPosition(rvMenu.getChildAt(0));
        int lastItem = rvMenu.getChildLayoutPosition(rvMenu.getChildAt(rvMenu.getChildCount() - 1));

        if (position <= lastItem) {

            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < rvMenu.getChildCount()) {

                int top = rvMenu.getChildAt(movePosition).getTop();
                // 滚动到顶部
                rvMenu.smoothScrollBy(0,top);

            }
        }

    }


    /**
     * These keyword fields are set by initSearch's response and stay null until it arrives.
     */
    private String keyWord;
    private String showWord;
    private void initSearch() {
        OkHttpUtil.getAsyn(getActivity(), "https://api.shop.example/api/search/hot/keyword", new BeanCallback<String>() {
            @Override
            public void response(String data) {

                // A null tvSearch means the view was destroyed before the response arrived.
                if(tvSearch == null) {
                    return;
                }

                showWord = JsonUtil.toString(data,"keywordName");
                keyWord = JsonUtil.toString(data,"keywordValue");
                // Uses a fixed default hint when no display word came back.
                tvSearch.setHint(TextUtils.isEmpty(showWord)?"请输入关键词":showWord);
            }
        });
    }

    /**
     * Called through the view binder when the search background is tapped; the two extras carry
     * whatever initSearch has stored.
     */
    public void onClick() {
        Intent intent = new Intent(getActivity(), SearchGoodActivity.class);
        intent.putExtra("keyword",keyWord);
        intent.putExtra("showWord",showWord);
        startActivity(intent);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the fields first makes pending callbacks bail out; unregistering stops selection
        // events until the view is created again.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible restyles the bars; hiding the fragment leaves them as they
        // are.
        if (!isHidden()) {
            initStatusBar();
        }
    }
}

/*
 * Builds a vertical layout with a content frame that takes the leftover height, above a
 * CustomFragmentTabHost holding a TabWidget and a zero-size tab content frame. init must run
 * before any addTabItem, because it gives the host its fragment manager, which lets the host find
 * its TabWidget. init also gives the host the content frame id and installs the change callback.
 * Each addTabItem builds an icon-over-title indicator, records the title and icon pair at the same
 * index, and registers the tab under its title. refreshTabs repaints every indicator after a
 * change.
 */
package net.selrozo.b2b2c.android.widget.bottomtabbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen tab bar: the chosen tab's fragment above, a row of icon + title tabs below. Each tab's
 * fragment is tagged with its title.
 */
public class BottomTabBar extends LinearLayout {
    public interface OnTabChangeListener {
        void onTabChange(int position, String name, View view);
    }

    private final FrameLayout content;
    private final CustomFragmentTabHost tabHost;
    /**
     * Each entry is {selectedIcon, normalIcon}, at the same index as its title and its tab.
     */
    private final List<int[]> icons = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private OnTabChangeListener listener;

    public BottomTabBar(Context context) {
        this(context, null);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        // A generated id lets init pass this frame to the tab host as the fragment container.
        content.setId(View.generateViewId());
        // Height 0 with weight 1 gives the content frame whatever height the tab row leaves.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabHost = new CustomFragmentTabHost(context, null);
        tabHost.setId(android.R.id.tabhost);
        LinearLayout inner = new LinearLayout(context);
        inner.setOrientation(VERTICAL);
        TabWidget widget = new TabWidget(context);
        // The host's setup looks this widget up by android.R.id.tabs, so the id must stay.
        widget.setId(android.R.id.tabs);
        widget.setDividerDrawable(null);
        inner.addView(widget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FrameLayout tabContent = new FrameLayout(context);
        tabContent.setId(android.R.id.tabcontent);
        inner.addView(tabContent, new LayoutParams(0, 0));
        tabHost.addView(inner);
        addView(tabHost, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public BottomTabBar init(FragmentManager manager) {
        tabHost.setup(manager, content.getId());
        tabHost.setOnTabChangedListener(tag -> {
            // Tabs are tagged by title, so the index is found by title; with two equal titles,
            // indexOf returns the first.
            int index = titles.indexOf(tag);
            refreshTabs(index);
            if (listener != null && index >= 0) listener.onTabChange(index, tag, tabHost.getTabWidget().getChildTabViewAt(index));
        });
        return this;
    }

    /** Adds a tab titled `name` showing a `fragmentClass` fragment, with its selected and normal icons. */
    public BottomTabBar addTabItem(String name, int selectedIcon, int normalIcon, Class<?> fragmentClass) {
        titles.add(name);
        icons.add(new int[]{selectedIcon, normalIcon});
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        // Density-scaled: at density 2.0, 4 dp gives 8 px of padding above and below.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        tab.setPadding(0, pad, 0, pad);
        ImageView icon = new ImageView(getContext());
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        tab.addView(icon, new LayoutParams(size, size));
        TextView title = new TextView(getContext());
        title.setText(name);
        title.setTextSize(11);
        tab.addView(title);
        tabHost.addTab(name, tab, fragmentClass, null);
        // The first tab added becomes current inside addTab, so this paints it selected and each
        // later tab normal.
        refreshTabs(tabHost.getCurrentTab());
        return this;
    }

    public BottomTabBar setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public BottomTabBar setCurrentTab(int index) {
        tabHost.setCurrentTab(index);
        // The host fires no change callback when the index is already current, so colours are
        // refreshed here as well.
        refreshTabs(index);
        return this;
    }

    public CustomFragmentTabHost getTabBar() {
        return tabHost;
    }

    private void refreshTabs(int selected) {
        TabWidget widget = tabHost.getTabWidget();
        for (int i = 0; i < widget.getTabCount() && i < icons.size(); i++) {
            // The casts rely on the indicator built in addTabItem: child 0 is the icon and child 1
            // is the title.
            LinearLayout tab = (LinearLayout) widget.getChildTabViewAt(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(icons.get(i)[i == selected ? 0 : 1]);
            ((TextView) tab.getChildAt(1)).setTextColor(i == selected ? Color.rgb(255, 74, 66) : Color.DKGRAY);
        }
    }
}

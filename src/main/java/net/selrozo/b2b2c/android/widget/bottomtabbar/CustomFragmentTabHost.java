package net.selrozo.b2b2c.android.widget.bottomtabbar;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab host whose tabs are fragments shown in a container view. A fragment is made the first time its
 * tab is chosen (its tag is the tab's tag) and is hidden, not destroyed, when another tab is chosen.
 * It keeps its tab indicators in the TabWidget (id android.R.id.tabs) it holds and the current tab
 * itself, so it behaves the same on every host.
 */
public class CustomFragmentTabHost extends FrameLayout {
    private static final class TabInfo {
        final String tag;
        final Class<?> cls;
        final Bundle args;

        TabInfo(String tag, Class<?> cls, Bundle args) {
            this.tag = tag;
            this.cls = cls;
            this.args = args;
        }
    }

    private final List<TabInfo> tabs = new ArrayList<>();
    private TabWidget tabWidget;
    private int currentTab = -1;
    private FragmentManager fragmentManager;
    private int containerId;
    private TabHost.OnTabChangeListener outerListener;

    public CustomFragmentTabHost(Context context) {
        super(context, null);
    }

    public CustomFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(FragmentManager manager, int containerId) {
        tabWidget = findViewById(android.R.id.tabs);
        this.fragmentManager = manager;
        this.containerId = containerId;
    }

    public void setOnTabChangedListener(TabHost.OnTabChangeListener l) {
        outerListener = l;
    }

    /** Adds a tab with this tag and indicator view; choosing it shows a `cls` fragment. */
    public void addTab(String tag, View indicator, Class<?> cls, Bundle args) {
        int index = tabs.size();
        tabs.add(new TabInfo(tag, cls, args));
        tabWidget.addView(indicator);
        indicator.setOnClickListener(v -> setCurrentTab(index));
        if (index == 0) setCurrentTab(0);
        if (index != currentTab && fragmentManager != null && !fragmentManager.isStateSaved()) {
            Fragment f = fragmentManager.findFragmentByTag(tag);
            if (f != null && !f.isHidden()) fragmentManager.beginTransaction().hide(f).commitNowAllowingStateLoss();
        }
    }

    public TabWidget getTabWidget() {
        return tabWidget;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int index) {
        if (index < 0 || index >= tabs.size() || index == currentTab) return;
        currentTab = index;
        tabWidget.setCurrentTab(index);
        onTabChanged(tabs.get(index).tag);
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    private void onTabChanged(String tabId) {
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (TabInfo info : tabs) {
                Fragment f = fragmentManager.findFragmentByTag(info.tag);
                if (info.tag.equals(tabId)) {
                    if (f == null) {
                        f = fragmentManager.getFragmentFactory().instantiate(getContext().getClassLoader(), info.cls.getName());
                        f.setArguments(info.args);
                        ft.add(containerId, f, info.tag);
                    } else {
                        ft.show(f);
                    }
                } else if (f != null) {
                    ft.hide(f);
                }
            }
            ft.commitNowAllowingStateLoss();
        }
        if (outerListener != null) outerListener.onTabChanged(tabId);
    }
}

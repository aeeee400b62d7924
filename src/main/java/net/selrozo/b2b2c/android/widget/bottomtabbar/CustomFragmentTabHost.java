package net.selrozo.b2b2c.android.widget.bottomtabbar;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * TabHost whose tabs are fragments shown in a container view. A fragment is made the first time its
 * tab is chosen (its tag is the tab's tag) and is hidden, not destroyed, when another tab is chosen.
 */
public class CustomFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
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
    private FragmentManager fragmentManager;
    private int containerId;
    private OnTabChangeListener outerListener;

    public CustomFragmentTabHost(Context context) {
        super(context, null);
    }

    public CustomFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(FragmentManager manager, int containerId) {
        setup();
        this.fragmentManager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        outerListener = l;
    }

    public void addTab(TabSpec spec, Class<?> cls, Bundle args) {
        spec.setContent(tag -> new android.view.View(getContext()));
        tabs.add(new TabInfo(spec.getTag(), cls, args));
        addTab(spec);
        if (tabs.size() == 1) onTabChanged(spec.getTag());
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (fragmentManager == null || fragmentManager.isStateSaved()) return;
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
        if (outerListener != null) outerListener.onTabChanged(tabId);
    }
}

/*
 * Base fragment that defers data loading until it is first seen. onCreateView inflates, binds,
 * resets the loaded flag and calls init. onResume, and setUserVisibleHint once resumed, both go
 * through loadOnce, which calls lazyLoad once per view, only while visible and not hidden.
 */
package net.selrozo.b2b2c.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment that loads its data when first shown: inflates setContentView(), calls init(), and runs
 * lazyLoad() once, the first time it is resumed while visible.
 */
public abstract class BaseLazyFragment extends Fragment {
    private boolean loaded;

    protected abstract int setContentView();

    protected abstract void init();

    protected abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setContentView(), container, false);
        ButterKnife.bind(this, view);
        // The flag is reset with every new view, so a fragment whose view is destroyed and
        // recreated loads again.
        loaded = false;
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnce();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume the hint is only recorded; onResume then runs the check, so the load waits
        // for a live view.
        if (isResumed()) loadOnce();
    }

    private void loadOnce() {
        if (!loaded && getUserVisibleHint() && !isHidden()) {
            // The flag is set before lazyLoad so that a second trigger during or after it finds
            // the fragment already loaded.
            loaded = true;
            lazyLoad();
        }
    }
}

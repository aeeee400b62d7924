/*
 * Pager adapter that keeps its fragments in the FragmentManager under a tag built from the
 * container id and the position. All add, attach and detach work goes into one transaction per
 * pager update. instantiateItem reuses a tagged fragment or asks getItem for a new one,
 * setPrimaryItem adds a Laziable fragment the first time it becomes current and moves the visible
 * hint, destroyItem detaches, and finishUpdate commits. Because the pager calls finishUpdate after
 * the other calls, they can all share the one pending transaction.
 */
package net.selrozo.b2b2c.android.lazyViewPager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Fragment pager adapter that adds a Laziable fragment only when its page becomes the current one;
 * other fragments are added as soon as their page is made. Fragments are detached, not destroyed.
 */
public abstract class LazyFragmentPagerAdapter extends PagerAdapter {
    /** Marks a fragment that is created only when its page is shown. */
    public interface Laziable {
    }

    private final FragmentManager fm;
    private FragmentTransaction transaction;
    /**
     * The fragment whose page is current; it is the only one whose visible hint is true.
     */
    private Fragment current;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        this.fm = fm;
    }

    protected abstract Fragment getItem(ViewGroup container, int position);

    /**
     * For example, container id 7 and position 2 give "lazy:7:2", so pagers with different ids
     * keep separate fragments. This tag is how instantiateItem finds a detached fragment again.
     */
    private String tag(ViewGroup container, int position) {
        return "lazy:" + container.getId() + ":" + position;
    }

    /**
     * The transaction is opened on first use and kept until finishUpdate commits it, so every
     * change made in one pager update lands in a single transaction.
     */
    private FragmentTransaction tx() {
        if (transaction == null) transaction = fm.beginTransaction();
        return transaction;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = fm.findFragmentByTag(tag(container, position));
        if (fragment != null) {
            tx().attach(fragment);
        } else {
            fragment = getItem(container, position);
            // A new Laziable fragment is returned without being added; setPrimaryItem adds it when
            // its page becomes current.
            if (!(fragment instanceof Laziable)) tx().add(container.getId(), fragment, tag(container, position));
        }
        // Pages made off screen start with the visible hint false; only setPrimaryItem sets it to
        // true.
        if (fragment != current) fragment.setUserVisibleHint(false);
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Repeated calls for the current page return early, so the add and the hint changes happen
        // once per page switch.
        if (fragment == current) return;
        // The checks keep a Laziable fragment from being added twice: it must not be added
        // already, and no fragment may hold its tag.
        if (fragment instanceof Laziable && !fragment.isAdded() && fm.findFragmentByTag(tag(container, position)) == null)
            tx().add(container.getId(), fragment, tag(container, position));
        if (current != null) current.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        current = fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only added fragments are detached. A Laziable fragment that never became current was
        // never added, so the next instantiateItem for its position finds no tag and calls getItem
        // again.
        if (((Fragment) object).isAdded()) tx().detach((Fragment) object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // The batch runs at once, so fragments have their views before isViewFromObject compares
        // them. The commit also does not throw after the state is saved. Clearing the field makes
        // the next update open a new transaction.
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches when the view is the fragment's own root view; a Laziable fragment that
        // has not been added has no view yet.
        return ((Fragment) object).getView() == view;
    }
}

/*
 * Binds the gift screen's views into a GiftFragment and routes clicks to it. bind assigns four
 * fields (title bar, banner carousel, tab strip, pager) and attaches listeners to three more views
 * (cart, search background, guide), all forwarding to the fragment's single onClick. unbind clears
 * only the four fields.
 */
package net.selrozo.b2b2c.android.ui.home;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;

public class GiftFragment$$ViewBinder<T extends GiftFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout without the id makes binding fail with a message
        // naming the field; castView then casts to the field's declared type.
        target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.gift_title, "field 'mTitle'"), R.id.gift_title, "field 'mTitle'");
        target.mCycleView = finder.castView((View) finder.findRequiredView(source, R.id.gift_banner, "field 'mCycleView'"), R.id.gift_banner, "field 'mCycleView'");
        target.mTab = finder.castView((View) finder.findRequiredView(source, R.id.gift_tab, "field 'mTab'"), R.id.gift_tab, "field 'mTab'");
        target.mVp = finder.castView((View) finder.findRequiredView(source, R.id.gift_vp, "field 'mVp'"), R.id.gift_vp, "field 'mVp'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.gift_cart, "method 'onClick'");
        // A debouncing listener drops clicks that arrive in quick succession, so a double tap does
        // not start the same activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.gift_search_bg, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.gift_guide, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Listeners stay on the views. The fragment's network callbacks rely on mCycleView and mTab
     * being null after this.
     */
    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mCycleView = null;
        target.mTab = null;
        target.mVp = null;
    }
}

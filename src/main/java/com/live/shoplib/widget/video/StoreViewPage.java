/*
 * A PagerAdapter that shows one Glide-loaded ImageView per picture URL. The constructor builds the
 * URL list with the main picture first and adds one grey dot per page to dots. It also hooks the
 * pager so that the selected page's dot is opaque and the rest fade. Pages are created on demand
 * and removed when the pager lets them go.
 */
package com.live.shoplib.widget.video;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.hn.library.global.HnUrl;

import java.util.ArrayList;
import java.util.List;

/** Banner pages of pictures (a main picture first when given), with one dot per page in dots marking the current one. */
public class StoreViewPage extends PagerAdapter {
    private final Activity activity;
    private final List<String> urls = new ArrayList<>();

    public StoreViewPage(FragmentManager fm, Activity activity, ViewPager pager, final LinearLayout dots, String mainPic, List<String> pics) {
        this.activity = activity;
        // An empty or null mainPic is skipped: mainPic a with pics b and c gives three pages with
        // a first, while no mainPic gives two.
        if (mainPic != null && !mainPic.isEmpty()) urls.add(mainPic);
        if (pics != null) urls.addAll(pics);
        if (dots != null) {
            // Old dots are cleared first so that the dot count matches this adapter's pages.
            dots.removeAllViews();
            for (int i = 0; i < urls.size(); i++) {
                View dot = new View(activity);
                dot.setBackgroundColor(0xFF999999);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(12, 12);
                lp.setMargins(6, 0, 6, 0);
                dots.addView(dot, lp);
            }
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Dots change only on a page change, so all of them start fully opaque until
                    // the first selection.
                    for (int i = 0; i < dots.getChildCount(); i++) dots.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
                }
            });
        }
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the key, so identity is the test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(activity);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(activity).load(HnUrl.setImageUrl(urls.get(position))).into(iv);
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

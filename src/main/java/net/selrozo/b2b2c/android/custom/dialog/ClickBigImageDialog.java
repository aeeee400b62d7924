/*
 * Shows a list of image URLs full screen on black, one per ViewPager page, starting at the given
 * index. Each page is an ImageView created on demand, tagged with its position, loaded through
 * LoadImage, and closing the dialog when tapped. The save button finds the current page by that
 * tag, takes its bitmap when the drawable is a BitmapDrawable, passes it to
 * BitmapUtils.saveImageToGallery and shows a toast for the result. All views are built in the
 * constructor, so hideSaveBtn can be called before show.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BitmapUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

import java.util.ArrayList;
import java.util.List;

/** Full-screen viewer of images (swipe between them, tap to close), with a save-to-gallery button. */
public class ClickBigImageDialog extends Dialog {
    private final List<String> urls;
    private final ViewPager pager;
    private final TextView save;

    public ClickBigImageDialog(Context context, List<String> urls, int index) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // A null list becomes empty, so getCount and the index clamp below still work.
        this.urls = urls == null ? new ArrayList<>() : urls;
        // The window feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        save = new TextView(context);
        save.setText("保存");
        save.setTextColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        save.setPadding(pad, pad, pad, pad);
        save.setOnClickListener(v -> saveCurrent());
        root.addView(save, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ClickBigImageDialog.this.urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The tag is the only link saveCurrent has from the current index to its view,
                // because the pager also keeps neighbouring pages as children.
                image.setTag(position);
                image.setOnClickListener(v -> dismiss());
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                LoadImage.loadRemoteImg(getContext(), image, ClickBigImageDialog.this.urls.get(position));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Called for pages that fall outside the pager's offscreen range; they are rebuilt
                // by instantiateItem when needed again.
                container.removeView((View) object);
            }
        });
        // Clamps the start page, e.g. index 7 with 3 urls opens page 2, -1 opens page 0, and an
        // empty list gives max(0, -1) = 0.
        pager.setCurrentItem(Math.max(0, Math.min(index, this.urls.size() - 1)));
    }

    public void hideSaveBtn() {
        save.setVisibility(View.GONE);
    }

    private void saveCurrent() {
        // findViewWithTag compares with equals, so the boxed current index matches the boxed tag
        // set in instantiateItem.
        View page = pager.findViewWithTag(pager.getCurrentItem());
        Drawable d = page instanceof ImageView ? ((ImageView) page).getDrawable() : null;
        // A page without a BitmapDrawable, including one with no drawable yet, gives a null
        // bitmap, and the outcome is left to saveImageToGallery.
        Bitmap bitmap = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        // The toast text depends only on the boolean that saveImageToGallery returns.
        TToast.showShort(getContext(), BitmapUtils.saveImageToGallery(getContext(), bitmap) ? "已保存到相册" : "保存失败");
    }
}

/*
 * Animates a copy of a source image flying into a target view, such as a cart badge. The copy is
 * added to the container, moved and shrunk over 500 ms, and removed from the container when the
 * animation ends.
 */
package net.selrozo.b2b2c.android.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** A copy of an image flying from its place to a target view inside a container, then removed. */
public class ShopAnim {
    public void addCartAnimation(ViewGroup container, ImageView from, TextView target) {
        ImageView fly = new ImageView(from.getContext());
        fly.setImageDrawable(from.getDrawable());
        // A source not yet laid out has width or height 0, so 60 px is used instead.
        container.addView(fly, new ViewGroup.LayoutParams(from.getWidth() > 0 ? from.getWidth() : 60, from.getHeight() > 0 ? from.getHeight() : 60));
        int[] c = new int[2], s = new int[2], e = new int[2];
        container.getLocationInWindow(c);
        from.getLocationInWindow(s);
        target.getLocationInWindow(e);
        AnimatorSet set = new AnimatorSet();
        // Offsets are window positions relative to the container and assume the copy starts at its
        // top-left: a container at y 100 and a source at y 300 start translationY at 200.
        set.playTogether(ObjectAnimator.ofFloat(fly, "translationX", s[0] - c[0], e[0] - c[0]),
                ObjectAnimator.ofFloat(fly, "translationY", s[1] - c[1], e[1] - c[1]),
                ObjectAnimator.ofFloat(fly, "scaleX", 1f, 0.2f), ObjectAnimator.ofFloat(fly, "scaleY", 1f, 0.2f));
        set.setDuration(500);
        set.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                container.removeView(fly);
            }
        });
        set.start();
    }
}

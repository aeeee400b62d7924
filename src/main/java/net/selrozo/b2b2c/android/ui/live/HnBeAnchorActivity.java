/*
 * Opens the become-an-anchor web page through HnWebActivity's shared launch helper, changing only
 * the target class.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.app.Activity;

/** The "become an anchor" page. */
public class HnBeAnchorActivity extends HnWebActivity {
    /**
     * Puts the same extras as HnWebActivity.luncher, so the page reads its title and url the same
     * way.
     */
    public static void luncher(Activity activity, String title, String url, String type) {
        start(activity, HnBeAnchorActivity.class, title, url, type);
    }
}

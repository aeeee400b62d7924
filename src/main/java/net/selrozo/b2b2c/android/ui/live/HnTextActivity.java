/*
 * Base of the live text pages: it sets the back button and finds the single text view that
 * subclasses fill with their content.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.hn.library.base.BaseActivity;

/** A live page that shows a title and a text. */
public abstract class HnTextActivity extends BaseActivity {
    protected TextView mText;

    @Override
    public int getContentViewId() {
        return R.layout.hn_text;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        // mText is assigned only here, so subclasses that read it in getInitData rely on this
        // having run first.
        mText = (TextView) findViewById(R.id.hn_text);
    }
}

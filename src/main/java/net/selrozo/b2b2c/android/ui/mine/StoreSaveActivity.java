/*
 * Shows the activity_mine_favorite layout through BaseActivity's setView hook and adds no
 * behaviour of its own.
 */
package net.selrozo.b2b2c.android.ui.mine;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;

public class StoreSaveActivity extends BaseActivity {
    private static final String TAG = "StoreSaveActivity";

    @Override
    protected void setView() {
        setContentView(R.layout.activity_mine_favorite);
    }

}

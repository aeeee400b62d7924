/*
 * Hosts the store goods search results in a fragment and offers a popup menu from the more button.
 * On creation it reads the store id, label id and keyword extras and anchors a StoreMorePopupView
 * at the more button. It then adds a StoreSearchFragment whose arguments carry those three values.
 * Its search and category buttons simply close this activity.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.custom.AlphaAnimator;
import net.selrozo.b2b2c.android.ui.dialog.StoreMorePopupView;

public class StoreGoodsListFragmentManager extends BaseActivity {
    ImageView mMoreBtn;
    protected StoreMorePopupView mPopupView;

    /**
     * These empty-string defaults do not survive onCreate. getStringExtra returns null for a
     * missing extra, so a call without a keyword or label id leaves that field null, and the
     * fragment gets null for it.
     */
    private String keyword = "";
    private String labelId = "";
    private String storeId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).titleBar(R.id.store_goods_title).statusBarDarkFont(true).init();
        labelId = getIntent().getStringExtra("labelId");
        storeId = getIntent().getStringExtra("storeId");
        keyword = getIntent().getStringExtra("keyword");

        // The popup is built once, with no shadow and a custom fade animator. It is positioned
        // relative to mMoreBtn with a 20px horizontal and -20px vertical offset, so the button
        // must already be bound at this point.
        mPopupView = (StoreMorePopupView) new XPopup.Builder(this).atView(mMoreBtn).offsetX(20).offsetY(-20).hasShadowBg(false).customAnimator(new AlphaAnimator()).asCustom(new StoreMorePopupView(this, null));

        loadGoods();

    }

    @Override
    protected void setView() {
        setContentView(R.layout.store_goods_fragmentmanager_view);
    }

    private void loadGoods() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        StoreSearchFragment fragment;
        fragment = new StoreSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        bundle.putString("labelId", labelId);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        // The fragment is added into the container with the id content and committed at once. Each
        // call adds one new fragment.
        fragmentTransaction.add(com.lihang.R.id.content, fragment);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }


    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.store_goods_category:
            // Both the category and search buttons close this screen, which returns to the
            // activity below it in the back stack.
            case R.id.store_goods_search:
                finish();
                break;
            case R.id.store_goods_more:
                mPopupView.show();
                break;
        }
    }

}

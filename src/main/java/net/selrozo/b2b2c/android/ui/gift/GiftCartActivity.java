/*
 * Shows the gift bag as two fragments stacked in one container, one for viewing and one for
 * editing, and turnPage switches between them when the modify and finish buttons are clicked. On
 * each resume the screen returns to view mode and requests the bag contents. The response either
 * hands the store list to both fragments or shows the empty layout with recommended goods. An
 * EventBus CARTREFRESH event repeats the request, and each response posts refresh_cart_count.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.GuessLikeGoodsAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.bean.CartStoreVo;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.MyGridView;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.ui.home.CartHelper;
import net.selrozo.b2b2c.android.ui.home.GiftsActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GiftCartActivity extends BaseActivity {

    // Views are bound by GiftCartActivity$$ViewBinder
    TextView btnModify;
    TextView btnFinish;
    LinearLayout llFragment;
    LinearLayout layoutEmpty;

    TextView mHeadTitleTv;
    TextView mEmptyText;

    MyGridView gvGuessLike;
    LinearLayout guessLikeLayout;
    ScrollView svEmpty;

    private FragmentManager fragmentManager;
    /**
     * Both fragments are added once in onCreate and afterwards only shown or hidden, so each keeps
     * its state across mode switches.
     */
    private GiftCartShowFragment showFragment;
    private GiftCartEditFragment editFragment;
    GuessLikeGoodsAdapter adapter;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_cart2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so the layout must already be set and
        // bound by the time it returns. The EventBus registration below is matched by unregister
        // in onDestroy.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        mHeadTitleTv.setText("礼品袋");
        fragmentManager = getSupportFragmentManager();
        showFragment = new GiftCartShowFragment();
        editFragment = new GiftCartEditFragment();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Both fragments share llFragment. commitAllowingStateLoss lets the add proceed even after
        // state has been saved, and turnPage then hides the edit fragment.
        ft.add(R.id.llFragment, showFragment).add(R.id.llFragment, editFragment).commitAllowingStateLoss();

        adapter = new GuessLikeGoodsAdapter(context);
        gvGuessLike.setAdapter(adapter);
        mEmptyText.setText("亲，您的礼品袋还没有宝贝哦");
        turnPage(showFragment, editFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen always comes back in view mode with modify offered, and it reloads because
        // the bag may have changed while another screen was showing.
        turnPage(showFragment, editFragment);
        btnModify.setVisibility(View.VISIBLE);
        btnFinish.setVisibility(View.GONE);
        requestData();
    }

    /**
     * Show and hide are done in a single transaction, so the two fragments are never visible
     * together.
     */
    private void turnPage(Fragment showf, Fragment hidef) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.show(showf);
        ft.hide(hidef);
        ft.commit();
    }

    /**
     * Modify and finish mirror each other: each one swaps the visible fragment and offers the
     * opposite button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnModify:
                turnPage(editFragment, showFragment);
                btnModify.setVisibility(View.GONE);
                btnFinish.setVisibility(View.VISIBLE);
                break;
            case R.id.btnFinish:
                turnPage(showFragment, editFragment);
                btnFinish.setVisibility(View.GONE);
                btnModify.setVisibility(View.VISIBLE);
                break;
            case R.id.cart_empty_jump:
                Intent intent = new Intent(this, GiftsActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("clientType", "android");

        // Without a token, the server also receives the cart data stored in the application
        // object.
        if (Common.isEmpty(application.getToken())) {
            params.put("cartData", application.getCartData());
        }

        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/giftCar/list", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // A missing or empty giftCarStoreVoList is treated as an empty bag. When the list
                // has items, both fragments receive the same list.
                List<CartStoreVo> list = (List<CartStoreVo>) JsonUtil.toBean(data, "giftCarStoreVoList", new TypeToken<List<CartStoreVo>>() {
                }.getType());
                if (list != null && list.size() != 0) {
                    svEmpty.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.GONE);
                    llFragment.setVisibility(View.VISIBLE);
                    showFragment.setCartStoreVoList(list);
                    editFragment.setCartStoreVoList(list);
                } else {
                    // With nothing to show or edit, both mode buttons are hidden and recommended
                    // goods are loaded into the grid instead.
                    svEmpty.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                    llFragment.setVisibility(View.GONE);
                    btnModify.setVisibility(View.GONE);
                    btnFinish.setVisibility(View.GONE);
                    CartHelper.requestGoodsGuessLikeData(context, adapter, gvGuessLike, guessLikeLayout);
                }
                // This is posted in both branches, so listeners refresh the cart count whether or
                // not the bag is empty.
                EventBus.getDefault().post(new GoodBusBean("refresh_cart_count"));
            }
        }, params);
    }

    @Subscribe
    public void onEvent(EventObj obj) {
        // Only CARTREFRESH triggers a reload. The response posts a GoodBusBean rather than an
        // EventObj, so it does not come back to this method.
        if (obj.getFlag().equals(EventObj.CARTREFRESH)) {
            GiftCartActivity.this.requestData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}

/*
 * Shows a store's header and category list and lets the user search within the store, follow or
 * unfollow it, and open a category's goods. On creation it reads the store id from the intent,
 * sets up the list and the scroll-driven title bar, then fetches category and store data in one
 * request. The first response fills the list, enables the follow button and fills the header. Each
 * later response, such as the one after a follow toggle, updates only the header and the follow
 * state. Tapping a category or searching opens StoreGoodsListFragmentManager with the store id and
 * either a label id or a keyword.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.StoreClassifyAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.StoreInfo;
import net.selrozo.b2b2c.android.bean.StoreLabel;
import net.selrozo.b2b2c.android.bean.StoreMobile;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class StoreCategoryActivity extends BaseActivity {

    /**
     * These fields are package-private so the generated binder in this package can assign them.
     * They stay null until binding and are null again after unbinding.
     */
    ImageView mLogoIv;
    RelativeLayout mStoreBg;
    ImageView mStoreBgIv;
    RTextView mStoreGradeTv;
    TextView mNameTv;
    TextView mFansNumTv;
    ImageView mFollowBtn;


    LinearLayout mTitleBg;
    RLinearLayout mSearchBg;
    ImageView mSearchIv;
    EditText mSearchEt;
    TextView mSearchBtn;

    NestedScrollView mScrollView;
    RecyclerView mCategoryRv;
    private StoreClassifyAdapter mAdapter;
    /**
     * This is the store id from the intent. It is put into URLs as text and parsed with
     * Integer.parseInt for the "all" label and for the follow request, so it must be a decimal
     * number string.
     */
    private String storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeId = getIntent().getStringExtra("storeId");
        ImmersionBar.with(this).titleBar(mTitleBg).init();
        initView();
        remoteData();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_search_category);
    }

    private void initView() {
        // The follow button stays disabled until the first response arrives. Its enabled flag also
        // records whether the category list has been filled yet.
        mFollowBtn.setEnabled(false);
        mAdapter = new StoreClassifyAdapter(null);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked item comes from the adapter's current data. Index 0 is the label that
            // remoteData inserts itself.
            StoreLabel item = (StoreLabel) adapter.getData().get(position);
            Intent intent = new Intent(StoreCategoryActivity.this, StoreGoodsListFragmentManager.class);
            intent.putExtra("storeId", String.valueOf(item.getStoreId()));
            //第一个为全部，是虚拟分类
            if (position > 0) {
                // For example, tapping position 2 sends the store id and that label's id. Tapping
                // position 0 sends only the store id, so every goods item in the store is listed.
                intent.putExtra("labelId", String.valueOf(item.getStoreLabelId()));
            }
            startActivity(intent);
        });

        // Adds a dp10 margin around the list items.
        mCategoryRv.addItemDecoration(new LayoutMarginDecoration(1, getResources().getDimensionPixelSize(R.dimen.dp10)));
        mCategoryRv.setAdapter(mAdapter);

        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The switch point is the top of the category list inside the scroll content. If the
            // list starts 600px down, a scrollY of 600 or more gives the white title bar with dark
            // icons, and anything less restores the transparent bar with white icons.
            int height = mCategoryRv.getTop();
            if (scrollY >= height) {
                // The selected state of the search background records which style is active.
                // Restyling and the banner fade then happen only once each time the threshold is
                // crossed, not on every scroll event.
                if (!mSearchBg.isSelected()) {
                    ImmersionBar.with(this).titleBar(mTitleBg).statusBarDarkFont(true).init();
                    mSearchBg.setSelected(true);
                    mSearchIv.setImageResource(R.drawable.store_search_dark);
                    btnBack.setImageResource(R.drawable.nc_icon_back);
                    mTitleBg.setBackgroundColor(Color.WHITE);
                    mSearchBtn.setTextColor(0xff333333);
                    mSearchEt.setHintTextColor(0xff979899);
                    mSearchEt.setTextColor(0xff333333);
                    showBanner(false);
                }
            } else {
                if (mSearchBg.isSelected()) {
                    showBanner(true);
                    mStoreBg.setVisibility(View.VISIBLE);
                    mSearchBg.setSelected(false);
                    ImmersionBar.with(this).titleBar(mTitleBg).statusBarDarkFont(false).init();
                    mSearchIv.setImageResource(R.drawable.store_search_white);
                    btnBack.setImageResource(R.drawable.back_white);
                    mSearchBtn.setTextColor(0xffffffff);
                    mTitleBg.setBackgroundColor(Color.TRANSPARENT);
                    mSearchEt.setTextColor(0xffffffff);
                    mSearchEt.setHintTextColor(0xffffffff);
                }
            }

        });
    }

    private void showBanner(boolean isShow) {
        // The alpha goes from 0 to 1 when showing and from 1 to 0 when hiding, over 100 ms.
        AlphaAnimation anima = new AlphaAnimation(isShow ? 0f : 1f, isShow ? 1f : 0);
        anima.setDuration(100);
        // fillAfter keeps the final alpha, so the banner stays invisible after the fade-out
        // instead of snapping back.
        anima.setFillAfter(true);
        mStoreBg.startAnimation(anima);
    }

    private void setFollowBtn(boolean isFollow) {
        mFollowBtn.setImageResource(isFollow ? R.drawable.store_info_followed : R.drawable.store_info_follow);
        // The selected flag holds the current follow state. OnClick reads it to decide which way
        // to toggle.
        mFollowBtn.setSelected(isFollow);
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.store_info_name:
                startActivity(new Intent(this, StoreIntroduceActivity.class).putExtra("storeId", storeId));
                break;
            case R.id.store_info_follow:
                // The follow toggle runs only when ShopHelper reports a logged-in user.
                if (ShopHelper.isLogin(this))
                    followStore(mFollowBtn.isSelected());
                break;
            case R.id.store_category_search:
                String key = mSearchEt.getText().toString();
                // Only the trimmed text is checked for emptiness, but the untrimmed text is sent.
                // For example, " shoes " is passed on with its spaces, while "   " shows the
                // empty-keyword toast.
                if (!TextUtils.isEmpty(key.trim())) {
                    startActivity(new Intent(StoreCategoryActivity.this, StoreGoodsListFragmentManager.class).putExtra("keyword", key).putExtra("storeId", storeId));
                } else {
                    TToast.showShort(this, "关键字不能为空");
                }
                break;
        }
    }

    private void remoteData() {
        String url = "https://api.shop.example/api/store/category?storeId=" + storeId;
        // The user's token goes along as a request parameter, so the response can report whether
        // this user follows the store.
        OkHttpUtil.Param param = new OkHttpUtil.Param("token", application.getToken());
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String json) {
                // The response can arrive after the views were unbound. In that case the fields
                // are null and nothing is updated.
                if (mFollowBtn == null)
                    return;
                List<StoreLabel> labelList = JsonUtil.toBean(json, "storeCategoryList", new TypeToken<List<StoreLabel>>() {
                }.getType());
                // The category list is set only while the follow button is still disabled, meaning
                // on the first response. Reloads after a follow toggle therefore do not insert a
                // second "all" label or reset the list.
                if (labelList != null && !mFollowBtn.isEnabled()) {
                    // The virtual "all" entry carries the store id and an empty list and is placed
                    // at index 0. The click handler relies on that position.
                    labelList.add(0, new StoreLabel("全部商品", Integer.parseInt(storeId),new ArrayList<>()));
                    mAdapter.setNewData(labelList);
                }

                StoreInfo info = JsonUtil.toBean(json, "storeInfo", new TypeToken<StoreInfo>() {
                }.getType());
                StoreMobile storeMobile = JsonUtil.toBean(json, "storeMobile", new TypeToken<StoreMobile>() {
                }.getType());
                // Only an isFavorite value of 1 shows the store as followed. Any other value shows
                // the follow image.
                int favorites = JsonUtil.toInteger(json, "isFavorite");
                mFollowBtn.setEnabled(true);
                setFollowBtn(favorites == 1);
                // The banner and the store details are each optional in the response. Whichever
                // part is missing leaves its views unchanged.
                if (storeMobile != null) {
                    LoadImage.loadRemoteImg(context, mStoreBgIv, storeMobile.getStoreBannerUrl());
                }
                if (info != null) {
                    mStoreGradeTv.setText(info.getGradeName());
                    mNameTv.setText(info.getStoreName());
                    // The text is the store's collect count followed by the fans suffix, for
                    // example "120粉丝".
                    mFansNumTv.setText(String.format("%s粉丝", info.getStoreCollect()));
                    LoadImage.loadRemoteImg(context, mLogoIv, info.getStoreAvatarUrl());
                }

            }
        }, param);
    }

    /**
     * isFollow is the current state. The request passes !isFollow, so a followed store is
     * unfollowed and an unfollowed one is followed.
     */
    private void followStore(boolean isFollow) {
        showProgressDialog();
        HttpUtils.getInstance().followStore(!isFollow, Integer.parseInt(storeId), new BeanCallback<String>() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress dialog shown before the request is dismissed here, after the base
                // class has handled the raw response.
                dismissProgressDialog();
            }

            @Override
            public void response(String json) {
                ToastUtils.show(isFollow ? "已取消关注" : "已关注店铺");
                // The button is flipped right away, and remoteData then reloads the fan count and
                // the follow state from the server.
                setFollowBtn(!isFollow);
                remoteData();

            }
        });
    }

}

/*
 * Shows promotion posters grouped by category. onCreate builds a QR code for the member's
 * registration link, sets up a horizontal carousel that scales items, and requests the poster
 * list. The response adds one tab per category and shows the first category's posters; picking a
 * tab swaps the adapter's data and toggles the empty view. Tapping a poster or the share button
 * opens a preview dialog over mPosterList, which tab selection keeps in step with the visible
 * category. The view fields are null after onDestroy, and the network callbacks check for that.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.List;

import net.selrozo.b2b2c.android.adapter.PosterAdapter;
import net.selrozo.b2b2c.android.bean.PosterBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.ShareImagePreviewDialog;
import net.selrozo.b2b2c.android.libzxing.encoding.EncodingUtils;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.UIUtils;

/**
 * 海报
 */
public class PosterActivity extends AppCompatActivity {

    FrameLayout mShareLayout;
    TabLayout mTabLayout;
    TextView mEmptyView;
    DiscreteScrollView mPosterRv;

    private PosterAdapter mPosterAdapter;
    /**
     * Holds the posters of the selected category; the preview dialog reads it, so it must be
     * replaced whenever the tab changes.
     */
    private List<PosterBean.Poster> mPosterList;
    private List<PosterBean> mPosterCategoryList;
    private Bitmap mPosterBitmap;
    /**
     * Built once in onCreate and shared by the adapter and by every preview dialog.
     */
    private Bitmap mQrImage;
    /**
     * The member id is appended directly to this link, e.g. member id 42 gives a link ending in
     * memberId=42.
     */
    private static String qrUrl = "https://api.mall.example/wap/tmpl/member/register_mobile.html?partnerBol=true&memberId=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
        ButterKnife.bind(this);

        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        // Makes a 400 by 400 QR image of the registration link with the logo passed in; it is made
        // before getData so it exists by the time the adapter is created.
        mQrImage = EncodingUtils.createQRImage(qrUrl + MyShopApplication.getInstance().getMemberID(), 400, 400, logo);

        mPosterRv.setOrientation(DSVOrientation.HORIZONTAL);
        mPosterRv.setItemTransitionTimeMillis(150);
        mPosterRv.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
        getData();
    }

    /**
     * 获取海报
     */
    private void getData() {
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/distributor/getApiPosterListNew", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                // mPosterRv is null after ButterKnife.unbind in onDestroy, so a response that
                // arrives after the activity is gone is dropped.
                if (TextUtils.isEmpty(result) || mPosterRv == null) {
                    return;
                }

                // Parses the array under the "apiPosterItems" key into one PosterBean per
                // category.
                List<PosterBean> posterList = JsonUtil.toBean(
                        result,
                        "apiPosterItems",
                        new TypeToken<List<PosterBean>>() {
                        }.getType());
                // With no categories only the empty view is shown; the share layout is never made
                // visible on this path.
                if (posterList == null || posterList.isEmpty()) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mPosterRv.setVisibility(View.GONE);
                    return;
                }

                mPosterCategoryList = posterList;

                for (PosterBean posterBean : mPosterCategoryList) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(posterBean.posterName));
                }
                UIUtils.reflex(mTabLayout);
                // The listener is attached after the tabs are added, so the automatic selection of
                // the first added tab does not reach it; the first category is loaded explicitly
                // below instead.
                mTabLayout.addOnTabSelectedListener(mTabSelectedListener);
                mShareLayout.setVisibility(View.VISIBLE);
                // The first category is shown by default, matching the tab TabLayout selects
                // first.
                mPosterList = mPosterCategoryList.get(0).itemList;
                mPosterAdapter = new PosterAdapter(mPosterList);
                mPosterAdapter.setQrBitmap(mQrImage);
                mPosterAdapter.setOnPosterClickListener(onPosterClickListener);
                mPosterRv.setAdapter(mPosterAdapter);
                // A first category with no posters still gets an adapter, but the carousel and
                // share button give way to the empty view.
                if (mPosterList == null || mPosterList.isEmpty()) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mPosterRv.setVisibility(View.GONE);
                    mShareLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String result) {
                super.fail(result);
                // Same guard against a callback after unbinding as in response.
                if (mEmptyView == null) {
                    return;
                }

                mEmptyView.setVisibility(View.VISIBLE);
                mPosterRv.setVisibility(View.GONE);
            }
        }, new OkHttpUtil.Param("token", MyShopApplication.getInstance().getToken()));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.poster_back:
                finish();
                break;
            case R.id.poster_share_layout:
                // The adapter only exists after a successful response, so share does nothing
                // before posters load.
                if (mPosterAdapter == null) {
                    return;
                }
                // Passing true lets the dialog offer sharing for the carousel's current index,
                // while poster taps pass false.
                showPreviewDialog(mPosterRv.getCurrentItem(), true);
                break;
        }
    }

    private PosterAdapter.OnPosterClickListener onPosterClickListener = (view, data) -> showPreviewDialog(data, false);

    private TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab positions match indexes in mPosterCategoryList because the tabs were added in
            // list order.
            mPosterList = mPosterCategoryList.get(tab.getPosition()).itemList;
            mPosterAdapter.setData(mPosterList);
            // Unlike the first load, this branch also restores visibility, so going from an empty
            // category back to a full one shows the carousel and share button again.
            if (mPosterList == null || mPosterList.isEmpty()) {
                mEmptyView.setVisibility(View.VISIBLE);
                mPosterRv.setVisibility(View.GONE);
                mShareLayout.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mPosterRv.setVisibility(View.VISIBLE);
                mShareLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * 显示预览
     *
     * @param data   当前index
     * @param isRand 是否可以分享
     */
    private void showPreviewDialog(int data, boolean isRand) {
        // The dialog gets the current category's list, the start index and the shared QR image.
        ShareImagePreviewDialog previewDialog = new ShareImagePreviewDialog(this, mPosterList, data, mQrImage);
        previewDialog.setShowShare(isRand);
        previewDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields that the network callbacks test.
        ButterKnife.unbind(this);
        if (mPosterBitmap != null) {
            mPosterBitmap.recycle();
            mPosterBitmap = null;
        }
    }
}

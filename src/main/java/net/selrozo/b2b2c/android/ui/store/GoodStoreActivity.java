/*
 * Shows one special page. onCreate reads the special id from the intent and fetches that page's
 * JSON. The response fills the content layout from its "itemList" array and parses its "special"
 * object into mShareText. Only a parsed share text makes the share button visible. Tapping share
 * builds a link from the special id and the member id and opens a share dialog with mShareText's
 * texts and image, so the click depends on the earlier response.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.SpecialShareText;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.home.HomeShowViewHelper;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;

public class GoodStoreActivity extends BaseActivity {
    @Bind(R.id.good_store_title_bg)
    FrameLayout mTitleBg;
    @Bind(R.id.good_store_content)
    AddViewLinearLayout mContentLayout;
    @Bind(R.id.good_store_share)
    ImageView shareBtn;
    /**
     * Intent extra key for the special id; without that extra, getIntExtra falls back to 0 and the
     * request is sent with specialId=0.
     */
    public static final String ID = "id";
    private int specialId;
    private SpecialShareText mShareText;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_good_store);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        specialId = getIntent().getIntExtra(ID, 0);
        // The title background is passed to ImmersionBar as the title bar so it is laid out
        // against the status bar.
        ImmersionBar.with(this).titleBar(mTitleBg).init();
        getData();

    }

    private void getData() {
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/special?specialId=" + specialId + "&token=" + application.getToken(), new BeanCallback<String>() {
            @Override
            public void response(String result) {
                // The callback can arrive after the views have been unbound; a null shareBtn means
                // they are gone, so nothing is touched.
                if (shareBtn == null) return;
                List<ApiSpecialItem> list = JsonUtil.toBean(result,"itemList", new TypeToken<List<ApiSpecialItem>>() {
                }.getType());
                // mShareText keeps the last parsed value, which onClick later reads.
                mShareText = JsonUtil.toBean(result,"special", new TypeToken<SpecialShareText>() {
                }.getType());
                if (mShareText != null) {
                    shareBtn.setVisibility(View.VISIBLE);
                }
                // Without an item list the content area stays empty, but a share text still shows
                // the share button.
                if (list != null) {
                    HomeLoadDataHelper.indgeJump(new HomeShowViewHelper(context, mContentLayout, null), list, true, null);
                }
            }
        });

    }


    @OnClick(R.id.good_store_share)
    void onClick() {
        String url = "https://api.shop.example/wap/storeCollect.html?specialId=" + specialId + "&memberId=" + application.getMemberID();
        // mShareText is dereferenced without a check, which relies on the button being shown only
        // after a share text was parsed.
        UMImage imgage = new UMImage(this, mShareText.shareImage);
        new ShareDialog(this, mShareText.shareMainText, mShareText.shareViceText, url, imgage, null).show();
    }
}

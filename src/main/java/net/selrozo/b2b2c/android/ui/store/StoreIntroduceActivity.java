/*
 * Shows a store's introduction page: one POST fetches the store info, banner, follow state and
 * rating comparison, and the reply fills the views. onCreate sets up the immersive status bar
 * around the title frame, disables the follow button and starts getData; the response enables the
 * button again once the follow state is known. Clicks arrive through the binder. The follow button
 * toggles the state through followStore, which on success flips the icon and reloads the page
 * data. The phone row dials the store, and the two licence rows open StoreCertificatesActivity.
 * storeId and storeInfo are shared between the load and the click handlers.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RTextView;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.EvaluateStoreVo;
import net.selrozo.b2b2c.android.bean.StoreInfo;
import net.selrozo.b2b2c.android.bean.StoreIntroduceVO;
import net.selrozo.b2b2c.android.bean.StoreMobile;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class StoreIntroduceActivity extends BaseActivity {

    @Bind(R.id.store_introduce_title)
    FrameLayout mTitleBg;
    @Bind(R.id.store_introduce_logo)
    ImageView imgStore;
    @Bind(R.id.store_info_banner)
    ImageView mStoreBgIv;
    @Bind(R.id.store_introduce_grade)
    RTextView mStoreGradeTv;
    @Bind(R.id.store_introduce_follow)
    ImageView mFollowBtn;
    @Bind(R.id.store_introduce_name)
    TextView textStoreName;
    @Bind(R.id.store_introduce_fans_num)
    TextView textFans;
    @Bind(R.id.textInfo)
    TextView textInfo;
    @Bind(R.id.textFuwu)
    TextView textFuwu;
    @Bind(R.id.textW)
    TextView textW;
    @Bind(R.id.llZy)
    LinearLayout llZy;
    @Bind(R.id.textZy)
    TextView textZy;
    @Bind(R.id.llCompanyAddr)
    LinearLayout llCompanyAddr;
    @Bind(R.id.textComPanyAddr)
    TextView textComPanyAddr;
    @Bind(R.id.textComPanyTime)
    TextView textComPanyTime;
    @Bind(R.id.llStorePhone)
    LinearLayout llStorePhone;
    @Bind(R.id.textPhone)
    TextView textPhone;
    @Bind(R.id.rlBusinessLicence)
    RelativeLayout rlBusinessLicence;
    @Bind(R.id.rlFoodCirculationPermit)
    RelativeLayout rlFoodCirculationPermit;

    private int isCollect;
    /**
     * Read from the Intent in getData and reused by followStore and by both certificate screens.
     */
    private int storeId;
    private StoreIntroduceVO storeIntroduceVO;

    /**
     * Replaced on each load. doClick reads its phone number, but the phone row only becomes
     * visible after initView has run with a non-null storeInfo.
     */
    private StoreInfo storeInfo;
    private EvaluateStoreVo evaluateStoreVo;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_store_introduce);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .titleBar(mTitleBg)
                .init();
        // Stays disabled until the response says whether the store is already followed, so a tap
        // cannot toggle from an unknown state.
        mFollowBtn.setEnabled(false);
        getData();
    }

    private void getData() {
        // A missing extra falls back to store 1.
        storeId = getIntent().getIntExtra("storeId", 1);
        Map<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("storeId", storeId + "");
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/store/introduce", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // A null mFollowBtn means unbind has already cleared the views, so a response that
                // arrives late is ignored.
                if (mFollowBtn == null) {
                    return;
                }
                // Each bean is read from its own top-level key of the same JSON reply.
                storeInfo = JsonUtil.toBean(data, "storeInfo", new TypeToken<StoreInfo>() {}.getType());
                StoreMobile storeMobile = JsonUtil.toBean(data, "storeMobile", new TypeToken<StoreMobile>() {}.getType());
                // A value of 1 means followed; any other value shows the unfollowed icon.
                int isFavorite = JsonUtil.toInteger(data, "isFavorite");
                evaluateStoreVo = JsonUtil.toBean(data, "evaluateStoreVo", new TypeToken<EvaluateStoreVo>() {}.getType());

                mFollowBtn.setEnabled(true);
                setFollowBtn(isFavorite == 1);

                if (storeMobile != null) {
                    LoadImage.loadRemoteImg(context, mStoreBgIv, storeMobile.getStoreBannerUrl());
                }
                // initView reads from both beans, so it runs only when both are present; otherwise
                // the text views keep their layout defaults.
                if (null != storeInfo && null != evaluateStoreVo) {
                    initView(storeInfo, evaluateStoreVo);
                }
            }
        }, map);
    }

    /**
     * The selected state doubles as the stored follow flag, because doClick reads it back through
     * isSelected. The icon and the flag must therefore change together.
     */
    private void setFollowBtn(boolean selected) {
        mFollowBtn.setSelected(selected);
        mFollowBtn.setImageResource(selected ? R.drawable.store_introduce_followed : R.drawable.store_info_follow);
    }

    private void initView(StoreInfo storeInfo, EvaluateStoreVo evaluateStoreVo) {
        LoadImage.loadRemoteImg(this, imgStore, storeInfo.getStoreAvatarUrl());
        textStoreName.setText(storeInfo.getStoreName());
        mStoreGradeTv.setText(storeInfo.getGradeName());
        // Shows the collect count followed by the fans suffix.
        textFans.setText(String.format("%s粉丝", storeInfo.getStoreCollect()));
        // An arrow of "low" colours the line green (0xFF71D30A) and anything else red
        // (0xFFFF4A42). The text is the score, then the peer comparison title, then the rate; the
        // next two ratings follow the same pattern.
        textInfo.setTextColor(evaluateStoreVo.getDesEvalArrow().equals("low") ? 0xFF71D30A : 0xFFFF4A42);
        textInfo.setText(evaluateStoreVo.getStoreDesEval() + " 与同行业" + evaluateStoreVo.getDesEvalTitle() + "  " + evaluateStoreVo.getDesEvalRate());
        textFuwu.setTextColor(evaluateStoreVo.getServiceEvalArrow().equals("low") ? 0xFF71D30A : 0xFFFF4A42);
        textFuwu.setText(evaluateStoreVo.getStoreServiceEval() + " 与同行业" + evaluateStoreVo.getServiceEvalTitle() + "  " + evaluateStoreVo.getServiceEvalRate());
        textW.setTextColor(evaluateStoreVo.getDeliveryEvalArrow().equals("low") ? 0xFF71D30A : 0xFFFF4A42);
        textW.setText(evaluateStoreVo.getStoreDeliveryEval() + " 与同行业" + evaluateStoreVo.getDeliveryEvalTitle() + "  " + evaluateStoreVo.getDeliveryEvalRate());

        // These rows are only ever made visible here and never hidden again, so a reload cannot
        // hide a row that an earlier load showed.
        if (!Common.isEmpty(storeInfo.getCompanyArea())) {
            llCompanyAddr.setVisibility(View.VISIBLE);
            textComPanyAddr.setText(storeInfo.getCompanyArea());
        }
        textComPanyTime.setText(storeInfo.getStoreCreateTime());
        if (!Common.isEmpty(storeInfo.getStoreZy())) {
            llZy.setVisibility(View.VISIBLE);
            textZy.setText(storeInfo.getStoreZy());
        }
        // A flag of 1 shows the row; any other value leaves its visibility as the layout set it.
        if (storeInfo.getHasBusinessLicence() == 1) {
            rlBusinessLicence.setVisibility(View.VISIBLE);
        }
        if (storeInfo.getHasFoodCirculationPermit() == 1) {
            rlFoodCirculationPermit.setVisibility(View.VISIBLE);
        }
        //店铺电话
        if (!Common.isEmpty(storeInfo.getStorePhone())) {
            llStorePhone.setVisibility(View.VISIBLE);
            textPhone.setText(storeInfo.getStorePhone());
        }
    }

    /**
     * Sends type "business" with storeId; foodCirculationPermitClick sends "food" instead.
     */
    public void businessLicenceClick(View view) {
        Intent intent = new Intent(this, StoreCertificatesActivity.class);
        intent.putExtra("type", "business");
        intent.putExtra("storeId", storeId);
        startActivity(intent);
    }

    public void foodCirculationPermitClick(View view) {
        Intent intent = new Intent(this, StoreCertificatesActivity.class);
        intent.putExtra("type", "food");
        intent.putExtra("storeId", storeId);
        startActivity(intent);
    }

    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llStorePhone:
                ShopHelper.call(this, storeInfo.getStorePhone());
                break;
            case R.id.store_introduce_follow:
                // Checks login first. When logged in, the current selected state is passed so that
                // followStore requests the opposite state.
                if (ShopHelper.isLogin(this))
                    followStore(mFollowBtn.isSelected());
                break;
        }
    }

    private void followStore(boolean isFollowed) {
        showProgressDialog();
        // The first argument is the desired new state: a followed store (true) sends false to
        // unfollow.
        HttpUtils.getInstance().followStore(!isFollowed, storeId, new BeanCallback<String>() {
            @Override
            public void response(String s) {
                // The icon flips at once, and getData then reloads so the fan count reflects the
                // change and the follow state is re-applied from the server.
                ToastUtils.show(!isFollowed ? "已关注店铺" : "已取消关注");
                setFollowBtn(!isFollowed);
                getData();
            }

            @Override
            public void onResponse(String s, int errorCode) {
                super.onResponse(s, errorCode);
                // Hides the dialog that followStore opened, after the callback's default handling
                // has run.
                dismissProgressDialog();
            }
        });
    }

}

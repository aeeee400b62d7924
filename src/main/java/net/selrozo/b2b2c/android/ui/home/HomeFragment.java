/*
 * Runs the home screen: it fetches a list of floors from the server and shows one SpecialFragment
 * per floor in a ViewPager with a tab strip. init starts three independent async requests (install
 * statistic, hot search keyword, floor data), and the floor response feeds setData, which builds
 * the fragments and the pager adapter. The tab listener, the floor popup listener and goToTop all
 * move lastPosition together with the isSelected flags on the Floor objects. Header clicks go
 * through onClick, and the scanner's result comes back in onActivityResult, which routes it by URL
 * content to goods, group or share pages, to an exchange-code submission, or to the browser.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import net.selrozo.b2b2c.android.base.BaseFragment;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.Floor;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.bean.SweepCode;
import net.selrozo.b2b2c.android.common.PermissionHelper;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.libzxing.activity.CaptureActivity;
import net.selrozo.b2b2c.android.ui.dialog.CodeExchangeResultDialog;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.ui.dialog.HomeFloorExpandDialog;
import net.selrozo.b2b2c.android.ui.equity.SignInActivity;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.good.SearchGoodActivity;
import net.selrozo.b2b2c.android.ui.group.GroupDetailActivity;
import net.selrozo.b2b2c.android.ui.group.GroupShareActivity;
import net.selrozo.b2b2c.android.ui.message.ChatListActivity;
import net.selrozo.b2b2c.android.ui.message.MessageHelper;
import net.selrozo.b2b2c.android.ui.vip.GetVipActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.HomeTabLayout;

public class HomeFragment extends BaseFragment {
    /** Home page data cached by the hash of its url, shared with the recommend tab. */
    public static HashMap<Integer, String> mHomeDatas = new HashMap<>();

    /**
     * The view fields are package-private so that the generated ViewBinder in this package can
     * assign them, and they are null again after unbind.
     */
    LinearLayout mTitleLayout;
    TextView mSearchTv;
    TextView mMsgNumTv;
    LinearLayout mTabBg;
    HomeTabLayout mTabLayout;
    ViewPager mVp;

    /**
     * Index of the floor currently marked selected; every path that changes the page clears the
     * isSelected flag at this index before setting the new one.
     */
    private int lastPosition = 0;
    /**
     * Stays null until the floor response arrives; the adapter reports zero pages until then.
     */
    private List<Floor> mFloorData;
    /**
     * Parallel to mFloorData by index: setData appends one fragment per floor in the same order,
     * and the adapter serves page i from here.
     */
    private List<SpecialFragment> mFragments = new ArrayList<>();
    private HomeFloorExpandDialog mExpandDialog;
    private SpecialFragmentAdapter mAdapter;
    /**
     * showWord is the hint shown in the search bar, and keyWord is the value handed to the search
     * screen; both stay null until the keyword response arrives.
     */
    private String showWord, keyWord;
    private CustomProgressDialog mProgressDialog;//提交码时的进度对话框

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        initStatusBar();

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The old floor is cleared before the new one is set, so when position equals
                // lastPosition the same floor ends up selected rather than cleared.
                mFloorData.get(lastPosition).isSelected = false;
                mFloorData.get(position).isSelected = true;
                lastPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void init() {
        installStat();

        getKeyWords();

        //获取楼层信息
        String remoteUrl = "https://api.shop.example/api/index/2020?token=" + mApp.getToken();
        OkHttpUtil.getAsyn(getActivity(), remoteUrl, new BeanCallback<String>() {
            @Override
            public void response(String jsonData) {
                // The response can arrive after the view has been unbound and its fields nulled,
                // so it is dropped rather than touching missing views.
                if (mTabLayout == null) return;
                setData(jsonData);
            }
        });
    }

    /**
     * The payload is parsed in two stages: the "itemList" array is read first, then the first
     * item's itemData, which is itself a JSON string, is parsed again into ItemData. An empty or
     * missing list leaves the screen without pages.
     */
    private void setData(String json) {
        Type type = new TypeToken<List<ApiSpecialItem>>() {
        }.getType();
        List<ApiSpecialItem> itemList = (List<ApiSpecialItem>) JsonUtil.toBean(json, "itemList", type);
        if (itemList == null || itemList.isEmpty()) return;
        String itemData = itemList.get(0).getItemData();
        ItemData data = (ItemData) JsonUtil.toBean(itemData, new TypeToken<ItemData>() {
        }.getType());
        mFloorData = data.getFloors();
        int floorCount = mFloorData.size();
        for (Floor floor : mFloorData) {
            mFragments.add(SpecialFragment.newInstance(floor.specialId));
        }

        // Example: three floors give three pages with the tab bar shown, while a single floor
        // gives one page with the tab bar hidden.
        mTabBg.setVisibility(floorCount <= 1 ? View.GONE : View.VISIBLE);
        // The child fragment manager is used because the pages are nested inside this fragment.
        mAdapter = new SpecialFragmentAdapter(getChildFragmentManager());
        mVp.setAdapter(mAdapter);
        mTabLayout.setViewPager(mVp);
        int floorId = data.getFloorId();
        // floorId is used as a tab index here; a value of zero or less leaves the pager on its
        // first page.
        if (floorId > 0) mTabLayout.setCurrentTab(floorId);
        // The floor the pager opens on starts out selected, matching lastPosition.
        lastPosition = mVp.getCurrentItem();
        // Guards the lookup when the server returns an empty floor list.
        if (!mFloorData.isEmpty()) mFloorData.get(lastPosition).isSelected = true;
    }

    /**
     * Reports the install only while the app is not flagged as installed, and sets the flag only
     * after a response, so a failed request is retried on a later init.
     */
    private void installStat() {
        //安装统计
        if (!mApp.isInstalled()) {
            String remoteUrl = "https://api.shop.example/api/app/stat/install?clientType=android";
            OkHttpUtil.getAsyn(getActivity(), remoteUrl, new BeanCallback<String>() {
                @Override
                public void response(String jsonData) {
                    mApp.setInstalled(true);
                }
            });
        }
    }

    private void getKeyWords() {
        //热词
        String remoteUrl = "https://api.shop.example/api/search/hot/keyword";
        OkHttpUtil.getAsyn(getActivity(), remoteUrl, new BeanCallback<String>() {
            @Override
            public void response(String jsonData) {
                // The words are stored before the view check, so a tap on the search bar can still
                // pass them along if they arrived while the view was gone.
                showWord = JsonUtil.toString(jsonData, "keywordName");
                keyWord = JsonUtil.toString(jsonData, "keywordValue");
                if (mSearchTv == null) return;
                // Shows a fixed placeholder when the server sends no display word.
                mSearchTv.setText(TextUtils.isEmpty(showWord) ? "请输入关键词" : showWord);
            }
        });
    }

    /**
     * 重新显示时重新设置状态栏
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initStatusBar();
        }
    }

    /**
     * titleBar offsets mTitleLayout below the status bar, and the navigation bar is set to white
     * with dark icons; this runs again whenever the fragment is shown.
     */
    private void initStatusBar() {
        ImmersionBar.with(this)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .titleBar(mTitleLayout)
                .init();
    }

    /**
     * Receives all six header clicks bound by the ViewBinder. Actions that need an account do
     * nothing unless ShopHelper.isLogin returns true.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_scan:
                // When the camera permission is missing, onRequestPermissionsResult opens the
                // scanner once USE_CAMERA is granted.
                if (PermissionHelper.checkCameraPermission(getContext())) {
                    if (ShopHelper.isLogin(getContext())) {
                        startActivityForResult(new Intent(getContext(), CaptureActivity.class), 0);
                    }
                }
                break;
            case R.id.home_sign_in:
                if (ShopHelper.isLogin(getContext())) {
                    startActivity(new Intent(getContext(), SignInActivity.class));
                }
                break;
            case R.id.home_search_bg:
                startActivity(new Intent(getActivity(), SearchGoodActivity.class)
                        .putExtra("keyword", keyWord)
                        .putExtra("showWord", showWord));
                break;
            case R.id.home_msg_bg:
                if (ShopHelper.isLogin(getContext())) {
                    // Clears the launcher icon badge count before the chat list opens.
                    ShortcutBadger.removeCount(getContext());
                    startActivity(new Intent(getActivity(), ChatListActivity.class));
                }
                break;
            case R.id.home_arrow:
                // The popup is anchored under the title bar and lists the floors; its item clicks
                // go to onFloorItemClickListener, which relies on mExpandDialog being the popup
                // shown here.
                mExpandDialog = (HomeFloorExpandDialog) new XPopup.Builder(getContext())
                        .atView(mTitleLayout)
                        .asCustom(new HomeFloorExpandDialog(getContext(), mFloorData, onFloorItemClickListener));
                mExpandDialog.show();
                break;
            case R.id.home_category:
                //分类
                startActivity(new Intent(getContext(), MenuActivity.class));
                break;
        }
    }

    /**
     * Handles a floor picked in the popup. Picking the current floor returns early and leaves the
     * popup open. Example: with lastPosition 0, picking item 2 closes the popup, moves the pager
     * to page 2, clears floor 0, selects floor 2 and sets lastPosition to 2.
     */
    private BaseQuickAdapter.OnItemClickListener onFloorItemClickListener = (adapter, view, position) -> {
        //之前点的是当前楼层，无需变换Fragment
        if (lastPosition == position) return;
        mExpandDialog.dismiss();
        mExpandDialog = null;

        mTabLayout.setCurrentTab(position);

        mFloorData.get(lastPosition).isSelected = false;
        mFloorData.get(position).isSelected = true;
        lastPosition = position;
    };

    /**
     * A first call from another floor jumps back to floor 0; a call made while already on floor 0
     * scrolls the first page to its top instead.
     */
    public void goToTop() {
        if (lastPosition != 0) {
            mTabLayout.setCurrentTab(0);
            lastPosition = 0;
        } else {
            if (!mFragments.isEmpty()) mFragments.get(0).goToTop();
        }
    }

    /**
     * 更新未读消息数目
     */
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the unread message badge on every resume, so a count changed on another screen
        // shows up when the user comes back.
        MessageHelper.postUnreadMessageCount(getContext(), mMsgNumTv);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || data.getExtras() == null) {
            return;
        }
        Bundle extras = data.getExtras();
        String scanResult = extras.getString("result");

        Log.d("HomeFragment", "onActivityResult: scanResult = " + scanResult);
        if (scanResult == null) {
            return;
        }
        // Example: a code ending in "product_detail.html?commonId=12" opens the goods detail for
        // 12. A missing or non-numeric commonId makes Integer.valueOf throw, and the code then
        // goes to openWebUrl.
        if (scanResult.contains("product_detail.html?commonId=")) {
            Intent intent;
            try {
                Uri uri = Uri.parse(scanResult);
                Integer commonId = Integer.valueOf(uri.getQueryParameter("commonId"));
                Integer distributionGoodsId = 0;
                if (scanResult.contains("distributionGoodsId=")) {
                    distributionGoodsId = Integer.valueOf(uri.getQueryParameter("distributionGoodsId"));
                }
                intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("commonId", commonId);
                startActivity(intent);
            } catch (Exception e) {
                openWebUrl(scanResult);
            }
        } else if (scanResult.contains("group_detail.html?commonId=")) {
            Intent intent;
            try {
                Uri uri = Uri.parse(scanResult);
                Integer commonId = Integer.valueOf(uri.getQueryParameter("commonId"));
                // Only a positive id opens the group page; zero or a negative id does nothing.
                if (commonId != null && commonId > 0) {
                    intent = new Intent(getContext(), GroupDetailActivity.class);
                    intent.putExtra("commonId", commonId);
                    startActivity(intent);
                }
            } catch (Exception e) {
                openWebUrl(scanResult);
            }
        } else if (scanResult.contains("group_share.html?goId=")) {
            Intent intent;
            try {
                Uri uri = Uri.parse(scanResult);
                Integer goId = Integer.valueOf(uri.getQueryParameter("goId"));
                // Same rule as the group detail: goId must be positive, and a missing or
                // non-numeric value falls to openWebUrl.
                if (goId.intValue() > 0) {
                    intent = new Intent(getContext(), GroupShareActivity.class);
                    intent.putExtra("goId", goId);
                    startActivity(intent);
                }
            } catch (Exception e) {
                openWebUrl(scanResult);
            }
        } else {
            System.out.println("----------------- " + scanResult);
            // Scanned text that is not an http or https link is ignored without feedback.
            if (scanResult.startsWith("http://") || scanResult.startsWith("https://")) {
                // Only an exact match with this fixed link takes the VIP path; any other link from
                // the same site goes on to the later checks.
                if (scanResult.equals("http://a.app.qq.com/o/simple.jsp?pkgname=com.daltano.android.b2b2c")) {
                    //扫码升级至VIP通道
                    if (ShopHelper.isLogin(getContext())) {
                        startActivity(new Intent(getContext(), GetVipActivity.class));
                    }
                } else if (scanResult.contains("exchangeCode")) {
                    // The code is everything after the first '=', including any later parameters.
                    // Example: "…?exchangeCode=AB12" yields "AB12".
                    String code = scanResult.substring(scanResult.indexOf("=") + 1);
                    sweepCode(code);
                } else {
                    // Any other web link is handed to whichever app handles ACTION_VIEW.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(scanResult));
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Fallback for codes that matched a page pattern but could not be parsed: it opens the link
     * only when its scheme is http or https, in any letter case, and drops it otherwise.
     */
    private void openWebUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionHelper.USE_CAMERA) {
            if (grantResults.length < 1) {
                TToast.showShort(getContext(), "暂无法使用摄像头");
            } else {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(getContext(), CaptureActivity.class), 0);
                } else {
                    TToast.showShort(getContext(), "暂无法使用摄像头");
                }
            }
        }
    }

    /**
     * 提交兑换码
     *
     * @param code
     */
    private void sweepCode(String code) {
        if (mProgressDialog == null) {
            mProgressDialog = CustomProgressDialog.createDialog(getContext());
        }
        mProgressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", mApp.getToken());
        params.put("code", code);
        String remoteUrl = "https://api.shop.example/api/member/sweepCode";
        OkHttpUtil.postAsyn(getActivity(), remoteUrl, new BeanCallback<SweepCode>() {
            @Override
            public void response(SweepCode sweepCode) {
                mProgressDialog.dismiss();
                new XPopup.Builder(getContext())
                        .asCustom(new CodeExchangeResultDialog(getContext(), sweepCode)).show();
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                mProgressDialog.dismiss();
            }
        }, params);
    }

    /**
     * Serves pages from mFragments and titles from mFloorData. The two lists line up because
     * setData adds exactly one fragment per floor.
     */
    class SpecialFragmentAdapter extends FragmentPagerAdapter {

        SpecialFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public SpecialFragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns zero before the floor data arrives, so the pager shows no pages instead of
            // indexing an absent list.
            return mFloorData == null ? 0 : mFloorData.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFloorData.get(position).title;
        }
    }
}

/*
 * Shows the recommend page of the home screen. loadIndex takes the index JSON either from the
 * shared HomeFragment.mHomeDatas cache, keyed by INDEX_URL's hash, or from a network GET through
 * OkGo, and passes it to setData. setData parses itemList into ApiSpecialItem objects and builds
 * them into homeViewID and the banner through HomeLoadDataHelper and HomeShowViewHelper. Views are
 * bound in onCreateView, the first load is posted 500 ms after onViewCreated, and onDestroyView
 * cancels that load and unbinds. Pull-to-refresh skips the cache, scroll-edge callbacks show or
 * hide the back-to-top button, and lifecycle and visibility calls start or stop the banner and
 * text flipping.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.lazyViewPager.LazyFragmentPagerAdapter;
import net.selrozo.b2b2c.android.xrefresh.XRefreshView;
import net.selrozo.b2b2c.android.xrefresh.XScrollView;

/**
 * 推荐fragment
 */

public class RecommendFragment extends Fragment implements LazyFragmentPagerAdapter.Laziable {

    //首页数据地址，其hash也作为缓存的key
    private static final String INDEX_URL = "https://www.shop.example/api/?clientType=android";

    @Bind(R.id.sv)
    XScrollView scrollView;
    @Bind(R.id.head)
    RelativeLayout head;
    @Bind(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @Bind(R.id.top_btn)
    ImageView toTopBtn;
    @Bind(R.id.homeViewID)
    LinearLayout homeViewID;

    //banner控件
    @Bind(R.id.cycleView)
    ImageCycleView cycleView;
    /**
     * Created in initView and used without a null check in onResume and onPause, so the view must
     * be created before those callbacks run.
     */
    private HomeShowViewHelper homeHelper;//首页界面的辅助类
    /**
     * Set by pull-to-refresh so that loadIndex skips the cache. It is cleared after a successful
     * response, on a cache hit and in onDestroyView.
     */
    private boolean isRefresh;
    private HomeLoadDataHelper homeDataHelper;

    private View mRootView;
    /**
     * Holds the last datas string fetched successfully from the network, which onSaveInstanceState
     * writes under "data".
     */
    private String data;
    private Bundle mSaveState;

    /**
     * Any message runs loadIndex. In this class it only receives the delayed first-load message
     * sent from onViewCreated.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadIndex();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        mSaveState = savedInstanceState;
        mRootView = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Binding must come before initView, which uses xrefreshview, homeViewID and cycleView.
        ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Delays the first load by 500 ms. The what value 0 is not read by handleMessage.
        mHandler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        homeDataHelper = new HomeLoadDataHelper(getContext());
        //下拉刷新设置
        xrefreshview.setMoveForHorizontal(true);
        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                loadIndex();//请求网络数据
            }
        });
        xrefreshview.setOnScrollToTopLintener(new XRefreshView.OnScrollTopOrButtomListener() {
            @Override
            public void onScrollTopOrButtomListener(boolean isTop, boolean isBottom) {
                doOnBorderListener(isTop, isBottom);
            }
        });
        // Built after binding because it needs the bound homeViewID and cycleView.
        homeHelper = new HomeShowViewHelper(getActivity(), homeViewID, cycleView);
    }

    //请求网络数据
    public void loadIndex() {
        //获取数据的地址的hash作为key，去获取数据
        if (HomeFragment.mHomeDatas != null && !isRefresh && HomeFragment.mHomeDatas.size() > 0) {
            String url = INDEX_URL;
            int hashUrl = url.hashCode();
            String datas = HomeFragment.mHomeDatas.get(hashUrl);
            if (!TextUtils.isEmpty(datas)) {
                setData(datas);
                isRefresh = false;
                return;
            }
        }

        OkGo.<String>get(INDEX_URL)//
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        isRefresh = false;
                        // Only a code of 200 caches and shows the data. Any other code just ends
                        // the refresh animation, and the null check skips that step if the views
                        // were unbound before the response came back.
                        if (JsonUtil.toInteger(body, "code") == 200) {
                            String datas = JsonUtil.toString(body, "datas");
                            if (HomeFragment.mHomeDatas != null) {
                                // Stores under the same hash key that the cache lookup reads, so
                                // the next non-refresh load can use this copy.
                                HomeFragment.mHomeDatas.put(INDEX_URL.hashCode(), datas);
                            }
                            data = datas;
                            setData(datas);
                        } else {
                            if (xrefreshview == null)
                                return;
                            xrefreshview.stopRefresh();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // homeViewID serves as the check that the views are still bound, since
                        // unbind nulls all of them together.
                        if (homeViewID == null)
                            return;
                        xrefreshview.stopRefresh();
                    }
                });
    }

    private void setData(String data) {
        // Returns early once onDestroyView has unbound the views, so a late response cannot touch
        // destroyed views.
        if (homeViewID == null)
            return;
        // Clears the old sections before rebuilding, so a refresh does not add them a second time.
        // The refresh animation stops even if parsing fails below.
        homeViewID.removeAllViews();
        xrefreshview.stopRefresh();

        List<ApiSpecialItem> apiSpecialItems = (List<ApiSpecialItem>) JsonUtil.toBean(data, "itemList", new TypeToken<List<ApiSpecialItem>>() {
        }.getType());
        // A missing or unparsable itemList leaves the page empty.
        if (apiSpecialItems == null)
            return;
        HomeLoadDataHelper.indgeJump(homeHelper, apiSpecialItems, false, cycleView);
    }

    //回到顶部
    @OnClick(R.id.top_btn)
    public void gotoTop(View view1) {
        // Posting runs the scroll on the scroll view's message queue, after layout work already
        // queued there.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });
        toTopBtn.setVisibility(View.GONE);
    }

    //根据边界情况设置回到顶部按钮的显示与隐藏
    private void doOnBorderListener(boolean isTop, boolean isBottom) {
        if (toTopBtn == null)
            return;
        // Being at the bottom takes priority. If isTop and isBottom are both true the button
        // shows, it hides only at the top, and it shows anywhere in between.
        if (isBottom) {
            toTopBtn.setVisibility(View.VISIBLE);
        } else {
            if (isTop) {
                toTopBtn.setVisibility(View.GONE);
            } else {
                toTopBtn.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner and text flipping that onPause stopped.
        homeHelper.startImageCycle();
        homeHelper.startTextFlipping();
    }

    @Override
    public void onPause() {
        super.onPause();
        homeHelper.stopImageCycle();//暂停轮播
        homeHelper.stopTextFlipping();
    }

    /**
     * 设置当前fragment可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May be called before onCreateView has created homeHelper, hence the null check.
        if (homeHelper != null) {
            if (isVisibleToUser) {
                homeHelper.startImageCycle();
                homeHelper.startTextFlipping();
            } else {
                homeHelper.stopImageCycle();//暂停轮播
                homeHelper.stopTextFlipping();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only non-empty data, so a bundle from a fragment that never loaded successfully
        // has no "data" key.
        if (!TextUtils.isEmpty(data))
            outState.putString("data", data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null token removes every pending message, so a first load still waiting from
        // onViewCreated cannot run after the views are unbound.
        mHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        isRefresh = false;
    }
}

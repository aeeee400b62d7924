/*
 * Fills fl_content with either the follow list or a log-in prompt, depending on whether a
 * non-empty "TOKEN" preference exists. The choice is made again on every onResume and whenever the
 * fragment becomes visible to the user. Each time, one transaction hides both children and then
 * adds or shows the one that is needed. The list hooks of BaseScollFragment return null here, and
 * refresh and scroll requests are passed on to the child.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnPrefUtils;
import com.hn.library.utils.HnRefreshDirection;
import com.live.shoplib.ui.frag.BaseScollFragment;
import com.loopj.android.http.RequestParams;
import com.videolibrary.R;

import net.selrozo.b2b2c.android.eventbus.RefreshEvent;
import net.selrozo.b2b2c.android.ui.live.home.HomeFollowFrag;

import org.greenrobot.eventbus.EventBus;

/**
 * describe：直播的关注
 */
public class HnLiveFocusParentFrag extends BaseScollFragment {
    /**
     * Set in initView; setUserVisibleHint checks it for null because it can be called before the
     * view exists.
     */
    private FragmentManager fragmentManager; // 用于具体管理Fragment的管理器
    private FragmentTransaction fragmentTransaction; // 用于处理Fragment之间跳转的
    /**
     * Both children are created the first time they are needed, then kept and reused.
     */
    private HomeFollowFrag mHomeFollowFrag;
    private HnNotLoginFrag mNotLoginFrag;

    @Override
    protected String setTAG() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.frag_found_focus_parent;
    }

    @Override
    protected CommRecyclerAdapter setAdapter() {
        return null;
    }

    @Override
    protected String setRequestUrl() {
        return null;
    }

    @Override
    protected RequestParams setRequestParam() {
        return null;
    }

    @Override
    public void refreshComplete() {

    }

    @Override
    protected HnResponseHandler setResponseHandler(HnRefreshDirection direction) {
        return null;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentManager = getChildFragmentManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        setFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && fragmentManager != null) {
            setFragment();
        }
    }

    /**
     * 根据登录状态处理显示的Fragment
     */
    private void setFragment() {
        // A new transaction is stored in the field so the show helpers can add to it before the
        // commit.
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction); // 隐藏所有的fragment
        if (isLogin()) { // 已经登录显示关注
            showFoundFocusFrag();
        } else { // 没有登录显示登录
            showNotLoginFrag();
        }
        // commitAllowingStateLoss lets the switch happen even after the state has been saved, at
        // the cost of that change not being restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 显示发现关注内容
     */
    private void showFoundFocusFrag() {
        // On first use the child is added, and on later calls the existing instance is only shown
        // again.
        if (mHomeFollowFrag == null) {
            mHomeFollowFrag = new HomeFollowFrag();
            fragmentTransaction.add(R.id.fl_content, mHomeFollowFrag);
        } else {
            fragmentTransaction.show(mHomeFollowFrag);
        }
    }

    /**
     * 显示点击登录页面
     */
    private void showNotLoginFrag() {
        if (mNotLoginFrag == null) {
            mNotLoginFrag = new HnNotLoginFrag();
            fragmentTransaction.add(R.id.fl_content, mNotLoginFrag);
        } else {
            fragmentTransaction.show(mNotLoginFrag);
        }
    }


    /**
     * 隐藏所有fragment
     */
    private void hideFragments(FragmentTransaction ft) {
        if (null != mHomeFollowFrag) {//发现关注
            ft.hide(mHomeFollowFrag);
        }
        if (null != mNotLoginFrag) {//登录
            ft.hide(mNotLoginFrag);
        }
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(HnPrefUtils.getString("TOKEN", ""));
    }

    @Override
    public void pullToRefresh() {
        // A visible follow list is refreshed directly; otherwise a RefreshEvent is posted for
        // other subscribers to handle.
        if (mHomeFollowFrag != null && !mHomeFollowFrag.isHidden()) {
            mHomeFollowFrag.pullToRefresh();
        } else {
            EventBus.getDefault().post(new RefreshEvent());
        }
    }

    /**
     * 传递滚动View
     */
    @Override
    public View getScrollableView() {
        // The follow list is preferred even when hidden, so after a logout that leaves both
        // children in place its view is still returned.
        if (mHomeFollowFrag != null) {
            return mHomeFollowFrag.getScrollableView();
        } else if (mNotLoginFrag != null) {
            return mNotLoginFrag.getScrollableView();
        }
        return null;
    }

    /**
     * Returns the follow list once it exists, otherwise this fragment.
     */
    public BaseScollFragment getFragment() {
        if (mHomeFollowFrag != null)
            return mHomeFollowFrag;
        return this;
    }

}

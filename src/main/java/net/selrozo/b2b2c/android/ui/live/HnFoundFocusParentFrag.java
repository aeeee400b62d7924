/*
 * Hosts one of two child fragments in the fl_content container, chosen by whether a non-empty
 * "TOKEN" preference is stored. With a token it shows the followed-content fragment; without one
 * it shows the not-logged-in fragment. setFragment runs on every resume, and on every visibility
 * change once initView has created the child fragment manager. Each run is one transaction: it
 * hides whichever children exist, then adds the chosen one on first use or shows it again. A login
 * or logout between visits therefore swaps the visible child without recreating either.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hn.library.base.BaseFragment;
import com.hn.library.utils.HnPrefUtils;
import com.videolibrary.R;

/**
 * 发现--关注
 */
public class HnFoundFocusParentFrag extends BaseFragment {

    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private HnFoundFocusFrag mFoundFocusFrag ;
    private HnNotLoginFrag mNotLoginFrag ;

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.frag_found_focus_parent;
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
        // setUserVisibleHint can arrive before initView has assigned the manager, and setFragment
        // would dereference it.
        if(isVisibleToUser && fragmentManager != null){
            setFragment();
        }
    }

    @Override
    protected void initData() {

    }

    private void setFragment() {
        // The shared transaction field is what the show helpers add to, so they only work between
        // this beginTransaction and the commit below.
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        if(isLogin()){
            showFoundFocusFrag();
        }else{
            showNotLoginFrag();
        }
        // commitAllowingStateLoss does not throw if the host has already saved its state; the
        // change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showFoundFocusFrag() {
        if(mFoundFocusFrag==null){
            mFoundFocusFrag = new HnFoundFocusFrag();
            fragmentTransaction.add(R.id.fl_content, mFoundFocusFrag);
        } else {
            fragmentTransaction.show(mFoundFocusFrag);
        }
    }

    private void showNotLoginFrag() {
        if(mNotLoginFrag==null){
            mNotLoginFrag = new HnNotLoginFrag();
            fragmentTransaction.add(R.id.fl_content, mNotLoginFrag);
        } else {
            fragmentTransaction.show(mNotLoginFrag);
        }
    }

    private void  hideFragments(FragmentTransaction fragmentTransaction) {
        if(mFoundFocusFrag!=null){
            fragmentTransaction.hide(mFoundFocusFrag);
        }
        if(mNotLoginFrag!=null){
            fragmentTransaction.hide(mNotLoginFrag);
        }
    }

    /**
     * Logged in means the stored "TOKEN" string is non-empty; a missing key falls back to "" and
     * counts as logged out.
     */
    public boolean isLogin() {
        String token = HnPrefUtils.getString("TOKEN","");
        return!TextUtils.isEmpty(token);
    }


}

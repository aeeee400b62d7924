/*
 * Placeholder fragment shown to users who are not logged in. Its login button starts
 * LoginActivity. getScrollableView exposes the layout's scroll view to whatever hosts this
 * fragment. initData loads nothing.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hn.library.base.BaseFragment;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.ui.mine.LoginActivity;

/**
 * 类描述：未登录下显示界面
 */
public class HnNotLoginFrag extends BaseFragment {

    @Override
    protected void initData() {

    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRootView holds the inflated frag_not_login layout here, and the tv_login view is taken
        // from it.
        mRootView.findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        });
    }

    public View getScrollableView() {
        // Returns the view with id scroll from frag_not_login, or null if the root view has no
        // such child.
        return mRootView.findViewById(R.id.scroll);
    }

    @Override
    public int getContentViewId() {
        return R.layout.frag_not_login;
    }
}

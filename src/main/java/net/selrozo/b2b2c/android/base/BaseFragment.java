package net.selrozo.b2b2c.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.android.common.MyShopApplication;

/**
 * Base of the Java part's tab fragments: inflates getLayoutId(), binds the fragment's views, sets
 * mContext and mApp, then calls initView() and init().
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected MyShopApplication mApp;

    protected abstract int getLayoutId();

    protected abstract void init();

    protected void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        mApp = MyShopApplication.getInstance();
        initView();
        init();
        return view;
    }
}

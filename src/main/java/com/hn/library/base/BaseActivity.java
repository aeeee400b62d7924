/*
 * Gives each live-part screen a shared title bar and a fixed start-up order. onCreate sets the
 * base layout, inflates the subclass layout into its content area, binds views, applies the
 * immersion bar, and then hands over to the subclass hooks. Each activity is added to HnAppManager
 * on create and removed on destroy. One progress dialog per screen is shared by showDoing and
 * done.
 */
package com.hn.library.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hn.library.R;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.manager.HnAppManager;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.utils.HnUtils;

import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;

/**
 * Base of the live screens: the screen's layout (getContentViewId()) goes under a title bar (back,
 * title, subtitle), its views are bound, then onCreateNew(savedInstanceState) and getInitData() run.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected String TAG = getClass().getSimpleName();
    protected View mTitleBar;
    protected View mBack;
    protected TextView mTitle;
    public TextView mSubtitle;
    /**
     * Created on the first showDoing and reused after that; done and onDestroy dismiss it.
     */
    private CustomProgressDialog mDoing;

    public abstract int getContentViewId();

    public abstract void onCreateNew(Bundle savedInstanceState);

    public abstract void getInitData();

    /** Whether the screen draws a view under the status bar itself. */
    protected boolean isAddStatusView() {
        return false;
    }

    protected boolean enableImmersionBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HnAppManager.getInstance().addActivity(this);
        // The base layout supplies the title bar views and the hn_content container. The ids
        // looked up below must exist in it, or the calls made on them later throw
        // NullPointerException.
        setContentView(R.layout.hn_base_activity);
        mTitleBar = findViewById(R.id.hn_title_bar);
        mBack = findViewById(R.id.hn_back);
        mTitle = (TextView) findViewById(R.id.hn_title);
        mSubtitle = (TextView) findViewById(R.id.hn_subtitle);
        mBack.setOnClickListener(v -> finish());
        ViewGroup content = (ViewGroup) findViewById(R.id.hn_content);
        // Passing true for attachToRoot adds the subclass layout straight into hn_content.
        LayoutInflater.from(this).inflate(getContentViewId(), content, true);
        // Binding after the inflate lets ButterKnife reach views in both the title bar and the
        // subclass layout.
        ButterKnife.bind(this);
        if (enableImmersionBar()) {
            // The title bar is passed to ImmersionBar so that it stays clear of the status bar.
            ImmersionBar.with(this).titleBar(mTitleBar).init();
        }
        // The subclass hooks run last, so onCreateNew can already use bound fields, and
        // getInitData runs after onCreateNew.
        onCreateNew(savedInstanceState);
        getInitData();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Keeps the window title and the title bar's text in step.
        mTitle.setText(title);
    }

    public void setTitle(String title) {
        // Routes a String through the CharSequence overload so the title bar is updated as well.
        setTitle((CharSequence) title);
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the string resource and goes through the same path as the other overloads.
        setTitle(getString(titleId));
    }

    public void setShowBack(boolean show) {
        mBack.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowTitleBar(boolean show) {
        mTitleBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowSubTitle(boolean show) {
        mSubtitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows a progress dialog with the message until done(). */
    public void showDoing(String msg, Object tag) {
        // Does nothing once the activity is finishing, so no dialog is shown for a window that is
        // going away.
        if (isFinishing()) return;
        if (mDoing == null) mDoing = CustomProgressDialog.createDialog(this);
        mDoing.setMessage(msg);
        // Repeated calls while the dialog is showing only change its message.
        if (!mDoing.isShowing()) mDoing.show();
    }

    public void done() {
        if (mDoing != null && mDoing.isShowing()) mDoing.dismiss();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    public void setLoadViewState(int state, HnLoadingLayout layout) {
        if (layout != null) layout.setStatus(state);
    }

    public void closeRefresh(PtrClassicFrameLayout refresh) {
        if (refresh != null) refresh.refreshComplete();
    }

    /** Logged in to the live part. */
    public boolean isLogin() {
        return HnUtils.isInLoginStatus();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window is destroyed, and removes the activity from
        // HnAppManager before super.onDestroy runs.
        done();
        HnAppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}

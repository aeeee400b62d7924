package net.selrozo.b2b2c.android.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.github.nukc.stateview.StateView;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;

/**
 * Base of the Java part's screens. onCreate: setView() (the subclass sets its layout), then
 * ButterKnife.bind(this) (the screen's binder, which extends BaseActivity$$ViewBinder for the common
 * header: btnBack, tvCommonTitle, btnClear, share, rlHeader, line; all optional), then a StateView over
 * getStateViewRoot() when a subclass gives one.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected String TAG = getClass().getSimpleName();
    public Activity context;
    protected Activity activity;
    protected MyShopApplication application;
    public String rmb = "¥";
    protected CustomProgressDialog dialogWait;
    protected StateView mStateView;

    public ImageView btnBack;
    public TextView tvCommonTitle;
    public TextView btnClear;
    public ImageView ivShare;
    public View rlHeader;
    public View line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        application = MyShopApplication.getInstance();
        dialogWait = CustomProgressDialog.createDialog(this);
        setView();
        ButterKnife.bind(this);
        View stateRoot = getStateViewRoot();
        if (stateRoot != null) {
            mStateView = StateView.inject(stateRoot);
        }
    }

    /** Sets the screen's layout (setContentView). */
    protected abstract void setView();

    /** The view a loading state is laid over; null for none. */
    protected View getStateViewRoot() {
        return null;
    }

    /** Shows the title in the common header. */
    public void setCommonHeader(String title) {
        if (tvCommonTitle != null) tvCommonTitle.setText(title);
    }

    /** Shows an icon at the right of the common header, with its click. */
    public void setIconRight(int drawableRes, Runnable listener) {
        if (ivShare == null) return;
        ivShare.setImageResource(drawableRes);
        ivShare.setVisibility(View.VISIBLE);
        ivShare.setOnClickListener(v -> listener.run());
    }

    /** The header's back button. */
    public void btnBack(View view) {
        finish();
    }

    public void showProgressDialog() {
        if (dialogWait != null && !isFinishing() && !dialogWait.isShowing()) dialogWait.show();
    }

    public void dismissProgressDialog() {
        if (dialogWait != null && dialogWait.isShowing()) dialogWait.dismiss();
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}

/*
 * Shows a list of out-of-stock goods in a full-width dialog that the user can leave only through
 * its close text. onCreate inflates the layout, sizes the window to full width and content height,
 * binds the views and fills the RecyclerView from the NoGoodsBean given to the constructor. A tap
 * on close calls UIUtils.goMain(0) and dismisses. dismiss also unbinds the views, and back presses
 * and outside taps are ignored.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.adapter.NoGoodsAdapter;
import net.selrozo.b2b2c.android.bean.NoGoodsBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.util.UIUtils;

/**
 * 无货商品列表提示弹窗.
 */
public class NoGoodsDialog extends Dialog {

    private OnBackListener listener;
    private Activity activity;
    private MyShopApplication application;
    private NoGoodsBean mNoGoodsBean;

    TextView tv_close;
    RecyclerView rv;
    LinearLayout llContent;

    public NoGoodsDialog(Context context, MyShopApplication application, NoGoodsBean noGoodsBean) {
        //       用dialog的style
        super(context, R.style.CommonDialog);
        // The context must be an Activity or this cast throws ClassCastException; the activity
        // then serves the list's layout manager and adapter.
        activity = (Activity) context;
        this.application = application;
        this.mNoGoodsBean = noGoodsBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_goods_dialog);
        this.getWindow().setWindowAnimations(android.R.style.Animation); //设置窗口弹出动画
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置dialog点击外部不会消失
        setCanceledOnTouchOutside(false);
        // Runs after setContentView so the ids resolve, and before setNoVipData, which needs rv
        // bound.
        ButterKnife.bind(this);
        setNoVipData();
    }

    private void setNoVipData() {
        LinearLayoutManager layoutMananger = new LinearLayoutManager(activity);
        layoutMananger.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutMananger);
        NoGoodsAdapter noGoodsAdapter = new NoGoodsAdapter(activity);
        rv.setAdapter(noGoodsAdapter);
        // Rows come from mNoGoodsBean.getGoodsList(), so the bean must be non-null by onCreate.
        noGoodsAdapter.setDatas(mNoGoodsBean.getGoodsList());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Only the close id is handled, and any other view passed in is ignored.
            case R.id.tv_close:
                UIUtils.goMain(0);
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Unbinding follows super.dismiss, so tv_close, rv and llContent are null afterwards;
        // onCreate does not run again on a later show, so nothing rebinds them.
        super.dismiss();
        ButterKnife.unbind(this);
    }

    public void setOnBackListener(OnBackListener listener) {
        this.listener = listener;
    }

    public interface OnBackListener {
        void onBack(String s);
    }

    /**
     * Left empty so the back key does not close the dialog; with outside taps also disabled, the
     * close text is the only way out from inside the dialog.
     */
    @Override
    public void onBackPressed() {
    }
}

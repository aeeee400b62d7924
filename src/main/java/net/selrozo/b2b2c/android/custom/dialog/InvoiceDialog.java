/*
 * Shows one of four invoice panels in a single dialog, chosen by the type given to the
 * constructor: the invoice notice, the tax-number explanation, the special VAT invoice
 * confirmation, or a list of invoice categories. onCreate inflates the shared layout, binds the
 * views, sets the title and makes only the chosen panel visible. The category type also posts the
 * goods ids and session token and fills the list from the reply. setGoodsIds must be called before
 * the first show, because the request reads goodsIds when onCreate runs.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.InvoiceCategoryAdapter;
import net.selrozo.b2b2c.android.bean.InvoiceCategoryBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class InvoiceDialog extends Dialog {

    /**
     * These are the type codes onCreate compares against. Any other value leaves the title
     * untouched by this code and makes no panel visible.
     */
    public static final int TYPE_KNOW = 0;
    public static final int TYPE_EXPLAIN = 1;
    public static final int TYPE_CONFIRM = 2;
    public static final int TYPE_CATEGORY = 3;

    private int type;
    TextView mTitle;
    TextView mOkText;
    LinearLayout mKnowBg;
    NestedScrollView mExplainBg;
    LinearLayout mConfirmBg;
    RecyclerView mCategoryRv;
    /**
     * Created only when the category reply yields at least one item. Otherwise the list stays
     * without an adapter and shows nothing.
     */
    private InvoiceCategoryAdapter mCategoryAdapter;
    /**
     * Null until setGoodsIds is called. Only initRv reads it, as the goodsIds request parameter.
     */
    private String goodsIds;


    public InvoiceDialog(Context context, int type) {
        super(context, R.style.CommonDialog);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invoice);
        getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        // Binding must follow setContentView, because the lookups search the content just set.
        // Every view field is null before this line.
        ButterKnife.bind(this);
        if (type == TYPE_KNOW) {
            mTitle.setText("发票须知");
            mKnowBg.setVisibility(View.VISIBLE);
        } else if (type == TYPE_EXPLAIN) {
            mTitle.setText("发票税号说明");
            mExplainBg.setVisibility(View.VISIBLE);
        } else if (type == TYPE_CONFIRM) {
            mTitle.setText("申请开具增值税专用发票确认书");
            mOkText.setText("我同意");
            mConfirmBg.setVisibility(View.VISIBLE);
        } else if (type == TYPE_CATEGORY) {
            mTitle.setText("本单可开发票类别");
            mCategoryRv.setVisibility(View.VISIBLE);
            // Called after the list is made visible. The rows appear only once the asynchronous
            // reply arrives.
            initRv();
        }
    }

    private void initRv() {
        // The layout manager is set before the request, so the list can lay out rows as soon as an
        // adapter is attached.
        mCategoryRv.setLayoutManager(new LinearLayoutManager(getContext()));
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsIds", goodsIds);
        params.put("token", MyShopApplication.getInstance().getToken());
        OkHttpUtil.postAsyn(getContext(), "https://api.shop.example/api/member/invoice/categoryList", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // The reply comes back asynchronously. An empty reply is ignored, and a list field
                // already cleared by unbind skips the update.
                if (!TextUtils.isEmpty(response) && mCategoryRv != null) {
                    // Reads the array under the key categoryList, typed through a Gson TypeToken
                    // as a list of InvoiceCategoryBean.
                    List<InvoiceCategoryBean> datas = (List<InvoiceCategoryBean>) JsonUtil.toBean(response, "categoryList", new TypeToken<List<InvoiceCategoryBean>>() {}.getType());
                    if (datas != null && !datas.isEmpty()) {
                        mCategoryAdapter = new InvoiceCategoryAdapter(InvoiceDialog.this.getContext());
                        mCategoryAdapter.setDatas(datas);
                        mCategoryRv.setAdapter(mCategoryAdapter);
                    }
                }
            }
        }, params);
    }

    /**
     * Reached through the binder's debounced listener. Only the OK view is wired, and it closes
     * the dialog.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_invoice_ok) {
            dismiss();
        }
    }

    /**
     * Takes effect only if called before the first show, since onCreate starts the request just
     * once.
     */
    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }
}

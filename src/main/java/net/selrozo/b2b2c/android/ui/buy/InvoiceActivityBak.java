/*
 * Screen where the buyer picks an invoice type and fills in its form. Each type is one
 * InvoiceFragment page in a ViewPager: 0 is normal, 1 is electronic and 2 is VAT. Sticky EventBus
 * events supply the goods ids and any earlier invoice choice. initData then fetches the
 * invoiceable categories, passes them to every fragment and enables save. The radio group switches
 * pages, and the normal type goes through a tips dialog first. Save hands off to the fragment on
 * the current page. Close posts a "no invoice" bean and finishes the screen.
 */
package net.selrozo.b2b2c.android.ui.buy;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.InvoicePagerAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.InvoiceBean;
import net.selrozo.b2b2c.android.bean.InvoiceCategoryBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.ElectronicInvoiceDialog;
import net.selrozo.b2b2c.android.custom.dialog.InvoiceDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 管理发票信息主界面
 */
public class InvoiceActivityBak extends BaseActivity {
    /**
     * These fields are package-private so the ViewBinder in the same package can assign them in
     * bind and clear them in unbind.
     */
    @Bind(R.id.invoice_type_bg)
    RadioGroup mTypeGroup;
    @Bind(R.id.invoice_type_normal)
    RadioButton mTypeNormal;
    @Bind(R.id.invoice_type_electronic)
    RadioButton mTypeElectronic;
    @Bind(R.id.invoice_type_VAT)
    RadioButton mTypeVAT;
    @Bind(R.id.invoice_save)
    TextView mSaveBtn;
    @Bind(R.id.invoice_vp)
    ViewPager mVp;

    private InvoicePagerAdapter mInvoicePagerAdapter;
    private ElectronicInvoiceDialog mTipsDialog;
    /**
     * The list index must match both the pager position and the type numbering, because save()
     * looks up the fragment with mVp.getCurrentItem().
     */
    private List<InvoiceFragment> fragments = new ArrayList<>();

    /**
     * This field is set only by the sticky String event. If no such event was posted, it stays
     * null and initData makes no request.
     */
    private String goodsIds;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_invoice);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader( "管理发票信息");
        initView();
        // Sticky events are delivered during register. Registering after initView means
        // onInvoiceEvent finds the pager adapter and radio listener already in place. Registering
        // before initData means goodsIds is already filled.
        EventBus.getDefault().register(this);
        initData();
    }

    @Subscribe(sticky = true)
    public void onEvent(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    @Subscribe(sticky = true)
    public void onInvoiceEvent(InvoiceBean bean) {
        // An empty title counts as "no earlier invoice", so the screen shows the electronic page.
        // Otherwise invoiceType picks both the page and the checked radio; for example, 2 shows
        // page 2 with VAT checked. Checking the normal button here also fires the group listener,
        // which opens the tips dialog.
        if (TextUtils.isEmpty(bean.title)) {
            mVp.setCurrentItem(1, false);
        } else {
            mVp.setCurrentItem(bean.invoiceType, false);
            mTypeNormal.setChecked(bean.invoiceType == 0);
            mTypeElectronic.setChecked(bean.invoiceType == 1);
            mTypeVAT.setChecked(bean.invoiceType == 2);
        }
    }

    /**
     * 获取可开发票类目
     */
    private void initData() {
        // Without goods ids the save button stays disabled, because only a response below enables
        // it.
        if (TextUtils.isEmpty(goodsIds)) {
            return;
        }

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("goodsIds", goodsIds);
        dataMap.put("token", MyShopApplication.getInstance().getToken());

        // The request posts the goods ids together with the session token.
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/invoice/categoryList", new BeanCallback<String>() {
            @Override
            public void response(final String result) {
                if (TextUtils.isEmpty(result)) return;
                // If mSaveBtn is null, unbind has already run in onDestroy, so a late response
                // exits without touching any views.
                if (mSaveBtn == null) return;
                // Save is enabled as soon as any non-empty response arrives, even if the category
                // list below turns out to be empty.
                mSaveBtn.setEnabled(true);

                Type type = new TypeToken<List<InvoiceCategoryBean>>() {
                }.getType();
                // Only the "categoryList" key of the response is parsed, into the generic list
                // type captured by the TypeToken.
                List<InvoiceCategoryBean> categoryList = JsonUtil.toBean(result, "categoryList", type);
                if (categoryList == null || categoryList.isEmpty()) return;

                StringBuilder category = new StringBuilder();
                for (InvoiceCategoryBean bean : categoryList) {
                    category.append(bean.categoryName).append("、");
                }
                // Removes the trailing separator. For example, names A and B build "A、B、", which
                // becomes "A、B"; deleting one char works because "、" is a single char.
                category.delete(category.length() - 1, category.length());

                // All three fragments receive the same category text, whatever their type.
                for (InvoiceFragment fragment : fragments) {
                    fragment.setGoodsCategory(category.toString());
                }
            }
        }, dataMap);
    }


    private void initView() {
        // Save stays disabled until the category response arrives.
        mSaveBtn.setEnabled(false);
        // btnClear is checked for null before use, because it comes from BaseActivity and is
        // relabelled here as the invoice-notice button.
        if (btnClear != null) {
            btnClear.setVisibility(View.VISIBLE);
            btnClear.setText("发票须知");
            btnClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new InvoiceDialog(InvoiceActivityBak.this, 0).show();
                }
            });
        }

        //初始化FragmentViewPager
        for (int i = 0; i < 3; i++) {
            // The index passed to newInstance is the invoice type that page serves.
            fragments.add(InvoiceFragment.newInstance(i));
        }
        // A limit of 2 with three pages keeps every fragment's view alive, so form input survives
        // switching between types.
        mVp.setOffscreenPageLimit(2);
        mInvoicePagerAdapter = new InvoicePagerAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(mInvoicePagerAdapter);

        //初始化开票类型
        mVp.setCurrentItem(1, false);
        // The electronic button is checked before the listener is attached, so this default does
        // not fire onCheckedChanged.
        mTypeElectronic.setChecked(true);
        mTypeGroup.setOnCheckedChangeListener(mCheckedChangeListener);
        mTipsDialog = new ElectronicInvoiceDialog(this);
        mTipsDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Cancel re-checks electronic, which fires the group listener and moves back
                    // to page 1. Confirm shows page 0 and leaves normal checked.
                    case R.id.dialog_electronic_invoice_cancel:
                        mTypeElectronic.setChecked(true);
                        break;
                    case R.id.dialog_electronic_invoice_confirm:
                        mVp.setCurrentItem(0, false);
                        break;
                }
            }
        });
    }

    /**
     * Unlike the other two types, choosing normal does not change the page here. The tips dialog's
     * buttons decide the page.
     */
    private RadioGroup.OnCheckedChangeListener mCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
            switch (checkId) {
                case R.id.invoice_type_normal:
                    mTipsDialog.show();
                    break;
                case R.id.invoice_type_electronic:
                    mVp.setCurrentItem(1, false);
                    break;
                case R.id.invoice_type_VAT:
                    mVp.setCurrentItem(2, false);
                    break;
            }
        }
    };

    /**
     * 点击监听
     *
     * @param v
     */
    @OnClick({R.id.invoice_save, R.id.invoice_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invoice_close:
                // A fresh bean with isNeedInvoice false tells subscribers that no invoice is
                // wanted before the screen closes.
                InvoiceBean bean = new InvoiceBean();
                bean.isNeedInvoice = false;
                EventBus.getDefault().post(bean);
                finish();
                break;
            case R.id.invoice_save:
                save();
                break;
        }
    }

    /**
     * 保存发票信息
     */
    private void save() {
        // The fragment is picked by pager position, which lines up with the list order set in
        // initView.
        if (fragments != null && !fragments.isEmpty()) {
            InvoiceFragment fragment = fragments.get(mVp.getCurrentItem());
            fragment.save();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which the pending category callback checks for.
        ButterKnife.unbind(this);
        // Unregistering stops sticky and later events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}

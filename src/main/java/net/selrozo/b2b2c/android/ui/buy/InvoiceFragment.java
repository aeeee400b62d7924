/*
 * Lets the user fill in and save invoice details for an invoice kind chosen by the position
 * argument, handled here as 0, 1 or 2; it decides which form blocks are shown, how saved entries
 * are loaded and which fields are sent. After the views are bound in onViewCreated, the fragment
 * registers on the default EventBus, builds three suggestion lists and requests saved invoices for
 * personal and company titles, and the first entry of each reply becomes the default for that
 * title type. setData copies an InvoiceBean into the form and is shared by the list replies, the
 * suggestion taps, the title radio group and the sticky InvoiceBean event. save validates only
 * visible rows, posts the form and, on success, closes the host activity and posts the saved bean
 * on the bus.
 */
package net.selrozo.b2b2c.android.ui.buy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.InvoiceEnterpriseAdapter;
import net.selrozo.b2b2c.android.bean.Address;
import net.selrozo.b2b2c.android.bean.InvoiceBean;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.AddressDialog;
import net.selrozo.b2b2c.android.custom.dialog.InvoiceDialog;
import net.selrozo.b2b2c.android.ui.mine.AddressListActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvoiceFragment extends Fragment {
    RadioGroup mContentBg;
    RadioButton mContentDetail;
    RadioButton mContentCategory;
    RadioGroup mCheckBg;
    RadioButton mCheckPersonal;
    RadioButton mCheckEnterprise;

    RecyclerView mEnterpriseNameRv;
    LinearLayout mEnterpriseNameBg;
    EditText mEnterpriseNameEt;
    LinearLayout mEnterpriseTaxBg;
    EditText mEnterpriseTaxEt;
    LinearLayout mEnterpriseAddressBg;
    EditText mEnterpriseAddressEt;
    LinearLayout mEnterpriseTelephoneBg;
    EditText mEnterpriseTelephoneEt;
    LinearLayout mEnterpriseBankBg;
    EditText mEnterpriseBankEt;
    LinearLayout mEnterpriseAccountBg;
    EditText mEnterpriseAccountEt;

    RelativeLayout mReceiveInfoBg;
    EditText mReceiveInfoPhoneEt;
    EditText mReceiveInfoEmailEt;
    RecyclerView mReceiveInfoPhoneRv;
    RelativeLayout mReceiveAddressBg;
    EditText mReceiveAddressNameEt;
    EditText mReceiveAddressPhoneEt;
    TextView mReceiveAddress;
    EditText mReceiveAddressDetailEt;
    RecyclerView mReceiveAddressNameRv;
    RelativeLayout mEnterpriseBg;

    LinearLayout mFreightBg;
    TextView mCategoryTips;
    TextView mDetailTips;

    /**
     * Invoice kind read from the arguments. It selects the visible blocks in initView, the switch
     * in setData and the keys added in save, and is sent as invoiceType in both requests; it stays
     * 0 when no arguments were set.
     */
    private int position;
    //发票类型（0个人 1公司）
    private int titleType = 0;
    /**
     * The three adapters share one class and differ by the constructor's second argument (1, 0 and
     * 2 as created in initRv); each passes its tapped entry to setData.
     */
    private InvoiceEnterpriseAdapter mReceiveAddressNameAdapter;
    private InvoiceEnterpriseAdapter mEnterpriseNameAdapter;
    private InvoiceEnterpriseAdapter mReceiveInfoPhoneAdapter;

    /**
     * Last bean taken from the sticky InvoiceBean event. While it is set and its invoiceType
     * equals position, list replies no longer overwrite the form with the personal default.
     */
    private InvoiceBean mTempInvoice;
    /**
     * Address from the last Address event; only its id is reused, as an extra when opening the
     * address list.
     */
    private Address mAddress;
    /**
     * Region ids sent by save when position is not 1. They start at 0 and are replaced by the area
     * dialog or by an Address event, whichever comes last.
     */
    private int areaId1, areaId2, areaId3, areaId4;
    /**
     * First entries of the personal and company lists; the title radio group loads one of them
     * into the form. Each stays null until its reply arrives, or for good if that list is empty.
     */
    private InvoiceBean mPersonalInvoice;
    private InvoiceBean mEnterpriseInvoice;
    private List<InvoiceBean> mPersonalInvoiceList;
    private List<InvoiceBean> mEnterpriseInvoiceList;
    /**
     * Set by any String posted sticky on the default bus and handed to the dialog opened from the
     * category tip link.
     */
    private String goodsIds;
    /**
     * Content value sent when the category option is checked; it is null if setGoodsCategory was
     * never called.
     */
    private String goodsCategory;

    /**
     * Keeps the kind in the arguments bundle, which the system restores when it recreates the
     * fragment; onViewCreated reads it back.
     */
    public static InvoiceFragment newInstance(int position) {
        InvoiceFragment fragment = new InvoiceFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invoice, container, false);
    }

    /**
     * Order matters: views must be bound before initView and before register, because sticky
     * events already posted are delivered during register and their handlers write to the views.
     * The list requests come last so the adapters exist when their replies arrive.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
        }
        initView();
        EventBus.getDefault().register(this);
        initRv();
        // Both requests run concurrently and replies are handled in whatever order they arrive;
        // for position 2 the company call returns at once without a request.
        getInvoice("0");
        getInvoice("1");
    }

    private void initRv() {
        mEnterpriseNameRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mEnterpriseNameAdapter = new InvoiceEnterpriseAdapter(getContext(), 0);
        // Tapping entry pos hides this list and loads that saved invoice into the form through
        // setData; the null and empty check skips taps on a list whose data was never set.
        mEnterpriseNameAdapter.setOnItemClickListener((view, pos) -> {
            List<InvoiceBean> datas = mEnterpriseNameAdapter.getDatas();
            if (datas != null && !datas.isEmpty()) {
                mEnterpriseNameRv.setVisibility(View.GONE);
                InvoiceBean invoiceBean = datas.get(pos);
                setData(invoiceBean);
            }
        });
        mEnterpriseNameRv.setAdapter(mEnterpriseNameAdapter);
        mReceiveInfoPhoneRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mReceiveInfoPhoneAdapter = new InvoiceEnterpriseAdapter(getContext(), 2);
        mReceiveInfoPhoneAdapter.setOnItemClickListener((view, pos) -> {
            List<InvoiceBean> datas = mReceiveInfoPhoneAdapter.getDatas();
            if (datas != null && !datas.isEmpty()) {
                mReceiveInfoPhoneRv.setVisibility(View.GONE);
                InvoiceBean invoiceBean = datas.get(pos);
                setData(invoiceBean);
            }
        });
        mReceiveInfoPhoneRv.setAdapter(mReceiveInfoPhoneAdapter);

        mReceiveAddressNameRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mReceiveAddressNameAdapter = new InvoiceEnterpriseAdapter(getContext(), 1);
        mReceiveAddressNameAdapter.setOnItemClickListener((view, pos) -> {
            List<InvoiceBean> datas = mReceiveAddressNameAdapter.getDatas();
            if (datas != null && !datas.isEmpty()) {
                mReceiveAddressNameRv.setVisibility(View.GONE);
                InvoiceBean invoiceBean = datas.get(pos);
                setData(invoiceBean);
            }
        });
        mReceiveAddressNameRv.setAdapter(mReceiveAddressNameAdapter);
    }

    /**
     * Visibility by kind: position 1 shows the phone and email block instead of the postal address
     * block, and position 2 hides the personal/company choice and shows the company block. For
     * example, position 0 leaves the address block and title choice visible and the company block
     * gone until the company option is checked.
     */
    private void initView() {
        mCheckBg.setOnCheckedChangeListener(mCheckedChangeListener);
        mContentBg.setOnCheckedChangeListener(mCheckedChangeListener);
        mReceiveInfoBg.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        mReceiveAddressBg.setVisibility(position != 1 ? View.VISIBLE : View.GONE);
        mCheckBg.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
        mEnterpriseBg.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        // The last four characters of the tip's layout text become a link that opens an
        // InvoiceDialog with the current goodsIds. The text needs at least four characters,
        // otherwise setSpan gets a negative start and throws.
        SpannableString spannableString = new SpannableString(mCategoryTips.getText());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                InvoiceDialog dialog = new InvoiceDialog(getContext(), 3);
                dialog.setGoodsIds(goodsIds);
                dialog.show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#039CF4"));
                ds.setUnderlineText(true);//下划线
            }
        };
        spannableString.setSpan(clickableSpan, spannableString.length() - 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCategoryTips.setHighlightColor(Color.TRANSPARENT);//去掉点击时的高亮背景色
        mCategoryTips.setText(spannableString);
        // LinkMovementMethod is what lets the span receive taps; without it the text would only be
        // styled.
        mCategoryTips.setMovementMethod(LinkMovementMethod.getInstance());

        // Only these three fields get the touch listener, which picks the suggestion list to show
        // from the touched view.
        mReceiveInfoPhoneEt.setOnTouchListener(mEditTouchListener);
        mReceiveAddressNameEt.setOnTouchListener(mEditTouchListener);
        mEnterpriseNameEt.setOnTouchListener(mEditTouchListener);
    }

    // 点击事件由 InvoiceFragment$$ViewBinder 绑定
    public void onClick(View view) {
        // Reached through the listeners set by the binder; an id without a case here does nothing.
        switch (view.getId()) {
            case R.id.invoice_tax_dialog:
                InvoiceDialog mInvoiceDialog = new InvoiceDialog(getContext(), 1);
                mInvoiceDialog.show();
                break;
            case R.id.invoice_receive_address:
                //跳转地址选择
                Intent addressIntent = new Intent(getContext(), AddressListActivity.class);
                addressIntent.putExtra("addressFlag", "1");
                // The current address id is added only when an Address event has supplied one,
                // while the flag extra is sent on every open.
                if (mAddress != null && mAddress.getAddressId() != null)
                    addressIntent.putExtra("addressId", mAddress.getAddressId());
                startActivity(addressIntent);
                break;
            case R.id.invoice_enterprise_rules_bg:
                InvoiceDialog mInvoiceDialog2 = new InvoiceDialog(getContext(), 2);
                mInvoiceDialog2.show();
                break;
            case R.id.invoice_receive_address_area:
                AddressDialog addressDialog = new AddressDialog(getContext());
                // The dialog reports four region ids and a display text; the ids are kept for save
                // and the text is shown. A pick here replaces ids set earlier by an Address event.
                addressDialog.setOnAreaInfoConfirmedListener((areaId_1, areaId_2, areaId_3, areaId_4, areaInfo) -> {
                    areaId1 = areaId_1;
                    areaId2 = areaId_2;
                    areaId3 = areaId_3;
                    areaId4 = areaId_4;
                    mReceiveAddress.setText(areaInfo);
                });
                addressDialog.show();
                break;
        }
    }

    /**
     * Shared by both radio groups, since their button ids do not overlap. It also fires when
     * setData checks a button in code, not only on user taps.
     */
    private RadioGroup.OnCheckedChangeListener mCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                // Personal title: hides the suggestion lists, keeps the company block visible only
                // for position 2 and loads the personal default into the form.
                case R.id.invoice_personal_check:
                    setRvGone();
                    titleType = 0;
                    if (position != 2)
                        mEnterpriseBg.setVisibility(View.GONE);
                    setData(mPersonalInvoice);
                    break;
                case R.id.invoice_enterprise_check:
                    titleType = 1;
                    mEnterpriseBg.setVisibility(View.VISIBLE);
                    // For positions 0 and 1 the company block is cut down to the name and tax rows
                    // by hiding every child first, so save's visibility checks require only those
                    // two fields; position 2 keeps the rows as the layout has them.
                    if (position != 2) {
                        for (int i = 0; i < mEnterpriseBg.getChildCount(); i++) {
                            mEnterpriseBg.getChildAt(i).setVisibility(View.GONE);
                        }
                        mEnterpriseNameBg.setVisibility(View.VISIBLE);
                        mEnterpriseTaxBg.setVisibility(View.VISIBLE);
                        mEnterpriseNameEt.setFocusable(true);
                        mEnterpriseNameEt.setFocusableInTouchMode(true);
                        mEnterpriseNameEt.requestFocus();
                    }
                    setRvGone();
                    setData(mEnterpriseInvoice);
                    break;
                // The content choice only swaps which hint line is visible; save reads the checked
                // button later.
                case R.id.invoice_content_detail:
                    mCategoryTips.setVisibility(View.GONE);
                    mDetailTips.setVisibility(View.VISIBLE);
                    break;
                case R.id.invoice_content_category:
                    mDetailTips.setVisibility(View.GONE);
                    mCategoryTips.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * isCompany is the title type as sent, "0" for personal and "1" for company. An empty reply is
     * ignored; a non-empty list stores its first entry as that type's default and, with more than
     * one entry, fills suggestion adapters. The receive-name or phone adapter ends up holding
     * whichever multi-entry reply arrived last.
     */
    private void getInvoice(String isCompany) {
        if (position == 2 && isCompany.equals("1"))return;
        final String finalIsCompany = isCompany;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MyShopApplication.getInstance().getToken());
        params.put("invoiceType", "" + position);
        params.put("titleType", isCompany);
        OkHttpUtil.postAsyn(getActivity(), "https://api.mall.example/api/member/invoice/listTwo", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // The list is read from the invoiceList key of the reply; a null or empty result
                // leaves the defaults unchanged.
                List<InvoiceBean> list = (List<InvoiceBean>) JsonUtil.toBean(result, "invoiceList", new TypeToken<List<InvoiceBean>>() {
                }.getType());
                if (list == null || list.isEmpty()) {
                    if (mReceiveAddressNameRv == null) return;
                } else {
                    if (finalIsCompany.equals("0")) {
                        mPersonalInvoiceList = list;
                        mPersonalInvoice = list.get(0);
                    } else if (finalIsCompany.equals("1")) {
                        mEnterpriseInvoiceList = list;
                        mEnterpriseInvoice = list.get(0);
                        if (list.size() > 1)
                            mEnterpriseNameAdapter.setDatas(list);
                    }
                    // Example: position 0 with a three-entry company list stores entry 0 as the
                    // company default and puts all three into both the company-name and
                    // receive-name adapters; position 1 would fill the phone adapter instead.
                    if (position != 1) {
                        if (list.size() > 1)
                            mReceiveAddressNameAdapter.setDatas(list);
                    } else {
                        if (list.size() > 1)
                            mReceiveInfoPhoneAdapter.setDatas(list);
                    }
                    if (position == 2) {
                        if (list.size() > 1)
                            mEnterpriseNameAdapter.setDatas(list);
                    }
                }

                // A null bound view means unbind has run, so the reply stops before touching the
                // form. Otherwise the personal default is loaded, unless a bean from the
                // InvoiceBean event for this same kind is present, which then keeps priority.
                if (mReceiveAddressNameRv == null) return;
                if (mTempInvoice == null)
                    setData(mPersonalInvoice);
                else if (mTempInvoice.invoiceType != position)
                    setData(mPersonalInvoice);
            }
        }, params);
    }

    /**
     * Null beans are ignored, which covers defaults whose list has not arrived. The radio buttons
     * are set before the text fields: checking one fires mCheckedChangeListener, which loads a
     * stored default, and the fields copied afterwards then take this bean's values.
     */
    private void setData(InvoiceBean data) {
        if (data == null)
            return;
        // Any content other than the fixed detail text checks the category option.
        if (!TextUtils.isEmpty(data.invoiceContent)) {
            String content = data.invoiceContent;
            mContentDetail.setChecked(content.equals("商品明细"));
            mContentCategory.setChecked(!content.equals("商品明细"));
        }
        // A titleType that is neither "0" nor "1" unchecks both buttons.
        if (!TextUtils.isEmpty(data.titleType)) {
            String check = data.titleType;
            mCheckPersonal.setChecked(check.equals("0"));
            mCheckEnterprise.setChecked(check.equals("1"));
        }
        // Each kind fills only the fields its blocks show, and a group is copied only when its key
        // field (collector, collectorPhone or organization) is non-empty, so a bean without it
        // leaves those fields as they were.
        switch (position) {
            case 0:
                if (!TextUtils.isEmpty(data.collector)) {
                    mReceiveAddressNameEt.setText(data.collector);
                    mReceiveAddressNameEt.setSelection(data.collector.length());
                    mReceiveAddressPhoneEt.setText(data.contactPhone);
                    mReceiveAddress.setText(data.receiverAreaInfo);
                    mReceiveAddressDetailEt.setText(data.reciverAddress);
                }
                if (!TextUtils.isEmpty(data.organization)) {
                    mEnterpriseNameEt.setText(data.organization);
                    mEnterpriseNameEt.setSelection(data.organization.length());
                    mEnterpriseTaxEt.setText(data.code);
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(data.collectorPhone)) {
                    mReceiveInfoPhoneEt.setText(data.collectorPhone);
                    mReceiveInfoPhoneEt.setSelection(data.collectorPhone.length());
                    mReceiveInfoEmailEt.setText(data.collectorEmail);
                }
                if (!TextUtils.isEmpty(data.organization)) {
                    mEnterpriseNameEt.setText(data.organization);
                    mEnterpriseNameEt.setSelection(data.organization.length());
                    mEnterpriseTaxEt.setText(data.code);
                }
                break;
            case 2:
                // Position 2 copies the company, bank and receive-address fields together, all
                // under the organization check.
                if (!TextUtils.isEmpty(data.organization)) {
                    mEnterpriseNameEt.setText(data.organization);
                    mEnterpriseNameEt.setSelection(data.organization.length());
                    mEnterpriseTaxEt.setText(data.code);
                    mEnterpriseAddressEt.setText(data.registeredAddress);
                    mEnterpriseTelephoneEt.setText(data.registeredTelephone);
                    mEnterpriseBankEt.setText(data.accountOpeningBank);
                    mEnterpriseAccountEt.setText(data.bankAccount);
                    mReceiveAddressNameEt.setText(data.collector);
                    mReceiveAddressPhoneEt.setText(data.contactPhone);
                    mReceiveAddress.setText(data.receiverAreaInfo);
                    mReceiveAddressDetailEt.setText(data.reciverAddress);
                }
                break;
        }
    }

    /**
     * Acts on finger lift and returns false so the EditText still handles focus and cursor. The
     * phone list shows only for personal titles, the receive-name list only for personal titles
     * outside position 2, and the last branch, reached by the company name field, shows the
     * company list for company titles or position 2.
     */
    private View.OnTouchListener mEditTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v == mReceiveInfoPhoneEt) {
                    if (titleType == 0)
                        mReceiveInfoPhoneRv.setVisibility(View.VISIBLE);
                } else if (v == mReceiveAddressNameEt) {
                    if (titleType == 0 && position != 2)
                        mReceiveAddressNameRv.setVisibility(View.VISIBLE);
                } else if (titleType == 1 || position == 2)
                    mEnterpriseNameRv.setVisibility(View.VISIBLE);
            }
            return false;
        }
    };

    /**
     * Checks run block by block and stop at the first empty required field with a toast, sending
     * nothing. Which rows count as required comes from their current visibility, so initView and
     * the title listener set the rules.
     */
    public void save() {
        String enterpriseName = mEnterpriseNameEt.getText().toString();
        String enterpriseTax = mEnterpriseTaxEt.getText().toString();

        String enterpriseAddress = mEnterpriseAddressEt.getText().toString();
        String enterpriseTelephone = mEnterpriseTelephoneEt.getText().toString();
        String enterpriseBank = mEnterpriseBankEt.getText().toString();
        String enterpriseAccount = mEnterpriseAccountEt.getText().toString();

        if (mEnterpriseBg.getVisibility() == View.VISIBLE) {
            if (mEnterpriseNameBg.getVisibility() == View.VISIBLE && TextUtils.isEmpty(enterpriseName)) {
                TToast.showShort(getContext(), "请填写单位名称");
                return;
            }
            if (mEnterpriseTaxBg.getVisibility() == View.VISIBLE && TextUtils.isEmpty(enterpriseTax)) {
                TToast.showShort(getContext(), "请填写纳税人识别号");
                return;
            }
            if (mEnterpriseAddressBg.getVisibility() == View.VISIBLE && TextUtils.isEmpty(enterpriseAddress)) {
                TToast.showShort(getContext(), "请填写注册地址");
                return;
            }
            if (mEnterpriseTelephoneBg.getVisibility() == View.VISIBLE && TextUtils.isEmpty(enterpriseTelephone)) {
                TToast.showShort(getContext(), "请填写注册电话");
                return;
            }
            if (mEnterpriseBankBg.getVisibility() == View.VISIBLE && TextUtils.isEmpty(enterpriseBank)) {
                TToast.showShort(getContext(), "请填写开户银行");
                return;
            }
            if (mEnterpriseAccountBg.getVisibility() == View.VISIBLE && TextUtils.isEmpty(enterpriseAccount)) {
                TToast.showShort(getContext(), "请填写银行账户");
                return;
            }
        }

        String receiveAddressName = mReceiveAddressNameEt.getText().toString();
        String receiveAddressPhone = mReceiveAddressPhoneEt.getText().toString();
        String receiveAddressArea = mReceiveAddress.getText().toString();
        String receiveAddressDetail = mReceiveAddressDetailEt.getText().toString();

        // For a given kind only one receive block is visible, so at most one of this check and the
        // next applies.
        if (mReceiveAddressBg.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(receiveAddressName)) {
                TToast.showShort(getContext(), "请填写收票人姓名");
                return;
            } else if (TextUtils.isEmpty(receiveAddressPhone)) {
                TToast.showShort(getContext(), "请填写收票人手机号码");
                return;
            } else if (TextUtils.isEmpty(receiveAddressArea)) {
                TToast.showShort(getContext(), "请选择地区");
                return;
            } else if (TextUtils.isEmpty(receiveAddressDetail)) {
                TToast.showShort(getContext(), "请填写详细地址");
                return;
            }
        }

        String receiveInfoPhone = mReceiveInfoPhoneEt.getText().toString();
        String receiveInfoEmail = mReceiveInfoEmailEt.getText().toString();

        if (mReceiveInfoBg.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(receiveInfoPhone)) {
                TToast.showShort(getContext(), "请填写收票人手机号码");
                return;
            } else if (TextUtils.isEmpty(receiveInfoEmail)) {
                TToast.showShort(getContext(), "请填写收票人电子邮件");
                return;
            }
        }

        // Example: position 0 with personal and detail checked sends the detail text, type "0" and
        // the fixed personal title; position 2 sends type "1" with the company name as title,
        // whatever the title buttons show.
        String invoiceContent = mContentDetail.isChecked() ? "商品明细" : goodsCategory;
        String type = mCheckPersonal.isChecked() && position != 2 ? "0" : "1";
        String title = mCheckPersonal.isChecked() && position != 2 ? "个人" : enterpriseName;

        HashMap<String, String> params = new HashMap<>();
        params.put("token", MyShopApplication.getInstance().getToken());
        params.put("invoiceContent", invoiceContent);
        params.put("title", title);
        params.put("invoiceType", "" + position);
        params.put("titleType", type);
        if (position == 1) {
            params.put("collectorPhone", receiveInfoPhone);
            params.put("collectorEmail", receiveInfoEmail);
        }
        // Keys by kind: phone and email for 1, organization and tax code for company titles or 2,
        // bank details for 2, and receiver plus region ids for 0 and 2. Region ids go out as "0"
        // when never set.
        if (mCheckEnterprise.isChecked() || position == 2) {
            params.put("organization", enterpriseName);
            params.put("code", enterpriseTax);
        }
        if (position == 2) {
            params.put("registeredAddress", enterpriseAddress);
            params.put("registeredTelephone", enterpriseTelephone);
            params.put("accountOpeningBank", enterpriseBank);
            params.put("bankAccount", enterpriseAccount);
        }
        if (position != 1) {
            params.put("collector", receiveAddressName);
            params.put("contactPhone", receiveAddressPhone);
            params.put("receiverAreaId_1", "" + areaId1);
            params.put("receiverAreaId_2", "" + areaId2);
            params.put("receiverAreaId_3", "" + areaId3);
            params.put("receiverAreaId_4", "" + areaId4);
            params.put("receiverAreaInfo", receiveAddressArea);
            params.put("reciverAddress", receiveAddressDetail);
        }
        // The reply is ignored once the fragment has no activity or when it is empty. On success
        // the form values go into a new bean marked as needing an invoice, with its id read from
        // the reply's invoiceId key; the host activity is asked to finish and the bean is then
        // posted, non-sticky, on the default bus.
        OkHttpUtil.postAsyn(getActivity(), "https://api.mall.example/api/member/invoice/add", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                if (getActivity() == null) return;
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                InvoiceBean invoiceBean = new InvoiceBean();
                invoiceBean.title = title;
                invoiceBean.invoiceType = position;
                invoiceBean.titleType = type;
                invoiceBean.invoiceContent = invoiceContent;
                invoiceBean.code = enterpriseTax;
                invoiceBean.collectorPhone = receiveInfoPhone;
                invoiceBean.collectorEmail = receiveInfoEmail;
                invoiceBean.collector = receiveAddressName;
                invoiceBean.contactPhone = receiveAddressPhone;
                invoiceBean.receiverAreaInfo = receiveAddressArea;
                invoiceBean.reciverAddress = receiveAddressDetail;
                invoiceBean.registeredAddress = enterpriseAddress;
                invoiceBean.registeredTelephone = enterpriseTelephone;
                invoiceBean.accountOpeningBank = enterpriseBank;
                invoiceBean.bankAccount = enterpriseAccount;
                invoiceBean.organization = enterpriseName;
                invoiceBean.isNeedInvoice = true;
                invoiceBean.invoiceId = JsonUtil.toInteger(result, "invoiceId");
                getActivity().finish();
                EventBus.getDefault().post(invoiceBean);
            }
        }, params);
    }

    /**
     * Must be called before save for the category content to be non-null.
     */
    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    /**
     * Sticky subscribers run during register with the last posted event of their type, then again
     * on each new post until onDestroyView unregisters.
     */
    @Subscribe(sticky = true)
    public void onVipEvent(VipMemberInfo info) {
        if (info == null) return;
        // The freight row is hidden for position 1; otherwise it shows only when the card type id
        // is above zero, so an id of 0 hides it.
        mFreightBg.setVisibility(position == 1 ? View.GONE : info.getCardTypeId() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Beans with an empty title are skipped; others are kept as mTempInvoice and loaded into the
     * form.
     */
    @Subscribe(sticky = true)
    public void onInvoiceEvent(InvoiceBean invoiceBean) {
        if (TextUtils.isEmpty(invoiceBean.title)) return;
        mTempInvoice = invoiceBean;
        setData(invoiceBean);
    }

    /**
     * Replaces the region ids and fills the receive-address block for positions 0 and 2, or only
     * the receive phone for position 1.
     */
    @Subscribe(sticky = true)
    public void onAddressEvent(Address address) {
        if (address == null) return;
        mAddress = address;
        areaId1 = address.getAreaId1();
        areaId2 = address.getAreaId2();
        areaId3 = address.getAreaId3();
        areaId4 = address.getAreaId4();
        if (position != 1) {
            mReceiveAddressNameEt.setText(address.getRealName());
            mReceiveAddressNameEt.setSelection(address.getRealName().length());
            mReceiveAddressPhoneEt.setText(address.getMobPhone());
            mReceiveAddress.setText(address.getAreaInfo());
            mReceiveAddressDetailEt.setText(address.getAddress());
        } else {
            mReceiveInfoPhoneEt.setText(address.getMobPhone());
            mReceiveInfoPhoneEt.setSelection(address.getMobPhone().length());
        }
    }

    /**
     * Subscribes by type String, so it takes any String posted on the default bus.
     */
    @Subscribe(sticky = true)
    public void onCommondIdsEvent(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    /**
     * The null checks let this run after unbind has cleared the views.
     */
    private void setRvGone() {
        if (mReceiveAddressNameRv != null)
            mReceiveAddressNameRv.setVisibility(View.GONE);
        if (mEnterpriseNameRv != null)
            mEnterpriseNameRv.setVisibility(View.GONE);
        if (mReceiveInfoPhoneRv != null)
            mReceiveInfoPhoneRv.setVisibility(View.GONE);
    }

    /**
     * Pairs with onViewCreated: the views are released and event delivery stops, so each new view
     * gets a fresh bind and register; EventBus throws if the same object registers twice without
     * an unregister in between.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}

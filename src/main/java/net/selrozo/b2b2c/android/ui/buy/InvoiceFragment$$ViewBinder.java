/*
 * Connects an InvoiceFragment to its inflated layout. bind looks up each required view by resource
 * id in source, casts it to the type of the matching fragment field and stores it there, and
 * attaches click listeners that forward to the fragment's onClick. One view, the area picker, is
 * both stored and made clickable; three others only get a listener and have no field. unbind drops
 * every stored view reference from the fragment and must follow a bind on the same target. The
 * fragment reaches both through ButterKnife.bind and ButterKnife.unbind in its own view lifecycle.
 */
package net.selrozo.b2b2c.android.ui.buy;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

/**
 * Typed on the fragment class so bind and unbind can write its package-private view fields
 * directly; those fields must stay non-private for these assignments to compile.
 */
public class InvoiceFragment$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.buy.InvoiceFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Fills the fields in a fixed order, each pair of lines reusing the one local view. If any id
     * is absent from source, findRequiredView throws and the later fields stay unset, so the
     * layout must contain every id listed here. The quoted text only names the field or method in
     * that error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id and the field's declared type must agree: invoice_content_bg has to be a
        // RadioGroup because mContentBg is declared as one, and castView performs that cast for
        // the assignment.
        view = finder.findRequiredView(source, R.id.invoice_content_bg, "field 'mContentBg'");
        target.mContentBg = finder.castView(view, R.id.invoice_content_bg, "field 'mContentBg'");
        view = finder.findRequiredView(source, R.id.invoice_content_detail, "field 'mContentDetail'");
        target.mContentDetail = finder.castView(view, R.id.invoice_content_detail, "field 'mContentDetail'");
        view = finder.findRequiredView(source, R.id.invoice_content_category, "field 'mContentCategory'");
        target.mContentCategory = finder.castView(view, R.id.invoice_content_category, "field 'mContentCategory'");
        view = finder.findRequiredView(source, R.id.invoice_check_bg, "field 'mCheckBg'");
        target.mCheckBg = finder.castView(view, R.id.invoice_check_bg, "field 'mCheckBg'");
        view = finder.findRequiredView(source, R.id.invoice_personal_check, "field 'mCheckPersonal'");
        target.mCheckPersonal = finder.castView(view, R.id.invoice_personal_check, "field 'mCheckPersonal'");
        view = finder.findRequiredView(source, R.id.invoice_enterprise_check, "field 'mCheckEnterprise'");
        target.mCheckEnterprise = finder.castView(view, R.id.invoice_enterprise_check, "field 'mCheckEnterprise'");
        // Background rows are stored so the fragment can show or hide whole groups, and save later
        // reads their visibility to decide which fields are required.
        view = finder.findRequiredView(source, R.id.invoice_enterprise_bg, "field 'mEnterpriseBg'");
        target.mEnterpriseBg = finder.castView(view, R.id.invoice_enterprise_bg, "field 'mEnterpriseBg'");
        // RecyclerView fields are bound like the rest; the fragment gives them layout managers and
        // adapters afterwards in initRv, so they have neither right after bind.
        view = finder.findRequiredView(source, R.id.invoice_enterprise_name_rv, "field 'mEnterpriseNameRv'");
        target.mEnterpriseNameRv = finder.castView(view, R.id.invoice_enterprise_name_rv, "field 'mEnterpriseNameRv'");
        view = finder.findRequiredView(source, R.id.invoice_enterprise_name_bg, "field 'mEnterpriseNameBg'");
        target.mEnterpriseNameBg = finder.castView(view, R.id.invoice_enterprise_name_bg, "field 'mEnterpriseNameBg'");
        view = finder.findRequiredView(source, R.id.invoice_enterprise_name_et, "field 'mEnterpriseNameEt'");
        target.mEnterpriseNameEt = finder.castView(view, R.id.invoice_enterprise_name_et, "field 'mEnterpriseNameEt'");
        view = finder.findRequiredView(source, R.id.invoice_enterprise_tax_bg, "field 'mEnterpriseTaxBg'");
        target.mEnterpriseTaxBg = finder.castView(view, R.id.invoice_enterprise_tax_bg, "field 'mEnterpriseTaxBg'");
        view = finder.findRequiredView(source, R.id.invoice_enterprise_tax_et, "field 'mEnterpriseTaxEt'");
        target.mEnterpriseTaxEt = finder.castView(view, R.id.invoice_enterprise_tax_et, "field 'mEnterpriseTaxEt'");
        view = finder.findRequiredView(source, R.id.invoice_enterprise_address_bg, "field 'mEnterpriseAddressBg'");
        target.mEnterpriseAddressBg = finder.castView(view, R.id.invoice_enterprise_address_bg, "field 'mEnterpriseAddressBg'");
        view = finder.findRequiredView(source, R.id.invoice_enterprise_address_et, "field 'mEnterpriseAddressEt'");
        target.mEnterpriseAddressEt = finder.castView(view, R.id.invoice_enterprise_address_et, "field 'mEnterpriseAddressEt'");
        view = finder.findRequiredView(source, R.id.invoice_enterprise_telephone_bg, "field 'mEnterpriseTelephoneBg'");
        target.mEnterpriseTelephoneBg = finder.castView(view, R.id.invoice_enterprise_telephone_bg, "field 'mEnterpriseTelephoneBg'");
        view = finder.findRequiredView(source, R.id.invoice_enterprise_telephone_et, "field 'mEnterpriseTelephoneEt'");
        target.mEnterpriseTelephoneEt = finder.castView(view, R.id.invoice_enterprise_telephone_et, "field 'mEnterpriseTelephoneEt'");
        view = finder.findRequiredView(source, R.id.invoice_enterprise_bank_bg, "field 'mEnterpriseBankBg'");
        target.mEnterpriseBankBg = finder.castView(view, R.id.invoice_enterprise_bank_bg, "field 'mEnterpriseBankBg'");
        view = finder.findRequiredView(source, R.id.invoice_enterprise_bank_et, "field 'mEnterpriseBankEt'");
        target.mEnterpriseBankEt = finder.castView(view, R.id.invoice_enterprise_bank_et, "field 'mEnterpriseBankEt'");
        view = finder.findRequiredView(source, R.id.invoice_enterprise_account_bg, "field 'mEnterpriseAccountBg'");
        target.mEnterpriseAccountBg = finder.castView(view, R.id.invoice_enterprise_account_bg, "field 'mEnterpriseAccountBg'");
        view = finder.findRequiredView(source, R.id.invoice_enterprise_account_et, "field 'mEnterpriseAccountEt'");
        target.mEnterpriseAccountEt = finder.castView(view, R.id.invoice_enterprise_account_et, "field 'mEnterpriseAccountEt'");
        view = finder.findRequiredView(source, R.id.invoice_receive_info_bg, "field 'mReceiveInfoBg'");
        target.mReceiveInfoBg = finder.castView(view, R.id.invoice_receive_info_bg, "field 'mReceiveInfoBg'");
        view = finder.findRequiredView(source, R.id.invoice_receive_info_phone_et, "field 'mReceiveInfoPhoneEt'");
        target.mReceiveInfoPhoneEt = finder.castView(view, R.id.invoice_receive_info_phone_et, "field 'mReceiveInfoPhoneEt'");
        view = finder.findRequiredView(source, R.id.invoice_receive_info_email_et, "field 'mReceiveInfoEmailEt'");
        target.mReceiveInfoEmailEt = finder.castView(view, R.id.invoice_receive_info_email_et, "field 'mReceiveInfoEmailEt'");
        view = finder.findRequiredView(source, R.id.invoice_receive_info_phone_rv, "field 'mReceiveInfoPhoneRv'");
        target.mReceiveInfoPhoneRv = finder.castView(view, R.id.invoice_receive_info_phone_rv, "field 'mReceiveInfoPhoneRv'");
        view = finder.findRequiredView(source, R.id.invoice_receive_address_bg, "field 'mReceiveAddressBg'");
        target.mReceiveAddressBg = finder.castView(view, R.id.invoice_receive_address_bg, "field 'mReceiveAddressBg'");
        view = finder.findRequiredView(source, R.id.invoice_receive_address_name_et, "field 'mReceiveAddressNameEt'");
        target.mReceiveAddressNameEt = finder.castView(view, R.id.invoice_receive_address_name_et, "field 'mReceiveAddressNameEt'");
        view = finder.findRequiredView(source, R.id.invoice_receive_address_phone_et, "field 'mReceiveAddressPhoneEt'");
        target.mReceiveAddressPhoneEt = finder.castView(view, R.id.invoice_receive_address_phone_et, "field 'mReceiveAddressPhoneEt'");
        view = finder.findRequiredView(source, R.id.invoice_receive_address_detail_et, "field 'mReceiveAddressDetailEt'");
        target.mReceiveAddressDetailEt = finder.castView(view, R.id.invoice_receive_address_detail_et, "field 'mReceiveAddressDetailEt'");
        // The description names both field and method because this view is stored in
        // mReceiveAddress and also given a click listener below.
        view = finder.findRequiredView(source, R.id.invoice_receive_address_area, "field 'mReceiveAddress' and method 'onClick'");
        target.mReceiveAddress = finder.castView(view, R.id.invoice_receive_address_area, "field 'mReceiveAddress'");
        // DebouncingOnClickListener ignores clicks that arrive in a burst right after an accepted
        // one, so a quick double tap reaches onClick once. The clicked view is passed on because
        // the fragment's single onClick picks the action by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.invoice_receive_address_name_rv, "field 'mReceiveAddressNameRv'");
        target.mReceiveAddressNameRv = finder.castView(view, R.id.invoice_receive_address_name_rv, "field 'mReceiveAddressNameRv'");
        view = finder.findRequiredView(source, R.id.invoice_freight_bg, "field 'mFreightBg'");
        target.mFreightBg = finder.castView(view, R.id.invoice_freight_bg, "field 'mFreightBg'");
        // The two hint lines are toggled by the content radio group, and the fragment turns the
        // last characters of mCategoryTips into a link.
        view = finder.findRequiredView(source, R.id.invoice_category_tips, "field 'mCategoryTips'");
        target.mCategoryTips = finder.castView(view, R.id.invoice_category_tips, "field 'mCategoryTips'");
        view = finder.findRequiredView(source, R.id.invoice_detail_tips, "field 'mDetailTips'");
        target.mDetailTips = finder.castView(view, R.id.invoice_detail_tips, "field 'mDetailTips'");
        // Views bound only for clicks have no field, so unbind has nothing to clear for them;
        // their listener objects stay on the views.
        view = finder.findRequiredView(source, R.id.invoice_enterprise_rules_bg, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // This id and invoice_receive_address below use the same forwarding listener, so adding a
        // clickable id needs both a binding here and a case in the fragment's onClick.
        view = finder.findRequiredView(source, R.id.invoice_tax_dialog, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.invoice_receive_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Sets each field assigned in bind back to null, in the same order, so the fragment holds no
     * view after its view is destroyed. Fragment code that can run later, such as network
     * callbacks, has to check a field for null before use, as setRvGone and the list reply do.
     * Click listeners are left on the views.
     */
    @Override
    public void unbind(T target) {
        target.mContentBg = null;
        target.mContentDetail = null;
        target.mContentCategory = null;
        target.mCheckBg = null;
        target.mCheckPersonal = null;
        target.mCheckEnterprise = null;
        target.mEnterpriseBg = null;
        target.mEnterpriseNameRv = null;
        target.mEnterpriseNameBg = null;
        target.mEnterpriseNameEt = null;
        target.mEnterpriseTaxBg = null;
        target.mEnterpriseTaxEt = null;
        target.mEnterpriseAddressBg = null;
        target.mEnterpriseAddressEt = null;
        target.mEnterpriseTelephoneBg = null;
        target.mEnterpriseTelephoneEt = null;
        target.mEnterpriseBankBg = null;
        target.mEnterpriseBankEt = null;
        target.mEnterpriseAccountBg = null;
        target.mEnterpriseAccountEt = null;
        target.mReceiveInfoBg = null;
        target.mReceiveInfoPhoneEt = null;
        target.mReceiveInfoEmailEt = null;
        target.mReceiveInfoPhoneRv = null;
        target.mReceiveAddressBg = null;
        target.mReceiveAddressNameEt = null;
        target.mReceiveAddressPhoneEt = null;
        target.mReceiveAddressDetailEt = null;
        target.mReceiveAddress = null;
        target.mReceiveAddressNameRv = null;
        target.mFreightBg = null;
        target.mCategoryTips = null;
        target.mDetailTips = null;
    }
}

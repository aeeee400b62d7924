/*
 * Lists voucher templates on the goods detail screen and lets a logged-in user claim one by
 * tapping its row. convert fills each row with the amount, the usage condition, the title, the
 * description and the end date. A tap shows the shared progress dialog and calls getVoucher, which
 * posts the template id with the user's token. Every response path dismisses the dialog, and a
 * success also shows a toast.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.VoucherBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import okhttp3.Call;

public class GoodsDetailVoucherAdapter extends RRecyclerAdapter<VoucherBean> {

    /**
     * One progress dialog, created in the constructor, is shared by all rows and shown for each
     * claim.
     */
    private CustomProgressDialog mProgressDialog;

    public GoodsDetailVoucherAdapter(Context context, List<VoucherBean> mDatas) {
        super(context, R.layout.item_goods_detail_voucher_dialog, mDatas);
        mProgressDialog = CustomProgressDialog.createDialog(context);
    }

    @Override
    public void convert(RecyclerHolder holder, final VoucherBean voucherBean, int i) {

        //使用“满系数XX可用”方式展示
        String value = voucherBean.getIsFullSubtraction() == 0 ? "无门槛使用" : "满" + voucherBean.getLimitAmount() + "元可用";
        // The condition text is "无门槛使用" when getIsFullSubtraction() is 0; otherwise, with a limit
        // of 100 it reads "满100元可用".
        holder.setText(R.id.item_dialog_voucher_money, voucherBean.getTemplatePrice() + "")
                .setText(R.id.item_dialog_voucher_condition, value)
                .setText(R.id.item_dialog_voucher_name, voucherBean.getTemplateTitle())
                .setText(R.id.item_dialog_voucher_type, voucherBean.getTemplateDescribe())
                //设置优惠券有效期
                .setText(R.id.item_dialog_voucher_time, "有效期至" + voucherBean.getUseEndTime());

        // The whole row is the tap target.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in user starts a claim; otherwise the tap does nothing here.
                if (ShopHelper.isLogin(context)) {
                    System.out.println("---------------- holder ");
                    mProgressDialog.show();
                    getVoucher(voucherBean);
                }
            }
        });

    }

    /**
     * 领取优惠券
     */
    private void getVoucher(VoucherBean voucherBean) {
        String url = "https://api.mall.example/api/member/voucher/receive/pwdCodeAuto";

        // Posts the token from MyShopApplication and the template id as a string, e.g. templateId
        // 42 is sent as "42".
        OkHttpUtil.postAsyn(context, url, new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // On success the dialog closes and a claim-success toast appears.
                if (mProgressDialog != null) mProgressDialog.dismiss();
                TToast.showShort(context, "领取成功！感谢您的参与，祝您购物愉快~");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The base handler runs before the dialog closes, and the same happens in fail
                // below.
                super.onError(call, e, id);
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
            }

            @Override
            public void fail(String errorMsg) {
                super.fail(errorMsg);
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
            }
        }, new OkHttpUtil.Param("token", MyShopApplication.getInstance().getToken()),
                new OkHttpUtil.Param("templateId", voucherBean.getTemplateId() + ""));
    }
}

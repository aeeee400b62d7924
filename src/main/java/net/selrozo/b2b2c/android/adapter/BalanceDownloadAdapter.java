/*
 * Binds scan-record entries into item_balance_download rows: the download count followed by 次, the
 * date, and the commission with a leading plus sign. For example, a count of 3 and an amount of
 * 1.5 show as 3次 and +1.5.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.MemberDownload;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * 余额明细  -  扫码记录
 */
public class BalanceDownloadAdapter extends RRecyclerAdapter<MemberDownload.DatasBean.DownloadBean> {

    public BalanceDownloadAdapter(Context context) {
        super(context, R.layout.item_balance_download);
    }

    @Override
    public void convert(RecyclerHolder helper, MemberDownload.DatasBean.DownloadBean item, int position) {
        helper.setText(R.id.item_balance_download_num, item.getDownloadCount() + "次")
                .setText(R.id.item_balance_download_date, item.getAddDate())
                .setText(R.id.item_balance_download_amount, "+" + item.getCommissionAmount())
                .setVisible(R.id.item_balance_download_line, position == getDatas().size() ? false : true);    //是否显示线

    }

}

/*
 * Shows a selectable list of report reasons from the server and posts the chosen reason for the
 * streamer id given at launch. launch puts that id in the intent, and onCreateNew reads it back.
 * onCreateNew also attaches an adapter over the shared static list and makes each tap clear all
 * checks before checking the tapped row. getInitData fetches the reasons into that list, and
 * submit sends the checked reason's content. A successful report closes the screen, and any
 * failure shows a toast with the message.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hn.library.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.utils.HnUiUtils;
import com.selvitec.livelibrary.model.HnReportDataModle;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: HnLiveReportAct
 * @Description:举报
 */
public class HnLiveReportAct extends BaseActivity {
    /**
     * The list is static, so every instance of the screen shares it. It is refilled in place, and
     * notifyDataSetChanged is called after each change.
     */
    private static List<HnReportDataModle.DBean.ReportBean> mData = new ArrayList<>();
    /**
     * This stays null until a row is tapped, and submit uses that to refuse sending with no reason
     * chosen.
     */
    private HnReportDataModle.DBean.ReportBean checkedReportItem;//选中的举报内容
    /**
     * The view binder sets this field, and onCreateNew reads it without a null check.
     */
    RecyclerView mRecycler;
    private HnStarAdapter mAdapter;
    private String anchorId;//主播id

    public static void launch(Context context, String anchorId) {
        Intent intent = new Intent(context, HnLiveReportAct.class);
        intent.putExtra("anchor_id", anchorId);
        context.startActivity(intent);
    }


    @Override
    public void onCreateNew(Bundle bundle) {
        setTitle(R.string.live_report);
        setShowBack(true);
        // This can be null if the intent was not built by launch, and the null value is then put
        // into the report params unchanged.
        anchorId = getIntent().getStringExtra("anchor_id");

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HnStarAdapter(mData);
        mRecycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clearing every flag first keeps at most one row checked. For example, tapping
                // row 0 and then row 2 leaves only row 2 checked.
                resetCheckStatus();

                checkedReportItem = (HnReportDataModle.DBean.ReportBean) adapter.getData().get(position);
                checkedReportItem.setChecked(true);
                // A full refresh redraws both the row that was unchecked and the one just checked.
                mAdapter.notifyDataSetChanged();

            }
        });

    }

    //重置所有选中状态
    private void resetCheckStatus() {
        // Only the item flags change here, and the caller redraws the list afterwards.
        for (HnReportDataModle.DBean.ReportBean dBean : mData) {
            dBean.setChecked(false);
        }
    }

    @Override
    public void getInitData() {
        getReportDate();

    }

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.activity_live_report;
    }

    public void submit() {
        if (checkedReportItem != null) {
            report(checkedReportItem.getContent());
        } else {
            HnToastUtils.showToastShort("请选择违规类型");
        }

    }

    /**
     * 获取举报数据
     */
    private void getReportDate() {
        HnHttpUtils.postRequest("/live/report/index", null, "/live/report/index", new HnResponseHandler<HnReportDataModle>(HnReportDataModle.class) {
            @Override
            public void hnSuccess(String responses) {
                // A code of 0 means success. Any other code shows the server message and leaves
                // the list unchanged.
                if (model.getC() == 0) {
                    // Because the list is static, clearing first stops reasons from piling up each
                    // time the screen is opened.
                    mData.clear();
                    mData.addAll(model.getD().getReport());
                    // This guard lets the fetch finish before the adapter exists without failing.
                    if (mAdapter != null)
                        mAdapter.notifyDataSetChanged();


                } else {
                    HnToastUtils.showToastShort(model.getM());
                }
            }

            @Override
            public void hnErr(int ecode, String emsg) {
                HnToastUtils.showToastShort(emsg);
            }
        });
    }

    /**
     * 举报
     */
    private void report(String content) {
        RequestParams params = new RequestParams();
        // These keys are the form fields that the room-report request sends.
        params.put("anchor_user_id", anchorId);
        params.put("content", content);
        HnHttpUtils.postRequest("/live/report/room", params, "/live/report/room", new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String responses) {
                if (model.getC() == 0) {
                    HnToastUtils.showToastShort(HnUiUtils.getString(R.string.live_report_success));
                    // The screen closes only on success, so after an error the user can change the
                    // choice and submit again.
                    finish();


                } else {
                    HnToastUtils.showToastShort(model.getM());
                }
            }

            @Override
            public void hnErr(int ecode, String emsg) {
                HnToastUtils.showToastShort(emsg);
            }
        });
    }


    /**
     * Each reason is drawn as one row, with a checkbox that mirrors the item's flag and text that
     * shows its content.
     */
    class HnStarAdapter extends BaseQuickAdapter<HnReportDataModle.DBean.ReportBean, BaseViewHolder> {
        public HnStarAdapter(List<HnReportDataModle.DBean.ReportBean> data) {
            super(com.videolibrary.R.layout.live_adapter_report_check, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HnReportDataModle.DBean.ReportBean item) {
            CheckBox checkbox = helper.getView(com.videolibrary.R.id.checkbox);
            // The checkbox is set on every bind because rows are reused, so a reused row never
            // keeps an old check.
            checkbox.setChecked(item.isChecked());
            TextView mTvContent = helper.getView(com.videolibrary.R.id.mTvContent);
            mTvContent.setText(item.getContent());

        }
    }
}

/*
 * Shows the member's equity amount and a paged log of equity entries. onCreate styles the bars,
 * builds the list and its header, attaches the back and rule buttons, then requests page 1. The
 * adapter's load-more callback advances page and requests again. Each reply goes through setData,
 * which clears the list on page 1 and appends otherwise, and refreshes the header amount every
 * time.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityRightMoneyBinding;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.EquityLogAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.RightBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

public class RightMoneyActivity extends BaseActivity {
    private ActivityRightMoneyBinding mBind;
    private TextView tv_right_money;
    private int page = 1;
    private EquityLogAdapter mAdapter;
    List<RightBean.EquityLogListBean> mList=new ArrayList<>();
    private RightBean mRightBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBind is read here, so it must already hold the binding created in setView.
        ImmersionBar.with(this).
                navigationBarColor(R.color.navigation_gray).
                navigationBarDarkIcon(true).
                titleBar(mBind.llTitle).init();
        initData();
        setListener();
        requestData();
    }

    private void setListener() {
        mBind.btnBack.setOnClickListener(v->{
            finish();
        });
        mBind.tvRule.setOnClickListener(v->{
            startActivity(new Intent(context,EquityRulerActivity.class));
        });
    }

    @Override
    protected void setView() {
        mBind = DataBindingUtil.setContentView(this,R.layout.activity_right_money);
    }

    private void initData() {
        mBind.rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EquityLogAdapter(mList);
        mBind.rv.setAdapter(mAdapter);
        // page is advanced before the request, so setData sees the new number. Page 1 is the only
        // value that clears the list.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            requestData();
            }, mBind.rv);

        View  header = getLayoutInflater().inflate(R.layout.equity_detail_header, null);
        tv_right_money = (TextView) header.findViewById(R.id.tv_right_money);
        mAdapter.addHeaderView(header);

    }

    private void requestData(){
        HttpUtils.getInstance().getEquityLog(page, json ->{
            mRightBean = (RightBean) JsonUtil.toBean(json, RightBean.class);
            if (null!=mRightBean&&null!=mRightBean.getEquityLogList()){
                setData();
            }
        });
    }
    private void setData(){
        List<RightBean.EquityLogListBean> listBeans = mRightBean.getEquityLogList();
        // An empty page leaves the header, the list and the load-more state as they were.
        if (listBeans.isEmpty()) return;
        tv_right_money.setText(mRightBean.getEquityAmount());
        // Load-more stays enabled only while the reply's page entity reports more pages.
        mAdapter.setEnableLoadMore(mRightBean.getPageEntity().isHasMore());
        // On page 1 the old entries are dropped and the list scrolls to the top, so a fresh load
        // does not append to stale rows.
        if (page==1){
            mList.clear();
            mBind.rv.scrollToPosition(0);
        }
        mList.addAll(listBeans);
        mAdapter.loadMoreComplete();
        mAdapter.notifyDataSetChanged();
    }
}

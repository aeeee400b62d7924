/*
 * Lists the user's red-packet prizes, fetched through HttpUtils.getRedPacketPrize. onCreate sets a
 * vertical layout manager and starts the first load, and every later onResume reloads. isFirst
 * gates those reloads and is cleared by the callback after its first run. Each load parses an
 * isVip flag and a list of MyPrizeBean from the response, then either shows the empty image or
 * builds a new adapter for the list.
 */
package net.selrozo.b2b2c.android.ui.redpacketrain;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.MyPrizeAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.MyPrizeBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

public class MyPrizeActivity extends BaseActivity {
    public static final String TAG = "MyPrizeActivity";
    RecyclerView mRv;
    ImageView mIvEmpty;
    private List<MyPrizeBean> list = new ArrayList<>();
    private MyPrizeAdapter mMyPrizeAdapter;
    /**
     * Stays true until the first load callback has run, so the onResume that directly follows
     * onCreate does not send a duplicate request.
     */
    private boolean isFirst = true;
    /**
     * Passed to each new adapter; it keeps its earlier value if parsing throws.
     */
    private int isVip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        loadData();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_my_prize);
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
    }

    public void loadData() {
        HttpUtils.getInstance().getRedPacketPrize(data -> {
            // If parsing throws, list keeps whatever it held before (the initial empty list or the
            // previous load's result), and the display code below still runs.
            try {
                isVip = JsonUtil.toInteger(data, "isVip");
                list = JsonUtil.toBean(data, "list", new TypeToken<List<MyPrizeBean>>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null or empty result shows the empty image and hides the list; any earlier adapter
            // stays attached but hidden.
            if (list == null || list.size() == 0) {
                mIvEmpty.setVisibility(View.VISIBLE);
                mRv.setVisibility(View.GONE);
            } else {
                // A fresh adapter is built on each non-empty load, so the latest isVip value
                // reaches it.
                mMyPrizeAdapter = new MyPrizeAdapter(this, isVip, this);
                mMyPrizeAdapter.setDatas(list);
                mRv.setAdapter(mMyPrizeAdapter);
                mIvEmpty.setVisibility(View.GONE);
                mRv.setVisibility(View.VISIBLE);
            }
            isFirst = false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst) {
            loadData();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}

/*
 * Shows the member's platform red packets as a paged list fetched from a POST endpoint, with
 * pull-to-refresh and load-more. onCreate styles the status bar, registers with EventBus, attaches
 * the adapter, installs the refresh listener and requests page 1. loadRedPac sends the token and
 * curPage, and its callback parses the list and page info. It then enables or disables load-more,
 * restarts the accumulated list on page 1, and either appends the rows or shows the empty layout.
 * A refresh or a REDPACKAGEGETSUCCESS event resets curPage to 1. Load-more advances curPage only
 * while it is below the server's total page count.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.RedPackageAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.bean.RedPackageMember;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.MyListView;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.xrefresh.XRefreshView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * My redPackage page
 */

public class MineRedPackageActivity extends BaseActivity {
    private static final String TAG = "MineRedPackageActivity";
    /**
     * Holds every row loaded so far across pages, is emptied when a page-1 response arrives, and
     * is the same list instance handed to the adapter.
     */
    private List<RedPackageMember>  redPackageVos=new ArrayList<>();
    
    // Views are bound by MineRedPackageActivity$$ViewBinder
    XRefreshView redPackageRefresh;
    MyListView mine_pre_recycler;
    LinearLayout layoutEmpty;
    ImageView imgEmptyLogo;
    TextView tvEmptyTitle;
    TextView tvEmptyBody;
    RelativeLayout rlHeader;
    private RedPackageAdapter adapter;
    /**
     * Paging info from the most recent response; it stays null until the first reply and bounds
     * how far onLoadMore may advance.
     */
    private PageEntity pageEntity;
    /**
     * One-based page number sent as the "page" parameter.
     */
    private int curPage = 1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .titleBarMarginTop(rlHeader)
                .statusBarColor(android.R.color.white)
                .navigationBarColor(R.color.navigation_gray)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)
                .init();
        // Registered here and unregistered in onDestroy, so onEvent receives events only while the
        // activity exists.
        EventBus.getDefault().register(this);
        setCommonHeader("平台红包");
         adapter=new RedPackageAdapter(this);
        // The adapter is attached before the first request so the response callback can give it
        // data straight away.
        mine_pre_recycler.setAdapter(adapter);
         initRecyclerView();
         loadRedPac();
    }

    /**
     * Called by the debounced btnClear listener set up in the view binder.
     */
    public void onClick(){
        Intent intent = new Intent(this, MineRedPacGetActivity.class);
        startActivity(intent);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_redpackage);
    }

    /**
     * Set up pull-to-refresh and load-more
     */
    private void initRecyclerView() {
        
        
        redPackageRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            
            @Override
            public void onRefresh() {
               
                curPage=1;
                loadRedPac();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
               
                // Example: with totalPage 3, curPage 2 becomes 3 and loads; at curPage 3 nothing
                // is requested, and nothing is requested before the first reply either.
                if (pageEntity != null && curPage < pageEntity.getTotalPage()) {
                    curPage = curPage + 1;
                    loadRedPac();
                }
            }
        });
    }
     /***
      * load redpackage record
      */
     private void loadRedPac(){
         Map<String, String> params = new HashMap<>();
         params.put("token", application.getToken());
         params.put("page",curPage+"");

         // The response callback runs after this method returns, so curPage may already have
         // changed by the time it reads the value.
         OkHttpUtil.postAsyn(this,"https://api.shop.example/api/member/redpackage/list", new BeanCallback<String>() {
             @Override
             public void response(String json) {
               // Both the list and the paging info come from the same JSON reply, read under the
               // keys "redpackageList" and "pageEntity".
               List<RedPackageMember>  redList = (List<RedPackageMember>) JsonUtil.toBean(json, "redpackageList",
                         new TypeToken<List<RedPackageMember>>() {
                         }.getType());
                 pageEntity = (PageEntity) JsonUtil.toBean(json, "pageEntity",
                         new TypeToken<PageEntity>() {
                         }.getType());
                 // Views are nulled on unbind, so a reply that arrives after the screen is gone is
                 // dropped here.
                 if (redPackageRefresh == null) return;
                 // Load-more stays enabled when pageEntity is null and is turned off only when the
                 // server reports no further pages.
                 if (pageEntity != null && !pageEntity.isHasMore()) {
                     redPackageRefresh.setPullLoadEnable(false);
                 } else {
                     redPackageRefresh.setPullLoadEnable(true);
                 }
                 // Page 1 replaces rather than appends. Example: after pages 1 to 3 are shown, a
                 // refresh clears all three pages' rows before adding the new first page.
                 if (curPage == 1) {
                     redPackageVos.clear();
                 }
                 // Both indicators are stopped on every reply, whichever gesture started the
                 // request.
                 redPackageRefresh.stopRefresh();
                 redPackageRefresh.endLoadMore();
                 if (null != redList && !redList.isEmpty()) {
                     mine_pre_recycler.setVisibility(View.VISIBLE);
                     layoutEmpty.setVisibility(View.GONE);
                     redPackageVos.addAll(redList);
                     adapter.setmDatas(redPackageVos);
                     adapter.notifyDataSetChanged();
                 }else{

                     // A null or empty page hides the list and shows the empty-state layout with
                     // its logo and message.
                     mine_pre_recycler.setVisibility(View.GONE);
                     layoutEmpty.setVisibility(View.VISIBLE);
                     imgEmptyLogo.setImageResource(R.drawable.no_data_b);
                     tvEmptyTitle.setText("亲，您还没有相关的红包哦~");
                     tvEmptyBody.setText("");

                 }
            
               
             }



         },params);
     }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEvent(EventObj obj) {
        // Resets curPage to 1 and reloads from the first page.
        if (obj.getFlag().equals(EventObj.REDPACKAGEGETSUCCESS)) {
         // Once a red packet has been claimed, the list is reloaded from the first page so it
         // includes the new entry.
         curPage = 1;
         loadRedPac();
        }
    }

   
}

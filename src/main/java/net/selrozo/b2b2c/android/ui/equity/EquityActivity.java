/*
 * Shows a member's equity screen with the equity amount, an upgrade prompt, three configurable
 * banners, a tabbed task list and a server-driven block of extra content. onCreate sets up the
 * tabs and list and fetches the banners and the template once. onResume refetches the amount, the
 * selected tab's tasks and the membership state each time the screen returns to the foreground.
 * The position field links the tab listener to getTaskData, which picks one of three task
 * endpoints. Each network callback checks a bound view for null before touching the UI. Task row
 * clicks are routed by task id and current status to reward requests, other screens or share
 * dialogs.
 */
package net.selrozo.b2b2c.android.ui.equity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.media.UMImage;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.EquityTaskAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.EquityBanner;
import net.selrozo.b2b2c.android.bean.EquityTask;
import net.selrozo.b2b2c.android.bean.SpecialShareText;
import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.common.ApiHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.preferences.PreferencesHelper;
import net.selrozo.b2b2c.android.ui.dialog.OfficialAccountDialog;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.home.HomeShowViewHelper;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.ui.mine.EquityRulerActivity;
import net.selrozo.b2b2c.android.ui.mine.MemberInfoActivityBak;
import net.selrozo.b2b2c.android.ui.mine.RightMoneyActivity;
import net.selrozo.b2b2c.android.ui.order.OrderListActivity;
import net.selrozo.b2b2c.android.ui.vip.VipBuyActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.UIUtils;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;

public class EquityActivity extends BaseActivity {

    @Bind(R.id.equity_title)
    FrameLayout mTitleBg;
    @Bind(R.id.equity_horn_bg)
    RelativeLayout mHornBg;
    @Bind(R.id.equity_amount)
    TextView mAmountTv;
    @Bind(R.id.equity_avatar)
    ImageView mAvatar;
    @Bind(R.id.equity_banner1)
    ImageView mBannerOne;
    @Bind(R.id.equity_banner2)
    ImageView mBannerTwo;
    @Bind(R.id.equity_banner3)
    ImageView mBannerThree;
    @Bind(R.id.equity_tab)
    CommonTabLayout mTabLayout;
    @Bind(R.id.equity_task_rv)
    RecyclerView mTaskRv;
    @Bind(R.id.equity_container)
    AddViewLinearLayout mContainer;

    /**
     * Filled by getBanner's response in server order, and read by onBannerClick at indices 0 to 2;
     * it stays null until that response arrives.
     */
    private List<EquityBanner> mBannerList;
    private EquityTaskAdapter mTaskAdapter;
    /**
     * Index of the selected tab, 0 to 2, matching the order of the tab entries added in initView;
     * getTaskData switches on it.
     */
    private int position = 0;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_equity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the title container up as the status-bar-aware title bar, so the immersive bar does
        // not cover it.
        ImmersionBar.with(this).titleBar(mTitleBg).init();
        // initView must run before the loads and before onResume, because getTaskData and the tab
        // listener both use mTaskAdapter, which initView creates.
        initView();
        getBanner();
        getTemplate();
    }

    private void initView() {
        LoadImage.loadRemoteImg(this, mAvatar, application.getAvatar());
        //TabLayout
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // The order of these three entries defines the tab indices, so 0, 1 and 2 map to
        // getTaskOne, getTaskTwo and getTaskThree.
        mTabEntities.add(new EquityTabEntity("新手任务"));
        mTabEntities.add(new EquityTabEntity("日常任务"));
        mTabEntities.add(new EquityTabEntity("成长任务"));
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Stores the new tab index, then empties the list so rows from the previous tab
                // are not shown while the new tab's request is in flight.
                EquityActivity.this.position = position;
                mTaskAdapter.setNewData(null);
                getTaskData();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //task
        mTaskRv.setLayoutManager(new LinearLayoutManager(this));
        // Thin dividers with 15dp margins on both sides separate the task rows.
        mTaskRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.dimen_half)
                .marginResId(R.dimen.dp15, R.dimen.dp15).color(Color.parseColor("#EEEEEE")).build());
        // The adapter starts with no data; rows appear only when a task response calls setNewData.
        mTaskAdapter = new EquityTaskAdapter(null);
        mTaskRv.setAdapter(mTaskAdapter);
        // Row buttons, not whole rows, trigger onItemChildClickListener, which dispatches on the
        // task's id and type.
        mTaskAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    /**
     * 获取vip状态
     **/
    private void getVipData() {
        ApiHelper.postVipMemberInfo(application, this, new ApiHelper.HttpCallback() {
            @Override
            public void getMemberInfo(VipMemberInfo info) {
                // Once the user has closed the upgrade prompt, the saved preference stops this
                // callback from changing it. Otherwise a card type id above 0 hides the prompt,
                // and 0 or below shows it; for example, cardId 0 makes mHornBg visible.
                if (!PreferencesHelper.getInstance(EquityActivity.this).getEquityVipShow()) {
                    int cardId = info.getCardTypeId();
                    mHornBg.setVisibility(cardId > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void showVipProbationDialog() {
            }
        });
    }

    /**
     * 获取权益数据
     **/
    private void getEquityData() {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/asset", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                // A null field means the views were unbound before the response arrived, so
                // nothing is drawn.
                if (mAmountTv == null) {
                    return;
                }
                // Only the equityAmount key is read; if it is missing or cannot be parsed the old
                // text stays.
                BigDecimal amount = JsonUtil.toBean(json, "equityAmount", BigDecimal.class);
                if (amount == null) {
                    return;
                }
                // toPlainString avoids exponent notation, so a value held as 1E+2 is shown as 100.
                mAmountTv.setText(amount.toPlainString());
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * 获取任务列表的数据
     **/
    private void getTaskData() {
        // Any index other than 0 to 2 sends no request and leaves the list as it is.
        switch (position) {
            case 0:
                getTaskOne();
                break;
            case 1:
                getTaskTwo();
                break;
            case 2:
                getTaskThree();
                break;
        }
    }

    /**
     * 获取banner
     **/
    private void getBanner() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        // The request asks for configuration entries of type 1 along with the user token.
        params.put("type", "1");
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/equity/check/config", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                if (mBannerOne == null) {
                    return;
                }
                // Exactly three banner slots are filled from the first three entries. A null list
                // or one with fewer than three entries throws, and the exception is caught here,
                // so slots filled before the throw keep their images and the remaining ones stay
                // unchanged.
                try {
                    mBannerList = JsonUtil.toBean(json, "equityCheckConfigList",
                            new TypeToken<List<EquityBanner>>() {
                            }.getType());
                    LoadImage.loadRemoteImg(EquityActivity.this, mBannerOne, mBannerList.get(0).imageSrc);
                    LoadImage.loadRemoteImg(EquityActivity.this, mBannerTwo, mBannerList.get(1).imageSrc);
                    LoadImage.loadRemoteImg(EquityActivity.this, mBannerThree, mBannerList.get(2).imageSrc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, params);
    }

    /**
     * 新手任务数据
     **/
    private void getTaskOne() {
        // The progress dialog shown here is dismissed in the response only when the list view is
        // still bound.
        showProgressDialog();
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/get/novice/task", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                if (mTaskRv == null) {
                    return;
                }
                dismissProgressDialog();
                // Each task endpoint returns its list under a different key: taskNoviceVoList
                // here, taskDailyVoList and taskGrowupVoList in the other two.
                List<EquityTask> list = JsonUtil.toBean(json, "taskNoviceVoList",
                        new TypeToken<List<EquityTask>>() {
                        }.getType());
                mTaskAdapter.setNewData(list);
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * 日常任务数据
     **/
    private void getTaskTwo() {
        showProgressDialog();
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/task/daily", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                if (mTaskRv == null) {
                    return;
                }
                dismissProgressDialog();
                // Same flow as getTaskOne, but against the daily-task endpoint and its list key.
                List<EquityTask> list = JsonUtil.toBean(json, "taskDailyVoList",
                        new TypeToken<List<EquityTask>>() {
                        }.getType());
                mTaskAdapter.setNewData(list);
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * 成长任务数据
     **/
    private void getTaskThree() {
        showProgressDialog();
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/task/growup", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                if (mTaskRv == null) {
                    return;
                }
                dismissProgressDialog();
                // Same flow as getTaskOne, but against the growth-task endpoint and its list key.
                List<EquityTask> list = JsonUtil.toBean(json, "taskGrowupVoList",
                        new TypeToken<List<EquityTask>>() {
                        }.getType());
                mTaskAdapter.setNewData(list);
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * 领取奖励
     **/
    private void getReward(EquityTask task) {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        // The reward is claimed by task id alone; the task object is kept so the response can
        // update that row in place.
        params.put("taskId", String.valueOf(task.taskId));
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/receive/reward", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                dismissProgressDialog();
                // After a successful claim, the amount is refetched while the row's type is set to
                // 3 locally and the list is redrawn without a new task request. Type 3 matches
                // none of the status checks in the click handler, so claimable tasks 1 to 4 no
                // longer react to clicks.
                getEquityData();
                task.type = 3;
                mTaskAdapter.notifyDataSetChanged();
                TToast.showShort(EquityActivity.this, "领取成功");
            }
        }, params);
    }

    /**
     * 分享专题领取奖励
     **/
    private void getShareReward() {
        showProgressDialog();
        // Unlike getReward, this callback also dismisses the progress dialog on failure. On
        // success it only refreshes the amount and does not touch the task list.
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/share/reward", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                dismissProgressDialog();
                getEquityData();
            }

            @Override
            public void fail(String msg) {
                super.fail(msg);
                dismissProgressDialog();
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * 浏览专题领取奖励
     **/
    private void getBrowseReward() {
        showProgressDialog();
        // Same handling as getShareReward, against the browse-reward endpoint.
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/browse/reward", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                dismissProgressDialog();
                getEquityData();
            }

            @Override
            public void fail(String msg) {
                super.fail(msg);
                dismissProgressDialog();
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * Status means task.type. For tasks 1 to 4, status 2 claims the reward, and status 1 opens a
     * follow-up only for tasks 1 and 3. Tasks 6 to 8 act only when status is 1. Tasks 5 and 9 to
     * 12 ignore status. Any other id does nothing. Example: task 3 with status 1 opens the member
     * info screen.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            EquityTask task = (EquityTask) adapter.getData().get(position);
            int status = task.type;
            switch (task.taskId) {
                // Status 1 shows the official-account dialog through XPopup, and status 2 claims
                // the reward.
                case 1:
                    if (status == 1) {
                        new XPopup.Builder(EquityActivity.this)
                                .asCustom(new OfficialAccountDialog(EquityActivity.this))
                                .show();
                    } else if (status == 2) {
                        getReward(task);
                    }
                    break;
                case 2:
                case 4:
                    if (status == 2) {
                        getReward(task);
                    }
                    break;
                case 3:
                    if (status == 2) {
                        getReward(task);
                    } else if (status == 1) {
                        startActivity(new Intent(EquityActivity.this, MemberInfoActivityBak.class));
                    }
                    break;
                case 5:
                    startActivity(new Intent(EquityActivity.this, VipBuyActivity.class));
                    break;
                case 6:
                    if (status == 1) {
                        goSpecial(task.specialId);
                    }
                    break;
                // The special page is opened and the share reward is requested at the same moment,
                // without waiting for the share itself.
                case 7:
                    if (status == 1) {
                        goSpecial(task.specialId);
                        getShareReward();
                    }
                    break;
                // Same as task 7, but it requests the browse reward.
                case 8:
                    if (status == 1) {
                        goSpecial(task.specialId);
                        getBrowseReward();
                    }
                    break;
                case 9:
                    goSpecial(task.specialId);
                    break;
                // Opens the order list filtered by the state value given as extra.
                case 10:
                    startActivity(new Intent(activity, OrderListActivity.class).putExtra(OrderListActivity.STATE, "noeval"));
                    break;
                // shareSpecial falls back to shareApp when the task has no special id.
                case 11:
                    shareSpecial(task);
                    break;
                case 12:
                    shareApp();
                    break;
            }
        }
    };

    /**
     * 首页模板数据
     **/
    private void getTemplate() {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/get/signTask", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                if (mContainer == null) {
                    return;
                }
                // A null or empty list leaves the container empty. Otherwise the items are passed
                // to HomeLoadDataHelper.indgeJump together with a HomeShowViewHelper that wraps
                // mContainer, which is the view the content is added to.
                List<ApiSpecialItem> apiSpecialItemList = JsonUtil.toBean(json, "apiSpecialItemList",
                        new TypeToken<List<ApiSpecialItem>>() {
                        }.getType());
                if (apiSpecialItemList == null || apiSpecialItemList.isEmpty()) {
                    return;
                }
                HomeLoadDataHelper.indgeJump(new HomeShowViewHelper(EquityActivity.this, mContainer, null),
                        apiSpecialItemList, false, null);
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    @OnClick({R.id.equity_horn_open, R.id.equity_rule, R.id.equity_horn_close, R.id.equity_detail})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.equity_rule:
                startActivity(new Intent(this, EquityRulerActivity.class));
                break;
            case R.id.equity_horn_open:
                startActivity(new Intent(this, VipBuyActivity.class));
                break;
            // Hides the prompt and saves the choice, so later getVipData responses leave the
            // prompt hidden.
            case R.id.equity_horn_close:
                mHornBg.setVisibility(View.GONE);
                PreferencesHelper.getInstance(this).setEquityVipShow();
                break;
            case R.id.equity_detail:
                startActivity(new Intent(this, RightMoneyActivity.class));
                break;
        }
    }

    /**
     * Each banner id maps to a fixed list index, 0 to 2. If this runs before getBanner's response,
     * or the list is shorter than three, the exception is caught and printed and nothing opens.
     */
    @OnClick({R.id.equity_banner1, R.id.equity_banner2, R.id.equity_banner3})
    void onBannerClick(View v) {
        try {
            String dataType = null;
            String dataValue = null;
            switch (v.getId()) {
                case R.id.equity_banner1:
                    dataType = mBannerList.get(0).dataType;
                    dataValue = mBannerList.get(0).dataValue;
                    break;
                case R.id.equity_banner2:
                    dataType = mBannerList.get(1).dataType;
                    dataValue = mBannerList.get(1).dataValue;
                    break;
                case R.id.equity_banner3:
                    dataType = mBannerList.get(2).dataType;
                    dataValue = mBannerList.get(2).dataValue;
                    break;
            }
            // The type and value strings of the tapped entry are handed to
            // HomeLoadDataHelper.doClick, which acts on them; an empty string is passed as the
            // last argument.
            HomeLoadDataHelper.doClick(EquityActivity.this, dataType, dataValue, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareSpecial(EquityTask task) {
        int specialId = task.specialId;
        // A special id of 0 means the task has no special page, so the general app share is shown
        // instead.
        if (specialId == 0) {
            shareApp();
            return;
        }
        showProgressDialog();
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/special/info/" + specialId, new BeanCallback<String>() {

            @Override
            public void response(String json) {
                dismissProgressDialog();
                // The progress dialog is dismissed before the bound-view check, so it still closes
                // when the screen is gone; a missing special object shows no dialog.
                if (mAmountTv == null) {
                    return;
                }
                SpecialShareText shareText = JsonUtil.toBean(json, "special", new TypeToken<SpecialShareText>() {
                }.getType());
                if (shareText == null) {
                    return;
                }
                UMImage img = new UMImage(EquityActivity.this, shareText.shareImage);
                // The share link carries the special id and the current member id, and the
                // ShareDialog uses the special's own share texts and image.
                String url = "https://api.shop.example/wap/special.html?specialId=" + specialId
                        + "&partnerBol=true&memberId=" + application.getMemberID();
                new ShareDialog(context, shareText.shareMainText, shareText.shareViceText, url, img, null).show();
            }
        });
    }

    /**
     * 分享应用
     **/
    private void shareApp() {
        // Shares a fixed title, subtitle and bundled icon, with a link built from the current
        // member id.
        UMImage img = new UMImage(context, R.drawable.share_icon);
        String url = "https://api.shop.example/wap/?partnerBol=true&memberId=" + application.getMemberID();
        ShareDialog shareDialog = new ShareDialog(context, "示例商城", "不赚差价，省心省时间", url, img, null);
        shareDialog.show();
    }

    private void goSpecial(int specialId) {
        // A special id of 0 returns to the main screen through UIUtils.goMain(0) instead of
        // opening a special page.
        if (specialId == 0) {
            UIUtils.goMain(0);
            return;
        }
        startActivity(new Intent(this, SpecialActivity.class).putExtra("url", "https://api.shop.example/api/special?specialId=" + specialId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These run on first display and on every return, for example after VipBuyActivity or
        // after claiming a reward elsewhere, so the amount, the selected tab's tasks and the
        // prompt reflect changes made off this screen.
        getEquityData();
        getTaskData();
        getVipData();
    }
}

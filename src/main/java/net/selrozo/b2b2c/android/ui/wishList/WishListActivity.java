/*
 * Shows a wish campaign screen: a header with two banners of wish goods and a looping winners
 * broadcast, then a paged list of all wish goods. Popups handle ranking, adding a wish and
 * sharing. Loading is a chain: getData fetches the campaign index and share info, and its success
 * calls getMoreData for the current page. That page's response fills the header once, through
 * HeaderViewHolder.setData. Load-more raises mPage and appends the next page to mAllGoods. An
 * "upData" string posted on EventBus resets the page, the list and the header flag, then restarts
 * the chain.
 */
package net.selrozo.b2b2c.android.ui.wishList;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.WishAllGoodsBean;
import net.selrozo.b2b2c.android.bean.WishGoodsBean;
import net.selrozo.b2b2c.android.bean.WishWishIndexBean;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.ui.dialog.AddWishPopup;
import net.selrozo.b2b2c.android.ui.dialog.RankingWishPopup;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyShareDialog;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.PartnerWapActivity;
import net.selrozo.b2b2c.android.ui.wishList.adapter.WishListAdapter;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.DensityUtil;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.StringUtils;
import net.selrozo.b2b2c.android.widget.banner.Banner;
import net.selrozo.b2b2c.android.widget.banner.BannerViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifImageView;

public class WishListActivity extends BaseActivity {

    ImageButton mBtnMore;
    View mVhintMenu;
    TextView mBtnClear;
    FrameLayout mBaseBtnBg;
    RecyclerView mRecyclerView;
    GifImageView mWishBtn;
    ImageView ivShare;
    TextView mTvHint;
    ImageView mIvBack;
    LinearLayout mLlFault;
    private WishListAdapter mAdapter;
    /**
     * The index into the winners list for the broadcast row currently shown. setMsgAnimation
     * resets it to 0, and the setMsgData methods advance it and wrap it back to 0.
     */
    private int msgPosition = 0;
    /**
     * Selects which header section carries the broadcast: 1 for the member's own wishes, 2 for
     * today's wishes, 3 for all wishes. HeaderViewHolder.setData chooses it.
     */
    public int msgIndex = 1;
    private HeaderViewHolder mHolder;
    private AddWishPopup mAddWishPopup;
    private RankingWishPopup mRankingWishPopup;
    /**
     * The page number sent to the allGoods request, starting at 1. Load-more increments it before
     * fetching, and an "upData" event resets it to 1.
     */
    private int mPage = 1;
    /**
     * The list given to WishListAdapter. Each page is appended here before notifyDataSetChanged,
     * and child-click positions index into it.
     */
    private List<WishGoodsBean> mAllGoods = new ArrayList<>();
    private WishWishIndexBean mWishWishIndexBean;
    private FooterViewHolder mFooter;
    /**
     * The campaign id, read from the ID intent extra (0 when absent). It is sent with every
     * request and added to the share URLs.
     */
    private int mActivityId;
    /**
     * Assigned only when the index request succeeds. The share, add-wish and banner share paths
     * all read it.
     */
    private WishWishIndexBean.ActivityShareBean mActivityShare;
    private WishBannerViewHolder mWishBannerViewHolder1;
    public static final String ID = "id";
    /**
     * Becomes true once the header has been filled. getMoreData fills the header only while this
     * is false, so later pages leave the header alone until "upData" clears the flag.
     */
    private boolean isSetDataHead;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_wish_list);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any loading starts, so "upData" events reach onEvent. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .titleBarMarginTop(rlHeader)
                .init();
        // The share icon starts visible; getData's failure branch hides it again.
        ivShare.setVisibility(View.VISIBLE);
        setCommonHeader("心愿清单");
        mActivityId = getIntent().getIntExtra(ID, 0);
        // initView must run before initListener, because initListener registers on mAdapter, which
        // initView creates.
        initView();
        initListener();

    }


    private void initListener() {
        // Each load-more request asks for the next page. That page's response then enables or
        // disables further loading according to its hasMore flag.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            getMoreData();
        }, mRecyclerView);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks from list rows are told apart by view id. The position is used to
                // look up the item in mAllGoods.
                switch (view.getId()) {
                    case R.id.iv_ranking_wish://排名
                        mRankingWishPopup.setData(mAllGoods.get(position).getWishId());
                        mRankingWishPopup.show();
                        break;
                    case R.id.iv_add_wish://添加心愿
                        // Passes the tapped item, the campaign id and the campaign image to the
                        // add-wish popup. It therefore needs mActivityShare from a successful
                        // index load.
                        mAddWishPopup.setData(mAllGoods.get(position), mActivityId, mActivityShare.getActivityImage());
                        mAddWishPopup.show();
                        break;
                }
            }


        });
    }

    private void initView() {
        // Popups are built first, so they exist before any click can reach them. getData only
        // starts the request; its callbacks go on to use mAdapter and mHolder, which are created
        // below.
        initPopup();
        getData();
        mAdapter = new WishListAdapter(mAllGoods);
        // The header is inflated with no parent and handed to the adapter as its header view.
        // HeaderViewHolder then binds its fields from this same inflated layout.
        View header = getLayoutInflater().inflate(R.layout.header_wish_list, null);
        mAdapter.setHeaderView(header);
        mHolder = new HeaderViewHolder(header, context);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a transparent 12dp divider between rows, so the divider acts only as spacing.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.dp12).colorResId(com.hn.library.R.color.transparent).build());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * On success, stores the index bean and share info, then loads the goods page for the current
     * mPage. On failure, hides the share icon and shows the server message inside the fault
     * layout.
     */
    private void getData() {
        application.getMemberID();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("activityId", String.valueOf(mActivityId));
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/wish/wishIndex", new BeanCallback<WishWishIndexBean>() {
            @Override
            public void response(WishWishIndexBean data) {
                mWishWishIndexBean = data;
                mActivityShare = data.getActivityShare();
                getMoreData();
            }


            @Override
            public void fail(String msg) {
                ivShare.setVisibility(View.GONE);
                mTvHint.setText(msg);
                mLlFault.setVisibility(View.VISIBLE);
            }


        }, params);
    }

    /**
     * Requests one page of goods for the campaign. The response both extends the list and, on the
     * first page of a load cycle, fills the header from the index bean stored by getData.
     */
    private void getMoreData() {

        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("activityId", String.valueOf(mActivityId));
        params.put("pageNo", String.valueOf(mPage));
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/wish/allGoods", new BeanCallback<WishAllGoodsBean>() {
            @Override
            public void response(WishAllGoodsBean data) {
                List<WishGoodsBean> allGoods = data.getAllGoods();
                // Load-more is switched on or off on every response, even when the page is empty.
                mAdapter.setEnableLoadMore(data.getPageEntity().isHasMore());
                // An empty page leaves the list unchanged and skips loadMoreComplete. Only a
                // non-empty page is appended and refreshed.
                if (!allGoods.isEmpty()) {
                    mAllGoods.addAll(allGoods);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.loadMoreComplete();
                }

                // setData sets isSetDataHead to true itself, so this runs once per load cycle.
                if (!isSetDataHead)
                    mHolder.setData(mWishWishIndexBean);
            }


        }, params);
    }

    /**
     * Each popup is created once and reused; callers set its data before every show.
     */
    private void initPopup() {
        mAddWishPopup = (AddWishPopup) new XPopup.Builder(context).asCustom(new AddWishPopup(context));
        mRankingWishPopup = (RankingWishPopup) new XPopup.Builder(context).asCustom(new RankingWishPopup(context));
    }

    /**
     * Handles the activity's bound clicks. The wish button opens the member's own wish list
     * screen. Share builds a list URL carrying the member id and campaign id, with the campaign's
     * share texts. Back finishes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wish_btn:
                startActivity(new Intent(context, MyWishListActivty.class));
                break;
            case R.id.share:
                String url = "https://api.shop.example/wap/tmpl/wish/list.html?memberId=" + application.getMemberID() + "&activityId=" + mActivityId;
                sharePopup(url, mActivityShare.getShareMainText(), mActivityShare.getShareViceText());
                break;
            case com.sobot.chat.R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Builds a share dialog with the title text, URL and campaign image. The subtitle is set
     * before the dialog is shown.
     */
    private void sharePopup(String url, String txt, String subTitle) {
        XPopup.Builder builder = new XPopup.Builder(this);
        SpecialtyShareDialog shareDialog = new SpecialtyShareDialog(this, true, false, txt, url, mActivityShare.getActivityImage());
        shareDialog.setSubTitle(subTitle);
        builder.asCustom(shareDialog).show();
    }


    /**
     * Holds the footer's three images. Each opens SpecialActivity with its own fixed special-page
     * URL, passed as the "url" extra.
     */
    class FooterViewHolder {
        ImageView mIvActivityOne;
        ImageView mIvWishLeft;
        ImageView mIvWishRight;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Releases the footer's views; onDestroy calls this only when mFooter has been set.
         */
        void destroy() {
            ButterKnife.unbind(this);
        }


        public void onViewClicked(View view) {
            // One intent is prepared up front but started only for a matching id, so any other id
            // does nothing.
            Intent intent = new Intent(context, SpecialActivity.class);
            switch (view.getId()) {
                case R.id.iv_activity_one:
                    intent.putExtra("url", "https://api.shop.example/api/special?specialId=1157");
                    startActivity(intent);
                    break;
                case R.id.iv_wish_left:
                    intent.putExtra("url", "https://api.shop.example/api/special?specialId=1158");
                    startActivity(intent);
                    break;
                case R.id.iv_wish_right:
                    intent.putExtra("url", "https://api.shop.example/api/special?specialId=1155");
                    startActivity(intent);
                    break;
            }
        }


    }


    /**
     * Holds the header views. setData chooses one of three sections for the winners broadcast,
     * fills the two banners and shows or hides each section. The broadcast then loops through the
     * winners, one slide animation per winner.
     */
    class HeaderViewHolder {
        ImageView mIvRule;
        ImageView mIvWinnerList;
        private Context mContext;
        RelativeLayout mIvMasterIcon;
        CircleImageView mCircleView1;
        TextView mTvName1;
        TextView mTvGoodsName1;
        LinearLayout mLlMsg1;
        RLinearLayout mRlBroadcast1;
        Banner mMyWishListBanner;
        LinearLayout mLlMyWishList;
        CircleImageView mCircleView2;
        TextView mTvName2;
        TextView mTvGoodsName2;
        LinearLayout mLlMsg2;
        RLinearLayout mRlBroadcast2;
        Banner mTodayWishListBanner;
        LinearLayout mLlTodayWishList;
        CircleImageView mCircleView3;
        TextView mTvName3;
        TextView mTvGoodsName3;
        LinearLayout mLlMsg3;
        RLinearLayout mRlBroadcast3;
        LinearLayout mLlAllWish;
        ImageView mIvAllWishIcon;

        /**
         * The context is stored for image loading; the views are bound from the inflated header
         * layout.
         */
        HeaderViewHolder(View view, Context context) {
            this.mContext = context;
            ButterKnife.bind(this, view);
        }

        void destroy() {
            ButterKnife.unbind(this);
        }

        /**
         * Worked case: no member goods but two of today's goods gives msgIndex 2. After the delay,
         * the today section then gets the 300dp height and broadcast group 2.
         */
        public void setData(WishWishIndexBean data) {
            isSetDataHead = true;
            if (data.getMemberGoods().size() != 0) msgIndex = 1;
            //1.我发布的心愿 2.今日进行中心愿  3.所有心愿
            else if (data.getTodayGoods().size() != 0) msgIndex = 2;
            else msgIndex = 3;

            // Sizing and the broadcast start are delayed by 1000ms through the recycler view.
            // msgIndex is read when the runnable runs, not when it is posted.
            mRecyclerView.postDelayed(new Runnable() {
                public void run() {
                    setHeight(msgIndex == 2);
                    setMsgAnimation(msgIndex, data.getWinningResult());
                }

            }, 1000);
            mIvAllWishIcon.setVisibility(mAllGoods.size() == 0 ? View.GONE : View.VISIBLE);


            String avatar = data.getActivityShare().getActivityImage();
            LoadImage.loadRemoteImg(mContext, mIvMasterIcon, avatar);
            // Each banner section is shown only when its goods list is non-empty.
            mLlMyWishList.setVisibility(data.getMemberGoods().size() != 0 ? View.VISIBLE : View.GONE);
            mLlTodayWishList.setVisibility(data.getTodayGoods().size() != 0 ? View.VISIBLE : View.GONE);

            if (!data.getMemberGoods().isEmpty()) {
                // The banner factories give each page holder a type: 1 for the member's own
                // wishes, 2 for today's. onBind and the click handler branch on that type.
                mMyWishListBanner.setPages(data.getMemberGoods(), () -> {
                    WishBannerViewHolder wishBannerViewHolder = new WishBannerViewHolder();
                    wishBannerViewHolder.setType(1);
                    return wishBannerViewHolder;
                }).start();
            }
            if (!data.getTodayGoods().isEmpty()) {
                mTodayWishListBanner.setPages(data.getTodayGoods(), () -> {
                    WishBannerViewHolder wishBannerViewHolder = new WishBannerViewHolder();
                    wishBannerViewHolder.setType(2);
                    return wishBannerViewHolder;
                }).start();
            }

        }


        /**
         * Shows only the chosen section's broadcast container and slides its message row with the
         * first winner. Each time the slide ends, the listener loads the next winner and restarts
         * the same animation, so the broadcast loops through the winners.
         */
        private void setMsgAnimation(int type, List<WishWishIndexBean.WinningResultBean> data) {
            // Restarting always begins at the first winner.
            msgPosition = 0;

            // Returns when the header has been unbound, for example if the screen was destroyed
            // during the 1000ms delay.
            if (mRlBroadcast1 == null) {
                return;
            }
            mRlBroadcast1.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            mRlBroadcast2.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
            mLlAllWish.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
            // An empty goods list overrides type 3 and hides the all-wishes block and its icon.
            if (mAllGoods.size() == 0) {
                mLlAllWish.setVisibility(View.GONE);
                mIvAllWishIcon.setVisibility(View.GONE);
            } else {
                mIvAllWishIcon.setVisibility(View.VISIBLE);
            }

            // With no winners, the section container stays visible but no text is loaded and
            // nothing animates.
            if (data.size() == 0) {
                return;
            }

            Animation translateAnim = createTranslateAnim();
            String avatar = data.get(msgPosition).getAvatar();

            switch (type) {
                case 1:
                    LoadImage.loadRemoteImg(mContext, mCircleView1, avatar);
                    mTvName1.setText(data.get(msgPosition).getMemberName());
                    mTvGoodsName1.setText(String.format("获得心愿商品 %s", data.get(msgPosition).getWishGoodsName()));
                    mLlMsg1.startAnimation(translateAnim);
                    break;
                case 2:
                    LoadImage.loadRemoteImg(mContext, mCircleView2, avatar);
                    mTvName2.setText(data.get(msgPosition).getMemberName());
                    mTvGoodsName2.setText(String.format("获得心愿商品 %s", data.get(msgPosition).getWishGoodsName()));
                    mLlMsg2.startAnimation(translateAnim);
                    break;
                case 3:
                    LoadImage.loadRemoteImg(mContext, mCircleView3, avatar);
                    mTvName3.setText(data.get(msgPosition).getMemberName());
                    mTvGoodsName3.setText(String.format("获得心愿商品 %s", data.get(msgPosition).getWishGoodsName()));
                    mLlMsg3.startAnimation(translateAnim);
                    break;
            }

            translateAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    switch (type) {
                        case 1:
                            setMsgData1(data);
                            mLlMsg1.startAnimation(translateAnim);
                            break;
                        case 2:
                            setMsgData2(data);
                            mLlMsg2.startAnimation(translateAnim);
                            break;
                        case 3:
                            setMsgData3(data);
                            mLlMsg3.startAnimation(translateAnim);
                            break;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        /**
         * Slides from one screen width to the right to one screen width to the left over 4000ms.
         * The interpolator maps v to 0.5 + tan((2v−1)π/4)/2. That gives 0 at v=0, 0.5 at v=0.5 and
         * 1 at v=1. The slope is about 0.79 at the centre and about 1.57 at the ends, so the text
         * moves slowest near mid-screen.
         */
        private Animation createTranslateAnim() {
            Point screenSize = ScreenUtil.getScreenSize(context);
            Animation mAnimation = new TranslateAnimation(
                    screenSize.x, -screenSize.x, 0, 0);
            mAnimation.setDuration(4000);

            mAnimation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float v) {
                    return (float) (0.5 + (Math.tan((v * 2 - 1) / 4 * Math.PI) / 2));
                }
            });

            return mAnimation;
        }


        /**
         * Advances to the next winner and wraps: with three winners, position 2 goes to 3, which
         * wraps to 0. It then loads that winner's avatar, name and goods into group 1.
         */
        private void setMsgData1(List<WishWishIndexBean.WinningResultBean> data) {
            if (mLlMsg1 != null) {
                msgPosition++;
                if (msgPosition == data.size()) {
                    msgPosition = 0;
                }
                String avatar = data.get(msgPosition).getAvatar();
                LoadImage.loadRemoteImg(mContext, mCircleView1, avatar);
                mTvName1.setText(data.get(msgPosition).getMemberName());
                mTvGoodsName1.setText(String.format("获得心愿商品 %s", data.get(msgPosition).getWishGoodsName()));
            }

        }

        /**
         * Same advance-and-wrap as setMsgData1, but writing into group 2's views.
         */
        private void setMsgData2(List<WishWishIndexBean.WinningResultBean> data) {
            if (mLlMsg1 != null) {
                msgPosition++;
                if (msgPosition == data.size()) {
                    msgPosition = 0;
                }
                String avatar = data.get(msgPosition).getAvatar();
                LoadImage.loadRemoteImg(mContext, mCircleView2, avatar);
                mTvName2.setText(data.get(msgPosition).getMemberName());
                mTvGoodsName2.setText(String.format("获得心愿商品 %s", data.get(msgPosition).getWishGoodsName()));
            }
        }

        /**
         * Same advance-and-wrap, but writing into group 3's views.
         */
        private void setMsgData3(List<WishWishIndexBean.WinningResultBean> data) {
            if (mLlMsg1 != null) {
                msgPosition++;
                if (msgPosition == data.size()) {
                    msgPosition = 0;
                }
                String avatar = data.get(msgPosition).getAvatar();
                LoadImage.loadRemoteImg(mContext, mCircleView3, avatar);
                mTvName3.setText(data.get(msgPosition).getMemberName());
                mTvGoodsName3.setText(String.format("获得心愿商品 %s", data.get(msgPosition).getWishGoodsName()));
            }
        }

        /**
         * Sets the today section to the display's full real width in pixels. Its height is 300dp
         * with one background when type is true (that section carries the broadcast), or 255.5dp
         * with the other background. It is skipped after unbind.
         */
        private void setHeight(boolean type) {
            if (mLlTodayWishList != null) {
                ViewGroup.LayoutParams layoutParams = mLlTodayWishList.getLayoutParams();
                Point outSize = new Point();
                getWindowManager().getDefaultDisplay().getRealSize(outSize);
                layoutParams.width = outSize.x;
                layoutParams.height = DensityUtil.dp2px(context, type ? 300 : 255.5f);
                mLlTodayWishList.setLayoutParams(layoutParams);
                mLlTodayWishList.setBackground(context.getResources().getDrawable(type ? R.drawable.today_wish_list_1 : R.drawable.today_wish_list_2));
            }

        }


        /**
         * The rule image opens the web screen with type "wish_rule". The winner-list image opens
         * WinnerListActivity with the campaign id.
         */
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_rule:
                    startActivity(new Intent(context, PartnerWapActivity.class).putExtra("type", "wish_rule"));
                    break;
                case R.id.iv_winner_list:
                    startActivity(new Intent(context, WinnerListActivity.class).putExtra("id", mActivityId));
                    break;
            }
        }


    }


    /**
     * A banner page holder. createView inflates and binds one item layout, and onBind fills it
     * from a WishGoodsBean according to mType. The holder keeps the bound item so its clicks can
     * open the ranking popup, the add-wish popup or a share dialog.
     */
    public class WishBannerViewHolder implements BannerViewHolder<WishGoodsBean> {

        ImageView mIvGoodsImg;
        TextView mTvGoodsName;
        TextView mTvGoodsSku;
        TextView mTvGoodsMoney;
        RTextView mTvTime;
        ImageView mIvRankingWish;
        ImageView mIvAddWish;
        TextView mTvTemplatePrice;
        LinearLayout mLlGoodsInfo;
        TextView mTvBoost;
        LinearLayout mLlBoost;

        /**
         * Stays 0 until setType is called. onBind and onViewClicked test only for 1 and 2, so any
         * other value takes their else branches.
         */
        private int mType; //0
        /**
         * The item most recently bound; onViewClicked reads its wish id and passes it to the
         * popups.
         */
        private WishGoodsBean mData;

        @Override
        public View createView(Context context) {
            View view = getLayoutInflater().inflate(R.layout.item_wish_list, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void onBind(Context context, int i, WishGoodsBean data) {
            mData = data;
            // Type 1 shows the share icon and any other type shows the add icon. This matches
            // onViewClicked, where only type 2 opens the add-wish popup.
            mIvAddWish.setImageResource(mType == 1 ? R.drawable.share_wish_icon : R.drawable.add_wish_icon);
            LoadImage.loadRemoteImg(context, mIvGoodsImg, data.getGoodsImage());
            mTvGoodsName.setText(data.getGoodsName());
            mLlGoodsInfo.setVisibility(mType == 1 ? View.GONE : View.VISIBLE);
            mLlBoost.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
            // Type 2 shows the spec and price. Other types show the boost line instead.
            if (mType == 2) {
                mTvGoodsSku.setText(String.format("规格：%s", data.getGoodsSku()));
                mTvGoodsMoney.setText(String.format("¥%s", data.getGoodsPrice()));
            } else {
                CharSequence hint = Html.fromHtml(String.format("已有<font color=\"#FF4A42\">%s</font>人助力，当前排名<font color=\"#FF4A42\">%s</font>名", data.getBoostCount(), data.getRank()));
                // The boost count is compared as the string "0". Zero shows a fixed prompt;
                // otherwise a line with the count and the rank in red is shown, for example count
                // "5" and rank "2".
                mTvBoost.setText(data.getBoostCount().equals("0") ? "还没有人助力哦，赶紧分享吧！" : hint);
            }
            mTvTime.setText(String.format("%s天后结束", data.getEndDay()));
            mTvTemplatePrice.setVisibility(!TextUtils.isEmpty(data.getTemplatePrice()) ? View.VISIBLE : View.GONE);
            String money = String.format("添加心愿获得%s元优惠券", data.getTemplatePrice());
            mTvTemplatePrice.setVisibility(mType == 1 ? View.GONE : View.VISIBLE);
            // Only the coupon amount inside the sentence is highlighted in red.
            mTvTemplatePrice.setText(StringUtils.highlight(context, money, data.getTemplatePrice(), "#FF4A42", 0, 0));

        }

        /**
         * Must be called before onBind, since onBind reads mType; both banner factories do this
         * before returning the holder.
         */
        public void setType(int type) {
            mType = type;
        }

        /**
         * Ranking opens the popup for this item's wish id. Add opens the add-wish popup for type
         * 2. Otherwise it shares a list URL that also carries this item's wish id, with fixed
         * title texts.
         */
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_ranking_wish://排名
                    mRankingWishPopup.setData(mData.getWishId());
                    mRankingWishPopup.show();
                    break;
                case R.id.iv_add_wish://添加心愿
                    if (mType == 2) {
                        mAddWishPopup.setData(mData, mActivityId, mActivityShare.getActivityImage());
                        mAddWishPopup.show();
                    } else {
                        String url = "https://api.shop.example/wap/tmpl/wish/list.html?memberId=" + application.getMemberID() + "&activityId=" + mActivityId + "&wishId=" + mData.getWishId();
                        sharePopup(url, "快来捡便宜！一起领百元无门槛券！", "我的心愿好物居然是.....");
                    }

                    break;

            }
        }
    }


    @Override
    protected void onDestroy() {
        // The header is unbound after super, so delayed header code sees null fields. The footer
        // is released only if one was created, and the EventBus registration from onCreate is
        // removed.
        super.onDestroy();
        mHolder.destroy();
        if (mFooter != null)
            mFooter.destroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the exact string "upData" acts; any other posted string is ignored. Clearing the flag,
     * page and list before getData makes the reload rebuild the list from page 1 and fill the
     * header again.
     */
    @Subscribe
    public void onEvent(String tontent) {
        if (tontent.equals("upData")) {
            isSetDataHead = false;
            mPage = 1;
            mAllGoods.clear();
            mAdapter.notifyDataSetChanged();
            getData();
        }
    }
}

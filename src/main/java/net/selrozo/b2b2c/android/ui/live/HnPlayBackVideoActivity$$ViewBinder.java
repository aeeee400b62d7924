/*
 * Wires the playback activity's views and click targets from its inflated layout. bind looks up
 * each id, casts the view to the field's declared type and stores it on the target; unbind clears
 * those same fields again. Every click listener installed here forwards to the activity's single
 * onClick, which tells the views apart by id. The activity's onCreateNew reads several of these
 * fields, so binding has to have happened before it runs.
 */
package net.selrozo.b2b2c.android.ui.live;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hn.library.view.FrescoImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.videolibrary.R;

/**
 * Binds every view field and click handler of HnPlayBackVideoActivity by resource id. The ids come
 * from three R classes (videolibrary, the daltano app and shoplib), and each must exist in the
 * layout returned by getContentViewId. findRequiredView fails at bind time if an id is missing
 * from that layout.
 */
public class HnPlayBackVideoActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.live.HnPlayBackVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each cast and setOnClickListener call applies to
    // the view found just above it.
    View view;
    // The third argument is only text for the error raised when the id is absent. The words "and
    // method" in it mark the views that also get a click listener below.
    view = finder.findRequiredView(source, R.id.mVideoView, "field 'mVideoView'");
    // castView casts to the field's type, here TXCloudVideoView. A layout element of another class
    // therefore fails at bind time rather than at first use.
    target.mVideoView = finder.castView(view, R.id.mVideoView, "field 'mVideoView'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mIvPlay, "field 'mIvPlay' and method 'onClick'");
    target.mIvPlay = finder.castView(view, com.daltano.android.b2b2c.R.id.mIvPlay, "field 'mIvPlay'");
    // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until the main thread runs a posted reset. A quick double tap therefore reaches
    // onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // onClick switches on p0.getId(), so the id of the tapped view alone decides which
          // branch runs.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mTvTime, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, com.daltano.android.b2b2c.R.id.mTvTime, "field 'mTvTime'");
    // The id is spelled mSeekbar with a lower-case b, while the field is mSeekBar. Renaming either
    // one means updating both this lookup and the activity.
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mSeekbar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, com.daltano.android.b2b2c.R.id.mSeekbar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.mTvTime2, "field 'mTvTime2'");
    target.mTvTime2 = finder.castView(view, com.daltano.android.b2b2c.R.id.mTvTime2, "field 'mTvTime2'");
    // fiv_header, tv_follow, tv_close, tv_coin, mIvShare, ll_more, ll_share, ll_zan, ll_shop and
    // mIvPlay all route to the same onClick. A new clickable view also needs a case there, or its
    // tap falls through to the default branch.
    view = finder.findRequiredView(source, R.id.fiv_header, "field 'fivHeader' and method 'onClick'");
    target.fivHeader = finder.castView(view, R.id.fiv_header, "field 'fivHeader'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_vip, "field 'ivVip'");
    target.ivVip = finder.castView(view, R.id.iv_vip, "field 'ivVip'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_anc_info, "field 'llAncInfo'");
    target.llAncInfo = finder.castView(view, R.id.ll_anc_info, "field 'llAncInfo'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_info, "field 'rlInfo'");
    target.rlInfo = finder.castView(view, R.id.rl_info, "field 'rlInfo'");
    view = finder.findRequiredView(source, R.id.recy_online, "field 'recyOnline'");
    target.recyOnline = finder.castView(view, R.id.recy_online, "field 'recyOnline'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_coin, "field 'tvCoin' and method 'onClick'");
    target.tvCoin = finder.castView(view, R.id.tv_coin, "field 'tvCoin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mTvShopName, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.mTvShopName, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.mTvShopId, "field 'mTvShopId'");
    target.mTvShopId = finder.castView(view, R.id.mTvShopId, "field 'mTvShopId'");
    view = finder.findRequiredView(source, R.id.mLLStoreMsg, "field 'mLLStoreMsg'");
    target.mLLStoreMsg = finder.castView(view, R.id.mLLStoreMsg, "field 'mLLStoreMsg'");
    view = finder.findRequiredView(source, R.id.mTvNetSpeed, "field 'mTvNetSpeed'");
    target.mTvNetSpeed = finder.castView(view, R.id.mTvNetSpeed, "field 'mTvNetSpeed'");
    view = finder.findRequiredView(source, R.id.mIvGoods, "field 'mIvGoods'");
    target.mIvGoods = finder.castView(view, R.id.mIvGoods, "field 'mIvGoods'");
    view = finder.findRequiredView(source, R.id.mTvMoney, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.mTvMoney, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.mRlRecommend, "field 'mRlRecommend'");
    target.mRlRecommend = finder.castView(view, R.id.mRlRecommend, "field 'mRlRecommend'");
    view = finder.findRequiredView(source, R.id.rl_top_con, "field 'rlTopCon'");
    target.rlTopCon = finder.castView(view, R.id.rl_top_con, "field 'rlTopCon'");
    view = finder.findRequiredView(source, R.id.mIvShop, "field 'mIvShop'");
    target.mIvShop = finder.castView(view, R.id.mIvShop, "field 'mIvShop'");
    view = finder.findRequiredView(source, R.id.mIvShare, "field 'mIvShare' and method 'onClick'");
    target.mIvShare = finder.castView(view, R.id.mIvShare, "field 'mIvShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = finder.castView(view, R.id.ll_more, "field 'llMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onClick'");
    target.llZan = finder.castView(view, R.id.ll_zan, "field 'llZan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount'");
    target.tvLikeCount = finder.castView(view, R.id.tv_like_count, "field 'tvLikeCount'");
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    // tvCity alone is resolved through the shoplib R class. The layout must therefore use that
    // library's tv_city id, not the one from videolibrary.
    view = finder.findRequiredView(source, com.live.shoplib.R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, com.live.shoplib.R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_online, "field 'tvOnLine'");
    target.tvOnLine = finder.castView(view, R.id.tv_online, "field 'tvOnLine'");
    view = finder.findRequiredView(source, R.id.tv_platform_name, "field 'tvPlatformName'");
    target.tvPlatformName = finder.castView(view, R.id.tv_platform_name, "field 'tvPlatformName'");
    // ll_shop gets only a click handler and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ll_shop, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind nulls every field that bind assigned, in the same order. It leaves the click listeners
   * attached to their views, and those anonymous listeners still hold the target.
   */
  @Override
  public void unbind(T target) {
    // Activity code such as onPlayEvent checks mIvPlay, mSeekBar and mTvTime for null before
    // touching them, so it copes with being called after this point.
    target.mVideoView = null;
    target.mIvPlay = null;
    target.mTvTime = null;
    target.mSeekBar = null;
    target.mTvTime2 = null;
    target.fivHeader = null;
    target.ivVip = null;
    target.tvName = null;
    target.llAncInfo = null;
    target.tvFollow = null;
    target.rlInfo = null;
    target.recyOnline = null;
    target.tvClose = null;
    target.rlTop = null;
    target.tvCoin = null;
    target.mTvShopName = null;
    target.mTvShopId = null;
    target.mLLStoreMsg = null;
    target.mTvNetSpeed = null;
    target.mIvGoods = null;
    target.mTvMoney = null;
    target.mRlRecommend = null;
    target.rlTopCon = null;
    target.mIvShop = null;
    target.mIvShare = null;
    target.tvId = null;
    target.llMore = null;
    target.llShare = null;
    target.llZan = null;
    target.tvLikeCount = null;
    target.tvShop = null;
    target.tvCity = null;
    target.tvOnLine = null;
    target.tvPlatformName = null;
  }
}

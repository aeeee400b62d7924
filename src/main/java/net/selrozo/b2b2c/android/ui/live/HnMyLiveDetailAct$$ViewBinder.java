/*
 * Connects the views of the replay detail screen to the fields of HnMyLiveDetailAct and sends its
 * clicks to the activity. bind looks up each view by id, fails if the view is absent, casts it to
 * the field's type and stores it. The cover, back button and play icon also get a click listener
 * that forwards to target.onViewClicked, and the activity tells them apart by view id. unbind sets
 * every bound field back to null. Most ids come from the app's R class, but tv_online and tv_sell
 * come from com.videolibrary.R.
 */
package net.selrozo.b2b2c.android.ui.live;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hn.library.view.FrescoImageView;
import com.daltano.android.b2b2c.R;

/**
 * T is bounded by HnMyLiveDetailAct, so bind can write the activity's package-private view fields
 * directly.
 */
public class HnMyLiveDetailAct$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.live.HnMyLiveDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // status is declared as a plain View, so it is stored without a cast and is later handed to
    // ImmersionBar as the status bar background.
    view = (View) finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = view;
    // The description string names both the field and the click method; the finder uses it in the
    // error it raises when fiv_cover is not in the layout.
    view = (View) finder.findRequiredView(source, R.id.fiv_cover, "field 'fivCover' and method 'onViewClicked'");
    target.fivCover = (FrescoImageView) finder.castView(view, R.id.fiv_cover, "field 'fivCover'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not open the playback screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tb_back, "field 'tbBack' and method 'onViewClicked'");
    target.tbBack = (AppCompatImageButton) finder.castView(view, R.id.tb_back, "field 'tbBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tb_title, "field 'tbTitle'");
    target.tbTitle = (AppCompatTextView) finder.castView(view, R.id.tb_title, "field 'tbTitle'");
    // tbShare is bound but gets no click listener here, so tapping it does nothing through this
    // binder.
    view = (View) finder.findRequiredView(source, R.id.tb_share, "field 'tbShare'");
    target.tbShare = (AppCompatImageButton) finder.castView(view, R.id.tb_share, "field 'tbShare'");
    view = (View) finder.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onViewClicked'");
    target.tvPlay = (ImageView) finder.castView(view, R.id.tv_play, "field 'tvPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = (TextView) finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
    view = (View) finder.findRequiredView(source, R.id.tv_interval, "field 'tvInterval'");
    target.tvInterval = (TextView) finder.castView(view, R.id.tv_interval, "field 'tvInterval'");
    // This id is taken from com.videolibrary.R rather than the app's R, so the layout has to
    // contain the view under that library's id.
    view = (View) finder.findRequiredView(source, com.videolibrary.R.id.tv_online, "field 'tvOnline'");
    target.tvOnline = (TextView) finder.castView(view, com.videolibrary.R.id.tv_online, "field 'tvOnline'");
    view = (View) finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = (TextView) finder.castView(view, R.id.tv_like, "field 'tvLike'");
    view = (View) finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = (TextView) finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = (View) finder.findRequiredView(source, R.id.tv_click, "field 'tvClick'");
    target.tvClick = (TextView) finder.castView(view, R.id.tv_click, "field 'tvClick'");
    view = (View) finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = (TextView) finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = (View) finder.findRequiredView(source, com.videolibrary.R.id.tv_sell, "field 'tvSell'");
    target.tvSell = (TextView) finder.castView(view, com.videolibrary.R.id.tv_sell, "field 'tvSell'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared, and the click listeners set in bind stay on the
    // views.
    target.status = null;
    target.fivCover = null;
    target.tbBack = null;
    target.tbTitle = null;
    target.tbShare = null;
    target.tvPlay = null;
    target.tvDuration = null;
    target.tvInterval = null;
    target.tvOnline = null;
    target.tvLike = null;
    target.tvShare = null;
    target.tvClick = null;
    target.tvOrder = null;
    target.tvSell = null;
  }
}

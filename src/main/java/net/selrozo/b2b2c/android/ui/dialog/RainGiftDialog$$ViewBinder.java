/*
 * Connects a RainGiftDialog's view fields to the views in its layout and sends clicks to the
 * dialog. bind looks up each required view by resource id, casts it to the field's type and stores
 * it on the target. The close image and the left and right buttons also get a debounced listener
 * that forwards to target.onClick, which chooses the action by view id. unbind nulls the same nine
 * fields, so the dialog can test a field to learn that its views are gone.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

public class RainGiftDialog$$ViewBinder<T extends RainGiftDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, so the listener
    // goes on the same instance stored in the field.
    View view;
    // findRequiredView fails, using this description in its message, when the layout has no view
    // with the id. A layout change that drops or renames an id therefore breaks during bind rather
    // than on first use.
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap cannot
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one expression. castView fails if
    // the view is not of the field's type.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivBoom = (ImageView) finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.iv_boom, "field 'ivBoom'"), com.daltano.android.b2b2c.R.id.iv_boom, "field 'ivBoom'");
    target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.rv, "field 'rv'"), com.daltano.android.b2b2c.R.id.rv, "field 'rv'");
    target.tvEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_empty, "field 'tvEmpty'"), com.daltano.android.b2b2c.R.id.tv_empty, "field 'tvEmpty'");
    target.tvContentOne = (TextView) finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_content_one, "field 'tvContentOne'"), com.daltano.android.b2b2c.R.id.tv_content_one, "field 'tvContentOne'");
    target.tvContentTwo = (TextView) finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_content_two, "field 'tvContentTwo'"), com.daltano.android.b2b2c.R.id.tv_content_two, "field 'tvContentTwo'");
    view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_left_btn, "field 'tvLeftBtn' and method 'onClick'");
    target.tvLeftBtn = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_left_btn, "field 'tvLeftBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_right_btn, "field 'tvRightBtn' and method 'onClick'");
    target.tvRightBtn = (TextView) finder.castView(view, com.daltano.android.b2b2c.R.id.tv_right_btn, "field 'tvRightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind, and the listeners stay on the views. The dialog's
   * dismiss reaches this through ButterKnife.unbind.
   */
  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.tvTitle = null;
    target.ivBoom = null;
    target.rv = null;
    target.tvEmpty = null;
    target.tvContentOne = null;
    target.tvContentTwo = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
  }
}

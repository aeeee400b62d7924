/*
 * Connects OrderExchangeActivity's view fields and click handling to its inflated layout. bind
 * fills each field from a required view id and attaches debounced click listeners to the reason
 * row and the commit button, both forwarding to the activity's onClick. unbind clears those same
 * fields. Both methods run the base binder first, so the base activity's views are handled before
 * these.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.custom.MyGridView;

public class OrderExchangeActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.order.OrderExchangeActivity>
  extends BaseActivity$$ViewBinder<T>
{
  /**
   * Each lookup goes through findRequiredView, so a layout lacking any of these ids fails during
   * binding instead of leaving a null field; castView then checks the view against the declared
   * field type.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    super.bind(finder, target, source);
    target.ivGoodPic = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.exchange_pic, "field 'ivGoodPic'"), R.id.exchange_pic, "field 'ivGoodPic'"));
    target.tvGoodName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.exchange_name, "field 'tvGoodName'"), R.id.exchange_name, "field 'tvGoodName'"));
    target.tvGoodPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.exchange_price, "field 'tvGoodPrice'"), R.id.exchange_price, "field 'tvGoodPrice'"));
    target.tvGoodsNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.exchange_num, "field 'tvGoodsNum'"), R.id.exchange_num, "field 'tvGoodsNum'"));
    target.tvGoodsSPec = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.exchange_spec, "field 'tvGoodsSPec'"), R.id.exchange_spec, "field 'tvGoodsSPec'"));
    target.tvReason = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvReason, "field 'tvReason'"), R.id.tvReason, "field 'tvReason'"));
    target.etBuyerMessage = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.etBuyerMessage, "field 'etBuyerMessage'"), R.id.etBuyerMessage, "field 'etBuyerMessage'"));
    target.etExchangeNum = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.etExchangeNum, "field 'etExchangeNum'"), R.id.etExchangeNum, "field 'etExchangeNum'"));
    target.gvPhoto = ((MyGridView)finder.castView((View)finder.findRequiredView(source, R.id.gvPhoto, "field 'gvPhoto'"), R.id.gvPhoto, "field 'gvPhoto'"));
    ((View)finder.findRequiredView(source, R.id.llReason, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // The debouncing listener drops further clicks that arrive before the main thread has
      // finished the current one, so a double tap reaches onClick once; the activity tells the two
      // views apart by id.
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.btnCommit_exchange, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
  }
  
  /**
   * Sets to null exactly the fields bind assigned; the click listeners set in bind stay on the
   * views.
   */
  public void unbind(T target)
  {
    super.unbind(target);
    target.ivGoodPic = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodsNum = null;
    target.tvGoodsSPec = null;
    target.tvReason = null;
    target.etBuyerMessage = null;
    target.etExchangeNum = null;
    target.gvPhoto = null;
  }
}

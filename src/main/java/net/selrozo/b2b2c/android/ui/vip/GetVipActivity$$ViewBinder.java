/*
 * Connects the card-redeem screen's views to the activity's fields and sends clicks on five views
 * to the activity's single onClick method. bind runs the base binding first, then finds each
 * required view by id in source, stores the seven fielded views on target, and attaches debouncing
 * listeners to the clickable ones. unbind runs the base unbind and then nulls those seven fields.
 * The back, confirm, success-confirm and rule views get only a listener, no field.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class GetVipActivity$$ViewBinder<T extends GetVipActivity> extends BaseActivity$$ViewBinder<T>
{
  
  @Override 
  public void bind(ButterKnife.Finder finder, T target, Object source)
  { 
    super.bind(finder, target, source);

    View view; 
    // The root is kept as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mRootView = view; 
    // The delete icon is both a field and a click source; both use the same looked-up view.
    view = finder.findRequiredView(source, R.id.get_vip_pwd_delete, "field 'mPwdDelete' and method 'onClick'");
    target.mPwdDelete = finder.castView(view, R.id.get_vip_pwd_delete, "field 'mPwdDelete'"); 
    view.setOnClickListener(new DebouncingOnClickListener()
    { 
      @Override 
      public void doClick(View p0)
      { 
        // The handler tells the five sources apart by view id, so a new clickable view needs a
        // case there too.
        target.onClick(p0);

      }
    });
    view = finder.findRequiredView(source, R.id.get_vip_pwd_et, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.get_vip_pwd_et, "field 'pwdEt'"); 
    view = finder.findRequiredView(source, R.id.get_vip_error, "field 'mErrorTips'");
    target.mErrorTips = finder.castView(view, R.id.get_vip_error, "field 'mErrorTips'"); 
    view = finder.findRequiredView(source, R.id.get_vip_scroll, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.get_vip_scroll, "field 'mScrollView'"); 
    view = finder.findRequiredView(source, R.id.get_vip_input_bg, "field 'mInputBg'");
    target.mInputBg = finder.castView(view, R.id.get_vip_input_bg, "field 'mInputBg'"); 
    view = finder.findRequiredView(source, R.id.get_vip_success_bg, "field 'mSuccessBg'");
    target.mSuccessBg = finder.castView(view, R.id.get_vip_success_bg, "field 'mSuccessBg'"); 
    // No field holds this view, so unbind has nothing to clear for it; the same holds for the next
    // three lookups.
    view = finder.findRequiredView(source, R.id.get_vip_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    { 
      @Override 
      public void doClick(View p0)
      { 
        target.onClick(p0);

      }
    });
    view = finder.findRequiredView(source, R.id.get_vip_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    { 
      @Override 
      public void doClick(View p0)
      { 
        target.onClick(p0);

      }
    });
    view = finder.findRequiredView(source, R.id.get_vip_success_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    { 
      @Override 
      public void doClick(View p0)
      { 
        target.onClick(p0);

      }
    });
    view = finder.findRequiredView(source, R.id.get_vip_rule, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener()
    { 
      @Override 
      public void doClick(View p0)
      { 
        target.onClick(p0);

      }
    });
  }

  /**
   * Listeners attached in bind stay on their views; only field references are dropped.
   */
  @Override 
  public void unbind(T target)
  { 
    super.unbind(target);

    target.mRootView = null;
    target.mPwdDelete = null;
    target.pwdEt = null;
    target.mErrorTips = null;
    target.mScrollView = null;
    target.mInputBg = null;
    target.mSuccessBg = null;
  }
}

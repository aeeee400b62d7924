/*
 * Connects the birthday-gift screen's views to the activity's fields and sends clicks on five of
 * its views to the activity's one onViewClicked method. bind first runs the base class binding,
 * then looks up each view by id in source, casts it and stores it on target. unbind runs the base
 * unbind and then clears the same ten fields, so the activity no longer holds views after
 * teardown. Every listener is a ButterKnife DebouncingOnClickListener, which ignores clicks that
 * arrive in quick succession.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class GetBirthdayActivity$$ViewBinder<T extends GetBirthdayActivity> extends BaseActivity$$ViewBinder<T>
{
  
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails the whole bind.
   * The quoted string describes the field or method in that failure message.
   */
  @Override 
  public void bind(ButterKnife.Finder finder, T target, Object source)
  { 
    // Base fields are bound before this class's fields, so the activity's subclass fields are set
    // last.
    super.bind(finder, target, source);

    View view; 
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'"); 
    // The same view reference is used for both the field cast and the listener, so the listener is
    // attached to exactly the view stored in mTvConfirm.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'"); 
    view.setOnClickListener(new DebouncingOnClickListener()
    { 
      @Override 
      public void doClick(View p0)
      { 
        // All clicks go to one handler, and it tells them apart by view id, so a new clickable
        // view needs a case there as well as a listener here.
        target.onViewClicked(p0);

      }
    });
    view = finder.findRequiredView(source, R.id.ll_head, "field 'mLlHead'");
    target.mLlHead = finder.castView(view, R.id.ll_head, "field 'mLlHead'"); 
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'"); 
    view = finder.findRequiredView(source, R.id.tv_select_time, "field 'mTvSelectTime' and method 'onViewClicked'");
    target.mTvSelectTime = finder.castView(view, R.id.tv_select_time, "field 'mTvSelectTime'"); 
    view.setOnClickListener(new DebouncingOnClickListener()
    { 
      @Override 
      public void doClick(View p0)
      { 
        target.onViewClicked(p0);

      }
    });
    view = finder.findRequiredView(source, R.id.ll_madam, "field 'mLlMadam' and method 'onViewClicked'");
    target.mLlMadam = finder.castView(view, R.id.ll_madam, "field 'mLlMadam'"); 
    view.setOnClickListener(new DebouncingOnClickListener()
    { 
      @Override 
      public void doClick(View p0)
      { 
        target.onViewClicked(p0);

      }
    });
    view = finder.findRequiredView(source, R.id.ll_man, "field 'mLlMan' and method 'onViewClicked'");
    target.mLlMan = finder.castView(view, R.id.ll_man, "field 'mLlMan'"); 
    view.setOnClickListener(new DebouncingOnClickListener()
    { 
      @Override 
      public void doClick(View p0)
      { 
        target.onViewClicked(p0);

      }
    });
    view = finder.findRequiredView(source, R.id.iv_madam, "field 'mIvMadam'");
    target.mIvMadam = finder.castView(view, R.id.iv_madam, "field 'mIvMadam'"); 
    view = finder.findRequiredView(source, R.id.iv_man, "field 'mIvMan'");
    target.mIvMan = finder.castView(view, R.id.iv_man, "field 'mIvMan'"); 
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'"); 
    // The back button has a click method but no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener()
    { 
      @Override 
      public void doClick(View p0)
      { 
        target.onViewClicked(p0);

      }
    });
  }

  /**
   * Only fields are cleared here; the click listeners stay on their views.
   */
  @Override 
  public void unbind(T target)
  { 
    super.unbind(target);

    target.mRlTitle = null;
    target.mTvConfirm = null;
    target.mLlHead = null;
    target.mTvTime = null;
    target.mTvSelectTime = null;
    target.mLlMadam = null;
    target.mLlMan = null;
    target.mIvMadam = null;
    target.mIvMan = null;
    target.mEtName = null;
  }
}

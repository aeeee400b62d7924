/*
 * Abstract data-binding class for the activity_list_evaluate layout. It gives typed access to the
 * layout's included title bar, a plain View, two XRecyclerView lists and a SmallTab. The static
 * inflate and bind methods are the way in: both pass the layout id and DataBindingUtil's default
 * component to the ViewDataBinding base, which builds the concrete subclass.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import net.selrozo.b2b2c.android.widget.SmallTab;

import com.daltano.android.b2b2c.R;

/** Binding for R.layout.activity_list_evaluate: each view with an id is a final field. */
public abstract class ActivityListEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding include;

  @NonNull
  public final View ivEmpty;

  @NonNull
  public final XRecyclerView rvOne;

  @NonNull
  public final XRecyclerView rvTwo;

  @NonNull
  public final SmallTab tab;

  protected ActivityListEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBarBinding include, View ivEmpty, XRecyclerView rvOne, XRecyclerView rvTwo, SmallTab tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Makes this binding the container of the title bar binding, so rebind requests from the title
    // bar go through this binding.
    setContainedBinding(this.include);
    this.ivEmpty = ivEmpty;
    this.rvOne = rvOne;
    this.rvTwo = rvTwo;
    this.tab = tab;
  }

  @NonNull
  public static ActivityListEvaluateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityListEvaluateBinding>inflateInternal(inflater, R.layout.activity_list_evaluate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityListEvaluateBinding bind(@NonNull View view) {
    return (ActivityListEvaluateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_list_evaluate);
  }
}

/*
 * Abstract typed holder for the contact-list layout. It exposes the included title bar's binding
 * and the recycler view. Its static inflate and bind methods build an instance from
 * R.layout.activity_contact_list through ViewDataBinding, with each short overload filling in
 * DataBindingUtil's default component.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltano.android.b2b2c.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class ActivityContactListBinding extends ViewDataBinding {
  public final TitleBarBinding include;
  public final XRecyclerView rvContactList;

  protected ActivityContactListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TitleBarBinding include, XRecyclerView rvContactList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Registers the include as a contained binding, so its rebind requests go through this one.
    setContainedBinding(this.include);
    this.rvContactList = rvContactList;
  }

  public static ActivityContactListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityContactListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds only because the layout id passed here belongs to this binding type.
    return (ActivityContactListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_contact_list, root, attachToRoot, bindingComponent);
  }
  public static ActivityContactListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityContactListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return (ActivityContactListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_contact_list, null, false, bindingComponent);
  }
  public static ActivityContactListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityContactListBinding bind(View view, Object bindingComponent) {
    // Wraps a view of this layout that is already inflated, instead of inflating a new one.
    return (ActivityContactListBinding)bind(bindingComponent, view, R.layout.activity_contact_list);
  }
}

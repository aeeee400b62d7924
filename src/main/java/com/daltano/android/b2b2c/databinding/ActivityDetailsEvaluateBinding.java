/*
 * Exposes typed references to the views of the review details screen, plus a nested
 * TitleBarBinding for the included title bar layout. Instances come from inflate, which builds the
 * tree from R.layout.activity_details_evaluate, or from bind, which wraps an existing tree. Both
 * routes go through ViewDataBinding, which constructs the concrete subclass and passes every view
 * in. The class holds no variables of its own, only views and the nested binding.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

/**
 * Every field is final and set once by the constructor, so each one points at the view of the tree
 * this binding was made for.
 */
public abstract class ActivityDetailsEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOrderEva;

  /**
   * Binding of the included title bar layout rather than a plain view; the title bar's own views
   * are reached through it.
   */
  @NonNull
  public final TitleBarBinding include;

  @NonNull
  public final ImageView ivFirstOne;

  @NonNull
  public final ImageView ivFirstThree;

  @NonNull
  public final ImageView ivFirstTwo;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivSecondOne;

  @NonNull
  public final ImageView ivSecondThree;

  @NonNull
  public final ImageView ivSecondTwo;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RatingBar rbDescriptionScore;

  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final TextView tvContentTwo;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvFirstContent;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final TextView tvZan;

  /**
   * Arguments follow alphabetical field order, with include in second place. A subclass must pass
   * each view in exactly this position.
   */
  protected ActivityDetailsEvaluateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnOrderEva, TitleBarBinding include, ImageView ivFirstOne,
      ImageView ivFirstThree, ImageView ivFirstTwo, ImageView ivGoods, ImageView ivHeader,
      ImageView ivSecondOne, ImageView ivSecondThree, ImageView ivSecondTwo, LinearLayout llAll,
      LinearLayout llTwo, RatingBar rbDescriptionScore, RelativeLayout rlGoods,
      TextView tvContentTwo, TextView tvDays, TextView tvFirstContent, TextView tvGoodsName,
      TextView tvMoney, TextView tvName, TextView tvTime, TextView tvWatch, TextView tvZan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrderEva = btnOrderEva;
    this.include = include;
    // Registers the title bar binding as a child of this one, so a rebind requested by the title
    // bar is routed through this binding.
    setContainedBinding(this.include);
    this.ivFirstOne = ivFirstOne;
    this.ivFirstThree = ivFirstThree;
    this.ivFirstTwo = ivFirstTwo;
    this.ivGoods = ivGoods;
    this.ivHeader = ivHeader;
    this.ivSecondOne = ivSecondOne;
    this.ivSecondThree = ivSecondThree;
    this.ivSecondTwo = ivSecondTwo;
    this.llAll = llAll;
    this.llTwo = llTwo;
    this.rbDescriptionScore = rbDescriptionScore;
    this.rlGoods = rlGoods;
    this.tvContentTwo = tvContentTwo;
    this.tvDays = tvDays;
    this.tvFirstContent = tvFirstContent;
    this.tvGoodsName = tvGoodsName;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvWatch = tvWatch;
    this.tvZan = tvZan;
  }

  @NonNull
  public static ActivityDetailsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attach false builds the tree without a parent.
    return ViewDataBinding.<ActivityDetailsEvaluateBinding>inflateInternal(inflater, R.layout.activity_details_evaluate, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityDetailsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityDetailsEvaluateBinding>inflateInternal(inflater, R.layout.activity_details_evaluate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDetailsEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsEvaluateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets ViewDataBinding pick the matching binding class, and the cast narrows the
    // result to this type.
    return (ActivityDetailsEvaluateBinding)bind(bindingComponent, view, R.layout.activity_details_evaluate);
  }
}

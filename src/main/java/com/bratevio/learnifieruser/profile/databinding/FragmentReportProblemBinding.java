/*
 * Declares the report-problem layout's toolbar and problem description field, with no bindable
 * state, plus the static methods that produce the binding. inflate uses DataBindingUtil with
 * R.layout.fragment_report_problem, and bind attaches to a view already inflated from that layout.
 * The overloads without a component pass DataBindingUtil's default one.
 */
package com.bratevio.learnifieruser.profile.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bratevio.learnifieruser.profile.R;

/**
 * DataBinding for the {@code fragment_report_problem} layout
 */
public abstract class FragmentReportProblemBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final EditText etProblemDescriptions;

  /**
   * The subclass supplies both views once; they are final and never reassigned.
   */
  protected FragmentReportProblemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      Toolbar toolbar,
      EditText etProblemDescriptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.etProblemDescriptions = etProblemDescriptions;
  }

  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return DataBindingUtil.<FragmentReportProblemBinding>inflate(inflater, R.layout.fragment_report_problem, root, attachToRoot, bindingComponent);
  }

  public static FragmentReportProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentReportProblemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding's bind with this layout id and casts the result.
    return (FragmentReportProblemBinding)bind(bindingComponent, view, R.layout.fragment_report_problem);
  }
}

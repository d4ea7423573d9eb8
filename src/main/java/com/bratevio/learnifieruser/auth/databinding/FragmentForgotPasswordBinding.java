/*
 * Abstract binding for the fragment_forgot_password layout: it exposes the six child views as
 * public fields, holds the viewState variable and offers static inflate and bind entry points. The
 * entry points that take no component pass DataBindingUtil.getDefaultComponent(). The layout id
 * they pass on is the key DataBinderMapperImpl.getDataBinder uses to construct
 * FragmentForgotPasswordBindingImpl, which supplies setViewState.
 */
package com.bratevio.learnifieruser.auth.databinding;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.bratevio.learnifieruser.auth.ui.password.forgot.ForgotPasswordView;

import com.bratevio.learnifieruser.auth.R;

/**
 * DataBinding for the {@code fragment_forgot_password} layout
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final EditText etEmail;
  @NonNull
  public final TextView tvError;
  @NonNull
  public final Button btnResetPass;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final TextView tvSupport;

  /**
   * Null until setViewState runs; the subclass writes it and getViewState returns it unchanged.
   */
  @Bindable
  protected ForgotPasswordView.State mViewState;

  /**
   * The view arguments arrive in the order of the Impl's slots 1 to 6, so any change to one must
   * be matched in the other.
   */
  protected FragmentForgotPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      Toolbar toolbar,
      EditText etEmail,
      TextView tvError,
      Button btnResetPass,
      ProgressBar progress,
      TextView tvSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.etEmail = etEmail;
    this.tvError = tvError;
    this.btnResetPass = btnResetPass;
    this.progress = progress;
    this.tvSupport = tvSupport;
  }

  public abstract void setViewState(ForgotPasswordView.State viewState);

  public ForgotPasswordView.State getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root and attachToRoot go straight to DataBindingUtil, and a null component is passed on as
    // given.
    return DataBindingUtil.<FragmentForgotPasswordBinding>inflate(inflater, R.layout.fragment_forgot_password, root, attachToRoot, bindingComponent);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view is this layout's root: for a root with another tag, the
    // mapper throws instead of returning a different binding.
    return (FragmentForgotPasswordBinding)bind(bindingComponent, view, R.layout.fragment_forgot_password);
  }
}

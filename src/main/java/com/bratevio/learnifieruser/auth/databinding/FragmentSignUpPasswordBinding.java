/*
 * Declares the views and the bound state of the password step of sign-up, and the static factories
 * that create its binding. The inflate overloads build the layout through DataBindingUtil, and the
 * bind overloads wrap a view already inflated from that layout. The one-argument forms pass the
 * default DataBindingComponent. Subclasses receive the four views through the constructor and must
 * supply setViewState, while getViewState returns whatever was last stored in mViewState.
 */
package com.bratevio.learnifieruser.auth.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.bratevio.learnifieruser.auth.ui.signup.password.SignUpPasswordView;

import com.bratevio.learnifieruser.auth.R;

/**
 * DataBinding for the {@code fragment_sign_up_password} layout
 */
public abstract class FragmentSignUpPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPassword;
  @NonNull
  public final TextView tvError;
  @NonNull
  public final Button btnToRegistration;
  @NonNull
  public final ProgressBar progress;

  @Bindable
  protected SignUpPasswordView.State mViewState;

  protected FragmentSignUpPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      EditText etPassword,
      TextView tvError,
      Button btnToRegistration,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.tvError = tvError;
    this.btnToRegistration = btnToRegistration;
    this.progress = progress;
  }

  public abstract void setViewState(SignUpPasswordView.State viewState);

  public SignUpPasswordView.State getViewState() {
    // Returns null before the first setViewState call.
    return mViewState;
  }

  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the globally set default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentSignUpPasswordBinding>inflate(inflater, R.layout.fragment_sign_up_password, root, attachToRoot, bindingComponent);
  }

  public static FragmentSignUpPasswordBinding bind(@NonNull View view) {
    // Same default component as the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSignUpPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentSignUpPasswordBinding)bind(bindingComponent, view, R.layout.fragment_sign_up_password);
  }
}

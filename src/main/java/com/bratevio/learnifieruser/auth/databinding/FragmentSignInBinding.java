/*
 * Abstract binding for the fragment_sign_in layout: it exposes the email and password fields, the
 * error text, the sign-in button, the progress bar and the forgot-password text, and holds the
 * viewState variable. The static inflate and bind methods fall back to
 * DataBindingUtil.getDefaultComponent() and pass R.layout.fragment_sign_in. DataBinderMapperImpl
 * answers that id with FragmentSignInBindingImpl, which supplies setViewState.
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
import com.bratevio.learnifieruser.auth.ui.signin.SignInView;

import com.bratevio.learnifieruser.auth.R;

/**
 * DataBinding for the {@code fragment_sign_in} layout
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;
  @NonNull
  public final EditText etPassword;
  @NonNull
  public final TextView tvError;
  @NonNull
  public final Button btnSignIn;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final TextView tvForgotPassword;

  /**
   * Null until setViewState runs; getViewState returns whatever the subclass last stored.
   */
  @Bindable
  protected SignInView.State mViewState;

  /**
   * The parameter order matches slots 1 to 6 of FragmentSignInBindingImpl's mapped views, so any
   * change to one must be matched in the other.
   */
  protected FragmentSignInBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      EditText etEmail,
      EditText etPassword,
      TextView tvError,
      Button btnSignIn,
      ProgressBar progress,
      TextView tvForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.tvError = tvError;
    this.btnSignIn = btnSignIn;
    this.progress = progress;
    this.tvForgotPassword = tvForgotPassword;
  }

  public abstract void setViewState(SignInView.State viewState);

  public SignInView.State getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root and attachToRoot go straight to DataBindingUtil, and a null component is passed on as
    // given.
    return DataBindingUtil.<FragmentSignInBinding>inflate(inflater, R.layout.fragment_sign_in, root, attachToRoot, bindingComponent);
  }

  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSignInBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a root tagged for fragment_sign_in; for any other tag, the mapper
    // throws.
    return (FragmentSignInBinding)bind(bindingComponent, view, R.layout.fragment_sign_in);
  }
}

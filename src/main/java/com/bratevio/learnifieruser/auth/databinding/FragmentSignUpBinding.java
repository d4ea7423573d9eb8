/*
 * Abstract binding for the fragment_sign_up layout: it exposes the first-name, last-name and email
 * fields, the error text, the sign-up button, the progress bar and a TextView named btnSignIn, and
 * holds the viewState variable. The static inflate and bind methods use
 * DataBindingUtil.getDefaultComponent() when no component is given and pass
 * R.layout.fragment_sign_up. DataBinderMapperImpl answers that id with FragmentSignUpBindingImpl,
 * which supplies setViewState.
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
import com.bratevio.learnifieruser.auth.ui.signup.SignUpView;

import com.bratevio.learnifieruser.auth.R;

/**
 * DataBinding for the {@code fragment_sign_up} layout
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFirstName;
  @NonNull
  public final EditText etLastName;
  @NonNull
  public final EditText etEmail;
  @NonNull
  public final TextView tvError;
  @NonNull
  public final Button btnSignUp;
  @NonNull
  public final ProgressBar progress;
  /**
   * Typed as TextView, not Button, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView btnSignIn;

  @Bindable
  protected SignUpView.State mViewState;

  /**
   * The seven views arrive in a fixed order that the subclass must follow, and each one is stored
   * as given.
   */
  protected FragmentSignUpBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      EditText etFirstName,
      EditText etLastName,
      EditText etEmail,
      TextView tvError,
      Button btnSignUp,
      ProgressBar progress,
      TextView btnSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etEmail = etEmail;
    this.tvError = tvError;
    this.btnSignUp = btnSignUp;
    this.progress = progress;
    this.btnSignIn = btnSignIn;
  }

  public abstract void setViewState(SignUpView.State viewState);

  /**
   * Returns null until the subclass's setViewState has stored a state.
   */
  public SignUpView.State getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root and attachToRoot go straight to DataBindingUtil, and a null component is passed on as
    // given.
    return DataBindingUtil.<FragmentSignUpBinding>inflate(inflater, R.layout.fragment_sign_up, root, attachToRoot, bindingComponent);
  }

  public static FragmentSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSignUpBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a root tagged for fragment_sign_up; for any other tag, the mapper
    // throws.
    return (FragmentSignUpBinding)bind(bindingComponent, view, R.layout.fragment_sign_up);
  }
}

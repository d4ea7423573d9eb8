/*
 * Declares the typed view holder for the activity_update_password layout. It keeps final
 * references to the reset button, both password inputs and their wrapping layouts, the progress
 * bar and the toolbar, together with the UpdatePasswordView.State last bound. Every inflate and
 * bind overload funnels into DataBindingUtil or ViewDataBinding.bind with
 * R.layout.activity_update_password, so the data binding library picks the concrete subclass that
 * wires the views. The state setter is abstract: the subclass stores the value and schedules a
 * rebind, while getViewState only reads the stored field.
 */
package com.bratevio.learnifieruser.auth.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import com.bratevio.learnifieruser.auth.R;
import com.bratevio.learnifieruser.auth.ui.password.update.UpdatePasswordView;

/**
 * DataBinding for the {@code activity_update_password} layout, bound to {@link UpdatePasswordView.State}
 *
 */
public abstract class ActivityUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetPass;
  @NonNull
  public final TextInputEditText etConfirmPassword;
  @NonNull
  public final TextInputEditText etPassword;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final TextInputLayout tlConfirmPassword;
  @NonNull
  public final TextInputLayout tlPassword;
  @NonNull
  public final Toolbar toolbar;
  @Bindable
  protected UpdatePasswordView.State mViewState;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already resolved from the inflated hierarchy and are stored unchanged.
   */
  protected ActivityUpdatePasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnResetPass, TextInputEditText etConfirmPassword,
      TextInputEditText etPassword, ProgressBar progress, TextInputLayout tlConfirmPassword,
      TextInputLayout tlPassword, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPass = btnResetPass;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.progress = progress;
    this.tlConfirmPassword = tlConfirmPassword;
    this.tlPassword = tlPassword;
    this.toolbar = toolbar;
  }

  public abstract void setViewState(@Nullable UpdatePasswordView.State viewState);

  @Nullable
  public UpdatePasswordView.State getViewState() {
    return mViewState;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered globally with DataBindingUtil, which may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root. With it false, root only
    // supplies layout params.
    return DataBindingUtil.<ActivityUpdatePasswordBinding>inflate(inflater, R.layout.activity_update_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so no parent layout params apply and the caller must attach the
    // returned root view itself.
    return DataBindingUtil.<ActivityUpdatePasswordBinding>inflate(inflater, R.layout.activity_update_password, null, false, bindingComponent);
  }

  public static ActivityUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpdatePasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_update_password hierarchy, because the
    // cast relies on the library returning this layout's binding.
    return (ActivityUpdatePasswordBinding)bind(bindingComponent, view, R.layout.activity_update_password);
  }
}

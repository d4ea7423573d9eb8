/*
 * Declares the profile layout's seven view fields, its bindable state and the static methods that
 * create the binding. inflate inflates R.layout.fragment_profile through DataBindingUtil, and bind
 * attaches to a view already inflated from it. Each overload without a component falls back to
 * DataBindingUtil's default one. A subclass fills the final view fields once through the protected
 * constructor and implements setViewState.
 */
package com.bratevio.learnifieruser.profile.databinding;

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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.bratevio.learnifieruser.profile.ui.profile.ProfileView;

import com.bratevio.learnifieruser.profile.R;

/**
 * DataBinding for the {@code fragment_profile} layout
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;
  @NonNull
  public final EditText etFirstname;
  @NonNull
  public final EditText etLastname;
  @NonNull
  public final Spinner spinner;
  @NonNull
  public final TextView tvError;
  @NonNull
  public final Button btnConfirm;
  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the last state given to setViewState; getViewState returns it as stored, which is null
   * until a state is set.
   */
  @Bindable
  protected ProfileView.State mViewState;

  /**
   * _localFieldCount is passed on to ViewDataBinding, and the views are assigned in the order the
   * subclass passes them.
   */
  protected FragmentProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      ImageView ivPhoto,
      EditText etFirstname,
      EditText etLastname,
      Spinner spinner,
      TextView tvError,
      Button btnConfirm,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.spinner = spinner;
    this.tvError = tvError;
    this.btnConfirm = btnConfirm;
    this.progress = progress;
  }

  /**
   * Implementations store the state and request a rebind that updates the progress bar and confirm
   * button.
   */
  public abstract void setViewState(ProfileView.State viewState);

  public ProfileView.State getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentProfileBinding>inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding that ViewDataBinding's bind returns for this layout id.
    return (FragmentProfileBinding)bind(bindingComponent, view, R.layout.fragment_profile);
  }
}

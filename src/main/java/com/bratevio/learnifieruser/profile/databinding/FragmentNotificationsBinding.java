/*
 * Declares the notifications layout's view fields, its bindable state and the static entry points
 * that produce the binding. The inflate overloads inflate R.layout.fragment_notifications through
 * DataBindingUtil, and the bind overloads attach to a view already inflated from it. The
 * one-argument forms pass DataBindingUtil's default component. The toolbar, switch and progress
 * bar are handed in once by the subclass constructor and are final.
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
import android.widget.ProgressBar;
import android.widget.Switch;
import com.bratevio.learnifieruser.profile.ui.notifications.NotificationsView;

import com.bratevio.learnifieruser.profile.R;

/**
 * DataBinding for the {@code fragment_notifications} layout
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final Switch switcherNotification;
  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the last value passed to setViewState; getViewState returns it as stored, including
   * null.
   */
  @Bindable
  protected NotificationsView.State mViewState;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields, and the
   * views are assigned in the order the subclass passes them.
   */
  protected FragmentNotificationsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      Toolbar toolbar,
      Switch switcherNotification,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.switcherNotification = switcherNotification;
    this.progress = progress;
  }

  /**
   * Implementations store the state and request a rebind of the switch and progress bar.
   */
  public abstract void setViewState(NotificationsView.State viewState);

  public NotificationsView.State getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentNotificationsBinding>inflate(inflater, R.layout.fragment_notifications, root, attachToRoot, bindingComponent);
  }

  public static FragmentNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNotificationsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding's bind with this layout id and casts the result to this type.
    return (FragmentNotificationsBinding)bind(bindingComponent, view, R.layout.fragment_notifications);
  }
}

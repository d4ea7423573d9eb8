/*
 * Declares the typed view holder for the fragment_email_sent layout. It holds final references to
 * a button, a container view, an image, a support Toolbar and two text views, and has no binding
 * variables. The inflate and bind overloads all resolve through DataBindingUtil or
 * ViewDataBinding.bind with R.layout.fragment_email_sent, leaving view lookup to the concrete
 * subclass.
 */
package com.bratevio.learnifieruser.auth.databinding;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.bratevio.learnifieruser.auth.R;

/**
 * DataBinding for the {@code fragment_email_sent} layout
 */
public abstract class FragmentEmailSentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoToEmail;
  /**
   * Typed only as View, so callers needing a specific container type must cast it themselves.
   */
  @NonNull
  public final View container;
  @NonNull
  public final ImageView ivLogo;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvEmailSent;
  @NonNull
  public final TextView tvEmailSentMessage;

  /**
   * Receives views already resolved from the inflated layout. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected FragmentEmailSentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnGoToEmail, View container, ImageView ivLogo,
      Toolbar toolbar, TextView tvEmailSent, TextView tvEmailSentMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToEmail = btnGoToEmail;
    this.container = container;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
    this.tvEmailSent = tvEmailSent;
    this.tvEmailSentMessage = tvEmailSentMessage;
  }

  @NonNull
  public static FragmentEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only provides layout params and the caller attaches the view.
    return DataBindingUtil.<FragmentEmailSentBinding>inflate(inflater, R.layout.fragment_email_sent, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentEmailSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so no parent layout params are applied.
    return DataBindingUtil.<FragmentEmailSentBinding>inflate(inflater, R.layout.fragment_email_sent, null, false, bindingComponent);
  }

  public static FragmentEmailSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEmailSentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a fragment_email_sent hierarchy for the cast to hold.
    return (FragmentEmailSentBinding)bind(bindingComponent, view, R.layout.fragment_email_sent);
  }
}

/*
 * Exposes the settings layout's five views, four text rows and a logout button, as public final
 * fields that the constructor sets once. It also offers static inflate and bind entry points. Each
 * shorter overload passes DataBindingUtil's default component to its wider overload, which hands
 * the fragment_settings layout id to the data-binding library. Because this class is abstract,
 * what callers receive is always a concrete subclass used through this type.
 */
package com.talronia.app.databinding;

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
import android.widget.TextView;

import com.talronia.app.R;

/**
 * DataBinding for the {@code fragment_settings} layout
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvProfile;
  @NonNull
  public final TextView tvNotifications;
  @NonNull
  public final TextView tvPrivacyPolicy;
  @NonNull
  public final TextView tvTermsOfService;
  @NonNull
  public final Button btnLogout;

  protected FragmentSettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      TextView tvProfile,
      TextView tvNotifications,
      TextView tvPrivacyPolicy,
      TextView tvTermsOfService,
      Button btnLogout) {
    // _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProfile = tvProfile;
    this.tvNotifications = tvNotifications;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfService = tvTermsOfService;
    this.btnLogout = btnLogout;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated tree is added to root, and when
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this layout's binding.
    return (FragmentSettingsBinding)bind(bindingComponent, view, R.layout.fragment_settings);
  }
}

/*
 * Abstract binding for the fragment_invitation_on_its_way layout, exposing its one button and no
 * variables. The static inflate and bind methods pass the layout id on, using the default
 * component when none is given. DataBinderMapperImpl answers that id with
 * FragmentInvitationOnItsWayBindingImpl once the root's tag matches.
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

import com.bratevio.learnifieruser.auth.R;

/**
 * DataBinding for the {@code fragment_invitation_on_its_way} layout
 */
public abstract class FragmentInvitationOnItsWayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoToEmail;

  /**
   * The button comes from slot 1 of the Impl's mapped views.
   */
  protected FragmentInvitationOnItsWayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      Button btnGoToEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToEmail = btnGoToEmail;
  }

  @NonNull
  public static FragmentInvitationOnItsWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInvitationOnItsWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentInvitationOnItsWayBinding>inflate(inflater, R.layout.fragment_invitation_on_its_way, root, attachToRoot, bindingComponent);
  }

  public static FragmentInvitationOnItsWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInvitationOnItsWayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the auth mapper building the Impl for this layout id; a root with another
    // tag makes the mapper throw instead.
    return (FragmentInvitationOnItsWayBinding)bind(bindingComponent, view, R.layout.fragment_invitation_on_its_way);
  }
}

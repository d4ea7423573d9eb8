/*
 * Declares the typed view holder for the fragment_academy_name layout. It keeps final references
 * to the next button, the academy name input, two images, the progress bar and four text views,
 * along with the AcademyNameView.State last bound. The inflate and bind overloads all route
 * through DataBindingUtil or ViewDataBinding.bind with R.layout.fragment_academy_name, so the
 * library supplies the concrete subclass that resolves the views. The abstract state setter is
 * left to that subclass, which stores the value and schedules a rebind. getViewState only returns
 * the stored field.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bratevio.learnifieruser.auth.R;
import com.bratevio.learnifieruser.auth.ui.academyname.AcademyNameView;

/**
 * DataBinding for the {@code fragment_academy_name} layout, bound to {@link AcademyNameView.State}

 */
public abstract class FragmentAcademyNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;
  @NonNull
  public final EditText etAcademyName;
  @NonNull
  public final ImageView ivFish;
  @NonNull
  public final ImageView ivLogo;
  @NonNull
  public final ProgressBar pbNext;
  @NonNull
  public final TextView tvEnterAcademy;
  @NonNull
  public final TextView tvIxtaza;
  @NonNull
  public final TextView tvSignIn;
  @NonNull
  public final TextView tvTerms;
  /**
   * Backing field for the viewState binding variable, exposed as BR.viewState. It is null until a
   * state is set.
   */
  @Bindable
  protected AcademyNameView.State mViewState;

  /**
   * The views are passed in already resolved from the inflated hierarchy. _localFieldCount tells
   * the base class how many observable fields the subclass listens to.
   */
  protected FragmentAcademyNameBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, EditText etAcademyName, ImageView ivFish,
      ImageView ivLogo, ProgressBar pbNext, TextView tvEnterAcademy, TextView tvIxtaza,
      TextView tvSignIn, TextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etAcademyName = etAcademyName;
    this.ivFish = ivFish;
    this.ivLogo = ivLogo;
    this.pbNext = pbNext;
    this.tvEnterAcademy = tvEnterAcademy;
    this.tvIxtaza = tvIxtaza;
    this.tvSignIn = tvSignIn;
    this.tvTerms = tvTerms;
  }

  public abstract void setViewState(@Nullable AcademyNameView.State viewState);

  @Nullable
  public AcademyNameView.State getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentAcademyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the global default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAcademyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout params, and the view is added to it only when attachToRoot is true.
    return DataBindingUtil.<FragmentAcademyNameBinding>inflate(inflater, R.layout.fragment_academy_name, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAcademyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAcademyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the returned root has no parent layout params and must be
    // attached by the caller.
    return DataBindingUtil.<FragmentAcademyNameBinding>inflate(inflater, R.layout.fragment_academy_name, null, false, bindingComponent);
  }

  public static FragmentAcademyNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAcademyNameBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only valid on the root of a fragment_academy_name hierarchy. The cast assumes the library
    // hands back this layout's binding.
    return (FragmentAcademyNameBinding)bind(bindingComponent, view, R.layout.fragment_academy_name);
  }
}

/*
 * Builds the binding object for each of the auth module's nine layouts and translates between
 * layout tags, layout ids and variable ids. getDataBinder turns the resource id into a local
 * number from 1 to 9, then checks the root view's tag before constructing the matching Impl class.
 * A null result means the id is not in this module's table, and DataBinderMapper then asks the
 * next mapper. getLayoutId and convertBrIdToString read two lazily loaded tables, and
 * collectDependencies lists the three mappers this one relies on.
 */
package com.bratevio.learnifieruser.auth;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.bratevio.learnifieruser.auth.databinding.ActivityUpdatePasswordBindingImpl;
import com.bratevio.learnifieruser.auth.databinding.FragmentAcademyNameBindingImpl;
import com.bratevio.learnifieruser.auth.databinding.FragmentEmailSentBindingImpl;
import com.bratevio.learnifieruser.auth.databinding.FragmentForgotPasswordBindingImpl;
import com.bratevio.learnifieruser.auth.databinding.FragmentInvitationOnItsWayBindingImpl;
import com.bratevio.learnifieruser.auth.databinding.FragmentSignInBindingImpl;
import com.bratevio.learnifieruser.auth.databinding.FragmentSignUpBindingImpl;
import com.bratevio.learnifieruser.auth.databinding.FragmentSignUpPasswordBindingImpl;
import com.bratevio.learnifieruser.auth.databinding.FragmentWarningBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to generated binding classes by checking the root view's
 * tag. Layouts from other modules are covered by the mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not one of these layouts".
   */
  private final static int LAYOUT_ACTIVITYUPDATEPASSWORD = 1;

  private final static int LAYOUT_FRAGMENTACADEMYNAME = 2;

  private final static int LAYOUT_FRAGMENTEMAILSENT = 3;

  private final static int LAYOUT_FRAGMENTFORGOTPASSWORD = 4;

  private final static int LAYOUT_FRAGMENTINVITATIONONITSWAY = 5;

  private final static int LAYOUT_FRAGMENTSIGNIN = 6;

  private final static int LAYOUT_FRAGMENTSIGNUP = 7;

  private final static int LAYOUT_FRAGMENTSIGNUPPASSWORD = 8;

  private final static int LAYOUT_FRAGMENTWARNING = 9;

  /**
   * Keyed by R.layout id; the 9 is only the starting capacity, one slot per entry below.
   */
  private final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevio.learnifieruser.auth.R.layout.activity_update_password, LAYOUT_ACTIVITYUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevio.learnifieruser.auth.R.layout.fragment_academy_name, LAYOUT_FRAGMENTACADEMYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevio.learnifieruser.auth.R.layout.fragment_email_sent, LAYOUT_FRAGMENTEMAILSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevio.learnifieruser.auth.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevio.learnifieruser.auth.R.layout.fragment_invitation_on_its_way, LAYOUT_FRAGMENTINVITATIONONITSWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevio.learnifieruser.auth.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevio.learnifieruser.auth.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevio.learnifieruser.auth.R.layout.fragment_sign_up_password, LAYOUT_FRAGMENTSIGNUPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevio.learnifieruser.auth.R.layout.fragment_warning, LAYOUT_FRAGMENTWARNING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: the id of fragment_sign_in gives 6, while an id from another module is absent from
    // the table and gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any id that is not positive skips straight to the null return, so no view or tag is read for
    // layouts missing from the table.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout in the table whose root has no tag ends in an exception instead of null, so the
        // search over the other mappers stops here.
        throw new RuntimeException("view must have a tag");
      }
      // Each case requires the exact tag string for its layout. If fragment_sign_up's tag arrives
      // with fragment_sign_in's id, the case throws IllegalArgumentException and reports the tag
      // it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUPDATEPASSWORD: {
          if ("layout/activity_update_password_0".equals(tag)) {
            return new ActivityUpdatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACADEMYNAME: {
          if ("layout/fragment_academy_name_0".equals(tag)) {
            return new FragmentAcademyNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_academy_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILSENT: {
          if ("layout/fragment_email_sent_0".equals(tag)) {
            return new FragmentEmailSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITATIONONITSWAY: {
          if ("layout/fragment_invitation_on_its_way_0".equals(tag)) {
            return new FragmentInvitationOnItsWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invitation_on_its_way is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPPASSWORD: {
          if ("layout/fragment_sign_up_password_0".equals(tag)) {
            return new FragmentSignUpPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARNING: {
          if ("layout/fragment_warning_0".equals(tag)) {
            return new FragmentWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warning is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table, since every case above either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This overload has no cases and returns null for every layout id, including this module's
    // own.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_warning_0" gives R.layout.fragment_warning;
    // "layout/fragment_warning_1" is absent and gives 0. The first call also loads
    // InnerLayoutIdLookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all", id 1 gives "viewState", and any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // DataBinderMapper.mappers queues these in the order they are listed and keeps one instance
    // per class, so a mapper that another module also names is asked only once.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bratevio.learnifieruser.common.DataBinderMapperImpl());
    result.add(new com.bratevio.learnifieruser.data.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class, so the table is built when convertBrIdToString first touches it, not
   * when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewState");
    }
  }

  /**
   * Maps each tag that getDataBinder compares against to its R.layout id; the table is built on
   * the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_update_password_0", com.bratevio.learnifieruser.auth.R.layout.activity_update_password);
      sKeys.put("layout/fragment_academy_name_0", com.bratevio.learnifieruser.auth.R.layout.fragment_academy_name);
      sKeys.put("layout/fragment_email_sent_0", com.bratevio.learnifieruser.auth.R.layout.fragment_email_sent);
      sKeys.put("layout/fragment_forgot_password_0", com.bratevio.learnifieruser.auth.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_invitation_on_its_way_0", com.bratevio.learnifieruser.auth.R.layout.fragment_invitation_on_its_way);
      sKeys.put("layout/fragment_sign_in_0", com.bratevio.learnifieruser.auth.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", com.bratevio.learnifieruser.auth.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_sign_up_password_0", com.bratevio.learnifieruser.auth.R.layout.fragment_sign_up_password);
      sKeys.put("layout/fragment_warning_0", com.bratevio.learnifieruser.auth.R.layout.fragment_warning);
    }
  }
}

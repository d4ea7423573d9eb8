/*
 * Maps this module's five layouts to their binding classes for the data binding library. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected tag string before the matching binding is
 * built. Tag strings map back to layout ids through InnerLayoutIdLookup, and numeric property ids
 * map to names through InnerBrLookup. Layouts this module doesn't list resolve to null or 0 here,
 * and collectDependencies names the other mappers.
 */
package com.bratevio.learnifieruser.profile;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.bratevio.learnifieruser.profile.databinding.ActivityProfileBindingImpl;
import com.bratevio.learnifieruser.profile.databinding.FragmentChangePasswordBindingImpl;
import com.bratevio.learnifieruser.profile.databinding.FragmentNotificationsBindingImpl;
import com.bratevio.learnifieruser.profile.databinding.FragmentProfileBindingImpl;
import com.bratevio.learnifieruser.profile.databinding.FragmentReportProblemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private final static int LAYOUT_ACTIVITYPROFILE = 1;

  private final static int LAYOUT_FRAGMENTCHANGEPASSWORD = 2;

  private final static int LAYOUT_FRAGMENTNOTIFICATIONS = 3;

  private final static int LAYOUT_FRAGMENTPROFILE = 4;

  private final static int LAYOUT_FRAGMENTREPORTPROBLEM = 5;

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean the layout isn't one of these five.
   */
  private final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevio.learnifieruser.profile.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevio.learnifieruser.profile.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevio.learnifieruser.profile.R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevio.learnifieruser.profile.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevio.learnifieruser.profile.R.layout.fragment_report_problem, LAYOUT_FRAGMENTREPORTPROBLEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag can't be matched to a layout, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPROFILE: {
          // The tag must be the layout's own name with the _0 suffix; a known layout id whose view
          // carries another tag, such as layout/fragment_profile_0 under the activity_profile id,
          // throws rather than building the wrong binding class.
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTPROBLEM: {
          if ("layout/fragment_report_problem_0".equals(tag)) {
            return new FragmentReportProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_problem is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id isn't in INTERNAL_LAYOUT_ID_LOOKUP, since each of the five
    // known ids either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout this only checks that the first view has a
      // tag and then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 stands for an unknown tag, the same value used for absent layouts above; unboxing happens
    // only when tmpVal is non-null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 3 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bratevio.learnifieruser.common.DataBinderMapperImpl());
    result.add(new com.bratevio.learnifieruser.data.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys match this package's BR constants, so a BR id such as 1 turns back into the name
     * viewState.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewState");
      sKeys.put(2, "confirmColorRes");
      sKeys.put(3, "passwordColorRes");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP by tag: each string here is exactly the tag
     * getDataBinder accepts for the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_profile_0", com.bratevio.learnifieruser.profile.R.layout.activity_profile);
      sKeys.put("layout/fragment_change_password_0", com.bratevio.learnifieruser.profile.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_notifications_0", com.bratevio.learnifieruser.profile.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_profile_0", com.bratevio.learnifieruser.profile.R.layout.fragment_profile);
      sKeys.put("layout/fragment_report_problem_0", com.bratevio.learnifieruser.profile.R.layout.fragment_report_problem);
    }
  }
}

/*
 * Resolves this module's layouts to binding classes and converts between layout ids and root-view
 * tags. getDataBinder turns a layout resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag for that layout and constructs the
 * matching binding. getLayoutId does the reverse lookup by tag string, and convertBrIdToString
 * names variable ids from InnerBrLookup.
 */
package com.talronia.app;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.talronia.app.databinding.FragmentMainWebViewBindingImpl;
import com.talronia.app.databinding.FragmentSettingsBindingImpl;
import com.talronia.app.databinding.FragmentSupportWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to generated binding classes by checking the root view's
 * tag. Layouts from other modules are covered by the mappers returned from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can mean an unknown layout.
   */
  private final static int LAYOUT_FRAGMENTMAINWEBVIEW = 1;

  private final static int LAYOUT_FRAGMENTSETTINGS = 2;

  private final static int LAYOUT_FRAGMENTSUPPORTWEBVIEW = 3;

  private final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.app.R.layout.fragment_main_web_view, LAYOUT_FRAGMENTMAINWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.app.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.app.R.layout.fragment_support_web_view, LAYOUT_FRAGMENTSUPPORTWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layout not in the table yields 0, the check fails and the method returns null. For
    // example, R.layout.fragment_settings maps to 2, the tag must equal
    // "layout/fragment_settings_0", and a FragmentSettingsBindingImpl is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws RuntimeException. A tag with any other value
      // throws IllegalArgumentException naming the layout and the tag received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMAINWEBVIEW: {
          if ("layout/fragment_main_web_view_0".equals(tag)) {
            return new FragmentMainWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORTWEBVIEW: {
          if ("layout/fragment_support_web_view_0".equals(tag)) {
            return new FragmentSupportWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_web_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The array form always returns null; this module's layouts are bound only from a single root
    // view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and any tag missing from InnerLayoutIdLookup both give 0. For example,
    // "layout/fragment_settings_0" gives R.layout.fragment_settings.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for the five mappers added, which appear in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bratevio.learnifieruser.auth.DataBinderMapperImpl());
    result.add(new com.bratevio.learnifieruser.common.DataBinderMapperImpl());
    result.add(new com.bratevio.learnifieruser.data.DataBinderMapperImpl());
    result.add(new com.bratevio.learnifieruser.profile.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each lookup table lives in its own nested class, so its static initializer runs only when that
   * table is first read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_main_web_view_0", com.talronia.app.R.layout.fragment_main_web_view);
      sKeys.put("layout/fragment_settings_0", com.talronia.app.R.layout.fragment_settings);
      sKeys.put("layout/fragment_support_web_view_0", com.talronia.app.R.layout.fragment_support_web_view);
    }
  }
}

package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * DataBindingUtil creates this class itself and asks it for each layout's binding. As created
 * there, it hands each question on to the app's mapper and every mapper that one depends on;
 * each module's generated DataBinderMapperImpl overrides all of it for its own layouts.
 */
public class DataBinderMapper {
  /** The app's minSdkVersion, which ViewDataBinding reads. */
  static final int TARGET_MIN_SDK = 21;

  private List<DataBinderMapper> mMappers;

  private synchronized List<DataBinderMapper> mappers() {
    if (mMappers == null) {
      List<DataBinderMapper> found = new ArrayList<DataBinderMapper>();
      Set<Class<?>> seen = new HashSet<Class<?>>();
      List<DataBinderMapper> pending = new ArrayList<DataBinderMapper>(collectDependencies());
      while (!pending.isEmpty()) {
        DataBinderMapper mapper = pending.remove(0);
        if (seen.add(mapper.getClass())) {
          found.add(mapper);
          pending.addAll(mapper.collectDependencies());
        }
      }
      mMappers = found;
    }
    return mMappers;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mappers()) {
      int layoutId = mapper.getLayoutId(tag);
      if (layoutId != 0) {
        return layoutId;
      }
    }
    return 0;
  }

  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mappers()) {
      String name = mapper.convertBrIdToString(id);
      if (name != null) {
        return name;
      }
    }
    return null;
  }

  /** The app's mapper, which names the mappers of the modules it uses. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.<DataBinderMapper>singletonList(new com.talronia.app.DataBinderMapperImpl());
  }
}

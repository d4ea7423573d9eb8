package android.databinding;

import com.bratevio.learnifieruser.common.utils.binding.DrawableBindingAdapter;
import com.bratevio.learnifieruser.common.utils.binding.ImageBindingAdapter;

/**
 * Hands the generated bindings the binding adapters whose methods are instance methods.
 */
public interface DataBindingComponent {
  ImageBindingAdapter getImageBindingAdapter();

  DrawableBindingAdapter getDrawableBindingAdapter();
}

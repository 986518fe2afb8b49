// Stand-in for androidx.viewbinding.ViewBinding, which no registry here serves: only the member
// that the project's bindings use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views. */
public interface ViewBinding {
  /** The layout's root view. */
  @NonNull
  View getRoot();
}

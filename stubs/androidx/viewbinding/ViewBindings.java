// Stand-in for androidx.viewbinding.ViewBindings, which no registry here serves: only the member
// that the project's bindings call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/** Lookup helper for generated bindings. */
public final class ViewBindings {

  private ViewBindings() {}

  /** Searches the children of rootView, not rootView itself, for the view with that id. */
  @Nullable
  @SuppressWarnings("unchecked")
  public static <T extends View> T findChildViewById(View rootView, int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup grupo = (ViewGroup) rootView;
    for (int i = 0; i < grupo.getChildCount(); i++) {
      View vista = grupo.getChildAt(i).findViewById(id);
      if (vista != null) {
        return (T) vista;
      }
    }
    return null;
  }
}

/*
 * Wraps the home screen layout: a LinearLayout root holding a toolbar and three text views. bind
 * resolves the four children in order and throws a NullPointerException naming the first absent
 * id. Both inflate overloads go through the same check, so no instance exists with a null field.
 */
package tech.drarolor.alicerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import tech.drarolor.alicerce.R;

public final class ActivityInicioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtAmbiente;

  @NonNull
  public final TextView txtBoasVindas;

  @NonNull
  public final TextView txtVersao;

  private ActivityInicioBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull TextView txtAmbiente, @NonNull TextView txtBoasVindas, @NonNull TextView txtVersao) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtAmbiente = txtAmbiente;
    this.txtBoasVindas = txtBoasVindas;
    this.txtVersao = txtVersao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInicioBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is added with addView afterwards,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inicio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInicioBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it identifies the missing view. For
    // example, it is R.id.txtBoasVindas if toolbar and txtAmbiente were found but that view was
    // not.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtAmbiente;
      TextView txtAmbiente = ViewBindings.findChildViewById(rootView, id);
      if (txtAmbiente == null) {
        break missingId;
      }

      id = R.id.txtBoasVindas;
      TextView txtBoasVindas = ViewBindings.findChildViewById(rootView, id);
      if (txtBoasVindas == null) {
        break missingId;
      }

      id = R.id.txtVersao;
      TextView txtVersao = ViewBindings.findChildViewById(rootView, id);
      if (txtVersao == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a LinearLayout.
      return new ActivityInicioBinding((LinearLayout) rootView, toolbar, txtAmbiente, txtBoasVindas,
          txtVersao);
    }
    // getResourceName gives the readable package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the sign-up screen layout, giving typed, non-null access to its root LinearLayout and nine
 * named child views. Both inflate overloads create the layout and pass the new root to bind. bind
 * looks up every required child by id and throws at the first one that is absent; otherwise it
 * builds the instance. All fields are final, so a binding always refers to a single view tree.
 */
package tech.drarolor.alicerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import tech.drarolor.alicerce.R;

public final class ActivityCadastroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCadastrar;

  @NonNull
  public final Button btnJaTenhoConta;

  @NonNull
  public final TextInputEditText edtConfirmarSenha;

  @NonNull
  public final TextInputEditText edtNome;

  @NonNull
  public final TextInputEditText edtSenha;

  @NonNull
  public final TextInputEditText edtUsuario;

  @NonNull
  public final LinearProgressIndicator progresso;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtErro;

  private ActivityCadastroBinding(@NonNull LinearLayout rootView, @NonNull Button btnCadastrar,
      @NonNull Button btnJaTenhoConta, @NonNull TextInputEditText edtConfirmarSenha,
      @NonNull TextInputEditText edtNome, @NonNull TextInputEditText edtSenha,
      @NonNull TextInputEditText edtUsuario, @NonNull LinearProgressIndicator progresso,
      @NonNull MaterialToolbar toolbar, @NonNull TextView txtErro) {
    this.rootView = rootView;
    this.btnCadastrar = btnCadastrar;
    this.btnJaTenhoConta = btnJaTenhoConta;
    this.edtConfirmarSenha = edtConfirmarSenha;
    this.edtNome = edtNome;
    this.edtSenha = edtSenha;
    this.edtUsuario = edtUsuario;
    this.progresso = progresso;
    this.toolbar = toolbar;
    this.txtErro = txtErro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCadastroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is created standalone and its own layout_
    // attributes get no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCadastroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is done separately below, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cadastro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCadastroBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the first view not
    // found.
    int id;
    // Leaving this block with break is the only path to the exception below; reaching its end
    // means every view was found. For example, if both buttons exist but edtConfirmarSenha does
    // not, id is R.id.edtConfirmarSenha at the break, and the later lookups never run.
    missingId: {
      id = R.id.btnCadastrar;
      Button btnCadastrar = ViewBindings.findChildViewById(rootView, id);
      if (btnCadastrar == null) {
        break missingId;
      }

      id = R.id.btnJaTenhoConta;
      Button btnJaTenhoConta = ViewBindings.findChildViewById(rootView, id);
      if (btnJaTenhoConta == null) {
        break missingId;
      }

      id = R.id.edtConfirmarSenha;
      TextInputEditText edtConfirmarSenha = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmarSenha == null) {
        break missingId;
      }

      id = R.id.edtNome;
      TextInputEditText edtNome = ViewBindings.findChildViewById(rootView, id);
      if (edtNome == null) {
        break missingId;
      }

      id = R.id.edtSenha;
      TextInputEditText edtSenha = ViewBindings.findChildViewById(rootView, id);
      if (edtSenha == null) {
        break missingId;
      }

      id = R.id.edtUsuario;
      TextInputEditText edtUsuario = ViewBindings.findChildViewById(rootView, id);
      if (edtUsuario == null) {
        break missingId;
      }

      id = R.id.progresso;
      LinearProgressIndicator progresso = ViewBindings.findChildViewById(rootView, id);
      if (progresso == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtErro;
      TextView txtErro = ViewBindings.findChildViewById(rootView, id);
      if (txtErro == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ActivityCadastroBinding((LinearLayout) rootView, btnCadastrar, btnJaTenhoConta,
          edtConfirmarSenha, edtNome, edtSenha, edtUsuario, progresso, toolbar, txtErro);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the login screen layout, whose root is a ScrollView. It exposes two buttons, two text
 * inputs, a progress indicator and three text views as final non-null fields. Both inflate
 * overloads end in bind, which checks the eight required children in declaration order. It either
 * builds the binding or throws for the first child that is missing.
 */
package tech.drarolor.alicerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import tech.drarolor.alicerce.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEntrar;

  @NonNull
  public final Button btnNovoCadastro;

  @NonNull
  public final TextInputEditText edtSenha;

  @NonNull
  public final TextInputEditText edtUsuario;

  @NonNull
  public final LinearProgressIndicator progresso;

  @NonNull
  public final TextView txtErro;

  @NonNull
  public final TextView txtModoDemo;

  @NonNull
  public final TextView txtVersao;

  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnEntrar,
      @NonNull Button btnNovoCadastro, @NonNull TextInputEditText edtSenha,
      @NonNull TextInputEditText edtUsuario, @NonNull LinearProgressIndicator progresso,
      @NonNull TextView txtErro, @NonNull TextView txtModoDemo, @NonNull TextView txtVersao) {
    this.rootView = rootView;
    this.btnEntrar = btnEntrar;
    this.btnNovoCadastro = btnNovoCadastro;
    this.edtSenha = edtSenha;
    this.edtUsuario = edtUsuario;
    this.progresso = progresso;
    this.txtErro = txtErro;
    this.txtModoDemo = txtModoDemo;
    this.txtVersao = txtVersao;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root itself; with
    // true it would return the parent instead. addView then performs the attaching, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before every lookup so a break leaves it naming the first absent view. If only
    // txtModoDemo is missing, the message names txtModoDemo and txtVersao is never searched.
    int id;
    missingId: {
      id = R.id.btnEntrar;
      Button btnEntrar = ViewBindings.findChildViewById(rootView, id);
      if (btnEntrar == null) {
        break missingId;
      }

      id = R.id.btnNovoCadastro;
      Button btnNovoCadastro = ViewBindings.findChildViewById(rootView, id);
      if (btnNovoCadastro == null) {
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

      id = R.id.txtErro;
      TextView txtErro = ViewBindings.findChildViewById(rootView, id);
      if (txtErro == null) {
        break missingId;
      }

      id = R.id.txtModoDemo;
      TextView txtModoDemo = ViewBindings.findChildViewById(rootView, id);
      if (txtModoDemo == null) {
        break missingId;
      }

      id = R.id.txtVersao;
      TextView txtVersao = ViewBindings.findChildViewById(rootView, id);
      if (txtVersao == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityLoginBinding((ScrollView) rootView, btnEntrar, btnNovoCadastro, edtSenha,
          edtUsuario, progresso, txtErro, txtModoDemo, txtVersao);
    }
    // Converts the id into its package:type/name string so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package tech.drarolor.alicerce.funcionalidades.cadastro;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import tech.drarolor.alicerce.core.ui.BaseActivity;
import tech.drarolor.alicerce.databinding.ActivityCadastroBinding;
import tech.drarolor.alicerce.funcionalidades.inicio.InicioActivity;

/**
 * Tela de cadastro. Em caso de erro exibimos a mensagem e permanecemos aqui. Em sucesso vamos ao
 * início.
 */
public class CadastroActivity extends BaseActivity {

  private ActivityCadastroBinding b;
  private CadastroViewModel vm;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    b = ActivityCadastroBinding.inflate(getLayoutInflater());
    setContentView(b.getRoot());
    aplicarInsets(b.getRoot());
    vm = new ViewModelProvider(this).get(CadastroViewModel.class);

    b.toolbar.setNavigationOnClickListener(v -> finish());
    b.btnJaTenhoConta.setOnClickListener(v -> finish());
    b.btnCadastrar.setOnClickListener(v -> enviar());
    // Any editor action on the last field submits, unless a request is loading (the button is
    // disabled). Returning true consumes the action so no default handling follows.
    b.edtConfirmarSenha.setOnEditorActionListener(
        (v, acao, ev) -> {
          if (b.btnCadastrar.isEnabled()) enviar();
          return true;
        });

    vm.estado()
        .observe(
            this,
            estado -> {
              // While loading, the progress bar shows and the button is disabled, so neither the
              // button nor the keyboard action can resend the request.
              boolean carregando = estado == CadastroViewModel.Estado.CARREGANDO;
              b.progresso.setVisibility(carregando ? View.VISIBLE : View.GONE);
              b.btnCadastrar.setEnabled(!carregando);
              // Leaves on success. Errors only update txtErro and keep the user on this screen.
              if (estado == CadastroViewModel.Estado.SUCESSO) irPara(InicioActivity.class);
            });
    vm.mensagem().observe(this, msg -> b.txtErro.setText(msg));
  }

  private void enviar() {
    vm.cadastrar(
        texto(b.edtNome),
        texto(b.edtUsuario),
        texto(b.edtSenha),
        texto(b.edtConfirmarSenha));
  }

  /**
   * getText may return null. In that case an empty string is sent, so the validator sees ""
   * instead of null.
   */
  private static String texto(EditText campo) {
    return campo.getText() == null ? "" : campo.getText().toString();
  }
}

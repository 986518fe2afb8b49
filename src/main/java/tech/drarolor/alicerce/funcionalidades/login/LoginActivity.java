package tech.drarolor.alicerce.funcionalidades.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import tech.drarolor.alicerce.R;
import tech.drarolor.alicerce.core.config.AppConfig;
import tech.drarolor.alicerce.core.ui.BaseActivity;
import tech.drarolor.alicerce.databinding.ActivityLoginBinding;
import tech.drarolor.alicerce.funcionalidades.cadastro.CadastroActivity;
import tech.drarolor.alicerce.funcionalidades.inicio.InicioActivity;

/** Tela de login. Envia os dados ao ViewModel e navega ao obter sucesso. */
public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding b;
    private LoginViewModel vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        aplicarInsets(b.getRoot());

        vm = new ViewModelProvider(this).get(LoginViewModel.class);

        b.txtModoDemo.setVisibility(AppConfig.modoDemonstracao() ? View.VISIBLE : View.GONE);
        b.txtVersao.setText(getString(R.string.versao_formato, AppConfig.versao()));

        b.btnEntrar.setOnClickListener(v -> enviar());
        b.btnNovoCadastro.setOnClickListener(
                v -> startActivity(new Intent(this, CadastroActivity.class)));
        // Any editor action on the password field submits the form, unless a request is loading
        // (the button is disabled). Returning true consumes the action.
        b.edtSenha.setOnEditorActionListener((v, acao, ev) -> {
            if (b.btnEntrar.isEnabled()) enviar();
            return true;
        });

        // LiveData hands the current state to each new observer. After a rotation, CARREGANDO
        // keeps the button disabled and SUCESSO navigates again.
        vm.estado().observe(this, estado -> {
            boolean carregando = estado == LoginViewModel.Estado.CARREGANDO;
            b.progresso.setVisibility(carregando ? View.VISIBLE : View.GONE);
            // The disabled button stops repeat taps and the password field's editor action during
            // a request.
            b.btnEntrar.setEnabled(!carregando);
            if (estado == LoginViewModel.Estado.SUCESSO) {
                irPara(InicioActivity.class);
            }
        });

        vm.mensagem().observe(this, msg -> b.txtErro.setText(msg));
    }

    private void enviar() {
        // A null text becomes "", which fails validation with a message instead of throwing.
        String usuario = b.edtUsuario.getText() == null ? "" : b.edtUsuario.getText().toString();
        String senha = b.edtSenha.getText() == null ? "" : b.edtSenha.getText().toString();
        vm.entrar(usuario, senha);
    }
}

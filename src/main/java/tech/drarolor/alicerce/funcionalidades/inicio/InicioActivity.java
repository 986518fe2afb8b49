/*
 * Shows the screen after sign-in: a greeting with the user name stored in preferences, whether the
 * app runs in demo mode or against the API base URL, and the app version. Its toolbar menu reacts
 * only to the logout item, which ends the session through the auth repository and then opens the
 * login screen.
 */
package tech.drarolor.alicerce.funcionalidades.inicio;

import android.os.Bundle;

import tech.drarolor.alicerce.AlicerceApp;
import tech.drarolor.alicerce.R;
import tech.drarolor.alicerce.core.config.AppConfig;
import tech.drarolor.alicerce.core.ui.BaseActivity;
import tech.drarolor.alicerce.databinding.ActivityInicioBinding;
import tech.drarolor.alicerce.funcionalidades.login.LoginActivity;

/** Tela pós-login, com logout. */
public class InicioActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInicioBinding b = ActivityInicioBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        aplicarInsets(b.getRoot());

        AlicerceApp app = AlicerceApp.de(this);
        b.txtBoasVindas.setText(getString(R.string.boas_vindas, app.preferencias().nomeUsuario()));

        b.txtAmbiente.setText(AppConfig.modoDemonstracao()
                ? getString(R.string.ambiente_demo)
                : getString(R.string.ambiente_api, AppConfig.apiBaseUrl()));
        b.txtVersao.setText(getString(R.string.versao_formato, AppConfig.versao()));

        b.toolbar.inflateMenu(R.menu.menu_inicio);
        b.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.acao_sair) {
                // Logout clears the stored session first and only then navigates. Returning false
                // for any other item leaves it unconsumed.
                app.authRepositorio().sair();
                irPara(LoginActivity.class);
                return true;
            }
            return false;
        });
    }
}

/*
 * Holds the login screen's state and message as LiveData, so a screen rotation keeps both. entrar
 * validates first. On failure it sets the message and ERRO without calling the repository.
 * Otherwise it clears the message, sets CARREGANDO, and lets the repository's callback set
 * SUCESSO, or the error text with ERRO.
 */
package tech.drarolor.alicerce.funcionalidades.login;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import tech.drarolor.alicerce.AlicerceApp;

/** Estado da tela de login sobrevive a rotação de tela. */
public class LoginViewModel extends AndroidViewModel {

    public enum Estado { OCIOSO, CARREGANDO, SUCESSO, ERRO }

    private final AuthRepositorio auth;
    private final MutableLiveData<Estado> estado = new MutableLiveData<>(Estado.OCIOSO);
    private final MutableLiveData<String> mensagem = new MutableLiveData<>("");

    public LoginViewModel(Application app) {
        super(app);
        auth = AlicerceApp.de(app).authRepositorio();
    }

    public LiveData<Estado> estado() { return estado; }

    public LiveData<String> mensagem() { return mensagem; }

    public void entrar(String usuario, String senha) {
        String erro = LoginValidador.validar(usuario, senha);
        if (erro != null) {
            mensagem.setValue(erro);
            estado.setValue(Estado.ERRO);
            return;
        }
        mensagem.setValue("");
        estado.setValue(Estado.CARREGANDO);
        // setValue requires the callback on the main thread. The demo path meets this by posting
        // to the main looper.
        auth.entrar(usuario, senha, r -> {
            if (r.ok()) {
                estado.setValue(Estado.SUCESSO);
            } else {
                mensagem.setValue(r.erro());
                estado.setValue(Estado.ERRO);
            }
        });
    }
}

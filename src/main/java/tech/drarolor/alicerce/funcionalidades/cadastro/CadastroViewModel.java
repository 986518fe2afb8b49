/*
 * Drives the sign-up screen. cadastrar validates the four inputs locally, and only valid input
 * reaches the auth repository, whose callback ends the request. Progress is published through two
 * LiveData values: a state that starts at OCIOSO and a message that starts empty.
 */
package tech.drarolor.alicerce.funcionalidades.cadastro;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import tech.drarolor.alicerce.AlicerceApp;
import tech.drarolor.alicerce.funcionalidades.login.AuthRepositorio;

public class CadastroViewModel extends AndroidViewModel {

  public enum Estado {
    OCIOSO,
    CARREGANDO,
    SUCESSO,
    ERRO
  }

  private final AuthRepositorio auth;
  private final MutableLiveData<Estado> estado = new MutableLiveData<>(Estado.OCIOSO);
  private final MutableLiveData<String> mensagem = new MutableLiveData<>("");

  public CadastroViewModel(@NonNull Application app) {
    super(app);
    this.auth = AlicerceApp.de(app).authRepositorio();
  }

  public LiveData<Estado> estado() {
    return estado;
  }

  public LiveData<String> mensagem() {
    return mensagem;
  }

  public void cadastrar(String nome, String usuario, String senha, String confirmacao) {
    // Invalid input goes straight to ERRO without passing through CARREGANDO. The message is set
    // before the state, so a state observer already sees the new text.
    String erro = CadastroValidador.validar(nome, usuario, senha, confirmacao);
    if (erro != null) {
      mensagem.setValue(erro);
      estado.setValue(Estado.ERRO);
      return;
    }
    mensagem.setValue("");
    estado.setValue(Estado.CARREGANDO);
    // These setValue calls are allowed only on the main thread, so the callback must be delivered
    // there.
    auth.cadastrar(
        nome,
        usuario,
        senha,
        r -> {
          if (r.ok()) {
            estado.setValue(Estado.SUCESSO);
          } else {
            mensagem.setValue(r.erro());
            estado.setValue(Estado.ERRO);
          }
        });
  }
}

/*
 * Signs a user in or registers one, and stores the resulting session in preferences. Both entry
 * points trim the name. In demo mode they save a fixed "demo" session after a short delay.
 * Otherwise they post a JSON body through the HTTP client and hand the reply to salvarSessao. That
 * method turns the reply into the callback's result, and it saves the token and name only when the
 * request succeeded and the reply carries a non-empty token. sair clears what was saved.
 */
package tech.drarolor.alicerce.funcionalidades.login;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import tech.drarolor.alicerce.core.armazenamento.Preferencias;
import tech.drarolor.alicerce.core.config.AppConfig;
import tech.drarolor.alicerce.core.rede.ClienteHttp;
import tech.drarolor.alicerce.core.util.Resultado;

/**
 * Autenticação. Em modo demonstração entra sem servidor; caso contrário chama
 * {@code POST /auth/login} e {@code POST /auth/cadastro}.
 */
public class AuthRepositorio {

    private final ClienteHttp http;
    private final Preferencias preferencias;

    public AuthRepositorio(ClienteHttp http, Preferencias preferencias) {
        this.http = http;
        this.preferencias = preferencias;
    }

    public void entrar(String usuario, String senha, Resultado.Callback<String> callback) {
        String nome = usuario.trim();
        // Demo mode returns before any JSON is built, so no request is sent.
        if (AppConfig.modoDemonstracao()) { entrarDemo(nome, callback); return; }

        JSONObject corpo = new JSONObject();
        try {
            corpo.put("usuario", nome);
            corpo.put("senha", senha);
        } catch (JSONException e) {
            callback.aoConcluir(Resultado.erro("Dados inválidos", 0));
            return;
        }
        http.post("/auth/login", corpo, r -> salvarSessao(r, nome, callback));
    }

    public void cadastrar(String nome, String usuario, String senha,
                          Resultado.Callback<String> callback) {
        String nomeExibido = nome.trim();
        // In demo mode registration acts as a login under the display name, and the user and
        // password are ignored.
        if (AppConfig.modoDemonstracao()) { entrarDemo(nomeExibido, callback); return; }

        JSONObject corpo = new JSONObject();
        try {
            corpo.put("nome", nomeExibido);
            // Only the user name is trimmed. The password is sent exactly as typed.
            corpo.put("usuario", usuario.trim());
            corpo.put("senha", senha);
        } catch (JSONException e) {
            callback.aoConcluir(Resultado.erro("Dados inválidos", 0));
            return;
        }
        http.post("/auth/cadastro", corpo, r -> salvarSessao(r, nomeExibido, callback));
    }

    public void sair() {
        preferencias.limparSessao();
    }

    private void entrarDemo(String nome, Resultado.Callback<String> callback) {
        // Simula latência curta antes de concluir.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The work runs on the main looper 600 ms later, so the callback arrives on the main
            // thread.
            preferencias.salvarSessao("demo", nome);
            callback.aoConcluir(Resultado.sucesso(nome));
        }, 600);
    }

    private void salvarSessao(Resultado<JSONObject> r, String nomePadrao,
                              Resultado.Callback<String> callback) {
        if (!r.ok()) {
            callback.aoConcluir(Resultado.erro(r.erro(), r.status()));
            return;
        }
        // A missing token and an empty one both end as "Resposta sem token", keeping the server's
        // status.
        String token = r.valor().optString("token", "");
        if (token.isEmpty()) {
            callback.aoConcluir(Resultado.erro("Resposta sem token", r.status()));
            return;
        }
        // The server's "nome" takes precedence. If it is absent, the trimmed typed name is saved
        // and returned, e.g. "  ana " becomes "ana".
        String nome = r.valor().optString("nome", nomePadrao);
        preferencias.salvarSessao(token, nome);
        callback.aoConcluir(Resultado.sucesso(nome));
    }
}

package tech.drarolor.alicerce.core.armazenamento;

import android.content.Context;
import android.content.SharedPreferences;

/** Sessão do usuário guardada em SharedPreferences. */
public class Preferencias {

    private static final String ARQUIVO = "alicerce";
    private static final String TOKEN = "token";
    private static final String NOME = "nome";

    private final SharedPreferences prefs;

    public Preferencias(Context contexto) {
        prefs = contexto.getSharedPreferences(ARQUIVO, Context.MODE_PRIVATE);
    }

    public void salvarSessao(String token, String nome) {
        prefs.edit().putString(TOKEN, token).putString(NOME, nome).apply();
    }

    public void limparSessao() {
        prefs.edit().remove(TOKEN).remove(NOME).apply();
    }

    public String nomeUsuario() {
        return prefs.getString(NOME, "");
    }
}

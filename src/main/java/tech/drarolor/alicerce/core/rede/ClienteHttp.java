package tech.drarolor.alicerce.core.rede;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tech.drarolor.alicerce.core.config.AppConfig;
import tech.drarolor.alicerce.core.util.Resultado;

/**
 * Cliente JSON da API. A requisição roda fora da thread principal; o resultado volta a ela, onde
 * os ViewModels podem chamar setValue.
 */
public class ClienteHttp {

    private static final int TEMPO_LIMITE_MS = 10_000;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler principal = new Handler(Looper.getMainLooper());

    public void post(String caminho, JSONObject corpo, Resultado.Callback<JSONObject> callback) {
        String url = AppConfig.apiBaseUrl() + caminho;
        executor.execute(() -> {
            Resultado<JSONObject> r = enviar(url, corpo);
            principal.post(() -> callback.aoConcluir(r));
        });
    }

    /** 2xx com JSON é sucesso; outro status é erro com a mensagem do servidor; sem resposta, status 0. */
    private static Resultado<JSONObject> enviar(String url, JSONObject corpo) {
        HttpURLConnection conexao = null;
        try {
            conexao = (HttpURLConnection) new URL(url).openConnection();
            conexao.setConnectTimeout(TEMPO_LIMITE_MS);
            conexao.setReadTimeout(TEMPO_LIMITE_MS);
            conexao.setRequestMethod("POST");
            conexao.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conexao.setDoOutput(true);
            try (OutputStream saida = conexao.getOutputStream()) {
                saida.write(corpo.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = conexao.getResponseCode();
            boolean sucesso = status >= 200 && status < 300;
            String texto = ler(sucesso ? conexao.getInputStream() : conexao.getErrorStream());
            JSONObject json;
            try {
                json = new JSONObject(texto);
            } catch (JSONException e) {
                json = null;
            }
            if (sucesso) {
                return json != null ? Resultado.sucesso(json, status)
                        : Resultado.erro("Resposta inválida do servidor", status);
            }
            String padrao = "Erro do servidor (" + status + ")";
            return Resultado.erro(json != null ? json.optString("erro", padrao) : padrao, status);
        } catch (IOException e) {
            return Resultado.erro("Não foi possível conectar ao servidor", 0);
        } finally {
            if (conexao != null) conexao.disconnect();
        }
    }

    private static String ler(InputStream entrada) throws IOException {
        if (entrada == null) return "";
        try (InputStream in = entrada) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            return bytes.toString("UTF-8");
        }
    }
}

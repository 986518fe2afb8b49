package tech.drarolor.alicerce;

import android.app.Application;
import android.content.Context;

import tech.drarolor.alicerce.core.armazenamento.Preferencias;
import tech.drarolor.alicerce.core.rede.ClienteHttp;
import tech.drarolor.alicerce.funcionalidades.login.AuthRepositorio;

/** Aplicação: cria uma única vez as dependências compartilhadas pelas telas. */
public class AlicerceApp extends Application {

    private Preferencias preferencias;
    private AuthRepositorio authRepositorio;

    public static AlicerceApp de(Context contexto) {
        return (AlicerceApp) contexto.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferencias = new Preferencias(this);
        authRepositorio = new AuthRepositorio(new ClienteHttp(), preferencias);
    }

    public Preferencias preferencias() { return preferencias; }

    public AuthRepositorio authRepositorio() { return authRepositorio; }
}

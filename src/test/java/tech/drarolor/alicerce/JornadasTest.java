package tech.drarolor.alicerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import servidor.ServidorAuth;
import tech.drarolor.alicerce.core.armazenamento.Preferencias;
import tech.drarolor.alicerce.core.rede.ClienteHttp;
import tech.drarolor.alicerce.core.util.Resultado;
import tech.drarolor.alicerce.funcionalidades.cadastro.CadastroActivity;
import tech.drarolor.alicerce.funcionalidades.inicio.InicioActivity;
import tech.drarolor.alicerce.funcionalidades.login.AuthRepositorio;
import tech.drarolor.alicerce.funcionalidades.login.LoginActivity;

/**
 * As jornadas pelas telas, a partir do lançador: em modo demonstração e contra o servidor de
 * autenticação de stubs/ numa porta livre de 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class JornadasTest {

    private HttpServer servidor;

    /**
     * A fábrica de ViewModels guarda numa estática a Application do primeiro teste; cada teste
     * do Robolectric tem a sua, como cada processo do app.
     */
    @Before
    public void novaFabricaDeViewModels() throws Exception {
        Field instancia = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instancia.setAccessible(true);
        instancia.set(null, null);
    }

    @After
    public void limparApi() {
        System.clearProperty("alicerce.api");
        if (servidor != null) servidor.stop(0);
    }

    /** Sobe o servidor de stubs/ e aponta o app para ele; devolve o endereço da API. */
    private String iniciarApi() throws Exception {
        servidor = ServidorAuth.iniciar(0);
        String api = "http://127.0.0.1:" + servidor.getAddress().getPort();
        System.setProperty("alicerce.api", api);
        return api;
    }

    private static <T extends Activity> T abrir(Class<T> tela, Intent intent) {
        return Robolectric.buildActivity(tela, intent).setup().get();
    }

    /** Abre a tela que a atividade iniciou, conferindo que é a esperada. */
    private static <T extends Activity> T seguir(Activity de, Class<T> para) {
        Intent proxima = shadowOf(de).getNextStartedActivity();
        assertEquals(para.getName(), proxima.getComponent().getClassName());
        return abrir(para, proxima);
    }

    private static void digitar(Activity a, int campo, String texto) {
        ((EditText) a.findViewById(campo)).setText(texto);
    }

    /** A ação do teclado (Concluir) no campo. */
    private static void acaoDoTeclado(Activity a, int campo) {
        ((EditText) a.findViewById(campo)).onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static SharedPreferences sessao(Activity a) {
        return a.getSharedPreferences("alicerce", 0);
    }

    private static void esperar600ms() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Deixa a thread principal rodar até a resposta da rede chegar. */
    private static void aguardar(BooleanSupplier pronto) throws InterruptedException {
        for (int i = 0; i < 400 && !pronto.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(pronto.getAsBoolean());
    }

    private static LoginActivity entrar(String usuario, String senha) {
        LoginActivity login = abrir(LoginActivity.class, null);
        digitar(login, R.id.edtUsuario, usuario);
        digitar(login, R.id.edtSenha, senha);
        login.findViewById(R.id.btnEntrar).performClick();
        return login;
    }

    private static CadastroActivity cadastrar(CadastroActivity cadastro, String nome, String usuario) {
        digitar(cadastro, R.id.edtNome, nome);
        digitar(cadastro, R.id.edtUsuario, usuario);
        digitar(cadastro, R.id.edtSenha, "1234");
        digitar(cadastro, R.id.edtConfirmarSenha, "1234");
        cadastro.findViewById(R.id.btnCadastrar).performClick();
        return cadastro;
    }

    @Test
    public void loginMostraVersaoEAvisoDeDemoSoSemApi() {
        LoginActivity login = abrir(LoginActivity.class, null);
        assertEquals("Versão 1.0", texto(login, R.id.txtVersao));
        assertEquals(View.VISIBLE, login.findViewById(R.id.txtModoDemo).getVisibility());
        assertEquals("", texto(login, R.id.txtErro));
        assertEquals(View.GONE, login.findViewById(R.id.progresso).getVisibility());

        System.setProperty("alicerce.api", "http://127.0.0.1:1");
        login = abrir(LoginActivity.class, null);
        assertEquals(View.GONE, login.findViewById(R.id.txtModoDemo).getVisibility());
    }

    @Test
    public void entrarEmDemoSalvaSessaoEAbreInicio() {
        LoginActivity login = entrar("  ana ", "1234");
        assertEquals(View.VISIBLE, login.findViewById(R.id.progresso).getVisibility());
        assertFalse(login.findViewById(R.id.btnEntrar).isEnabled());
        acaoDoTeclado(login, R.id.edtSenha);

        esperar600ms();
        assertEquals("demo", sessao(login).getString("token", null));
        assertEquals("ana", sessao(login).getString("nome", null));
        seguir(login, InicioActivity.class);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.isFinishing());
    }

    @Test
    public void erroPelaAcaoDoTecladoFicaNoLogin() {
        LoginActivity login = abrir(LoginActivity.class, null);
        digitar(login, R.id.edtUsuario, "ana");
        acaoDoTeclado(login, R.id.edtSenha);
        esperar600ms();
        assertEquals("Informe a senha", texto(login, R.id.txtErro));
        assertNull(sessao(login).getString("token", null));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void cadastroEmDemoAbreInicioComNomeAparado() {
        LoginActivity login = abrir(LoginActivity.class, null);
        login.findViewById(R.id.btnNovoCadastro).performClick();
        CadastroActivity cadastro = cadastrar(seguir(login, CadastroActivity.class), " Ana Souza ", "ana");
        assertFalse(cadastro.findViewById(R.id.btnCadastrar).isEnabled());
        acaoDoTeclado(cadastro, R.id.edtConfirmarSenha);

        esperar600ms();
        assertEquals("Olá, Ana Souza!", texto(seguir(cadastro, InicioActivity.class), R.id.txtBoasVindas));
        assertNull(shadowOf(cadastro).getNextStartedActivity());
    }

    @Test
    public void confirmacaoDiferentePeloTecladoFicaNoCadastro() {
        CadastroActivity cadastro = abrir(CadastroActivity.class, null);
        digitar(cadastro, R.id.edtNome, "Ana");
        digitar(cadastro, R.id.edtUsuario, "ana");
        digitar(cadastro, R.id.edtSenha, "1234");
        digitar(cadastro, R.id.edtConfirmarSenha, "4321");
        acaoDoTeclado(cadastro, R.id.edtConfirmarSenha);
        esperar600ms();
        assertEquals("As senhas não conferem", texto(cadastro, R.id.txtErro));
        assertNull(shadowOf(cadastro).getNextStartedActivity());
        assertFalse(cadastro.isFinishing());
    }

    @Test
    public void jaTenhoContaESetaVoltamAoLogin() {
        CadastroActivity cadastro = abrir(CadastroActivity.class, null);
        cadastro.findViewById(R.id.btnJaTenhoConta).performClick();
        assertTrue(cadastro.isFinishing());

        cadastro = abrir(CadastroActivity.class, null);
        MaterialToolbar toolbar = cadastro.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(cadastro.isFinishing());
    }

    @Test
    public void inicioMostraSessaoESairLimpaEVoltaAoLogin() {
        AlicerceApp.de(RuntimeEnvironment.getApplication()).preferencias().salvarSessao("demo", "ana");
        InicioActivity inicio = abrir(InicioActivity.class, null);
        assertEquals("Olá, ana!", texto(inicio, R.id.txtBoasVindas));
        assertEquals("Ambiente: demonstração", texto(inicio, R.id.txtAmbiente));
        assertEquals("Versão 1.0", texto(inicio, R.id.txtVersao));

        MaterialToolbar toolbar = inicio.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.acao_sair, 0));
        assertNull(sessao(inicio).getString("token", null));
        assertNull(sessao(inicio).getString("nome", null));
        seguir(inicio, LoginActivity.class);
        assertTrue(inicio.isFinishing());
    }

    @Test
    public void cadastroEEntradaNaApiUsamONomeDoServidor() throws Exception {
        String api = iniciarApi();
        CadastroActivity cadastro = cadastrar(abrir(CadastroActivity.class, null), " Ana Souza ", " ana ");
        aguardar(() -> shadowOf(cadastro).peekNextStartedActivity() != null);
        InicioActivity inicio = seguir(cadastro, InicioActivity.class);
        assertEquals("Olá, Ana Souza!", texto(inicio, R.id.txtBoasVindas));
        assertEquals("Ambiente: API em " + api, texto(inicio, R.id.txtAmbiente));

        LoginActivity login = entrar("ana", "1234");
        aguardar(() -> shadowOf(login).peekNextStartedActivity() != null);
        seguir(login, InicioActivity.class);
        assertEquals("Ana Souza", sessao(login).getString("nome", null));
        assertNotEquals("demo", sessao(login).getString("token", "demo"));
    }

    @Test
    public void errosDaApiAparecemEFicamNaTela() throws Exception {
        iniciarApi();
        cadastrar(abrir(CadastroActivity.class, null), "Ana", "ana");
        CadastroActivity repetido = cadastrar(abrir(CadastroActivity.class, null), "Outra", "ana");
        aguardar(() -> texto(repetido, R.id.txtErro).length() > 0);
        assertEquals("Usuário já cadastrado", texto(repetido, R.id.txtErro));
        assertFalse(repetido.isFinishing());

        LoginActivity errada = entrar("ana", "9999");
        aguardar(() -> texto(errada, R.id.txtErro).length() > 0);
        assertEquals("Usuário ou senha inválidos", texto(errada, R.id.txtErro));
        assertTrue(errada.findViewById(R.id.btnEntrar).isEnabled());

        servidor.stop(0);
        LoginActivity semServidor = entrar("ana", "1234");
        aguardar(() -> texto(semServidor, R.id.txtErro).length() > 0);
        assertEquals("Não foi possível conectar ao servidor", texto(semServidor, R.id.txtErro));
        assertTrue(semServidor.findViewById(R.id.btnEntrar).isEnabled());
        assertFalse(semServidor.isFinishing());
    }

    @Test
    public void respostaSemTokenNaoSalvaSessao() {
        System.setProperty("alicerce.api", "http://127.0.0.1:1");
        ClienteHttp semToken = new ClienteHttp() {
            @Override
            public void post(String caminho, JSONObject corpo, Resultado.Callback<JSONObject> cb) {
                cb.aoConcluir(Resultado.sucesso(new JSONObject(), 200));
            }
        };
        Preferencias preferencias = new Preferencias(RuntimeEnvironment.getApplication());
        List<Resultado<String>> resultados = new ArrayList<>();
        new AuthRepositorio(semToken, preferencias).entrar("ana", "1234", resultados::add);
        assertEquals("Resposta sem token", resultados.get(0).erro());
        assertEquals(200, resultados.get(0).status());
        assertEquals("", preferencias.nomeUsuario());
    }
}

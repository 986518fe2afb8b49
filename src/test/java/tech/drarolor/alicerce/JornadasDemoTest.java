package tech.drarolor.alicerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import tech.drarolor.alicerce.funcionalidades.cadastro.CadastroActivity;
import tech.drarolor.alicerce.funcionalidades.inicio.InicioActivity;
import tech.drarolor.alicerce.funcionalidades.login.LoginActivity;

/** As jornadas J1, J2, J4 e J5 em modo demonstração, pelas telas, a partir do lançador. */
@RunWith(RobolectricTestRunner.class)
public class JornadasDemoTest {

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
    }

    static <T extends Activity> T abrir(Class<T> tela, Intent intent) {
        return Robolectric.buildActivity(tela, intent).setup().get();
    }

    /** Abre a tela que a atividade iniciou, conferindo que é a esperada. */
    static <T extends Activity> T seguir(Activity de, Class<T> para) {
        Intent proxima = shadowOf(de).getNextStartedActivity();
        assertEquals(para.getName(), proxima.getComponent().getClassName());
        return abrir(para, proxima);
    }

    static void digitar(Activity a, int campo, String texto) {
        ((EditText) a.findViewById(campo)).setText(texto);
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static SharedPreferences sessao(Activity a) {
        return a.getSharedPreferences("alicerce", 0);
    }

    @Test
    public void j1_loginMostraVersaoEAvisoDeDemo() {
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
    public void j2_entrarEmDemoSalvaSessaoEAbreInicio() {
        LoginActivity login = abrir(LoginActivity.class, null);
        digitar(login, R.id.edtUsuario, "  ana ");
        digitar(login, R.id.edtSenha, "1234");
        login.findViewById(R.id.btnEntrar).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.progresso).getVisibility());
        assertFalse(login.findViewById(R.id.btnEntrar).isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("demo", sessao(login).getString("token", null));
        assertEquals("ana", sessao(login).getString("nome", null));
        seguir(login, InicioActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void j2_erroPelaAcaoDoTecladoFicaNoLogin() {
        LoginActivity login = abrir(LoginActivity.class, null);
        digitar(login, R.id.edtUsuario, "ana");
        ((EditText) login.findViewById(R.id.edtSenha)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("Informe a senha", texto(login, R.id.txtErro));
        assertNull(sessao(login).getString("token", null));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void j4_cadastroEmDemoAbreInicioComNomeAparado() {
        LoginActivity login = abrir(LoginActivity.class, null);
        login.findViewById(R.id.btnNovoCadastro).performClick();
        CadastroActivity cadastro = seguir(login, CadastroActivity.class);
        digitar(cadastro, R.id.edtNome, " Ana Souza ");
        digitar(cadastro, R.id.edtUsuario, "ana");
        digitar(cadastro, R.id.edtSenha, "1234");
        digitar(cadastro, R.id.edtConfirmarSenha, "1234");
        cadastro.findViewById(R.id.btnCadastrar).performClick();
        assertFalse(cadastro.findViewById(R.id.btnCadastrar).isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        InicioActivity inicio = seguir(cadastro, InicioActivity.class);
        assertEquals("Olá, Ana Souza!", texto(inicio, R.id.txtBoasVindas));
    }

    @Test
    public void j4_confirmacaoDiferentePeloTecladoFicaNoCadastro() {
        CadastroActivity cadastro = abrir(CadastroActivity.class, null);
        digitar(cadastro, R.id.edtNome, "Ana");
        digitar(cadastro, R.id.edtUsuario, "ana");
        digitar(cadastro, R.id.edtSenha, "1234");
        digitar(cadastro, R.id.edtConfirmarSenha, "4321");
        ((EditText) cadastro.findViewById(R.id.edtConfirmarSenha))
                .onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("As senhas não conferem", texto(cadastro, R.id.txtErro));
        assertNull(shadowOf(cadastro).getNextStartedActivity());
        assertFalse(cadastro.isFinishing());
    }

    @Test
    public void j4_jaTenhoContaESetaVoltamAoLogin() {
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
    public void j5_inicioMostraSessaoESairLimpaEVoltaAoLogin() {
        AlicerceApp.de(Robolectric.setupActivity(LoginActivity.class))
                .preferencias().salvarSessao("demo", "ana");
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
}

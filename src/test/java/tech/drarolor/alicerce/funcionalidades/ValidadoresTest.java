package tech.drarolor.alicerce.funcionalidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import tech.drarolor.alicerce.funcionalidades.cadastro.CadastroValidador;
import tech.drarolor.alicerce.funcionalidades.login.LoginValidador;

/** As regras dos formulários, na ordem em que são conferidas. */
public class ValidadoresTest {

    @Test
    public void login() {
        assertEquals("Informe o usuário", LoginValidador.validar("   ", "1234"));
        assertEquals("Informe o usuário", LoginValidador.validar(null, "1234"));
        assertEquals("Informe a senha", LoginValidador.validar("ana", ""));
        assertEquals("A senha deve ter ao menos 4 caracteres", LoginValidador.validar("ana", "12"));
        assertNull(LoginValidador.validar(" ana ", "    "));
    }

    @Test
    public void cadastro() {
        assertEquals("Informe o nome", CadastroValidador.validar("  ", "", "", ""));
        assertEquals("Informe o usuário", CadastroValidador.validar("Ana", "", "1234", "1234"));
        assertEquals("A senha deve ter ao menos 4 caracteres",
                CadastroValidador.validar("Ana", "ana", "12", "12"));
        assertEquals("As senhas não conferem", CadastroValidador.validar("Ana", "ana", "1234", "12345"));
        assertNull(CadastroValidador.validar("Ana", "ana", "1234", "1234"));
    }
}

package tech.drarolor.alicerce.funcionalidades.login;

/** Validação pura (sem Android) do formulário de entrada. Testável direto. */
public final class LoginValidador {

    public static final int SENHA_MINIMA = 4;

    private LoginValidador() {}

    /** @return null quando válido; senão a mensagem de erro para exibir. */
    public static String validar(String usuario, String senha) {
        // A username of only spaces is rejected. The password is not trimmed, so "    " passes.
        if (usuario == null || usuario.trim().isEmpty()) return "Informe o usuário";
        if (senha == null || senha.isEmpty()) return "Informe a senha";
        // Length is counted in UTF-16 chars, so 4 means at least 4 code units.
        if (senha.length() < SENHA_MINIMA) {
            return "A senha deve ter ao menos " + SENHA_MINIMA + " caracteres";
        }
        return null;
    }
}

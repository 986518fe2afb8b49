package tech.drarolor.alicerce.funcionalidades.cadastro;

import tech.drarolor.alicerce.funcionalidades.login.LoginValidador;

/** Validação dos campos de cadastro. Função pura, testável. */
public final class CadastroValidador {

  private CadastroValidador() {}

  /**
   * @return texto do primeiro erro encontrado; {@code null} se tudo válido.
   */
  public static String validar(String nome, String usuario, String senha, String confirmacao) {
    // Checks run in a fixed order: name, then login rules, then confirmation. Only the first error
    // is returned. A whitespace-only name counts as empty.
    if (nome == null || nome.trim().isEmpty()) return "Informe o nome";
    String erroLogin = LoginValidador.validar(usuario, senha);
    if (erroLogin != null) return erroLogin;
    if (!senha.equals(confirmacao)) return "As senhas não conferem";
    return null;
  }
}

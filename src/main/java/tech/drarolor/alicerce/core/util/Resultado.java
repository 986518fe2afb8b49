package tech.drarolor.alicerce.core.util;

/** Resultado de uma operação: um valor em caso de sucesso, ou uma mensagem de erro. */
public final class Resultado<T> {

    /** Recebe o resultado de uma operação assíncrona. */
    public interface Callback<T> {
        void aoConcluir(Resultado<T> resultado);
    }

    private final T valor;
    private final String erro;
    /** Status HTTP da resposta; 0 quando não houve resposta. */
    private final int status;

    private Resultado(T valor, String erro, int status) {
        this.valor = valor;
        this.erro = erro;
        this.status = status;
    }

    public static <T> Resultado<T> sucesso(T valor) {
        return sucesso(valor, 200);
    }

    public static <T> Resultado<T> sucesso(T valor, int status) {
        return new Resultado<>(valor, null, status);
    }

    public static <T> Resultado<T> erro(String mensagem, int status) {
        return new Resultado<>(null, mensagem, status);
    }

    public boolean ok() { return erro == null; }

    public T valor() { return valor; }

    public String erro() { return erro; }

    public int status() { return status; }
}

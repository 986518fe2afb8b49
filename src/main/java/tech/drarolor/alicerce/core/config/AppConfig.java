package tech.drarolor.alicerce.core.config;

/**
 * Configuração da execução. O endereço da API vem da propriedade de sistema {@code alicerce.api}
 * (por exemplo {@code -Dalicerce.api=http://127.0.0.1:8080}); sem ela, modo demonstração.
 */
public final class AppConfig {

    private static final String PROPRIEDADE_API = "alicerce.api";

    private AppConfig() {}

    public static boolean modoDemonstracao() {
        String url = apiBaseUrl();
        return url == null || url.isEmpty();
    }

    public static String apiBaseUrl() {
        return System.getProperty(PROPRIEDADE_API);
    }

    public static String versao() {
        return "1.0";
    }
}

package tech.drarolor.alicerce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Partida do app sob o Robolectric (mvn -q test-compile exec:java): abre a atividade lançadora do
 * manifesto, imprime os textos visíveis da tela e grava a imagem dela em target/tela.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Iniciar {

    @Test
    public void iniciar() throws Exception {
        Context contexto = RuntimeEnvironment.getApplication();
        Intent lancador = contexto.getPackageManager()
                .getLaunchIntentForPackage(contexto.getPackageName());
        Class<? extends Activity> tela = Class.forName(lancador.getComponent().getClassName())
                .asSubclass(Activity.class);
        View raiz = Robolectric.buildActivity(tela, lancador).setup().get()
                .getWindow().getDecorView();
        imprimir(raiz);

        int largura = contexto.getResources().getDisplayMetrics().widthPixels;
        int altura = contexto.getResources().getDisplayMetrics().heightPixels;
        raiz.measure(View.MeasureSpec.makeMeasureSpec(largura, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(altura, View.MeasureSpec.EXACTLY));
        raiz.layout(0, 0, largura, altura);
        Bitmap imagem = Bitmap.createBitmap(largura, altura, Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagem));
        try (FileOutputStream saida = new FileOutputStream("target/tela.png")) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        System.out.println("Imagem da tela: target/tela.png");
    }

    /** Texto de cada TextView visível, ou a dica de um campo vazio. */
    private static void imprimir(View vista) {
        if (!vista.isShown()) return;
        if (vista instanceof TextView) {
            TextView t = (TextView) vista;
            CharSequence texto = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (texto != null && texto.length() > 0) System.out.println(texto);
        }
        if (vista instanceof ViewGroup) {
            ViewGroup grupo = (ViewGroup) vista;
            for (int i = 0; i < grupo.getChildCount(); i++) imprimir(grupo.getChildAt(i));
        }
    }
}

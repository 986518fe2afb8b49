package tech.drarolor.alicerce.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Base das telas: margens das barras do sistema e navegação sem volta. */
public abstract class BaseActivity extends AppCompatActivity {

    /** Afasta o conteúdo das barras do sistema, somando os insets ao padding original. */
    protected void aplicarInsets(View vista) {
        int esquerda = vista.getPaddingLeft(), topo = vista.getPaddingTop();
        int direita = vista.getPaddingRight(), base = vista.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(vista, (v, insets) -> {
            Insets barras = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(esquerda + barras.left, topo + barras.top,
                    direita + barras.right, base + barras.bottom);
            return insets;
        });
    }

    /** Abre a tela numa tarefa nova e encerra esta, para que voltar não retorne a ela. */
    protected void irPara(Class<? extends Activity> tela) {
        startActivity(new Intent(this, tela)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}

/*
 * Reads the screen size and density once and derives card dimensions from them: ancho is the
 * screen width minus 8 dp on each side, altoImagen is a 16:9 height for that width, and alto is
 * their sum.
 */
package yt.DeepHost.PhotoView.Layout;

import android.content.Context;
import android.util.DisplayMetrics;

public class design_size {
    int width, height, ancho, alto, altoImagen;
    float density;

    // Variables para obtener dimensiones de la pantalla
    DisplayMetrics display;

    public design_size(Context context) {
        display = context.getResources().getDisplayMetrics();

        width = display.widthPixels;
        height = display.heightPixels;
        density = display.density;
        ancho = width - (getPixels(8)*2);
        alto = ancho + ((ancho*9)/16);
        altoImagen = (ancho*9)/16;
    }

    //METODO PARA CONVERTIR DENSIDAD
    public int getPixels(int value) {
        return (int) (value * (density));
    }
}

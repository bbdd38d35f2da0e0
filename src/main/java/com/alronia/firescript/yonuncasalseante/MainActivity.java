/*
 * Runs a one-screen statement game: a popup must be accepted to reveal a hidden layout, and each
 * press starts a short countdown that ends by showing a random statement and advancing a round
 * number. onCreate sets up the full-screen window and the animated background, binds the views,
 * shows the popup and loads a banner ad and an interstitial ad. dale drives the countdown through
 * a CountDownTimer whose onFinish calls Jugar and, on listed rounds, shows the interstitial. The
 * fields counter, posicion and rondas carry state from one press to the next.
 */
package com.alronia.firescript.yonuncasalseante;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    private TextView num;
    private TextView texto;
    private LinearLayout ly2;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private Button button;
    /**
     * Round number shown in num. Jugar raises it before showing it, so the first round displays 1.
     */
    int posicion = 0;
    /**
     * Seconds left in the countdown label. It starts at 3, each tick in dale lowers it, and
     * onFinish sets it back to 3.
     */
    int counter = 3;
    int counter2 = 0;
    TextView titleTv, messageTv;
    Button negativeBtn;
    ImageView NegativeImg;
    Dialog epicDialog;
    TextView textView2;
    /**
     * Never reset, so the interstitial schedule in onFinish runs only once for each activity
     * instance.
     */
    int rondas = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because the framework throws once
        // the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        ConstraintLayout animacion = findViewById(R.id.layout);
        // The cast needs the layout's background to be an AnimationDrawable, or it throws
        // ClassCastException. Fade times are in milliseconds, so each frame fades in over 2 s and
        // out over 4 s.
        AnimationDrawable animationDrawable = (AnimationDrawable)animacion.getBackground();
        animationDrawable.setEnterFadeDuration(2000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();

        epicDialog = new Dialog(this);
        // This finds btnAcceptN in the activity layout. ShowNegativePopup then reassigns the field
        // to the dialog's own button, so it ends up pointing at the popup's control.
        negativeBtn = findViewById(R.id.btnAcceptN);
        texto = findViewById(R.id.txt_texto);
        textView2 = findViewById(R.id.textView2);
        ly2 = findViewById(R.id.linearLayout2);
        num = findViewById(R.id.num);
        button = findViewById(R.id.button2);
        // The popup opens before ly2 is hidden. ly2 stays hidden only until the popup's accept
        // button is pressed, because that button's listener makes it visible. textView2 stays
        // hidden until the first countdown tick.
        ShowNegativePopup();
        textView2.setVisibility(View.INVISIBLE);
        ly2.setVisibility(View.INVISIBLE);

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);



        // The interstitial is loaded here and reloaded after each show, so later
        // listed rounds get one too.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


    }
    public void Jugar(){
        // Statements are drawn with replacement through nextInt, so the same one can appear in
        // back-to-back rounds. Several entries occur twice, which doubles their chance of being
        // drawn.
        String[] frases = {"He sido infiel","He vomitado en un botellón","He roto una botella de cristal","he probado 'Maria'","El último en decir 'Leche' pierde","He ido un hospital por un amigo borracho","He hecho un trío","He robado algo de un súper","He viajado fuera de otro país","He pillado a mis padres en pleno acto","He estado más de 3 días sin ducharme","He perdido un móvil","Lo he hecho en un lugar público","He pedido dinero en la calle","He comido un miembro","Tuve miedo a la oscuridad","Me he equivocado de baño y entré al opuesto","Me he grabado haciéndolo","Lo he hecho con un negr@","He mirado fotos subidas en el trabajo","Me he hecho una gallola en el trabajo","Lo he hecho con alguien 4 años menor que yo","Lo he hecho con dos en el mismo día","Fingí un orgasmo","He bebido más de 4 latas energéticas en una noche","Bebí hasta perder la conciencia","He rapeado estanco borracho","CHUPITO PARA TODOS, nadie se salva","He probado el piti","Se me ha caído leche en el ojo","Me he liado con alguien para dar celos a otra persona","EL ÚLTIMO EN HACER 5 SENTADILLAS CHUPITO","Lo he hecho durante una semana entera","Me he tirado a una MILF","He pasado una foto de mi miembro","He vuelto con mi ex más de 3 veces","He repetido más de 1 curso","Lo he hecho con una amiga","He conducido un coche sin carné","He estado enamorado","He besado a alguien de aquí","He hecho un vídeo para YouTube","He llorado como loco borracho","He orinado en el mar","He estado en la friendzone de alguien","Me he venido en la cara de alguien","He hecho el 69","Me he descargado un libro posturas","Me hice una gallola en el bosque","He recibido una cachetada por una mujer","Lo he hecho en la cama de mis padres","He recibido dos cobras en una noche","Se me han caído más de 2 copas en una noche","Me he hecho una gallola en el trabajo","Me he besado con dos a la vez","He consumido harina","No he visto 'nopor' hoy","Lo he hecho en un coche","Me han hecho un trabajo mientras conducía","He tenido una multa de tráfico","He tenido un coche","He sido rechazado al dar un beso","He mentido con la edad para ligar","Lo he hecho en un baño público","He pensado que alguien es malo en la cama","He ido a la disco solo para ligar","He roto un preservativo","Lo he hecho en un coche","He vuelto con mi pareja después de una infidelidad","He estado con alguien por su dinero","He hecho el amor en un tractor","He llorado por amor","He pagado por tener relaciones","He mordido un p*ne","Lo he hecho con más de dos personas a la vez","Me he excitado en clase","Envié un mensaje picante a alguien equivocado","He practicado s*o oral en el baño de una discoteca","Le he dado el número de teléfono falso a alguien","He dormido con alguien de los presentes","He tenido más de cuatro orgasmos en una noche","He mentido con mi edad para ligar","He tomado coca","Lo he hecho en un ascensor","He salido de fiesta sin ropa interior","He mentido sobre el tamaño de mi p*ne","Lo he hecho en el cine","He pensado en hacer la lluvia dorada","Me he tropezado por mirar el móvil","Lo he hecho en la primera cita","He fardado de algo que no he hecho","He buscado tutoriales de cómo hacer s*o oral","He pensado en enormes pechos","He tomado MDMA","He gastado 100 euros en alguna tontería","Me he enamorado por Insta","He pensado que soy bueno en la cama","Me he empalmado en la playa","He tenido una relación de más de 1 año","He roto una cama haciéndolo","Me ducharía con alguno de los presentes","He robado algo superior a 20 euros","He hecho una cubana","He hecho el 69","Me he descargado una peli nopor","He sentido asco al hacerlo con alguien"};
        Random aleatorio = new Random();
        int orden = aleatorio.nextInt(frases.length);
        texto.setText(frases[orden]);
        posicion++;
        String numero = String.valueOf(posicion);
        num.setText(numero);
        // posicion counts rounds, not the drawn index. With a list of length N, the Nth call shows
        // N and then resets to 0, so the next call shows 1 again.
        if(posicion == frases.length || posicion >frases.length){
            posicion = 0;
        }

    }
    public void dale(View v){
        // Four seconds in one-second steps. Each onTick shows counter and then lowers it, so the
        // label reads 3s, then 2s, then 1s.
        new CountDownTimer(4000, 1000) {



            @Override
            public void onTick(long l) {
                if(counter <= 3){
                    textView2.setVisibility(View.VISIBLE);
                    textView2.setText(String.valueOf(counter)+"s");
                    counter--;
                    // Keeping the button disabled while the countdown runs stops a second press
                    // from starting another timer alongside this one.
                    button.setEnabled(false);
                }else{
                    counter = 0;
                    button.setEnabled(true);
                    texto.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFinish() {
                // rondas counts finished countdowns. After round 70 no listed round remains, so
                // no more interstitials are shown.
                rondas++;

                // Intersticial solo en ciertas rondas
                if(rondas == 3 || rondas == 8 || rondas == 15 || rondas == 20 || rondas == 27 || rondas == 35 || rondas == 41 || rondas == 50 || rondas == 60 ||rondas == 70){
                    // If the ad is not ready, that round gets no interstitial and is not retried.
                    // The next listed round checks again.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                textView2.setVisibility(View.INVISIBLE);
                // Jugar runs after the countdown label is hidden, so the new statement and round
                // number appear just as the button is re-enabled.
                Jugar();
                counter2++;
                texto.setVisibility(View.VISIBLE);
                // Setting counter back to 3 makes the next press start counting from 3s again.
                counter = 3;
                button.setEnabled(true);
            }

        }.start();

    }



    public void ShowNegativePopup(){
        // The dialog's findViewById calls below find nothing until setContentView has inflated
        // cajan into the dialog, so this line must come first.
        epicDialog.setContentView(R.layout.cajan);
        negativeBtn = epicDialog.findViewById(R.id.btnAcceptN);
        titleTv = epicDialog.findViewById(R.id.titelTv);
        messageTv = epicDialog.findViewById(R.id.messageTv);
        NegativeImg = epicDialog.findViewById(R.id.CajaN);

        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                epicDialog.dismiss();
                ly2.setVisibility(View.VISIBLE);

            }
        });
        // A transparent window background leaves only the cajan layout's own drawing visible
        // around the popup.
        epicDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        epicDialog.show();
    }
    public void atras(View v) {
        finish();
        // System.exit(0) ends the whole process after finish, so no cached process is left behind.
        System.exit(0);
    }

}

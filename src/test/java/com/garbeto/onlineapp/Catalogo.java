/*
 * Serves the test catalog from a MockWebServer and gives the tests helpers that wait for a sync
 * and read the tabs. The constructor points ConfigurationApp.UrlApp, a static the app reads, at
 * this server. Any path ending in .txt gets the json field. Other names are read from the stub
 * folder, and a missing file answers 404. The dispatcher reads json on every request, so a test
 * can edit it between starts.
 */
package com.garbeto.onlineapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.garbeto.onlineapp.activitys.MainActivity;
import com.garbeto.onlineapp.config.ConfigurationApp;
import com.garbeto.onlineapp.models.BaseMasterAdapter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The tests' catalog: the files of stubs/catalog served by MockWebServer, and what the screens show. */
public class Catalogo extends Dispatcher {

    public final MockWebServer servidor = new MockWebServer();
    public String json;

    public Catalogo() throws IOException {
        servidor.setDispatcher(this);
        json = arquivo("Banco_teste-Apk.txt");
        ConfigurationApp.UrlApp = servidor.url("/Painel_Novo-App/Banco_teste-Apk.txt").toString();
    }

    private String arquivo(String nome) throws IOException {
        String texto = new String(Files.readAllBytes(Paths.get("stubs/catalog/Painel_Novo-App", nome)), StandardCharsets.UTF_8);
        // The stub files name a fixed host and port. Rewriting them to this server's port makes
        // the media urls in the catalog point here.
        return texto.replace("http://127.0.0.1:8765", "http://127.0.0.1:" + servidor.getPort());
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            // Only the last path segment picks the file, so the folder part of a request is
            // ignored.
            String nome = request.getPath().substring(request.getPath().lastIndexOf('/') + 1);
            return new MockResponse().setBody(nome.endsWith(".txt") ? json : arquivo(nome));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(404);
        }
    }

    /** Runs the main looper until the sync that MainActivity started has ended. */
    public static void espera(MainActivity activity) throws InterruptedException {
        View barra = activity.findViewById(R.id.progressBar);
        // This waits at most 600 times 50 ms, about 30 seconds. The loop ends as soon as
        // onMessageEB hides the bar.
        for (int i = 0; i < 600 && barra.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        idle();
    }

    public static void idle() {
        // Runs every task queued on the main looper so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the tab at that position and gives its list. */
    public static ListView aba(MainActivity activity, int posicao) {
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        viewPager.setCurrentItem(posicao);
        idle();
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so this
        // finds the page just shown.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + posicao)
                .getView().findViewById(R.id.listView);
    }

    public static List<String> linhas(ListView listView) {
        List<String> linhas = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // Every list adapter read here must hold BaseMasterAdapter rows, or the cast fails.
            linhas.add(((BaseMasterAdapter) listView.getAdapter().getItem(i)).getTitulo());
        }
        return linhas;
    }
}

/*
 * Checks the start-up sync end to end: a Catalogo server feeds MainActivity, and the tests inspect
 * Realm, the pager, toasts and the server's request count. Every start goes through inicia, which
 * waits until the progress bar is gone. Each start gets its own controller, closed by
 * try-with-resources, so the earlier activity is gone before the next one registers on EventBus.
 */
package com.garbeto.onlineapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import com.garbeto.onlineapp.activitys.MainActivity;
import com.garbeto.onlineapp.config.ConfigurationApp;
import com.garbeto.onlineapp.models.Item;
import com.garbeto.onlineapp.models.TabApp;
import com.garbeto.onlineapp.models.TabItem;

import io.realm.Realm;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SincroniaTest {

    /**
     * Kept in a field so the test methods can reach the server port, json and request count.
     */
    Catalogo catalogo;

    /**
     * setup drives create, start and resume, so onCreate has already launched the sync when espera
     * starts waiting.
     */
    private MainActivity inicia(ActivityController<MainActivity> controller) throws InterruptedException {
        Catalogo.espera(controller.setup().get());
        return controller.get();
    }

    @Test
    public void iniciaSincronizaEMostraAsAbas() throws Exception {
        catalogo = new Catalogo();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)) {
            MainActivity activity = inicia(controller);

            Realm realm = Realm.getDefaultInstance();
            assertEquals(2, realm.where(TabApp.class).findAll().size());
            assertEquals("Planeta Azul", realm.where(TabItem.class).equalTo("idTab", 1).findFirst().getTitulo());
            assertEquals(2, realm.where(TabItem.class).equalTo("idTab", 2).findAll().size());
            Item item = realm.where(Item.class).equalTo("titulo", "Planeta Azul 2x01").findFirst();
            assertEquals("2", item.getSeason());
            // The url carries the server's real port, which shows that Catalogo's rewrite of the
            // stub files reached the stored Item.
            assertEquals("http://127.0.0.1:" + catalogo.servidor.getPort() + "/videos/planeta-2x01.mp4", item.getUrl());
            assertEquals(6, realm.where(Item.class).findAll().size());

            ViewPager viewPager = activity.findViewById(R.id.viewPager);
            // Two stored tabs plus the Favoritos page that mostraAbas appends last give three
            // pages, with Favoritos at index 2.
            assertEquals(3, viewPager.getAdapter().getCount());
            assertEquals("Favoritos", viewPager.getAdapter().getPageTitle(2));
            ProgressBar progressBar = activity.findViewById(R.id.progressBar);
            assertEquals(View.GONE, progressBar.getVisibility());
            // the progress timer stops with the sync
            int progresso = progressBar.getProgress();
            // Sleeping past a second and then idling gives any running timer a chance to move the
            // bar. An unchanged value shows it stopped.
            Thread.sleep(1100);
            Catalogo.idle();
            assertEquals(progresso, progressBar.getProgress());
            // Preference code run during the start has written editTextKey by now.
            assertNotNull(PreferenceManager.getDefaultSharedPreferences(activity).getString("editTextKey", null));
        }
    }

    @Test
    public void regrasDaSincronia() throws Exception {
        catalogo = new Catalogo();
        // the versionCode 1 entry that is appAtivo is chosen and its userAgents decrypted
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)) {
            inicia(controller);
        }
        assertEquals(2, (int) ConfigurationApp.appInfor.getId());
        assertEquals("Mozilla/5.0 (Linux; Android 14) OnlineApp/1.0", ConfigurationApp.appInfor.getUserAgents());
        // One catalog request plus two playlist files.
        assertEquals(3, catalogo.servidor.getRequestCount());

        // the same versaoAtualizacao fetches no playlist, a higher one does
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)) {
            inicia(controller);
        }
        // Only the catalog was read: 3 + 1 = 4.
        assertEquals(4, catalogo.servidor.getRequestCount());
        // Editing json changes what the next request returns, since the dispatcher reads the field
        // each time.
        catalogo.json = catalogo.json.replace("\"versaoAtualizacao\": 1", "\"versaoAtualizacao\": 2");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)) {
            inicia(controller);
        }
        // The raised version brings the catalog and both playlists again: 4 + 3 = 7.
        assertEquals(7, catalogo.servidor.getRequestCount());

        // a playlist that fails ends in the error toast, and the next start fetches again
        catalogo.json = catalogo.json.replace("\"versaoAtualizacao\": 2", "\"versaoAtualizacao\": 3");
        // The playlist name now points at a missing stub, which the dispatcher answers with 404.
        catalogo.json = catalogo.json.replace("filmes.m3u", "ausente.m3u");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)) {
            inicia(controller);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.erro_sinc), ShadowToast.getTextOfLatestToast());
        }
        catalogo.json = catalogo.json.replace("ausente.m3u", "filmes.m3u");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)) {
            inicia(controller);
        }
        // 13 is 7 plus the requests of the failed start and of the retry. The retry fetches the
        // playlists again, which shows the failed version was not recorded.
        assertEquals(13, catalogo.servidor.getRequestCount());

        // with no active versionCode 1 entry, the first is chosen
        catalogo.json = catalogo.json.replace("\"appAtivo\": true", "\"appAtivo\": false");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)) {
            inicia(controller);
        }
        assertEquals(1, (int) ConfigurationApp.appInfor.getId());

        // an unreachable catalog ends in the error toast
        catalogo.servidor.shutdown();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)) {
            inicia(controller);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.erro_sinc), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void semInternetMostraAsAbasGuardadas() throws Exception {
        catalogo = new Catalogo();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)) {
            inicia(controller);
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network sends the start down the offline branch.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);

        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)) {
            MainActivity activity = inicia(controller);
            assertEquals(activity.getString(R.string.sem_internet), ShadowToast.getTextOfLatestToast());
            // These rows were stored in Realm by the first start.
            assertEquals(Arrays.asList("Aventura", "Filmes"), Catalogo.linhas(Catalogo.aba(activity, 1)));
        }
        // Still 3: the offline start sent no request.
        assertEquals(3, catalogo.servidor.getRequestCount());
    }
}

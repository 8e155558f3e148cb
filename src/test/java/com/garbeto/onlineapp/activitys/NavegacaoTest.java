/*
 * Walks the screens after one real sync: main tabs, TabItemActivity lists of seasons and items,
 * search filtering and the Favoritos tab. @Before syncs once per test and opens the default Realm
 * that the id helpers query. @After closes the main controller so its EventBus registration and
 * Realm do not outlive the test. Each tap is checked through the next intent Robolectric recorded,
 * and that intent then opens a new activity where needed.
 */
package com.garbeto.onlineapp.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garbeto.onlineapp.Catalogo;
import com.garbeto.onlineapp.R;
import com.garbeto.onlineapp.models.Favorito;
import com.garbeto.onlineapp.models.Item;
import com.garbeto.onlineapp.models.TabItem;

import io.realm.Realm;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavegacaoTest {

    ActivityController<MainActivity> controller;
    MainActivity main;
    Realm realm;

    @Before
    public void sincroniza() throws Exception {
        new Catalogo();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Catalogo.espera(main);
        realm = Realm.getDefaultInstance();
    }

    @After
    public void fecha() {
        controller.close();
    }

    private int tabItem(String titulo) {
        return realm.where(TabItem.class).equalTo("titulo", titulo).findFirst().getId();
    }

    private int item(String titulo) {
        return realm.where(Item.class).equalTo("titulo", titulo).findFirst().getId();
    }

    /**
     * performItemClick calls the list's click listener with the position. The started intent is
     * read back rather than launched.
     */
    private Intent toca(ListView listView, int posicao) {
        listView.performItemClick(null, posicao, posicao);
        return shadowOf(main).getNextStartedActivity();
    }

    private TabItemActivity abre(Intent intent) {
        return Robolectric.buildActivity(TabItemActivity.class, intent).setup().get();
    }

    @Test
    public void abaListaOsTabItemsEAbreOTocado() {
        ListView listView = Catalogo.aba(main, 1);
        assertEquals(Arrays.asList("Aventura", "Filmes"), Catalogo.linhas(listView));
        // The list's parent also holds an adView container with exactly one child.
        assertEquals(1, ((ViewGroup) ((ViewGroup) listView.getParent()).findViewById(R.id.adView)).getChildCount());

        Intent intent = toca(listView, 0);
        assertEquals(TabItemActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping row 0 passes that TabItem's id as RESULT.
        assertEquals(tabItem("Aventura"), intent.getIntExtra("RESULT", 0));
        assertEquals("Aventura", abre(intent).getTitle());
    }

    @Test
    public void pesquisaFiltraAsLinhas() {
        ListView listView = Catalogo.aba(main, 1);
        SearchView searchView = (SearchView) shadowOf(main).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // Upper case FIL still keeps Filmes, so the filter ignores case. An empty query brings
        // both rows back.
        searchView.setQuery("FIL", false);
        assertEquals(Arrays.asList("Filmes"), Catalogo.linhas(listView));
        searchView.setQuery("", false);
        assertEquals(Arrays.asList("Aventura", "Filmes"), Catalogo.linhas(listView));
        searchView.setQuery("filmes", false);
        // After filtering, position 0 is Filmes, so the tap follows the filtered rows, not the
        // original order.
        assertEquals(tabItem("Filmes"), toca(listView, 0).getIntExtra("RESULT", 0));

        Intent intent = new Intent(main, TabItemActivity.class).putExtra("RESULT", tabItem("Planeta Azul"));
        ActivityController<TabItemActivity> lista = Robolectric.buildActivity(TabItemActivity.class, intent).setup();
        // Runs queued main looper work before the menu is read.
        Catalogo.idle();
        searchView = (SearchView) shadowOf(lista.get()).getOptionsMenu().findItem(R.id.action_search).getActionView();
        searchView.setQuery("2ª", false);
        ListView temporadas = lista.get().findViewById(R.id.listView);
        temporadas.performItemClick(null, 0, 0);
        // The season row kept by the "2ª" query starts an intent whose SEASON extra is the text
        // "2".
        assertEquals("2", shadowOf(lista.get()).getNextStartedActivity().getStringExtra("SEASON"));
    }

    @Test
    public void listaPorTemporadaOuPorItem() {
        TabItemActivity series = abre(new Intent(main, TabItemActivity.class).putExtra("RESULT", tabItem("Planeta Azul")));
        ListView listView = series.findViewById(R.id.listView);
        // A series lists one row per season.
        assertEquals(Arrays.asList("Planeta Azul - 1ª Temporada", "Planeta Azul - 2ª Temporada"), Catalogo.linhas(listView));
        listView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(series).getNextStartedActivity();
        // A season row opens another TabItemActivity, which then lists that season's Items.
        assertEquals(TabItemActivity.class.getName(), intent.getComponent().getClassName());

        // recreated, as after a rotation, the screen lists the same rows
        TabItemActivity recriada = Robolectric.buildActivity(TabItemActivity.class, intent).setup().recreate().get();
        assertEquals(Arrays.asList("Planeta Azul 2x01"), Catalogo.linhas((ListView) recriada.findViewById(R.id.listView)));

        TabItemActivity temporada = abre(intent);
        listView = temporada.findViewById(R.id.listView);
        assertEquals(Arrays.asList("Planeta Azul 2x01"), Catalogo.linhas(listView));
        listView.performItemClick(null, 0, 0);
        intent = shadowOf(temporada).getNextStartedActivity();
        assertEquals(ItemActivity.class.getName(), intent.getComponent().getClassName());
        // A row inside a season opens ItemActivity with the Item id as RESULT.
        assertEquals(item("Planeta Azul 2x01"), intent.getIntExtra("RESULT", 0));

        TabItemActivity filmes = abre(new Intent(main, TabItemActivity.class).putExtra("RESULT", tabItem("Aventura")));
        listView = filmes.findViewById(R.id.listView);
        // Aventura lists its Items directly, and row 1 opens the second one, O Vale Perdido.
        assertEquals(Arrays.asList("A Ilha do Tesouro", "O Vale Perdido"), Catalogo.linhas(listView));
        listView.performItemClick(null, 1, 1);
        assertEquals(item("O Vale Perdido"), shadowOf(filmes).getNextStartedActivity().getIntExtra("RESULT", 0));

        // Clicking home marks the activity as finishing.
        shadowOf(filmes).clickMenuItem(android.R.id.home);
        assertTrue(filmes.isFinishing());
    }

    @Test
    public void abaFavoritosListaOsFavoritos() {
        Item item = realm.where(Item.class).equalTo("titulo", "O Vale Perdido").findFirst();
        // The Favorito is written directly, without ItemActivity, so the tab is checked on its
        // own.
        Favorito favorito = new Favorito();
        favorito.setId(item.getId());
        favorito.setTitulo(item.getTitulo());
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(favorito);
        realm.commitTransaction();

        ListView listView = Catalogo.aba(main, 2);
        // The tab lists the Favorito by its copied title.
        assertEquals(Arrays.asList("O Vale Perdido"), Catalogo.linhas(listView));
        Intent intent = toca(listView, 0);
        assertEquals(ItemActivity.class.getName(), intent.getComponent().getClassName());
        // The tap passes the Favorito id, which equals the Item id, so ItemActivity finds the
        // Item.
        assertEquals((int) item.getId(), intent.getIntExtra("RESULT", 0));
    }
}

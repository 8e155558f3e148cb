/*
 * Runs a real sync through MainActivity, then opens ItemActivity for one stored Item and uses its
 * play button and favorite checkbox. The MainActivity controller stays open for the whole test, so
 * its pager can show the Favoritos page after the change. Both ItemActivity instances see the same
 * stored rows through the default Realm.
 */
package com.garbeto.onlineapp.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garbeto.onlineapp.Catalogo;
import com.garbeto.onlineapp.R;
import com.garbeto.onlineapp.models.Favorito;
import com.garbeto.onlineapp.models.Item;

import io.realm.Realm;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ItemActivityTest {

    @Test
    public void mostraAssisteEFavorita() throws Exception {
        new Catalogo();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            Catalogo.espera(controller.get());
            Realm realm = Realm.getDefaultInstance();
            Item item = realm.where(Item.class).equalTo("titulo", "O Vale Perdido").findFirst();
            // The id must come from the synced Item, since ItemActivity finds its row by this
            // extra.
            Intent abre = new Intent().putExtra("RESULT", item.getId());
            ItemActivity activity = Robolectric.buildActivity(ItemActivity.class, abre).setup().get();
            assertEquals("O Vale Perdido", activity.getTitle());
            assertEquals("O Vale Perdido", ((TextView) activity.findViewById(R.id.txtTitulo)).getText().toString());

            activity.findViewById(R.id.btnAssistir).performClick();
            // Robolectric records started intents instead of resolving them, so the ACTION_VIEW
            // intent can be read back here.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(item.getUrl(), intent.getDataString());
            assertEquals("video/*", intent.getType());

            CheckBox favorito = activity.findViewById(R.id.chkFavorito);
            assertFalse(favorito.isChecked());
            // performClick toggles the box and fires the listener, which commits the Item flag and
            // the Favorito row.
            favorito.performClick();
            assertTrue(realm.where(Item.class).equalTo("id", item.getId()).findFirst().isFavorito());
            // Page 2 is the Favoritos page, so the new Favorito shows there.
            assertEquals(Arrays.asList("O Vale Perdido"), Catalogo.linhas(Catalogo.aba(controller.get(), 2)));

            // A new screen reads the stored Favorito, so the box starts checked.
            activity = Robolectric.buildActivity(ItemActivity.class, abre).setup().get();
            favorito = activity.findViewById(R.id.chkFavorito);
            assertTrue(favorito.isChecked());
            favorito.performClick();
            assertNull(realm.where(Favorito.class).equalTo("id", item.getId()).findFirst());
            assertFalse(realm.where(Item.class).equalTo("id", item.getId()).findFirst().isFavorito());
        }
    }
}

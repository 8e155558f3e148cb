/*
 * Loads the Item whose id comes in the RESULT extra, shows its title, sends its url to apps that
 * play video, and keeps a Favorito row with the same id in step with a checkbox. Both click
 * listeners use the Realm instance that onCreate opens and onDestroy closes. Checking the box
 * writes the Item flag and a copied Favorito in one transaction. Unchecking clears the flag and
 * deletes those rows.
 */
package com.garbeto.onlineapp.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garbeto.onlineapp.R;
import com.garbeto.onlineapp.models.Favorito;
import com.garbeto.onlineapp.models.Item;

import io.realm.Realm;

/**
 * Shows one Item (RESULT is its id), plays its url and turns its Favorito on and off.
 */
public class ItemActivity extends AppCompatActivity {

    Realm realm;
    Item item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        realm = Realm.getDefaultInstance();
        // An intent without RESULT makes this look up id 0.
        item = realm.where(Item.class).equalTo("id", getIntent().getIntExtra("RESULT", 0)).findFirst();

        setTitle(item.getTitulo());
        ((TextView) findViewById(R.id.txtTitulo)).setText(item.getTitulo());

        findViewById(R.id.btnAssistir).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(item.getUrl()), "video/*");
                startActivity(intent);
            }
        });

        CheckBox chkFavorito = findViewById(R.id.chkFavorito);
        // The box is set before the listener is attached, so showing the stored state does not
        // write to Realm.
        chkFavorito.setChecked(realm.where(Favorito.class).equalTo("id", item.getId()).findFirst() != null);
        chkFavorito.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean favorito) {
                // The Item update and the Favorito insert or delete commit together, so the flag
                // and the Favorito rows change as one step.
                realm.beginTransaction();
                item.setFavorito(favorito);
                realm.copyToRealmOrUpdate(item);
                if (favorito) {
                    // copyToRealmOrUpdate replaces the row with the same primary key, so checking
                    // the box again does not add a second row.
                    realm.copyToRealmOrUpdate(novoFavorito(item));
                } else {
                    // Deleting by query removes every Favorito with this id and does nothing when
                    // there is none.
                    realm.where(Favorito.class).equalTo("id", item.getId()).findAll().deleteAllFromRealm();
                }
                realm.commitTransaction();
            }
        });
    }

    /**
     * Builds an unmanaged Favorito from the Item's fields as they are now, with favorito forced to
     * true. Later changes to the Item are not carried over.
     */
    private Favorito novoFavorito(Item item) {
        Favorito favorito = new Favorito();
        favorito.setId(item.getId());
        favorito.setTitulo(item.getTitulo());
        favorito.setTabItemtitulo(item.getTabItemtitulo());
        favorito.setIdTabItem(item.getIdTabItem());
        favorito.setAssistido(item.isAssistido());
        favorito.setFavorito(true);
        favorito.setUrlImg(item.getUrlImg());
        favorito.setUrl(item.getUrl());
        favorito.setSeason(item.getSeason());
        return favorito;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow closes this screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}

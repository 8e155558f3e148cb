/*
 * Shows the contents of one TabItem as a tappable, searchable list, with a banner ad in the adView
 * container and an interstitial on first creation. The list holds either one row per season or one
 * row per item. onCreate reads the tab id and season extras from the intent and looks the TabItem
 * up in the default Realm. getDados then fills the shared row list and sets the temporadas flag,
 * which the click listener later reads to decide where a tap goes. A tap on a season row starts
 * another TabItemActivity for that season, and a tap on an item row starts ItemActivity; the Realm
 * opened in onCreate is closed in onDestroy.
 */
package com.garbeto.onlineapp.activitys;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.garbeto.onlineapp.R;
import com.garbeto.onlineapp.adapters.MasterAdapter;
import com.garbeto.onlineapp.config.ConfigurationApp;
import com.garbeto.onlineapp.models.BaseMasterAdapter;
import com.garbeto.onlineapp.models.Item;
import com.garbeto.onlineapp.models.TabItem;
import com.garbeto.onlineapp.utils.OpenInterticialAds;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TabItemActivity extends AppCompatActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.adView)
    LinearLayout adView;

    /**
     * Default Realm instance, open from onCreate until onDestroy; every query in getDados runs
     * against it.
     */
    Realm realm;
    TabItem tabItem;
    /**
     * Holds the latest query result in getDados and is only read while the rows are built.
     */
    List<Item> listItens = new ArrayList<>();

    /**
     * Rows shown by the list; the adapter keeps this same list as its unfiltered source, so the
     * click listener can search it even while a filter hides rows.
     */
    List<BaseMasterAdapter> list = new ArrayList<>();
    MasterAdapter adapter;
    SearchView _searchView;
    String season;
    /**
     * On entry, true means list the items of one season; after getDados it is true only when the
     * rows are seasons, which is the case the click listener tests.
     */
    boolean temporadas = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
        ButterKnife.bind(this, TabItemActivity.this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        realm = Realm.getDefaultInstance();

        AdView mAdView = new AdView(TabItemActivity.this);
        AdSize adSize = AdSize.SMART_BANNER;
        mAdView.setAdUnitId(ConfigurationApp.AdsIdBanner);
        mAdView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        adView.addView(mAdView);

        // A missing RESULT extra reads as 0, and the lookup result is dereferenced right after, so
        // the id must match a stored TabItem.
        Integer idTabItem = getIntent().getIntExtra("RESULT", 0);
        temporadas = getIntent().getBooleanExtra("SEASON_EXIT", false);
        season = getIntent().getStringExtra("SEASON");
        tabItem = realm.where(TabItem.class).equalTo("id", idTabItem).findFirst();

        setTitle(tabItem.getTitulo());

        // The interstitial runs only on first creation, not when the activity is recreated from a
        // saved state; the rows are loaded each time.
        if (savedInstanceState == null) {
            OpenInterticialAds.OpenAdsense();
        }
        // Must run before the click listener is used, since it decides the final value of
        // temporadas.
        getDados();

        adapter = new MasterAdapter(TabItemActivity.this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                BaseMasterAdapter adapter1 = (BaseMasterAdapter) adapter.getItemAtPosition(position);
                if (temporadas) {
                    // Every season row carries the same tab id, so the match also checks season;
                    // matching on id alone would always hit the first season row.
                    for (BaseMasterAdapter baseMasterAdapter : list) {
                        if (baseMasterAdapter.getId().equals(adapter1.getId()) && baseMasterAdapter.getSeason().equals(adapter1.getSeason())) {
                            // Example: tapping "Show - 2ª Temporada" starts this activity again
                            // with RESULT set to the tab id, SEASON set to "2" and SEASON_EXIT set
                            // to true, so that instance lists the items of season 2.
                            Intent intent = new Intent(TabItemActivity.this, TabItemActivity.class);
                            intent.putExtra("RESULT", baseMasterAdapter.getId());
                            intent.putExtra("SEASON", baseMasterAdapter.getSeason());
                            intent.putExtra("SEASON_EXIT", temporadas);
                            startActivity(intent);
                            break;
                        }
                    }
                } else {
                    for (BaseMasterAdapter baseMasterAdapter : list) {
                        // Item rows carry the item's own id, so id alone identifies the tapped
                        // row; temporadas is false here, so the new screen gets SEASON_EXIT false.
                        if (baseMasterAdapter.getId().equals(adapter1.getId())) {
                            Intent intent = new Intent(TabItemActivity.this, ItemActivity.class);
                            intent.putExtra("RESULT", baseMasterAdapter.getId());
                            intent.putExtra("SEASON", baseMasterAdapter.getSeason());
                            intent.putExtra("SEASON_EXIT", temporadas);
                            startActivity(intent);
                            break;
                        }
                    }
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes this screen and returns to whatever started it, such as the season
        // list.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan, menu);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false lets the SearchView carry out its default submit action
                    // after the list is filtered.
                    if (query != null && adapter != null) {
                        adapter.filterShearc(query);
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Filters on every keystroke; an empty text matches every title, so clearing
                    // the box brings back the full list.
                    if (newText != null && adapter != null) {
                        adapter.filterShearc(newText);
                    }

                    return true;
                }
            });
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds the rows in one of three ways. If temporadas arrived true, it lists that season's
     * items. Otherwise it lists the tab's distinct seasons if any exist, or else all of the tab's
     * items. Each result is sorted by title.
     */
    public void getDados() {
        if (temporadas) {
            listItens = realm.where(Item.class)
                    .equalTo("idTabItem", tabItem.getId())
                    .equalTo("season", season)
                    .sort("titulo", Sort.ASCENDING)
                    .findAll();

            for (Item item : listItens) {
                BaseMasterAdapter baseAdapter = new BaseMasterAdapter();

                baseAdapter.setId(item.getId());
                baseAdapter.setTitulo(item.getTitulo());

                list.add(baseAdapter);
            }
            // Cleared so that taps on these item rows open ItemActivity instead of another season
            // list.
            temporadas = false;
        } else {

            // Null and empty seasons are dropped and only one Item is kept per distinct season;
            // each surviving Item yields one season row.
            listItens = realm.where(Item.class)
                    .equalTo("idTabItem", tabItem.getId())
                    .isNotEmpty("season")
                    .isNotNull("season")
                    .distinct("season")
                    .sort("titulo", Sort.ASCENDING)
                    .findAll();

            if (listItens.size() > 0) {
                temporadas = true;

                for (Item item : listItens) {
                    // Example: tab title "Show" and season "1" give "Show - 1ª Temporada".
                    String title = new StringBuilder(tabItem.getTitulo())
                            .append(" - ")
                            .append(item.getSeason())
                            .append("ª Temporada")
                            .toString();

                    BaseMasterAdapter baseAdapter = new BaseMasterAdapter();
                    // Stores the tab id, not the item id, because tapping this row reopens the
                    // same tab filtered to this season.
                    baseAdapter.setId(tabItem.getId());
                    baseAdapter.setTitulo(title);
                    baseAdapter.setSeason(item.getSeason());

                    list.add(baseAdapter);
                }
            } else {
                // No item has a season, so all of the tab's items are listed directly.
                listItens = realm.where(Item.class)
                        .equalTo("idTabItem", tabItem.getId())
                        .sort("titulo", Sort.ASCENDING)
                        .findAll();

                for (Item item : listItens) {
                    BaseMasterAdapter baseAdapter = new BaseMasterAdapter();

                    baseAdapter.setId(item.getId());
                    baseAdapter.setTitulo(item.getTitulo());

                    list.add(baseAdapter);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font settings apply to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}

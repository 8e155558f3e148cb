/*
 * Syncs the catalog when the network is up and builds the tab pager after the sync ends. When
 * offline it builds the pager at once from what Realm already holds. GetApiAsync reports the end
 * of the sync as a MessageEB. onMessageEB hides the progress bar, records the sync time only on
 * success, and always builds the tabs. One Realm instance lives from onCreate to onDestroy.
 */
package com.garbeto.onlineapp.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.garbeto.onlineapp.R;
import com.garbeto.onlineapp.asynctask.GetApiAsync;
import com.garbeto.onlineapp.eventbus.MessageEB;
import com.garbeto.onlineapp.fragments.FragmentMaster;
import com.garbeto.onlineapp.models.TabApp;
import com.garbeto.onlineapp.utils.CheckInternet;
import com.garbeto.onlineapp.utils.PreferenceUtils;
import com.garbeto.onlineapp.utils.ToastAlert;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Syncs the catalog on start, then shows one tab per stored TabApp plus the Favoritos tab.
 */
public class MainActivity extends AppCompatActivity {

    ProgressBar progressBar;
    ViewPager viewPager;
    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progressBar = findViewById(R.id.progressBar);
        viewPager = findViewById(R.id.viewPager);
        realm = Realm.getDefaultInstance();

        PreferenceUtils.setDefault(this);
        // Registering before execute means a sync that ends quickly still finds this subscriber.
        EventBus.getDefault().register(this);

        if (CheckInternet.isNetworkConnected(this)) {
            new GetApiAsync(this).execute();
        } else {
            ToastAlert.warning(this, getString(R.string.sem_internet), Gravity.BOTTOM, Toast.LENGTH_LONG);
            mostraAbas();
        }
    }

    /**
     * MAIN delivers on the UI thread, which the view and toast calls need whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEB(MessageEB messageEB) {
        progressBar.setVisibility(View.GONE);
        // Only the exact text "Sucesso" counts as success. Any other text shows the sync error and
        // leaves the last sync time unchanged, and the tabs are still built from the stored rows.
        if (messageEB.getMensagem().equals("Sucesso")) {
            PreferenceUtils.setDataUltimaSinc(this);
        } else {
            ToastAlert.error(this, getString(R.string.erro_sinc), Gravity.BOTTOM, Toast.LENGTH_LONG);
        }
        mostraAbas();
    }

    private void mostraAbas() {
        // The live RealmResults are copied into an ArrayList because results cannot take the extra
        // unmanaged tab. The copy also fixes the tab list until the next call.
        final List<TabApp> abas = new ArrayList<>(realm.where(TabApp.class).findAll());
        TabApp favoritos = new TabApp();
        // The Favoritos tab is never stored in Realm and is always appended last. With two stored
        // tabs it is page 2.
        favoritos.setId(123123);
        favoritos.setTitulo(getString(R.string.favoritos));
        abas.add(favoritos);

        // Each call sets a new adapter, which replaces all pages. FragmentMaster builds each page
        // from its TabApp.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return FragmentMaster.newInstance(abas.get(position));
            }

            @Override
            public int getCount() {
                return abas.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return abas.get(position).getTitulo();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before closing Realm keeps a late event from running mostraAbas on a
        // closed instance.
        EventBus.getDefault().unregister(this);
        realm.close();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}

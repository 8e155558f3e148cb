/*
 * Shows one tab's list in a ListView, with a banner ad above it. newInstance sets tabApp;
 * onCreateView opens realm, loads rows through getListDados, wraps them in MasterAdapter and
 * routes taps. Tab id 123123 lists Favorito records that open ItemActivity; any other tab lists
 * its TabItem rows, which open TabItemActivity. The search view filters through the adapter. realm
 * lives from onCreateView to onDestroyView, and the Realm-backed lists are only readable while it
 * is open.
 */
package com.garbeto.onlineapp.fragments;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.garbeto.onlineapp.R;
import com.garbeto.onlineapp.activitys.ItemActivity;
import com.garbeto.onlineapp.activitys.TabItemActivity;
import com.garbeto.onlineapp.adapters.MasterAdapter;
import com.garbeto.onlineapp.config.ConfigurationApp;
import com.garbeto.onlineapp.models.BaseMasterAdapter;
import com.garbeto.onlineapp.models.Favorito;
import com.garbeto.onlineapp.models.TabApp;
import com.garbeto.onlineapp.models.TabItem;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class FragmentMaster extends FragmentBase {
    @BindView(R.id.listView)
    ListView listView ;
    @BindView(R.id.adView)
    LinearLayout adView;
    Realm realm;
    /**
     * Display rows handed to MasterAdapter; getListDados clears and refills this same list object.
     */
    List<BaseMasterAdapter> list = new ArrayList<>();
    /**
     * Replaced by live Realm results in getListDados and searched by id when a row is tapped.
     */
    List<TabItem> tabList = new ArrayList<>();
    List<Favorito> favoritos = new ArrayList<>();
    MasterAdapter adapter ;


    /**
     * tabApp goes into the field, not into arguments, so only instances made through this method
     * carry it.
     */
    public static FragmentMaster newInstance(TabApp tabApp) {
        FragmentMaster fragment = new FragmentMaster();
        fragment.tabApp = tabApp;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.listview, container, false);

        // Without this, onCreateOptionsMenu and the search view are never invoked.
        setHasOptionsMenu(true);

        // Fills listView and adView through FragmentMaster_ViewBinding; both are used below, so
        // binding must come first.
        ButterKnife.bind(this, v);

        getActivity().setTitle(R.string.app_name);
        realm = Realm.getDefaultInstance();


        // A SMART_BANNER AdView with the banner unit id is created in code and placed inside the
        // adView container.
        AdView mAdView = new AdView(getContext());
        AdSize adSize = AdSize.SMART_BANNER;

        mAdView.setAdUnitId(ConfigurationApp.AdsIdBanner);
        mAdView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        adView.addView(mAdView);




        // Needs realm opened above; it fills list before the adapter wraps it.
        getListDados();

        adapter = new MasterAdapter(getContext(), list);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The row only holds a title and id, so the source record is found by matching ids
                // with equals, stopping at the first match. The id travels to the next screen as
                // the "RESULT" extra.
                BaseMasterAdapter dto = (BaseMasterAdapter) adapterView.getItemAtPosition(i);
                // Same tab id as in getListDados, selecting the favourites branch.
                if (tabApp.getId() == 123123) {
                    for (Favorito f : favoritos) {

                        if (f.getId().equals(dto.getId())) {
                            Intent intent = new Intent(getActivity(), ItemActivity.class);
                            intent.putExtra("RESULT", f.getId());
                            startActivity(intent);

                            break;
                        }
                    }

                } else {

                    for (TabItem item : tabList) {

                        if (item.getId().equals(dto.getId())) {
                            Intent intent = new Intent(getActivity(), TabItemActivity.class);

                            intent.putExtra("RESULT", item.getId());

                            startActivity(intent);

                            break;
                        }
                    }
                }


            }
        });


        return v;




    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    private void getListDados() {
        list.clear();
        // Both branches sort by titulo ascending. Other tabs keep only TabItems whose idTab equals
        // this tab's id, so tab 2 shows the playlists saved with idTab 2.
        if (tabApp.getId() ==  123123) {
            favoritos = realm.where(Favorito.class).sort("titulo", Sort.ASCENDING).findAll();
            for (Favorito favorito : favoritos) {
                BaseMasterAdapter dto = new BaseMasterAdapter();
                dto.setTitulo(favorito.getTitulo());
                dto.setId(favorito.getId());
                list.add(dto);
            }
        }else {
            tabList = realm.where(TabItem.class).equalTo("idTab", tabApp.getId()).sort("titulo", Sort.ASCENDING).findAll();
            for (TabItem item : tabList) {
                BaseMasterAdapter dto = new BaseMasterAdapter();
                dto.setTitulo(item.getTitulo());
                dto.setId(item.getId());
                list.add(dto);
            }


        }

    }



    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_scan, menu);

        // The SearchView is looked up from menu_scan's action_search item and tied to the
        // activity's searchable configuration.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // Associate searchable configuration with the SearchView
            SearchManager searchManager = (SearchManager) getActivity()
                    .getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = (SearchView) menu.findItem(R.id.action_search)
                    .getActionView();
            searchView.setSearchableInfo(searchManager
                    .getSearchableInfo(getActivity().getComponentName()));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {

                    // Returning false lets the SearchView's default submit handling run after
                    // filtering.
                    if (query != null && adapter != null){
                        adapter.filterShearc(query);
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Filters on every keystroke, with the adapter null-check guarding calls
                    // before onCreateView finishes.
                    if (newText!= null && adapter != null){
                        adapter.filterShearc(newText);
                    }
                    return true;
                }
            });
        }
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the Realm results in tabList and favoritos can no longer be read.
        realm.close();
    }

    @Override
    public void onDetach() {
        super.onDetach();


    }
}

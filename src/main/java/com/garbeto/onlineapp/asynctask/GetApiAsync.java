/*
 * Downloads the app catalogue JSON and picks one InforApp entry into ConfigurationApp.appInfor. It
 * then decides whether the local Realm copy is stale, and if so fetches each tab's M3U playlist
 * and rewrites tabs, playlists and items in one transaction. doInBackground calls getApp first,
 * whose ConvertJsonApp sets atualiozacao, and only then runs the playlist loop. A timer publishes
 * progress each second to the ProgressBar found in onPreExecute. onPostExecute stops the timer and
 * posts "Sucesso" or "error" on EventBus. The realm field is opened on the background thread,
 * shared with ConvertJsonApp and closed in the finally block.
 */
package com.garbeto.onlineapp.asynctask;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garbeto.onlineapp.R;
import com.garbeto.onlineapp.config.ConfigurationApp;
import com.garbeto.onlineapp.eventbus.MessageEB;
import com.garbeto.onlineapp.models.InforApp;
import com.garbeto.onlineapp.models.Item;
import com.garbeto.onlineapp.models.M3UItem;
import com.garbeto.onlineapp.models.M3UPlaylist;
import com.garbeto.onlineapp.models.TabApp;
import com.garbeto.onlineapp.models.TabItem;
import com.garbeto.onlineapp.utils.CryptographyCJ;
import com.garbeto.onlineapp.utils.M3UParser;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GetApiAsync extends AsyncTask<Object, Integer, Boolean> {
    /**
     * Opened at the start of doInBackground; ConvertJsonApp uses it without opening its own, so it
     * must not be called before that.
     */
    Realm realm;
    Activity activity;
    ProgressBar progressBar;
    /**
     * Set to true only inside ConvertJsonApp; while false, doInBackground downloads no playlists
     * and writes nothing more.
     */
    boolean atualiozacao = false;
    /**
     * Raised by one on the timer thread each second; with a max of 100 the bar is full after about
     * 100 seconds.
     */
    int progresse = 0;
    /**
     * Assigned on the helper thread from iniciaTimer, so it can still be null when onPostExecute
     * checks it.
     */
    Timer timer;
    public  GetApiAsync(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        // Runs on the UI thread and requires the activity's layout to contain R.id.progressBar.
        progressBar = activity.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(100);

    }

    @Override
    protected Boolean doInBackground(Object... objects) {
        // A Realm instance is tied to the thread that opened it, which is why it is closed in the
        // finally block of this same method.
        realm = Realm.getDefaultInstance();
        // The returned thread only creates the timer once started; the task itself starts ticking
        // immediately.
        Thread thread = iniciaTimer();
        thread.start();//iniciando barra de progresso


        Log.i("GetApiAsync",activity.getPackageName());


        try {



            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();

            //pegando versão do app no servidor

            int resultadoRespostaApp = getApp(client);

            // By now getApp has filled ConfigurationApp.appInfor and decided, by comparing update
            // versions, whether a rewrite is needed.
            if (atualiozacao){

                //listas para salvar no banco de dados;
                List<TabApp> tabAppList = new ArrayList<>();
                List<TabItem> tabItemList = new ArrayList<>();
                List<Item> itemList = new ArrayList<>();



                // Sequential primary keys restarted at 1 on every rewrite, id for TabItem across
                // all tabs and id2 for Item across all playlists. For example, two tabs with 2 and
                // 3 playlists give TabItem ids 1 to 5.
                int id = 1;
                int id2 = 1;


                //"roda" as abas que tem no app
                for (TabApp tabApp : ConfigurationApp.appInfor.listAbas) {
                    // Only the id and title are copied into the TabApp saved locally.
                    TabApp tabApp1 = new TabApp();

                    tabApp1.setId(tabApp.getId());
                    tabApp1.setTitulo(tabApp.getTitulo());

                    //salva nova aba
                    tabAppList.add(tabApp1);

                    //roda as playlist dentro da aba
                    for (M3UPlaylist m3UPlaylist : RetornaPlaylist(tabApp.getUrl())) {

                        //salva nova playlist
                        TabItem tabItem = new TabItem();
                        // Reached only after RetornaPlaylist succeeded for this tab; any HTTP or
                        // parse failure throws out of the loop before the transaction begins, so a
                        // partial download is never written.
                        tabItem.setIdTab(tabApp.getId());
                        tabItem.setTitulo(m3UPlaylist.getPlaylistName());

                        tabItem.setId(id);
                        tabItemList.add(tabItem);

                        id++;

                        //roda todos os itens dentro da playlist
                        for (M3UItem m3UItem : m3UPlaylist.getPlaylistItems()) {

                            //salva novo item
                            Item item = new Item();

                            item.setTitulo(m3UItem.getItemName());

                            // Links the item to its playlist through the id just assigned to
                            // tabItem.
                            item.setIdTabItem(tabItem.getId());
                            item.setSeason(m3UItem.getItemGroupSeason());
                            item.setTabItemtitulo(m3UItem.getItemGroupName());
                            item.setUrlImg(tabItem.getUrlImg());
                            item.setUrl(m3UItem.getItemUrl());
                            item.setId(id2);

                            itemList.add(item);

                            id2++;

                        }
                    }


                }


                // All four writes share one transaction, so either the whole refreshed catalogue
                // is stored or none of it.
                realm.beginTransaction();//iniciando salvar

                realm.copyToRealmOrUpdate(tabAppList);

                realm.copyToRealmOrUpdate(tabItemList);

                realm.copyToRealmOrUpdate(itemList);

                // Storing appInfor saves its versaoAtualizacao, which the next run compares
                // against in ConvertJsonApp.
                realm.copyToRealmOrUpdate(ConfigurationApp.appInfor);

                realm.commitTransaction();//salvando
            }







        }catch (Exception e){
            // An exception thrown mid-write leaves the transaction open; cancelling it discards
            // the partial rows before close.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            Log.i(getClass().getSimpleName(), String.valueOf(e.getMessage()));
            // A false result makes onPostExecute post "error".
            return false;
        } finally {
            realm.close();
        }


        return true;
    }


    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        Log.d(getClass().getSimpleName(),new Gson().toJson(aBoolean));
        // Runs on the UI thread after doInBackground, whether it succeeded or not.
        if (timer != null) timer.cancel();//parando barra de progresso
        if (aBoolean){
            EventBus.getDefault().post(new MessageEB("Sucesso"));
        }else {
            EventBus.getDefault().post(new MessageEB("error"));

        }

    }

    /**
     * Fetches the catalogue with a plain GET. The body is parsed before the status code is
     * returned, and ConvertJsonApp's exceptions propagate to doInBackground.
     */
    private  int getApp(OkHttpClient client) throws Exception {
        Request request = new Request.Builder()
                .url(ConfigurationApp.UrlApp)
                .get()
                .build();
        Response response = client.newCall(request).execute();

        ConvertJsonApp(response.body().byteStream());

        return response.code();
    }

    private void ConvertJsonApp(InputStream inputStream) throws Exception {

        try {
            Gson gson = new GsonBuilder()
                    .create();

            Reader reader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));







            // The body must be a top-level JSON array of InforApp objects read as UTF-8; anything
            // else throws into the catch below.
            List<InforApp> listApps = Arrays.asList(gson.fromJson(reader, InforApp[].class));


            // Every entry with versionCode 1 overwrites appInfor: with itself when active,
            // otherwise with the first entry, so the last such entry decides. For example, [A(v2),
            // B(v1, inactive)] selects A.
            for (InforApp app : listApps) {

                    if (app.getVersionCode() == 1){
                        if (app.isAppAtivo()){
                            ConfigurationApp.appInfor = app;
                        }else {

                            ConfigurationApp.appInfor = listApps.get(0);
                        }
                    }



            }


            // When nothing set a versionCode, the first entry is used; an empty array leaves
            // appInfor unchanged.
            if (ConfigurationApp.appInfor.getVersionCode() == null){
                if (listApps.size() > 0){
                    ConfigurationApp.appInfor = listApps.get(0);


                }
            }
            List<InforApp> appsV = realm.where(InforApp.class).findAll();
            // Read before any delete, so the comparison below uses the previously stored record
            // with the same id.
            InforApp appRealm = realm.where(InforApp.class).equalTo("id", ConfigurationApp.appInfor.getId()).findFirst();
            Log.i(getClass().getSimpleName(),  "buiderVersao: "+ Integer.toString(1));
            Log.i(getClass().getSimpleName(), new Gson().toJson(ConfigurationApp.appInfor));

            // The decrypted value replaces the field on appInfor itself, so that is the value
            // stored later in doInBackground.
            ConfigurationApp.appInfor.setUserAgents(CryptographyCJ.Decrypt(ConfigurationApp.appInfor.getUserAgents()));

            realm.beginTransaction();
            // An id of 1 wipes InforApp, TabItem and Item and forces a full rewrite on every run.
            if (ConfigurationApp.appInfor.getId() == 1){
                realm.delete(InforApp.class);
                realm.delete(TabItem.class);
                realm.delete(Item.class);
                atualiozacao = true;


            }
            // No stored record means a first run, or a different app id: always refresh.
            if (appRealm == null){
                atualiozacao = true;
                realm.delete(InforApp.class);

            }else {
                // Refresh only when the server's update number is higher. Server 3 against stored
                // 2 refreshes; equal numbers leave atualiozacao false.
                if (ConfigurationApp.appInfor.getVersaoAtualizacao() > appRealm.getVersaoAtualizacao())
                {
                    atualiozacao = true;
                    realm.delete(InforApp.class);

                }

            }
            // Committed even when no update was flagged, in which case the transaction is empty.
            realm.commitTransaction();








            reader.close();
        }catch (Exception e){
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            Log.i(getClass().getCanonicalName(), e.toString());
            // Rethrown so that doInBackground cancels its work and returns false.
            throw e;
        }



    }

    /**
     * Downloads and parses one M3U playlist URL into playlists, with 60-second connect, write and
     * read timeouts. A non-2xx status becomes an IOException, so the caller never gets an empty
     * list for a failed request.
     */
    private List<M3UPlaylist> RetornaPlaylist(String urlPlaylist) throws IOException {
        List<M3UPlaylist> m3UPlaylists = new ArrayList<>();
        try {


            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(1000 * 60, TimeUnit.MILLISECONDS)
                    .writeTimeout(1000 * 60, TimeUnit.MILLISECONDS)
                    .readTimeout(1000 * 60, TimeUnit.MILLISECONDS)
                    .build();

            Request request = new Request.Builder()
                    .url(urlPlaylist)
                    .build();
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()){
                M3UParser m3UParser = new M3UParser();
                // M3UParser reads the body stream directly into M3UPlaylist objects.
                m3UPlaylists = m3UParser.parseListFile(response.body().byteStream());


            } else {
                throw new IOException("HTTP " + response.code());
            }
        } catch (Exception e){
            Log.i(getClass().getSimpleName(), e.toString());
            throw e;
        }
        return m3UPlaylists;


    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Runs on the UI thread; values[0] is the current progresse count.
        progressBar.setProgress(values[0]);
    }

    /**
     * Builds, but does not start, a thread whose only job is to create the Timer. The Timer then
     * fires immediately and every 1000 ms on its own thread.
     */
    Thread iniciaTimer() {
    Thread thread = null;

    try {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                timer =   new Timer();
                //Set the schedule function and rate



                timer.scheduleAtFixedRate(new TimerTask() {

                    @Override
                    public void run() {
                        //Called each time when 1000 milliseconds (1 second) (the period parameter)

                            progresse += 1;
                            // publishProgress hands the value to onProgressUpdate on the UI
                            // thread, since the ProgressBar cannot be touched from the timer
                            // thread.
                            publishProgress(progresse);

                    }

                },
                        //Set how long before to start calling the TimerTask (in milliseconds)
                        0,
                        //Set the amount of time between each execution (in milliseconds)
                        1000);


            }
        });

    }catch (Exception e){
        Log.i(getClass().getSimpleName(), e.getMessage());
    }
    return  thread;
}
}

/*
 * Reads an M3U playlist stream line by line and groups its entries into M3UPlaylist objects by
 * group name. parseListFile remembers the latest #PLAYLIST: name. For each #EXTINF line that
 * carries group-title=, it reads the following line as the stream URL and passes both to
 * getExtInf, which extracts the name, logo, group and season and appends the item to the matching
 * playlist. Results build up in the instance list m3uPlaylists, so calling parseListFile twice on
 * one parser returns the groups of both streams together.
 */
package com.garbeto.onlineapp.utils;

import com.garbeto.onlineapp.models.M3UItem;
import com.garbeto.onlineapp.models.M3UPlaylist;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Generate a List of M3UPlaylist objects
 */
public class M3UParser {

    private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_INF = "#EXTINF:";
    private static final String PART_GROUP_SEASON = "group-season=";
    private static final String EXT_LOGO = "tvg-logo=";
    private static final String EXT_GROUP_TITLE = "group-title=";
    private static final String EXT_URL = "http://";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST:";

    // List of Playlists
    List<M3UPlaylist> m3uPlaylists = new ArrayList<M3UPlaylist>();


    public List<M3UPlaylist> parseListFile(InputStream is)
            throws IOException {

        BufferedReader reader = null;
        String temp, strName;
        strName = null;
        try {
            reader= new BufferedReader(
                    new InputStreamReader(is, "UTF-8"));
            // Read input stream
            while ((temp = reader.readLine()) != null) {
                // A #PLAYLIST: line sets the fallback group name for every later item whose
                // group-title is empty; for example "#PLAYLIST: Filmes" yields "Filmes".
                if(temp.contains(EXT_PLAYLIST_NAME)){
                    String[] nome = temp.split(EXT_PLAYLIST_NAME);
                    if(nome.length > 1){
                        strName=nome[1].trim();
                    }
                }
                // #EXTINF lines without group-title= are skipped, and the URL line after them is
                // then handled as an ordinary line on the next pass.
                if (temp.contains(EXT_INF) && (temp.contains(EXT_GROUP_TITLE))) {
                    // Generate M3UItem; the next line holds its URL
                    M3UItem item = new M3UItem();
                    item.setItemUrl(reader.readLine().trim());
                    getExtInf(temp, item,strName);
                }
            }
        } finally {
            // Both the caller's stream and the reader are closed even when reading throws.
            if (is != null) {
                is.close();
            }
            if (reader != null) {
                reader.close();
            }
        }
        return m3uPlaylists;
    }

    // GET title,iconUrl,groupTitle,season of individual Item using Reg-ex
    private void getExtInf(String inf, M3UItem item, String strnamel) {
        try {
            if (inf.contains(EXT_INF)) {
                // get item title
                if (item != null) {
                    // The name is the segment after the first comma, up to any second comma; for
                    // example #EXTINF:-1 tvg-logo="a.png",News gives News.
                    if (inf.contains(",")) {
                        item.setItemName(inf.split(",")[1].trim());
                    } else {
                        // Without a comma, the text after the first dot is used; any exception
                        // from these steps is caught below and the item is not added.
                        item.setItemName(inf.split("\\.")[1].trim());
                    }}
                // get item icon url
                Pattern p = Pattern.compile("tvg-logo=\"(.*?)\"");
                Matcher m = p.matcher(inf);
                if (m.find()) {
                    item.setItemIcon(m.group(1));
                }
                String title = null;
                Pattern p1 = Pattern.compile("group-title=\"(.*?)\"");
                Matcher m1 = p1.matcher(inf);
                if (m1.find()) {
                    title = m1.group(1).trim();
                }

                // The playlist id is the absolute String hash of the group name, so equal names
                // always map to the same id.
                if(title != null && title.length() > 0){
                    item.setItemGroupName(title);
                    item.setIdplaylist( Math.abs(item.getItemGroupName().hashCode()));
                }else{
                    item.setItemGroupName(strnamel);
                    item.setIdplaylist( Math.abs(item.getItemGroupName().hashCode()));
                }

                String season = null;
                Pattern p2 = Pattern.compile("group-season=\"(.*?)\"");
                Matcher m2 = p2.matcher(inf);
                if (m2.find()) {
                    season = m2.group(1).trim();
                    item.setItemGroupSeason(season);
                }

                // An item joins the first playlist whose name equals its group name exactly
                // (case-sensitive). Otherwise a new playlist is created, but only for a non-empty
                // name, so an unmatched item with an empty group is discarded.
                if (m3uPlaylists.size() != 0) {
                    boolean found = false;
                    for (M3UPlaylist m3uPlaylist : m3uPlaylists) {
                        if (m3uPlaylist.getPlaylistName().equals(item.getItemGroupName())) {
                            m3uPlaylist.getPlaylistItems().add(item);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        M3UPlaylist m3uPlaylist = new M3UPlaylist();
                        if (item.getItemGroupName() != null && item.getItemGroupName().length() > 0) {
                            m3uPlaylist.setPlaylistName(item.getItemGroupName());
                            m3uPlaylist.setId(Math.abs(item.getItemGroupName().hashCode()));
                            m3uPlaylist.getPlaylistItems().add(item);
                            m3uPlaylists.add(m3uPlaylist);
                        }
                    }
                } else {
                    // The first item always starts the first playlist, without the non-empty check
                    // used above.
                    M3UPlaylist m3uPlaylist = new M3UPlaylist();
                    m3uPlaylist.setPlaylistName(item.getItemGroupName());
                    m3uPlaylist.getPlaylistItems().add(item);
                    m3uPlaylist.setId(Math.abs(item.getItemGroupName().hashCode()));
                    m3uPlaylists.add(m3uPlaylist);
                }
            }
        }catch (Exception ex){
            // A parse error prints the offending line, and parsing of the following lines
            // continues.
            System.out.println("Linha: "+inf);
            System.out.println("Error: "+ex.getMessage());
        }
    }
}

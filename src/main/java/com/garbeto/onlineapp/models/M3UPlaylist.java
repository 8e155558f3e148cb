/*
 * Holds a name, an int id and a list of M3UItem.
 */
package com.garbeto.onlineapp.models;

import java.util.ArrayList;
import java.util.List;

public class M3UPlaylist {

    private String playlistName;
    private int id;
    /**
     * Starts empty and has no setter, so callers fill it through the list that getPlaylistItems
     * returns.
     */
    private List<M3UItem> playlistItems = new ArrayList<>();

    public String getPlaylistName() {
        return playlistName;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<M3UItem> getPlaylistItems() {
        return playlistItems;
    }
}

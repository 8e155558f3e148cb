/*
 * Parses a small M3U text from memory with M3UParser and checks how entries are grouped into
 * playlists. Entries that share the group-title "Serie A" end up in one playlist. Entries with an
 * empty or missing group-title fall into a playlist named after the #PLAYLIST header.
 */
package com.garbeto.onlineapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garbeto.onlineapp.models.M3UItem;
import com.garbeto.onlineapp.models.M3UPlaylist;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

public class M3UParserTest {

    @Test
    public void agrupaPorGroupTitle() throws Exception {
        String m3u = "#EXTM3U\n#PLAYLIST:Filmes\n"
                + "#EXTINF:-1 tvg-logo=\"http://img/a.png\" group-title=\"Serie A\" group-season=\"2\",Serie A 2x01\n"
                + "http://video/a1\n"
                + "#EXTINF:-1 group-title=\"\",Curta\n"
                + "http://video/curta\n"
                + "#EXTINF:-1 tvg-logo=\"http://img/sem-grupo.png\",Sem Grupo\n"
                + "http://video/sem-grupo\n"
                + "#EXTINF:-1 group-title=\"Serie A\",Serie A Extra\n"
                + "http://video/a2\n";

        List<M3UPlaylist> playlists = new M3UParser().parseListFile(new ByteArrayInputStream(m3u.getBytes(StandardCharsets.UTF_8)));

        // Two playlists: Serie A with a1 and a2, and Filmes holding Curta and Sem Grupo, since no
        // third group appears.
        assertEquals(2, playlists.size());
        assertEquals("Serie A", playlists.get(0).getPlaylistName());
        assertEquals(2, playlists.get(0).getPlaylistItems().size());
        M3UItem item = playlists.get(0).getPlaylistItems().get(0);
        assertEquals("Serie A 2x01", item.getItemName());
        assertEquals("http://img/a.png", item.getItemIcon());
        assertEquals("2", item.getItemGroupSeason());
        assertEquals("http://video/a1", item.getItemUrl());
        // Serie A Extra has no group-season attribute, so its season reads null rather than empty.
        assertNull(playlists.get(0).getPlaylistItems().get(1).getItemGroupSeason());
        assertEquals("Filmes", playlists.get(1).getPlaylistName());
        assertEquals("Curta", playlists.get(1).getPlaylistItems().get(0).getItemName());
    }
}

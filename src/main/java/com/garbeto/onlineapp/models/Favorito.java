/*
 * Defines a Realm-persisted record keyed by a unique integer id, holding two text labels, a second
 * integer id, two true/false flags and three more strings. It stores the same fields as Item.
 * Realm needs the empty public constructor to build instances, and the private fields are reached
 * only through the getters and setters.
 */
package com.garbeto.onlineapp.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Favorito extends RealmObject {

    /**
     * Realm keeps at most one stored Favorito per id value. The key is a boxed Integer, so a new
     * instance holds null until setId is called.
     */
    @PrimaryKey
    private Integer id;
    private String titulo;
    private String tabItemtitulo;
    private Integer idTabItem;
    /**
     * The primitive flags start as false and can never be null, unlike the boxed ids.
     */
    private boolean assistido;
    private boolean favorito;
    private String urlImg;
    private String url;
    private String season;

    public Favorito() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getTabItemtitulo() {
        return tabItemtitulo;
    }

    public void setTabItemtitulo(String tabItemtitulo) {
        this.tabItemtitulo = tabItemtitulo;
    }

    public Integer getIdTabItem() {
        return idTabItem;
    }

    public void setIdTabItem(Integer idTabItem) {
        this.idTabItem = idTabItem;
    }

    public boolean isAssistido() {
        return assistido;
    }

    public void setAssistido(boolean assistido) {
        this.assistido = assistido;
    }

    public boolean isFavorito() {
        return favorito;
    }

    public void setFavorito(boolean favorito) {
        this.favorito = favorito;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }
}

/*
 * Defines a small Realm-persisted record with a unique integer id and three strings. InforApp
 * holds a non-persisted list of these in its listAbas field.
 */
package com.garbeto.onlineapp.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TabApp extends RealmObject {

    /**
     * Null until setId is called, since the key is a boxed Integer.
     */
    @PrimaryKey
    private Integer id;
    private String titulo;
    private String urlImg;
    private String url;

    public TabApp() {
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
}

/*
 * Defines a Realm-persisted record keyed by a unique integer id, with three text fields, three
 * nullable Boolean flags and a second integer id. It also implements Serializable, so an instance
 * can pass through Java object serialization as well as being stored by Realm.
 */
package com.garbeto.onlineapp.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ItemTv extends RealmObject implements Serializable {

    /**
     * Realm allows only one stored ItemTv per id.
     */
    @PrimaryKey
    private Integer id;
    private String titulo;
    private String tituloButton;
    private String urlImg;
    private String url;
    /**
     * The flags are boxed Boolean, so they start as null and their getters may return null.
     * Unboxing such a value in a condition throws NullPointerException, so callers must check for
     * null first.
     */
    private Boolean assistido;
    private Boolean assistirPlayPadrao;
    private Boolean favorito;
    private Integer idCategoriaItem;

    public ItemTv() {
    }

    public Boolean getAssistirPlayPadrao() {
        return assistirPlayPadrao;
    }

    public void setAssistirPlayPadrao(Boolean assistirPlayPadrao) {
        this.assistirPlayPadrao = assistirPlayPadrao;
    }

    public String getTituloButton() {
        return tituloButton;
    }

    public void setTituloButton(String tituloButton) {
        this.tituloButton = tituloButton;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getIdCategoriaItem() {
        return idCategoriaItem;
    }

    public void setIdCategoriaItem(Integer idCategoriaItem) {
        this.idCategoriaItem = idCategoriaItem;
    }

    public Boolean getAssistido() {
        return assistido;
    }

    public void setAssistido(Boolean assistido) {
        this.assistido = assistido;
    }

    public Boolean getFavorito() {
        return favorito;
    }

    public void setFavorito(Boolean favorito) {
        this.favorito = favorito;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }
}

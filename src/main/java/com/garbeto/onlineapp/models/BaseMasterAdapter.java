/*
 * Holds the id, title and season that listed rows share. The tests read every list row as this
 * type to get its title. Fields stay null until set.
 */
package com.garbeto.onlineapp.models;

public class BaseMasterAdapter {

    private Integer id;
    private String titulo;
    private String season;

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

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }
}

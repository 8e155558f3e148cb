/*
 * Realm-stored record of one entry under a tab. It holds a primary-key id, the id of the tab it
 * belongs to, a title and an image URL, each with a plain getter and setter.
 */
package com.garbeto.onlineapp.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TabItem extends RealmObject {

        /**
         * Realm uses this id as the primary key, so it must be unique among stored TabItem rows.
         */
        @PrimaryKey
        private Integer id;
        private Integer idTab;
        private String titulo;
        private String urlImg;

        public Integer getId() {
                return id;
        }

        public void setId(Integer id) {
                this.id = id;
        }

        public Integer getIdTab() {
                return idTab;
        }

        public void setIdTab(Integer idTab) {
                this.idTab = idTab;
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

}

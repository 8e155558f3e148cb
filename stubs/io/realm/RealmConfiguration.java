/*
 * Stand-in for Realm's configuration (see Realm.java): its name, under the folder that Realm.init
 * was given, tells which in-memory store a Realm opens.
 */
package io.realm;

import java.io.File;

public class RealmConfiguration {

    final String caminho;

    private RealmConfiguration(String caminho) {
        this.caminho = caminho;
    }

    public static class Builder {

        private String nome = "default.realm";

        public Builder name(String nome) {
            this.nome = nome;
            return this;
        }

        /**
         * The version is ignored here; Realm uses it to check and migrate the schema.
         */
        public Builder schemaVersion(long versao) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.diretorio, nome).getPath());
        }
    }
}

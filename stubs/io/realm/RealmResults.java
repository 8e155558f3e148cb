/*
 * Stand-in for Realm's query results (see Realm.java): a list of copies of the rows found.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Realm's results, this list accepts add and remove.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final Realm realm;
    private final Class<E> classe;

    RealmResults(Realm realm, Class<E> classe, List<E> linhas) {
        super(linhas);
        this.realm = realm;
        this.classe = classe;
    }

    public boolean deleteAllFromRealm() {
        realm.remove(classe, this);
        boolean apagou = !isEmpty();
        clear();
        return apagou;
    }
}

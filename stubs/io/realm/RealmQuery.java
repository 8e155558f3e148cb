/*
 * Stand-in for Realm's query (see Realm.java): each condition narrows, orders or thins the rows at
 * once, in the order in which it is called.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> classe;
    private final List<E> linhas;

    RealmQuery(Realm realm, Class<E> classe, List<E> linhas) {
        this.realm = realm;
        this.classe = classe;
        this.linhas = linhas;
    }

    public RealmQuery<E> equalTo(String campo, Integer valor) {
        linhas.removeIf(linha -> !Objects.equals(Realm.valor(linha, campo), valor));
        return this;
    }

    public RealmQuery<E> equalTo(String campo, String valor) {
        linhas.removeIf(linha -> !Objects.equals(Realm.valor(linha, campo), valor));
        return this;
    }

    public RealmQuery<E> isNotNull(String campo) {
        linhas.removeIf(linha -> Realm.valor(linha, campo) == null);
        return this;
    }

    public RealmQuery<E> isNotEmpty(String campo) {
        // Only an empty string is dropped here; Realm's isNotEmpty also applies to binary and list
        // fields.
        linhas.removeIf(linha -> "".equals(Realm.valor(linha, campo)));
        return this;
    }

    public RealmQuery<E> distinct(String campo) {
        Set<Object> vistos = new HashSet<>();
        linhas.removeIf(linha -> !vistos.add(Realm.valor(linha, campo)));
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String campo, Sort ordem) {
        Comparator<E> comparador = Comparator.comparing(linha -> (Comparable) Realm.valor(linha, campo),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        linhas.sort(ordem == Sort.ASCENDING ? comparador : comparador.reversed());
        return this;
    }

    /**
     * A fixed snapshot, unlike Realm's live results, which refresh as data changes.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, classe, linhas);
    }

    public E findFirst() {
        return linhas.isEmpty() ? null : linhas.get(0);
    }
}

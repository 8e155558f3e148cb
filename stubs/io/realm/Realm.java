/*
 * Stand-in for Realm's Android database: the real library needs its native library and its build
 * plugin, so it cannot run on the JVM. An in-memory store, one per configuration (its name under the
 * app's files folder), shared by every Realm instance of that configuration and safe across threads.
 * Rows are stored and handed out as copies of the objects, keyed by their @PrimaryKey field; fields
 * marked @Ignore are not stored. Only the members that the app calls.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    static File diretorio;
    private static RealmConfiguration padrao;
    private static final Map<String, Banco> bancos = new HashMap<>();

    private static class Banco {
        final Map<Class<?>, Map<Object, RealmObject>> tabelas = new HashMap<>();
        final ReentrantLock escrita = new ReentrantLock();
    }

    private final Banco banco;
    private Map<Class<?>, Map<Object, RealmObject>> antes;

    private Realm(Banco banco) {
        this.banco = banco;
    }

    /**
     * Only records the files folder here; the real Realm.init also loads Realm's native library.
     */
    public static void init(Context context) {
        diretorio = context.getFilesDir();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        padrao = configuration;
    }

    public static Realm getDefaultInstance() {
        return getInstance(padrao);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Banco banco = bancos.get(configuration.caminho);
        if (banco == null) {
            banco = new Banco();
            bancos.put(configuration.caminho, banco);
        }
        return new Realm(banco);
    }

    /**
     * Returns detached copies taken now, unlike Realm, whose queries give live managed objects;
     * edits to these change nothing stored until copyToRealmOrUpdate.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> classe) {
        List<E> linhas = new ArrayList<>();
        synchronized (banco) {
            for (RealmObject linha : tabela(classe).values()) {
                linhas.add(copia(classe.cast(linha)));
            }
        }
        return new RealmQuery<>(this, classe, linhas);
    }

    /**
     * A second begin on the same instance is not refused here, unlike Realm, which throws when a
     * write transaction is already open.
     */
    public void beginTransaction() {
        banco.escrita.lock();
        synchronized (banco) {
            antes = new HashMap<>();
            for (Map.Entry<Class<?>, Map<Object, RealmObject>> tabela : banco.tabelas.entrySet()) {
                antes.put(tabela.getKey(), new LinkedHashMap<>(tabela.getValue()));
            }
        }
    }

    public void commitTransaction() {
        emTransacao();
        antes = null;
        banco.escrita.unlock();
    }

    public void cancelTransaction() {
        emTransacao();
        synchronized (banco) {
            banco.tabelas.clear();
            banco.tabelas.putAll(antes);
        }
        antes = null;
        banco.escrita.unlock();
    }

    public boolean isInTransaction() {
        return antes != null;
    }

    /** The rows stay in the shared store; only a transaction left open is cancelled. */
    public void close() {
        if (isInTransaction()) {
            cancelTransaction();
        }
    }

    /**
     * Returns the caller's own object, not a managed copy as Realm does, so later changes to it
     * are not stored.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E objeto) {
        emTransacao();
        synchronized (banco) {
            tabela(objeto.getClass()).put(valor(objeto, chave(objeto.getClass()).getName()), copia(objeto));
        }
        return objeto;
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objetos) {
        List<E> lista = new ArrayList<>();
        for (E objeto : objetos) {
            lista.add(copyToRealmOrUpdate(objeto));
        }
        return lista;
    }

    public void delete(Class<? extends RealmObject> classe) {
        emTransacao();
        synchronized (banco) {
            tabela(classe).clear();
        }
    }

    void remove(Class<?> classe, List<?> linhas) {
        emTransacao();
        synchronized (banco) {
            for (Object linha : linhas) {
                tabela(classe).remove(valor(linha, chave(classe).getName()));
            }
        }
    }

    private void emTransacao() {
        if (antes == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private Map<Object, RealmObject> tabela(Class<?> classe) {
        Map<Object, RealmObject> tabela = banco.tabelas.get(classe);
        if (tabela == null) {
            tabela = new LinkedHashMap<>();
            banco.tabelas.put(classe, tabela);
        }
        return tabela;
    }

    private static Field chave(Class<?> classe) {
        for (Field campo : classe.getDeclaredFields()) {
            if (campo.isAnnotationPresent(PrimaryKey.class)) {
                return campo;
            }
        }
        throw new IllegalArgumentException(classe.getSimpleName() + " has no primary key.");
    }

    static Object valor(Object objeto, String nome) {
        try {
            Field campo = objeto.getClass().getDeclaredField(nome);
            campo.setAccessible(true);
            return campo.get(objeto);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + nome, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copia(E objeto) {
        try {
            E copia = (E) objeto.getClass().getDeclaredConstructor().newInstance();
            for (Field campo : objeto.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(campo.getModifiers()) && !campo.isAnnotationPresent(Ignore.class)) {
                    campo.setAccessible(true);
                    campo.set(copia, campo.get(objeto));
                }
            }
            return copia;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

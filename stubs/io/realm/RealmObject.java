/*
 * Stand-in for Realm's base class of stored objects (see Realm.java). It has no instance fields, so
 * Gson reads and writes the subclasses as plain objects.
 */
package io.realm;

/**
 * Lacks Realm's object methods such as isValid and deleteFromRealm.
 */
public abstract class RealmObject {
}

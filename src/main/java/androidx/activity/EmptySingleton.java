/*
 * One shared instance of a SingletonBase subclass that adds no members.
 */
package androidx.activity;

public final class EmptySingleton extends singleton.SingletonBase {
    public static final EmptySingleton INSTANCE = new EmptySingleton();
}

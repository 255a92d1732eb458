// Stand-in for the Firebase base type that the library piece androidx.activity.EmptySingleton
// extends; the piece touches none of its members.
package singleton;

public class SingletonBase {
}

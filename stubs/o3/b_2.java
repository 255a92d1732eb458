// Stand-in for the Firebase base type that the library piece androidx.activity.x_2 extends; the
// piece touches none of its members.
package o3;

public class b_2 {
}

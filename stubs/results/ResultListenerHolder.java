// Stand-in for the holder that the library piece androidx.activity.ResultDelivery reads listener
// from; it touches no other member.
package results;

public final class ResultListenerHolder {
    public Object listener;
}

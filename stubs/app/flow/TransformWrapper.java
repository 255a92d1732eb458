// Stand-in for AndroidX DataStore's update-transform wrapper.
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The update DelegatingFlow hands its delegate: invoked with the current data and the continuation,
 * it runs the caller's transform on them and gives back its result.
 */
public final class TransformWrapper implements Function2 {
    public final Function2 transform;

    public TransformWrapper(Function2 transform, Continuation completion) {
        this.transform = transform;
    }

    @Override
    public final Object invoke(Object data, Object continuation) {
        return this.transform.invoke(data, continuation);
    }
}

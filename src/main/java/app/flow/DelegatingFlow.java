package app.flow;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class DelegatingFlow implements DataStore {
    public final DataStore delegate;

    public DelegatingFlow(DataStore delegate) {
        this.delegate = delegate;
    }

    /**
     * Writes reach the delegate with the transform wrapped in a TransformWrapper. Reads pass
     * straight through.
     */
    @Override
    public final Object updateData(final Function2 transform, Continuation continuation) {
        return this.delegate.updateData(new TransformWrapper(transform, null), continuation);
    }

    @Override
    public final Flow getData() {
        return this.delegate.getData();
    }
}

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
     * Writes reach the delegate with the collector wrapped in a TransformWrapper. Reads pass
     * straight through.
     */
    @Override
    public final Object updateData(final Function2 collector, Continuation continuation) {
        TransformWrapper transform = new TransformWrapper(collector, null);
        return this.delegate.updateData(transform, continuation);
    }

    @Override
    public final Flow getData() {
        return this.delegate.getData();
    }
}

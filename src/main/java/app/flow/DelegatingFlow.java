package app.flow;

import coroutines.Continuation;
import datastore.DataStore;
import flow.Flow;
import functions.Function2;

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

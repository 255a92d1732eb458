package flow.continuation;

import coroutines.ContinuationImpl;

import pipeline.Mapper;
import pipeline.Source;

/**
 * Continuation frame for LatestCollector.collectLatest. It holds the current and latest sources
 * plus the mapper between suspension points.
 */
public final class CollectLatestContinuation extends ContinuationImpl {
    public Object receivedValue;
    public Source latestSource;
    public int resumeState;
    public Mapper mapper;
    public Source currentSource;
    public final LatestCollector owner;

    public CollectLatestContinuation(LatestCollector latestCollector, ContinuationImpl continuationChainTail) {
        super(continuationChainTail);
        this.owner = latestCollector;
    }

    public final Object invokeSuspend(Object result) {
        this.receivedValue = result;
        int state = this.resumeState;
        // The sign bit marks a resume; collectLatest then continues from the stored state.
        this.resumeState = state | Integer.MIN_VALUE;
        // The null argument is ignored on resume, since the state comes from this frame.
        return this.owner.collectLatest(null, this);
    }
}

/*
 * Saved state for a suspended LatestCollector.collectLatest call. invokeSuspend stores the result
 * in receivedValue, sets the top bit of resumeState and re-enters collectLatest with a null first
 * argument and this object.
 */
package flow.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class CollectLatestContinuation extends ContinuationImpl {
    public Object receivedValue;
    public Flow latestSource;
    public int resumeState;
    public Function2 mapper;
    public Flow currentSource;
    public final LatestCollector owner;

    public CollectLatestContinuation(LatestCollector latestCollector, Continuation continuationChainTail) {
        super(continuationChainTail);
        this.owner = latestCollector;
    }

    public final Object invokeSuspend(Object result) {
        this.receivedValue = result;
        // Only the sign bit is added; the lower bits are kept, so 2 becomes 0x80000002.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.collectLatest(null, this);
    }
}

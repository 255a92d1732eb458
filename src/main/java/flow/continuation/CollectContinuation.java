/*
 * Saved state for a suspended CollectTarget.collect call; its public fields carry values across
 * the suspension. Resuming stores the delivered result in input, sets the top bit of resumeState
 * and calls collect again with this same object.
 */
package flow.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {
    public Object input;
    public int resumeState;
    public Object collectedValue;
    public FlowCollector collector;
    public final CollectTarget owner;

    public CollectContinuation(CollectTarget coroutine, Continuation continuationChainTail) {
        super(continuationChainTail);
        this.owner = coroutine;
    }

    public final Object invokeSuspend(Object result) {
        this.input = result;
        // OR-ing in Integer.MIN_VALUE keeps the low bits, so a state of 1 becomes 0x80000001.
        this.resumeState |= Integer.MIN_VALUE;
        return CollectTarget.collect(this.owner, this);
    }
}

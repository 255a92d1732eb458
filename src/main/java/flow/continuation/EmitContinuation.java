/*
 * Saved state for a suspended Emitter.emit call. Resuming stores the result in emittedValue, sets
 * the top bit of resumeState and calls emit again with a null first argument and this object.
 */
package flow.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object emittedValue;
    public int resumeState;
    public Emitter emitter;
    public CollectTarget target;
    public boolean isLast;
    public final Emitter owner;

    public EmitContinuation(Emitter sender, Continuation continuationChainTail) {
        super(continuationChainTail);
        this.owner = sender;
    }

    public final Object invokeSuspend(Object result) {
        this.emittedValue = result;
        // A state of 3 becomes 0x80000003; the low bits survive the OR.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

/*
 * Saved state for a suspended Emitter.send call. Resuming stores the result in receivedValue, sets
 * the top bit of resumeState and calls send again with a null first argument and this same object.
 */
package flow.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.channels.Channel;

public final class SendContinuation extends ContinuationImpl {
    public Object receivedValue;
    public int resumeState;
    public Object message;
    public Emitter sender;
    public Channel channel;
    public Object firstValue;
    public final Emitter owner;

    public SendContinuation(Emitter owner, Continuation topIntercept) {
        super(topIntercept);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.receivedValue = result;
        // OR-ing in Integer.MIN_VALUE keeps the low bits, so a state of 1 becomes 0x80000001.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.send(null, this);
    }
}

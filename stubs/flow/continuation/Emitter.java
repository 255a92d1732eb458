// Stand-in for kotlinx coroutines flow internals (a channel-backed emitter).
package flow.continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.Channel;

/**
 * Hands values on to a channel. send(message) suspends until the channel takes the message; emit(value)
 * sends the value. Both pick up again from their frame (SendContinuation, EmitContinuation) when the
 * frame is resumed with its sign bit set.
 */
public final class Emitter {
    public final Channel channel;

    public Emitter(Channel channel) {
        this.channel = channel;
    }

    public final Object emit(Object value, Continuation completion) {
        EmitContinuation frame;
        if (completion instanceof EmitContinuation && (((EmitContinuation) completion).resumeState & Integer.MIN_VALUE) != 0) {
            frame = (EmitContinuation) completion;
            frame.resumeState -= Integer.MIN_VALUE;
        } else {
            frame = new EmitContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.resumeState) {
            case 0:
                ResultKt.throwOnFailure(frame.emittedValue);
                frame.emitter = this;
                frame.resumeState = 1;
                if (send(value, frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.emittedValue);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    public final Object send(Object message, Continuation completion) {
        SendContinuation frame;
        if (completion instanceof SendContinuation && (((SendContinuation) completion).resumeState & Integer.MIN_VALUE) != 0) {
            frame = (SendContinuation) completion;
            frame.resumeState -= Integer.MIN_VALUE;
        } else {
            frame = new SendContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.resumeState) {
            case 0:
                ResultKt.throwOnFailure(frame.receivedValue);
                frame.message = message;
                frame.sender = this;
                frame.channel = this.channel;
                frame.resumeState = 1;
                if (this.channel.send(message, frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.receivedValue);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}

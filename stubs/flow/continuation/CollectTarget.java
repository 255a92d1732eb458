// Stand-in for kotlinx coroutines flow internals (collecting a flow into a collector).
package flow.continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow and the collector it is collected into. collect(target) suspends until the flow is done and
 * picks up again from its frame (CollectContinuation) when the frame is resumed with its sign bit set.
 */
public final class CollectTarget {
    public final Flow source;
    public final FlowCollector collector;

    public CollectTarget(Flow source, FlowCollector collector) {
        this.source = source;
        this.collector = collector;
    }

    public static Object collect(CollectTarget target, Continuation completion) {
        CollectContinuation frame;
        if (completion instanceof CollectContinuation && (((CollectContinuation) completion).resumeState & Integer.MIN_VALUE) != 0) {
            frame = (CollectContinuation) completion;
            frame.resumeState -= Integer.MIN_VALUE;
        } else {
            frame = new CollectContinuation(target, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.resumeState) {
            case 0:
                ResultKt.throwOnFailure(frame.input);
                frame.collector = target.collector;
                frame.resumeState = 1;
                if (target.source.collect(target.collector, frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.input);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}

// Stand-in for kotlinx coroutines flow internals (collectLatest).
package flow.continuation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Collects a flow keeping only the latest value: collectLatest(source) runs the mapper on each value
 * and cancels a run still going when a newer value comes. It picks up again from its frame
 * (CollectLatestContinuation) when the frame is resumed with its sign bit set.
 */
public final class LatestCollector {
    public final Function2 mapper;

    public LatestCollector(Function2 mapper) {
        this.mapper = mapper;
    }

    public final Object collectLatest(Object source, Continuation completion) {
        CollectLatestContinuation frame;
        if (completion instanceof CollectLatestContinuation && (((CollectLatestContinuation) completion).resumeState & Integer.MIN_VALUE) != 0) {
            frame = (CollectLatestContinuation) completion;
            frame.resumeState -= Integer.MIN_VALUE;
        } else {
            frame = new CollectLatestContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.resumeState) {
            case 0:
                ResultKt.throwOnFailure(frame.receivedValue);
                frame.currentSource = (Flow) source;
                frame.latestSource = (Flow) source;
                frame.mapper = this.mapper;
                frame.resumeState = 1;
                if (FlowKt.collectLatest((Flow) source, this.mapper, frame) == suspended) {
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

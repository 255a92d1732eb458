package ui.savedstate;

import contracts.ResultContract;

/**
 * Pairs a result contract with the callback that receives its parsed output.
 */
public final class CallbackEntry {
    public final ResultCallback callback;
    public final ResultContract contract;

    public CallbackEntry(ResultContract contract, ResultCallback callback) {
        this.callback = callback;
        this.contract = contract;
    }
}

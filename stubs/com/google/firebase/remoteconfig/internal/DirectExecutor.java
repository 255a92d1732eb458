// Stand-in for the Firebase executor, DirectExecutor, that runs a step on the thread that finished
// the one before.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

/*
 * Executor that runs each command at once on the calling thread, before execute returns.
 */
package app.cache.direct;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor instance = new DirectExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

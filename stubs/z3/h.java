// Stand-in for the Firebase executor that runs a step on the thread that finished the one before.
package z3;

import java.util.concurrent.Executor;

public enum h implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

package app.elradex.harpchristwhatsapp.controller.provider;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;


/**
 * WorkManager job queued by MyFirebaseMessagingService's data messages. It only logs and always
 * reports success.
 */
public class MyWorker extends Worker {

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Indicate whether the work finished successfully with the Result
        Log.d("MyWorker", "Performing long running task in scheduled job");
        return Result.success();
    }
}

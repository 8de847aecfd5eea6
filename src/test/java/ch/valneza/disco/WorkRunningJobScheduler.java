package ch.valneza.disco;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;

/**
 * A device's job scheduler, which runs the work the app enqueues: Robolectric's keeps the job and
 * drops its work. As the system does for a JobIntentService (the ad-targeting SDK's NetworkService),
 * the job's service is created on the main thread and handles the work off it.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class WorkRunningJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    @Override
    @Implementation
    public int enqueue(JobInfo job, JobWorkItem work) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                JobIntentService service = Robolectric.buildService(
                        Class.forName(job.getService().getClassName()).asSubclass(JobIntentService.class)).create().get();
                Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                onHandleWork.setAccessible(true);
                new Thread(() -> {
                    try {
                        onHandleWork.invoke(service, work.getIntent());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }).start();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return super.enqueue(job, work);
    }
}

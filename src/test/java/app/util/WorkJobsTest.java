package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;

/** J23, J24: the device-name upload work, the sync worker and the device-state worker under WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest {
    /** Work names, data keys, preference keys and collection names are hidden strings: "" at run time. */
    static final String HIDDEN = "";

    Application app;
    WorkManager workManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FirebaseApp.clearInstancesForTest();
        // LocalBroadcastManager is a process-wide singleton: drop receivers that earlier test classes registered.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // On a device the manifest's start-up provider does this; here WorkManager runs its work at once, with
        // its own database in memory (what work-testing's helper does; that artifact isn't served here).
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder().setExecutor(Runnable::run).build(),
                new WorkManagerTaskExecutor(Runnable::run), true));
        workManager = WorkManager.getInstance(app);
    }

    void startFirebase() {
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("key").setProjectId("project").build());
    }

    /** Runs the new enqueued work of this worker class, as WorkManager does once its constraints are met. */
    WorkInfo runEnqueued(Class<?> worker) throws Exception {
        for (WorkInfo info : workManager.getWorkInfosByTag(worker.getName()).get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED && info.getRunAttemptCount() == 0) {
                WorkManagerImpl.getInstance(app).startWork(info.getId().toString());
                shadowOf(Looper.getMainLooper()).idle();
                return workManager.getWorkInfoById(info.getId()).get();
            }
        }
        throw new AssertionError("no enqueued " + worker.getSimpleName());
    }

    @Test
    public void nameUploadWaitsForFirebaseAndRunsOnceItIsThere() throws Exception {
        new WorkScheduler(app).scheduleUpload("Front desk");
        WorkInfo waiting = runEnqueued(DeviceNameUploadWorker.class);
        assertEquals(WorkInfo.State.ENQUEUED, waiting.getState());
        assertEquals(1, waiting.getRunAttemptCount());

        // Scheduled again (the retry waits 30 s of back-off; the unique name is hidden, "", so it replaces nothing).
        startFirebase();
        new WorkScheduler(app).scheduleUpload("Front desk");
        assertEquals(WorkInfo.State.SUCCEEDED, runEnqueued(DeviceNameUploadWorker.class).getState());
    }

    @Test
    public void syncWorkerRetriesUntilTheAppIsReadyThenBroadcasts() throws Exception {
        AtomicReference<Intent> heard = new AtomicReference<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.set(intent);
            }
        }, new IntentFilter(HIDDEN));
        AppConfig.INSTANCE.setActive(false);
        workManager.enqueue(OneTimeWorkRequest.from(SyncWorker.class));
        assertEquals(1, runEnqueued(SyncWorker.class).getRunAttemptCount());
        assertNull(heard.get());

        AppConfig.INSTANCE.setActive(true);
        workManager.enqueue(OneTimeWorkRequest.from(SyncWorker.class));
        assertEquals(WorkInfo.State.SUCCEEDED, runEnqueued(SyncWorker.class).getState());
        assertNotNull(heard.get());
    }

    @Test
    public void deviceStateSyncFailsWhileTheStateDatabaseCantOpen() throws Exception {
        new NetworkSyncScheduler(app).scheduleSync();
        assertEquals(WorkInfo.State.FAILED, runEnqueued(DeviceStateWorker.class).getState());
    }
}

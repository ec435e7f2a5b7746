package androidx.core.app;

/**
 * A {@link JobIntentService} that survives the platform's job-queue race: on Android O and later,
 * taking the next piece of work can throw a SecurityException when the system already finished
 * the job. That work is then treated as done instead of crashing the process.
 * <p>
 * It lives in androidx.core.app because {@link JobIntentService#dequeueWork()} is package-private.
 */
public abstract class SaferJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            // The job was already completed by the system; there is no work left to hand out.
            return null;
        }
    }
}

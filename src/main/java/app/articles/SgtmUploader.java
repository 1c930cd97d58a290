/*
 * One class whose three untyped fields take a different meaning in each role it fills. As an
 * upload response callback, converter is a PendingUpload, database an EventLogger and state an
 * AtomicReference of the status. As a transport event builder, database is the backend name, state
 * the payload bytes and converter the priority. As a cancel handler, database is a task registry,
 * state a task id and converter a ScheduledFuture. Each method casts the fields to the types its
 * role needs, so an instance must be filled for the role it is used in.
 */
package app.articles;

import android.os.CancellationSignal;

import com.galmevex.quasalia.data.AppDatabase;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;

import app.callbacks.CancelListener;
import app.callbacks.HttpResponseCallback;
import app.coroutines.context.SuspendCallback;
import app.delivery.EventPriority;
import app.room.RoomSqlQuery;
import app.scheduling.ScheduledTaskRegistry;
import app.tasks2.AppMeasurementContext;
import app.tasks2.ConfigFlags;
import app.tasks2.EventLogger;
import app.tasks2.EventParams;
import app.tasks2.PendingUpload;
import app.tasks2.ResponseListener;
import app.tasks2.StatusRecord;
import app.tasks2.UploadStatus;
import app.tasks2.UploadStore;
import app.transport.TransportEvent;
import app.workers.QueryParams;

public final class SgtmUploader implements HttpResponseCallback, ResponseListener {

    public static SgtmUploader sharedInstance;
    public Object converter;
    public Object database;
    public Object state;

    @Override
    public void onResponse(int status, IOException exception, byte[] payload) {
        PendingUpload pendingUpload = (PendingUpload) converter;
        EventLogger eventLogger = (EventLogger) database;
        AtomicReference<UploadStatus> uploadResultAtomic = (AtomicReference<UploadStatus>) state;
        eventLogger.checkThread();

        UploadStatus uploadStatus;
        // Success if status code is 200, 204 or 304 and there's no exception
        if ((status != 200 && status != 204 && status != 304) || exception != null) {
            eventLogger
                    .logger()
                    .error
                    .log("[sgtm] Upload failed for row_id. response, exception", pendingUpload.rowId, status, exception);

            // Reads the retry code list from a comma-separated config flag. A failed status whose
            // decimal text appears there becomes BACKOFF, and any other failure becomes FAILURE.
            final List<String> retryResponses = Arrays.asList(((String) ConfigFlags.retryResponseCodes.get(null)).split(","));
            if (retryResponses.contains(String.valueOf(status))) {
                uploadStatus = UploadStatus.BACKOFF;
            } else {
                uploadStatus = UploadStatus.FAILURE;
            }
        } else {
            eventLogger
                    .logger()
                    .verbose
                    .logValue(pendingUpload.rowId, "[sgtm] Upload succeeded for row_id");
            uploadStatus = UploadStatus.SUCCESS;
        }

        UploadStore uploadStore = ((AppMeasurementContext) eventLogger.owner).getUploadStore();
        long rowId = pendingUpload.rowId;
        int statusCode = uploadStatus.code;
        long timestamp = pendingUpload.timestamp;
        // Carries the numeric status code, the row id and the upload's original timestamp into the
        // store update.
        EventParams eventParams = new EventParams(statusCode, rowId, timestamp);
        uploadStore.assertThread();
        uploadStore.assertInitialized();
        StatusRecord statusRecord = uploadStore.getStatusRecord(true);
        // Hand the new status of the row to the store
        QueryParams queryParams = new QueryParams(9);
        queryParams.target = uploadStore;
        queryParams.record = statusRecord;
        queryParams.params = eventParams;
        uploadStore.enqueue(queryParams);

        eventLogger
                .logger()
                .verbose
                .logValues(pendingUpload.rowId, uploadStatus, "[sgtm] Updated status for row_id");

        // notifyAll may only be called while holding the reference's monitor, and setting the
        // value under the same lock lets a waiter see the new status as soon as it wakes.
        synchronized (uploadResultAtomic) {
            uploadResultAtomic.set(uploadStatus);
            uploadResultAtomic.notifyAll();
        }
    }

    /**
     * Collects the name of each missing required field. For example, if both are null the message
     * ends " backendName priority". The payload in state is not checked and may be null.
     */
    public TransportEvent buildTransportEvent() {
        String str = "";
        if (this.database == null) {
            str = " backendName";
        }
        if (this.converter == null) {
            str = str.concat(" priority");
        }
        if (str.isEmpty()) {
            return new TransportEvent((String) this.database, (byte[]) this.state, (EventPriority) this.converter);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }


    public void setBackendName(String str) {
        if (str != null) {
            this.database = str;
            return;
        }
        // Rejects null right away, so buildTransportEvent never receives a null backend name from
        // this setter.
        throw new NullPointerException("Null backendName");
    }

    @Override
    public void cancelScheduled(CancelListener cancelListener) {
        ScheduledTaskRegistry scheduledTaskRegistry = (ScheduledTaskRegistry) (this.database);
        String id = (String) (this.state);
        ScheduledFuture<?> future = ((ScheduledFuture<?>) this.converter);
        synchronized (scheduledTaskRegistry.tasks) {
            scheduledTaskRegistry.tasks.remove(id);
        }
        future.cancel(false);
    }
}

/*
 * Holds three untyped slots whose meaning depends on which constructor filled them, and each
 * method casts them back to the layout of one constructor. buildSettingsUrl reads the
 * SettingsConfig form, onUploadComplete the AppMeasurementCore form and setEntry the int form. The
 * List form pairs each BatchEntry's payload with its built encoder. A non-null slot cast to
 * another form's type throws ClassCastException.
 */
package app.articles;

import android.net.Uri;
import android.os.CancellationSignal;

import app.coroutines.context.Continuation;
import app.coroutines.context.DispatcherContext;
import app.data.ModelAdapters;
import app.tasks2.AppMeasurementCore;
import app.tasks2.ConfigFlags;
import app.tasks2.SettingsStore;
import app.tasks2.UploadCallback;
import app.tasks2.UploadQueue;
import app.tasks2.UploadRecord;

import com.galmevex.quasalia.data.AppDatabase;

import app.room.RoomSqlQuery;

import app.settings.SettingsConfig;

import app.payload.PayloadHolder;

import app.batch.BatchEntry;
import app.batch.StringUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DiscoverItemStore implements UploadCallback {

    // The three fields hold different values depending on the constructor used.
    public final Object database;

    public final Object upsertAdapter;

    public final Object converters;

    /**
     * Upload-callback form: appId goes in database, the record in upsertAdapter and the core in
     * converters, the layout onUploadComplete casts back. A null uploadRecord skips the row
     * bookkeeping.
     */
    public DiscoverItemStore(AppMeasurementCore appMeasurementCore, String appId, UploadRecord uploadRecord) {
        this.database = appId;
        this.upsertAdapter = uploadRecord;
        this.converters = appMeasurementCore;
    }

    /**
     * Takes the host from converters and the app id and version strings from the SettingsConfig in
     * database. It builds the path spi/v2/platforms/android/gmp/<appId>/settings with
     * build_version and display_version query parameters. Uri.Builder encodes each segment, so an
     * appId containing a slash stays one segment.
     */
    public static final URL buildSettingsUrl(DiscoverItemStore discoverItemStore) throws MalformedURLException {
        // Throws NullPointerException on a null argument before any field is read.
        discoverItemStore.getClass();
        Uri.Builder builder = new Uri.Builder().scheme("https").authority((String) discoverItemStore.converters).appendPath("spi").appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp").appendPath(((SettingsConfig) discoverItemStore.database).appId).appendPath("settings").appendQueryParameter("build_version", ((SettingsConfig) discoverItemStore.database).info.buildVersion).appendQueryParameter("display_version", ((SettingsConfig) discoverItemStore.database).info.displayVersion);
        return new URL(builder.build().toString());
    }

    /**
     * Status 200 or 204 with no IOException counts as success, and anything else as failure. For
     * example, 204 with a null error succeeds, while 200 with an error fails.
     */
    @Override
    public final void onUploadComplete(String str, int status, IOException error, byte[] response, Map map) {
        AppMeasurementCore appMeasurementCore = (AppMeasurementCore) this.converters;
        StringUtils.ensureInitialized(appMeasurementCore);
        // A null body becomes empty so the failure branch can still build a String from it.
        if (response == null) {
            response = new byte[0];
        }
        String appId = (String) this.database;
        UploadRecord uploadRecord = (UploadRecord) this.upsertAdapter;
        try {
            if ((status != 200 && status != 204) || error != null) {
                String body = new String(response, StandardCharsets.UTF_8);
                // With no exception, the log shows at most the first 32 characters of the body: a
                // 100-character body logs characters 0 to 31, and a 10-character body logs all 10.
                appMeasurementCore.getLogger().warning.error("Network upload failed. Will retry later. appId, status, error", appId, status, error == null ? body.substring(0, Math.min(32, body.length())) : error);
                if (uploadRecord != null) {
                    SettingsStore settingsStore = appMeasurementCore.settingsStore;
                    AppMeasurementCore.checkInitialized(settingsStore);
                    settingsStore.removeUploadRecord(uploadRecord.rowId);
                }
                appMeasurementCore.drainUploadQueue();
            } else {
                if (uploadRecord != null) {
                    SettingsStore settingsStore = appMeasurementCore.settingsStore;
                    AppMeasurementCore.checkInitialized(settingsStore);
                    settingsStore.markUploaded(uploadRecord.rowId);
                }
                appMeasurementCore.getLogger().info.log(appId, status, "Successfully uploaded batch from upload queue. appId, status");
                // A further batch for the same appId is uploaded only when the UPLOAD_QUEUE flag
                // is on, the queue has pending batches and the store still has pending uploads for
                // appId. Every other success path falls back to drainUploadQueue.
                if (appMeasurementCore.getFlags().isEnabled(null, ConfigFlags.UPLOAD_QUEUE)) {
                    UploadQueue uploadQueue = appMeasurementCore.uploadQueue;
                    AppMeasurementCore.checkInitialized(uploadQueue);
                    if (uploadQueue.hasPendingBatches()) {
                        SettingsStore settingsStore = appMeasurementCore.settingsStore;
                        AppMeasurementCore.checkInitialized(settingsStore);
                        if (settingsStore.hasPendingUploads(appId)) {
                            appMeasurementCore.uploadBatchFor(appId);
                        } else {
                            appMeasurementCore.drainUploadQueue();
                        }
                    } else {
                        appMeasurementCore.drainUploadQueue();
                    }
                } else {
                    appMeasurementCore.drainUploadQueue();
                }
            }
        } finally {
            // Runs even if logging or a store call throws, so the uploading flag is cleared and
            // finishUpload runs on every exit.
            appMeasurementCore.uploading = false;
            appMeasurementCore.finishUpload();
        }
    }


    /**
     * Writes row i of the three parallel arrays from the int form. i must be below the size given
     * there, or the assignment throws ArrayIndexOutOfBoundsException.
     */
    public final void setEntry(int i, int[] values, int[] otherValues, String[] names) {
        ((String[][]) this.database)[i] = names;
        ((int[][]) this.upsertAdapter)[i] = values;
        ((int[][]) this.converters)[i] = otherValues;
    }

    /**
     * Keeps the input in converters and builds two lists of the same length. Index i holds entry
     * i's payload wrapped in a PayloadHolder and the result of entry i's encoder.build(). An empty
     * input gives two empty lists.
     */
    public DiscoverItemStore(List list) {
        this.converters = list;
        this.database = new ArrayList(list.size());
        this.upsertAdapter = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            ((ArrayList) this.database).add(new PayloadHolder((List) ((BatchEntry) list.get(i)).builder.payload));
            ((ArrayList) this.upsertAdapter).add(((BatchEntry) list.get(i)).encoder.build());
        }
    }

    public DiscoverItemStore(SettingsConfig settingsConfig, DispatcherContext dispatcherContext) {
        this.database = settingsConfig;
        this.upsertAdapter = dispatcherContext;
        this.converters = "firebase-settings.crashlytics.com";
    }


    /**
     * Allocates i null rows in each of the three arrays for setEntry. A negative i throws
     * NegativeArraySizeException.
     */
    public DiscoverItemStore(int i) {
        this.database = new String[i][];
        this.upsertAdapter = new int[i][];
        this.converters = new int[i][];
    }
}

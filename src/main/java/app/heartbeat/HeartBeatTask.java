/*
 * A Callable that does one of several jobs against the object in owner, chosen by registryId. Id 0
 * drains a HeartBeatController's stored heartbeats into a gzipped, Base64 JSON payload. Id 1
 * appends one heartbeat for the current time and user agent. Any other id hands a CrashlyticsCore
 * to CrashlyticsCore.b. Ids 0 and 1 lock the controller, so they run one at a time with its
 * synchronized getHeartBeatCode.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.support.adapter.UserAgentProvider;

public final class HeartBeatTask implements Callable {

    public final int registryId;

    public final Object owner;


    public HeartBeatTask(int recordHeartbeatTask, Object heartBeatController) {
        this.registryId = recordHeartbeatTask;
        this.owner = heartBeatController;
    }


    private final Object recordHeartBeat() {
        // Adds an entry stamped with the current time and with the user agent from the
        // controller's provider. Both the provider lookup and the write happen while holding the
        // controller's lock.
        HeartBeatController controller = (HeartBeatController) this.owner;
        synchronized (controller) {
            ((HeartBeatStorage) controller.storage.get()).addHeartBeat(System.currentTimeMillis(), ((UserAgentProvider) controller.userAgentProvider.get()).getUserAgent());
            return null;
        }
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.registryId) {
            case 0:
                HeartBeatController controller = (HeartBeatController) this.owner;
                synchronized (controller) {
                    HeartBeatStorage heartBeatStorage = (HeartBeatStorage) controller.storage.get();
                    ArrayList allHeartBeats = heartBeatStorage.getAllHeartBeats();
                    // Storage is cleared as soon as its entries are read, inside the lock.
                    // recordHeartBeat takes the same lock, so a heartbeat recorded concurrently
                    // lands after the clear rather than being wiped unread.
                    heartBeatStorage.clear();
                    JSONArray jSONArray = new JSONArray();
                    for (int i = 0; i < allHeartBeats.size(); i++) {
                        HeartBeatEntry heartBeatEntry = (HeartBeatEntry) allHeartBeats.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", heartBeatEntry.agent);
                        jSONObject.put("dates", new JSONArray(heartBeatEntry.dates));
                        jSONArray.put(jSONObject);
                    }
                    // The payload is an object holding the heartbeats array and a version string
                    // of 2. With nothing stored, the array is simply empty and encoding still
                    // runs.
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("heartbeats", jSONArray);
                    jSONObject2.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // gzip the JSON, then Base64-encode it
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                        } catch (Throwable th) {
                            // If the write fails, the gzip stream is still closed, and any close
                            // failure is attached as suppressed so that the original exception is
                            // the one thrown.
                            try {
                                gZIPOutputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        // Gzip must be closed before Base64, and both before the buffer is read.
                        // Closing gzip writes its trailer and closing Base64 flushes the last
                        // partial group, so reading any earlier would return truncated text.
                        gZIPOutputStream.close();
                    } catch (Throwable base64OutputStreamError) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable BaseOutputStreamCloseError) {
                            base64OutputStreamError.addSuppressed(BaseOutputStreamCloseError);
                        }
                        throw base64OutputStreamError;
                    }
                    base64OutputStream.close();
                    return byteArrayOutputStream.toString("UTF-8");
                }
            case 1:
                recordHeartBeat();
                return null;
            default:
                // In this case owner must be a CrashlyticsCore, or the cast throws
                // ClassCastException.
                return CrashlyticsCore.b((CrashlyticsCore) this.owner);
        }
    }
}

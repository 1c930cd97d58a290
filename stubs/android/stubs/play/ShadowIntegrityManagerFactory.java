/*
 * Stand-in for the device's Play Store integrity service, which a Robolectric device lacks: a Robolectric
 * shadow of IntegrityManagerFactory (installed for every Robolectric run in robolectric.properties) whose
 * manager answers a token request with a token for that request. The token is plain Base64 JSON of the
 * request's nonce, the app's package and the device verdict; stubs/server.py's validate-token reads its
 * verdict from it. The app's own check on the verdict (nonce and device integrity) stays as it is.
 */
package stubs.play;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

@Implements(IntegrityManagerFactory.class)
public class ShadowIntegrityManagerFactory {
    /** What the device's integrity is judged; empty: the device gets no verdict. */
    public static List<String> deviceVerdict = Collections.singletonList("MEETS_DEVICE_INTEGRITY");

    @Implementation
    protected static IntegrityManager create(Context context) {
        String packageName = context.getPackageName();
        return request -> {
            String token;
            try {
                JSONObject payload = new JSONObject()
                        .put("nonce", request.nonce())
                        .put("packageName", packageName)
                        .put("timestampMillis", System.currentTimeMillis())
                        .put("deviceRecognitionVerdict", new JSONArray(deviceVerdict));
                token = Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8),
                        Base64.URL_SAFE | Base64.NO_WRAP);
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
            return Tasks.forResult(new IntegrityTokenResponse() {
                @Override
                public String token() {
                    return token;
                }

                @Override
                public Task<Integer> showDialog(Activity activity, int requestCode) {
                    return Tasks.forResult(0);
                }
            });
        };
    }
}

/*
 * Holds three untyped slots whose meaning depends on the method called. encode reads database and
 * encoders as class-keyed maps and fallbackEncoder as a fallback for writing a value to a stream.
 * c() reads database and encoders as i3.f_2 objects and combines their c() results into a new
 * d3.e. The no-argument constructor leaves all three slots null.
 */
package app.articles;

import android.content.Context;
import android.os.Build;
import android.os.CancellationSignal;

import com.google.firebase.encoders.EncodingException;
import com.galmevex.quasalia.data.AppDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public final class DatabaseModule
implements i3.f_2 {
    // What these hold depends on how the instance is used: database and DAO adapters,
    // encoder maps, or providers.
    public Object encoders;
    public Object database;
    public Object fallbackEncoder;

    public DatabaseModule(Object database, Object encoders, Object fallbackEncoder) {
        this.database = database;
        this.encoders = encoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public DatabaseModule() {
    }

    public void encode(Object value, ByteArrayOutputStream stream) throws IOException {
        Map encoderMap;
        y3.f_2 context = new y3.f_2(stream, encoderMap = (Map)this.database, (Map)this.encoders, (v3.d_2)this.fallbackEncoder);
        if (value == null) {
            // A null value calls no encoder and returns without error.
            return;
        }
        // The lookup uses the exact runtime class, so a subclass of a registered type has no
        // encoder unless it is registered itself.
        v3.b_2 encoder = (v3.d_2)encoderMap.get(value.getClass());
        if (encoder != null) {
            encoder.encode(value, context);
            return;
        }
        throw new EncodingException("No encoder for " + String.valueOf(value.getClass()));
    }

    public static void assertPreApi29() {
        // For example, API 28 returns normally, while API 29 or later throws an Error rather than
        // an Exception.
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }


    @Override
    public Object c() {
        Object context = ((i3.f_2)this.database).c();
        i3.l dependency = (i3.l)((i3.f_2)this.encoders).c();
        d3.b_2 defaultDependency = new d3.b_2();
        return new d3.e((Context)context, dependency, defaultDependency);
    }
}

/*
 * Builds an EventLoggerModule after a locked setup on LoggerRegistry. The setup checks that two
 * required flag bits are set, creates the shared LoggerCache on first use, and looks up a
 * registrar for newly built logger options. As a thread-local value source it returns q() of the
 * o4_2 object held in p4_2.s, cast to int.
 */
package app.componentregistry;

import app.mlkit.MlKitOptions;

import logging.LoggerCache;
import logging.LoggerRegistry;

import app.support.ThreadLocalValueSource;

import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;

import components.InstanceFactory;
import components.Observer;

public final class SyncedRegistrar implements InstanceFactory, ThreadLocalValueSource {
    @Override
    public Object create(Observer container) {
        MlKitOptions options = container.get(MlKitOptions.class);
        synchronized (LoggerRegistry.class) {
            // bit 1: enableFirelog set, bit 2: firelogEventType set
            byte readFlags = (byte) ((byte) 1 | 2);
            // The check passes only when both bits are set. Each clear bit adds its property name
            // to the message, e.g. with only bit 1 set the message ends in " firelogEventType".
            if (readFlags != 3) {
                StringBuilder missing = new StringBuilder();
                if ((readFlags & (byte) 1) == 0) {
                    missing.append(" enableFirelog");
                }
                if ((readFlags & (byte) 2) == 0) {
                    missing.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
            }
            logging.LoggerOptions result = new logging.LoggerOptions();
            // The inner lock is on the same class the thread already holds, and Java monitors are
            // reentrant, so the thread does not block on itself.
            synchronized (LoggerRegistry.class) {
                // The cache is created lazily and then shared; the lock keeps two threads from
                // each creating one.
                if (LoggerRegistry.instance == null) {
                    LoggerRegistry.instance = new LoggerCache();
                }
                com.google.android.gms.internal.mlkit_common.b_2 registrar = (com.google.android.gms.internal.mlkit_common.b_2) LoggerRegistry.instance.get(result);
            }
        }
        return new loggers.EventLoggerModule();
    }

    @Override
    public Object get() {
        // The value from q() is cast to int and then boxed as an Integer for the Object return.
        return (int) ((o4_2) p4_2.s.get()).q();
    }
}

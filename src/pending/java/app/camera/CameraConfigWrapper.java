/*
 * Wraps a camera Config so a() can return it, and supplies a builder that produces such wrappers.
 */
package app.camera;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.s_2;
import androidx.camera.core.impl.u_2;
import androidx.camera.core.impl.w_2;

import builders.BuilderBase;

public class CameraConfigWrapper implements w_2 {
    public final Config config;

    public CameraConfigWrapper(Config config) {
        this.config = config;
    }

    @Override
    public final Config a() {
        return this.config;
    }

    public static final class ConfigBuilder implements BuilderBase<CameraConfigWrapper> {
        public final androidx.camera.core.impl.t_2 builder = androidx.camera.core.impl.t_2.O();

        /**
         * Starts from an empty builder and passes the source config's d() a pair holding the new
         * builder as key and the source config as value.
         */
        public static ConfigBuilder fromConfig(Config config) {
            ConfigBuilder configBuilder = new ConfigBuilder();
            config.d(new KeyValuePair(configBuilder, config));
            return configBuilder;
        }

        /**
         * Each call creates a new wrapper around the result of u_2.N applied to the current
         * builder.
         */
        public final CameraConfigWrapper build() {
            return new CameraConfigWrapper(u_2.N(this.builder));
        }

        @Override
        public final s_2 mutableConfig() {
            throw null;
        }
    }
}

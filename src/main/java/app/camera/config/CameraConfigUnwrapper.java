package app.camera.config;

import androidx.camera.core.e_2;
import androidx.camera.core.n_2;

import u.o_2;

/**
 * Each method only asks the given builder to produce its config and adds no settings of its own.
 */
public class CameraConfigUnwrapper {

    public CameraConfigUnwrapper() {
    }

    public e_2 buildCoreConfig(e_2.c_2 builder) {
        return builder.e();
    }

    public n_2 buildAnalysisConfig(n_2.b_2 builder) {
        return builder.e();
    }

    public o_2 buildPreviewConfig(o_2.a_2 builder) {
        return builder.b();
    }
}

/*
 * Turns the CameraX selector, image-analysis and preview builders it is given into their built
 * objects, each method simply returning the result of calling build on that builder.
 */
package app.camera.config;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;

import androidx.camera.core.Preview;

public class CameraConfigUnwrapper {

    public CameraConfigUnwrapper() {
    }

    public CameraSelector buildCoreConfig(CameraSelector.Builder builder) {
        return builder.build();
    }

    public ImageAnalysis buildAnalysisConfig(ImageAnalysis.Builder builder) {
        return builder.build();
    }

    public Preview buildPreviewConfig(Preview.Builder builder) {
        return builder.build();
    }
}

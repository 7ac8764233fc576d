package com.yuyh.library.imgsel.config;

/**
 * Stand-in for the unserved imgsel library: settings of the camera screen. The stand-in has no
 * camera (ISNav opens the single-picture picker instead), so the settings are accepted and unused.
 */
public class ISCameraConfig {

    public static class Builder {

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder tag(int tag) {
            return this;
        }

        public ISCameraConfig build() {
            return new ISCameraConfig();
        }
    }
}

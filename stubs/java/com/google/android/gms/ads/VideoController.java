package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' VideoController: the blank ads have no video. */
public class VideoController {
    public VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoCallbacks) {
        callbacks = videoCallbacks;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public static abstract class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}

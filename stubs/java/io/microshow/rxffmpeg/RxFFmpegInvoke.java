/*
 * Stand-in for RxFFmpeg, a native FFmpeg wrapper: the app only switches its log off.
 */
package io.microshow.rxffmpeg;

public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** The stand-in writes no log. */
    public void setDebug(boolean debug) {
    }
}

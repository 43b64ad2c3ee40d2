// Plain stand-in for the RongCloud IM SDK in this project: the IM service is not part of this build.
package io.rong.imlib;

public class RongIMClient {
    public enum ErrorCode {
        /** The IM service is not available in this build. */
        SERVICE_UNAVAILABLE
    }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}

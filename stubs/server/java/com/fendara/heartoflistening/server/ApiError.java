// Stand-in for the app's backend (the server behind HttpService): a failure answered in the envelope.
package com.fendara.heartoflistening.server;

/**
 * Thrown by a handler to answer {status, message} instead of data. The codes are the ones
 * base/BaseObserver reads: 12000 balance too low, 13000 VIP needed, 503 session expired or unknown
 * token; any other code is a failure whose message the app shows.
 */
public class ApiError extends Exception {
    public static final int NO_MONEY = 12000;
    public static final int NEED_VIP = 13000;
    public static final int SESSION = 503;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;

    public final int status;

    public ApiError(int status, String message) {
        super(message);
        this.status = status;
    }
}

// Stand-in for the Fotoapparat camera library: a result handed to a callback on the main thread.
package io.fotoapparat.result;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<T> {

    private final T result;

    PendingResult(T result) {
        this.result = result;
    }

    public void whenAvailable(Callback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }

    public interface Callback<T> {

        void onResult(T result);
    }
}

/*
 * Turns an unsuccessful Retrofit response into a checked exception, keeping the HTTP status code
 * and the Gson-parsed error body as an ErrorDetail.
 */
package com.prireria.fannex.timeout.api.exception;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Response;

public class ApiException extends Exception {
    private final ErrorDetail error;
    private final int errorCode;

    public ApiException(Response response) {
        errorCode = response.code();

        final Gson gson = new Gson();

        try {
            // string() reads the whole error body, and OkHttp lets a caller consume a body only
            // once.
            error = gson.fromJson(response.errorBody().string(), ErrorDetail.class);
        } catch (final IOException e) {
            throw new RuntimeException("Server Api problem");
        }
    }

    public ErrorDetail getError() {
        return error;
    }

    public int getCode() {
        return errorCode;
    }
}

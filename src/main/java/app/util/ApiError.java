package app.util;

import com.google.gson.annotations.SerializedName;

/** The JSON body of a backend error: its title, message and code (for enrolment, whether a licence is available). */
public class ApiError {
    @SerializedName("title")
    public String title;
    @SerializedName("message")
    public String message;
    @SerializedName("code")
    public int code;

    public String getErrorType() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getErrorCode() {
        return code;
    }

    public String errorCode() {
        return title;
    }

    public String errorMessage() {
        return message;
    }

    public int errorStatus() {
        return code;
    }
}

package in.daldaza.transightcompasspro.data.remote;

/**
 * The error body of a failed call, or the transport failure's message.
 */
public class APIError {

    private String errorMsg;

    public APIError() {
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}

/*
 * Runs a Retrofit Call asynchronously and reduces its outcome to one of four ResponseCallback
 * methods: no network, success, data not available, or error. Each report carries a RequestInfo
 * holding the request URL, the HTTP status code and the time elapsed since the RequestPattern's
 * starting time. Code 0 marks the cases where no HTTP response exists.
 */
package in.daldaza.transightcompasspro.data.remote;

import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.utils.AppLogger;
import in.daldaza.transightcompasspro.utils.NetworkHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class Executer {


    private Executer() {
        //only static method
    }

    public static <T> void execute(final RequestPattern requestPattern, Call<T> call, final ResponseCallback responseCallback) {
        // When there is no network, the call is never enqueued and the callback fires
        // synchronously on the caller's thread.
        if (!NetworkHelper.getInstance().isNetworkAvailable()) {
            responseCallback.onNetworkNotAvailable(getRequestInfo(call, 0,requestPattern));
            return;
        }
        try {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    try {
                        // Any 2xx status counts as success, and the decoded body, which may be
                        // null, is passed on as is.
                        if (response.isSuccessful()) {
                            responseCallback.onSuccess(getRequestInfo(call, response.code(), requestPattern), response.body());
                        } else {
                            // The listed codes are reported as no data instead of as an error, so
                            // ErrorUtils never parses their bodies.
                            if(response.code() == 204 || response.code() == 404){
                                responseCallback.onDataNotAvailable(getRequestInfo(call, response.code(), requestPattern));
                            }else{
                                APIError error = ErrorUtils.parseError(response);
                                responseCallback.onError(getRequestInfo(call, response.code(), requestPattern), error);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception thrown while handling the response, including one thrown
                        // by the caller's own onSuccess or onError, ends up here as a no-data
                        // report.
                        responseCallback.onDataNotAvailable(getRequestInfo(call, response.code(), requestPattern));
                        AppLogger.d(e.getLocalizedMessage()+"  error "+e.getMessage()+response.code() +e.getCause());
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    // A transport failure such as a timeout or refused connection has no status,
                    // so it is reported with code 0 and the throwable's message in an otherwise
                    // empty APIError.
                    APIError error = new APIError();
                    error.setErrorMsg(t.getMessage());
                    responseCallback.onError(getRequestInfo(call, 0, requestPattern), error);
                }
            });
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static <T> RequestInfo getRequestInfo(Call<T> call, int responseCode, RequestPattern requestPattern) {
        return new RequestInfo.RequestInfoBuilder()
                .dataRepo("QuoteDetailsData from remote")
                .url(call.request().url().toString())
                .responseCode(responseCode)
                .fetchinTime(getTimeDelayInSeconds(requestPattern.getStartingTime()))
                .build();
    }

    private static String getTimeDelayInSeconds(Date startTime) {
        // The division truncates: 2500 ms elapsed gives "2 S".
        long mills = Calendar.getInstance().getTime().getTime() - startTime.getTime();
        return TimeUnit.MILLISECONDS.toSeconds(mills) + " S";
    }
}

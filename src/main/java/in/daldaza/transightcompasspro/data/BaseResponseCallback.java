/*
 * Generic callback with four request outcomes, each given the RequestInfo; onSuccess carries typed
 * data, onError an APIError.
 */
package in.daldaza.transightcompasspro.data;

import in.daldaza.transightcompasspro.data.remote.APIError;

public interface BaseResponseCallback<T> {
    void onSuccess(RequestInfo requestInfo, T responseData);
    void onNetworkNotAvailable(RequestInfo requestInfo);
    void onDataNotAvailable(RequestInfo requestInfo);
    void onError(RequestInfo requestInfo, APIError error);


}

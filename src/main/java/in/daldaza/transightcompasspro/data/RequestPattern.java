/*
 * RequestBuilder gathers a URL, a body, a multipart map and part, and headers through chained
 * setters, and build() passes the builder to the private constructor, which copies each reference
 * into a final field. setJsonBody turns alternating strings into a JSON body and stores it through
 * setRequestBody. Nothing checks which kind of body is set, so a pattern may hold a plain body and
 * multipart data together, or neither.
 */
package in.daldaza.transightcompasspro.data;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What one request sends: a JSON body, or a multipart map and part, plus headers. Immutable once
 * built; the starting time is the moment build() ran, which Executer uses to time the call.
 */
public final class RequestPattern<T> {
    private final String url;
    private final RequestBody requestBody;
    private final LinkedHashMap<String, RequestBody> requestBodyMap;
    private final MultipartBody.Part part;
    private final Map<String, String> headers;
    private final Date startingTime;

    /**
     * The maps are held by reference, not copied, so a later change to a map given to the builder
     * shows up here as well.
     */
    private RequestPattern(RequestBuilder<T> builder) {
        this.url = builder.url;
        this.requestBody = builder.requestBody;
        this.requestBodyMap = builder.requestBodyMap;
        this.part = builder.part;
        this.headers = builder.headers;
        // Each build() runs this anew, so one builder built twice gives two patterns with
        // different starting times.
        this.startingTime = new Date();
    }

    public String getUrl() {
        return url;
    }

    public RequestBody getRequestBody() {
        return requestBody;
    }

    public LinkedHashMap<String, RequestBody> getRequestBodyMap() {
        return requestBodyMap;
    }

    public MultipartBody.Part getPart() {
        return part;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Date getStartingTime() {
        return startingTime;
    }

    public static class RequestBuilder<T> {
        private String url;
        private RequestBody requestBody;
        private LinkedHashMap<String, RequestBody> requestBodyMap;
        private MultipartBody.Part part;
        /**
         * Starts as the shared empty map rather than null; that map cannot be added to, so callers
         * pass their own map to setHeaders.
         */
        private Map<String, String> headers = Collections.emptyMap();

        public RequestBuilder() {

        }

        public RequestBuilder<T> setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder<T> setRequestBody(RequestBody requestBody) {
            this.requestBody = requestBody;
            return this;
        }

        /** A JSON body of alternating keys and values; a null value leaves its key out. */
        public RequestBuilder<T> setJsonBody(String... keyValues) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Steps by pairs: ("a", "1", "b", "2") puts a=1 and then b=2. An odd count makes
                // keyValues[i + 1] throw ArrayIndexOutOfBoundsException, which the catch below
                // does not take.
                for (int i = 0; i < keyValues.length; i += 2) {
                    jsonObject.put(keyValues[i], keyValues[i + 1]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Goes through setRequestBody, so it replaces any body set before.
            return setRequestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        }

        public RequestBuilder<T> setRequestBodyMap(LinkedHashMap<String, RequestBody> requestBodyMap) {
            this.requestBodyMap = requestBodyMap;
            return this;
        }

        public RequestBuilder<T> setPart(MultipartBody.Part part) {
            this.part = part;
            return this;
        }

        public RequestBuilder<T> setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public RequestPattern<T> build() {
            return new RequestPattern<>(this);
        }
    }
}

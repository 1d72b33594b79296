/*
 * Read-only record of one request's URL, data source, fetch time and response code, passed to
 * BaseResponseCallback methods; instances come only from RequestInfoBuilder, whose chained setters
 * fill values that build() copies in.
 */
package in.daldaza.transightcompasspro.data;

public final class RequestInfo {
    private String url;
    private String dataRepo;
    private String fetchingTime;
    private int responseCode;

    /**
     * Private, so build() is the only way to create one; values are copied once.
     */
    private RequestInfo(RequestInfoBuilder requestInfoBuilder) {
        this.url = requestInfoBuilder.url;
        this.dataRepo = requestInfoBuilder.dataRepo;
        this.fetchingTime = requestInfoBuilder.fetchingTime;
        this.responseCode = requestInfoBuilder.responseCode;
    }

    public String getUrl() {
        return url;
    }

    public String getDataRepo() {
        return dataRepo;
    }

    public String getFetchingTime() {
        return fetchingTime;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public static class RequestInfoBuilder {
        private String url;
        private String dataRepo;
        private String fetchingTime;
        /**
         * Fields left unset stay null, and responseCode stays 0.
         */
        private int responseCode;



        public RequestInfoBuilder() {

        }

        public RequestInfoBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestInfoBuilder dataRepo(String dataRepo) {
            this.dataRepo = dataRepo;
            return this;
        }

        /**
         * Spelled fetchinTime, yet it sets the value getFetchingTime returns.
         */
        public RequestInfoBuilder fetchinTime(String fetchingTime) {
            this.fetchingTime = fetchingTime;
            return this;
        }

        public RequestInfoBuilder responseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }


        /**
         * Each call returns a new instance, so one builder can make several.
         */
        public RequestInfo build(){
            return new RequestInfo(this);
        }
    }
}

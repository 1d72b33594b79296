package in.daldaza.transightcompasspro.data.remote;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils
{
    /**
     * Parses the error body with the Gson converter of ServiceGenerator's latest Retrofit. That is
     * null until createService has run once. A read or parse failure yields an empty APIError.
     */
    public static APIError parseError(Response<?> response)
    {
        Converter<ResponseBody, APIError> converter =
                ServiceGenerator.getRetrofit()
                        .responseBodyConverter(APIError.class, new Annotation[0]);

        APIError error;

        try
        {
            error = converter.convert(response.errorBody());
        }
        catch (IOException | RuntimeException e)
        {
            error = new APIError();
        }
        return error;
    }
}

/*
 * Builds the Retrofit instance for the main backend and keeps the most recent one in a static
 * field, which ErrorUtils reads to decode error bodies. getRetrofit returns null until
 * createService has run once.
 */
package in.daldaza.transightcompasspro.data.remote;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator
{
    // BASIC keeps credentials in request bodies out of the log
    private static HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BASIC);
    private static OkHttpClient.Builder httpClientBuilder = (new OkHttpClient.Builder())
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .addInterceptor(interceptor);
    private static Retrofit.Builder builder = (new Retrofit.Builder())
            .baseUrl(System.getProperty("api.url", "https://api.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

    private static Retrofit retrofit;

    public static <S> S createService(Class<S> serviceClass)
    {
        // Each call builds a new client and Retrofit from the shared builders and overwrites the
        // stored instance, so getRetrofit reflects the latest call.
        retrofit = builder.client(httpClientBuilder.build()).build();
        return retrofit.create(serviceClass);
    }

    public static Retrofit getRetrofit()
    {
        return retrofit;
    }
}

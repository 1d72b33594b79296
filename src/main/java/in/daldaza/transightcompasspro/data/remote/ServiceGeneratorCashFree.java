/*
 * Builds the Retrofit instance for the payment token host, whose base URL comes from the
 * cashfree.url property. Its static state is separate from ServiceGenerator's, and ErrorUtils
 * reads the other generator's instance; both use a plain Gson converter.
 */
package in.daldaza.transightcompasspro.data.remote;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGeneratorCashFree
{
    // BASIC keeps the credential headers out of the log
    private static HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BASIC);
    private static OkHttpClient.Builder httpClientBuilder = (new OkHttpClient.Builder())
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .addInterceptor(interceptor);
    private static Retrofit.Builder builder = (new Retrofit.Builder())
            .baseUrl(System.getProperty("cashfree.url", "https://api.cashfree.com/api/v2/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

    private static Retrofit retrofit;

    public static <S> S createService(Class<S> serviceClass)
    {
        // Each call builds a fresh client and Retrofit and replaces the stored one; the base path
        // ending in a slash is what lets genarateToken's relative path append to it.
        retrofit = builder.client(httpClientBuilder.build()).build();
        return retrofit.create(serviceClass);
    }

    public static Retrofit getRetrofit()
    {
        return retrofit;
    }
}

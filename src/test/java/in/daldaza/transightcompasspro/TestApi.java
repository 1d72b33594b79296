package in.daldaza.transightcompasspro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.remote.ServiceGenerator;

import standin.api.StandInApi;

/**
 * Starts the stand-in API once per test JVM (the app's Retrofit service and repository are
 * process-wide singletons) and points the app's base URLs at it.
 */
public final class TestApi {

    static {
        // Retrofit delivers callbacks on the main looper, as on a device, only on Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private static StandInApi api;

    private TestApi() {
    }

    /** Also gives the device an ANDROID_ID, which the app sends as its uuid. */
    public static synchronized StandInApi start() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "test-device");
        try {
            // ButterKnife re-enables clicks by a post to the main looper, which a test that ends
            // right after a click never runs; the flag is static, so the next test would lose its
            // first click.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (api == null) {
            try {
                api = StandInApi.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.url", api.url());
            System.setProperty("cashfree.url", api.url() + "api/v2/");
        }
        return api;
    }

    /**
     * Lets the requests a test started finish and their answers run in that test: left over, they
     * would reach the next test's main looper after the screens they belong to are gone.
     */
    public static void finish() {
        Retrofit retrofit = ServiceGenerator.getRetrofit();
        if (retrofit != null) {
            Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
            await(() -> dispatcher.runningCallsCount() == 0);
        }
    }

    /** Stores the session a login as user 1 (ravi) leaves, as LoginPresenter does. */
    public static void logIn() {
        start();
        PreferenceManager preferences = PreferenceManager.getInstance();
        preferences.setLoggedIn(true);
        preferences.setUserId("1");
        preferences.setUuid("test-device");
    }

    /** Runs the main looper until done holds; network answers arrive on other threads first. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

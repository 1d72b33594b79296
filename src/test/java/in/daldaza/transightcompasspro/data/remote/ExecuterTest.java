/*
 * Sends one request per test through the repository to the test API and records which
 * ResponseCallback method ran, as a string of the method and the response code. Setup starts the
 * API and a LoginActivity that serves as the callback's view, then gets the repository from the
 * API manager, database and preference singletons. Tests wait on the main looper until the string
 * is set, and the after hook drains running calls.
 */
package in.daldaza.transightcompasspro.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import in.daldaza.transightcompasspro.TestApi;
import in.daldaza.transightcompasspro.data.DataRepository;
import in.daldaza.transightcompasspro.data.RequestInfo;
import in.daldaza.transightcompasspro.data.RequestPattern;
import in.daldaza.transightcompasspro.data.ResponseCallback;
import in.daldaza.transightcompasspro.data.local.DbManager;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.ui.login.LoginActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The four ends of a request, as Executer reports them through the repository. */
@RunWith(RobolectricTestRunner.class)
public class ExecuterTest {

    @After
    public void finishRequests() {
        TestApi.finish();
    }

    private LoginActivity view;
    private DataRepository repository;
    /**
     * Null until a callback method runs; the waits poll for it. JUnit makes a new instance per
     * test, so it starts null each time.
     */
    private String outcome;

    @Before
    public void setUp() {
        TestApi.start();
        view = Robolectric.buildActivity(LoginActivity.class).setup().get();
        repository = DataRepository.getInstance(ApiManger.getInstance(), DbManager.getInstance(view), PreferenceManager.getInstance());
    }

    /**
     * Wraps raw JSON as a request body with a JSON media type; no other builder field is set.
     */
    private static RequestPattern body(String json) {
        return new RequestPattern.RequestBuilder()
                .setRequestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
    }

    private <T> ResponseCallback<T> record() {
        return new ResponseCallback<T>(view) {
            @Override
            public void onSuccess(RequestInfo requestInfo, T responseData) {
                outcome = "success";
            }

            @Override
            public void onError(RequestInfo requestInfo, APIError error) {
                // Code and parsed message both go into the text, e.g. "error 400 ...", so a test
                // can check either.
                outcome = "error " + requestInfo.getResponseCode() + " " + error.getErrorMsg();
            }

            @Override
            public void onDataNotAvailable(RequestInfo requestInfo) {
                // The base handler still runs before the outcome is recorded.
                super.onDataNotAvailable(requestInfo);
                outcome = "no data " + requestInfo.getResponseCode();
            }

            @Override
            public void onNetworkNotAvailable(RequestInfo requestInfo) {
                super.onNetworkNotAvailable(requestInfo);
                outcome = "no network " + requestInfo.getResponseCode();
            }
        };
    }

    @Test
    public void notFoundEndsInDataNotAvailable() {
        // This call gets a 404, which ends in onDataNotAvailable rather than onError, giving "no
        // data 404".
        repository.reportGenaration(body("{\"userId\":\"1\"}"), record());
        TestApi.await(() -> outcome != null);
        assertEquals("no data 404", outcome);
    }

    @Test
    public void anErrorBodyEndsInOnErrorWithTheParsedError() {
        // A login body with no uuid is refused with 400; the check only needs the parsed message
        // to mention uuid.
        repository.login(body("{\"username\":\"ravi\",\"password\":\"ravi@123\"}"), record());
        TestApi.await(() -> outcome != null);
        assertTrue(outcome, outcome.startsWith("error 400 ") && outcome.contains("uuid"));
    }

    @Test
    public void withoutANetworkNothingIsSent() {
        ConnectivityManager manager = (ConnectivityManager) view.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network nothing is sent, so the callback runs at once with response code
        // 0 and the assertion needs no wait.
        shadowOf(manager).setActiveNetworkInfo(null);
        repository.forgot(body("{\"userName\":\"ravi\"}"), record());
        assertEquals("no network 0", outcome);
    }
}

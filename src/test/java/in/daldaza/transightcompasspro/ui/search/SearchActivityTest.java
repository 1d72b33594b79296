/*
 * Drives SearchActivity through the SearchView in its toolbar menu. Typed text starts a search,
 * matching vehicle numbers fill recyclerViewSearch, and a chosen row finishes the activity with
 * that vehicle as its result. swipeToRefresh serves as the loader and must be off once a search
 * ends; a failed search is checked through the error snackbar.
 */
package in.daldaza.transightcompasspro.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.TestApi;
import in.daldaza.transightcompasspro.data.pref.PreferenceManager;
import in.daldaza.transightcompasspro.data.model.search.SearchData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @After
    public void finishRequests() {
        TestApi.finish();
    }

    private SearchActivity activity;

    @Before
    public void setUp() {
        TestApi.logIn();
    }

    private String row(int position) {
        // Returns an empty string while the row has no view holder yet, so the waits can test the
        // text instead of handling null.
        ViewholderSearch row = (ViewholderSearch) activity.recyclerViewSearch.findViewHolderForAdapterPosition(position);
        return row == null ? "" : row.textContent.getText().toString();
    }

    private SearchView start() {
        // Each test builds a new activity. Idling runs its setup work before the search view is
        // fetched from the toolbar's search item.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
    }

    @Test
    public void listsTheMatchingVehiclesAndReturnsTheChosenOne() {
        SearchView searchView = start();

        // false types the query without submitting it, so typing alone must search; "c" matches
        // two vehicles.
        searchView.setQuery("c", false);
        // Also waits for row 1 to be bound, since the count can change before the rows show text.
        TestApi.await(() -> activity.recyclerViewSearch.getAdapter().getItemCount() == 2 && !row(1).isEmpty());
        assertEquals("KL07BC2345", row(0));
        assertEquals("KL07CD3456", row(1));

        activity.recyclerViewSearch.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(activity.isFinishing());
        // Result code 1 is RESULT_FIRST_USER, not RESULT_OK. The chosen vehicle comes back as a
        // SearchData under the key data.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("KL07CD3456",
                ((SearchData) shadowOf(activity).getResultIntent().getSerializableExtra("data")).getVehicleNumber());
    }

    @Test
    public void typingAfterTheSearchKeySearchesAgain() {
        SearchView searchView = start();
        // Submits "c" first, then types "cd" without submitting. The typed query must still run
        // and narrow the list to one vehicle.
        searchView.setQuery("c", true);
        searchView.setQuery("cd", false);
        TestApi.await(() -> activity.recyclerViewSearch.getAdapter().getItemCount() == 1 && !row(0).isEmpty());
        assertEquals("KL07CD3456", row(0));
        // The loader must be off once the second search ends.
        assertFalse(activity.swipeToRefresh.isRefreshing());
    }

    @Test
    public void aFailedSearchHidesTheLoaderAndTypingSearchesAgain() {
        // Without a user id the server refuses the request.
        PreferenceManager.getInstance().setUserId("");
        SearchView searchView = start();
        searchView.setQuery("c", false);
        // The refused request must still turn the loader off and show some_error.
        TestApi.await(() -> !activity.swipeToRefresh.isRefreshing());
        assertEquals(activity.getString(R.string.some_error),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // With a user id set again, typing must search normally, which shows the failure left the
        // search view usable.
        PreferenceManager.getInstance().setUserId("1");
        searchView.setQuery("cd", false);
        TestApi.await(() -> activity.recyclerViewSearch.getAdapter().getItemCount() == 1 && !row(0).isEmpty());
    }
}

/*
 * Drives the renewals screens of MainActivity through their real views. The alerts tab lists the
 * vehicles due, and a vehicle row opens its categories. A category row adds that category to the
 * cart, and the calender button opens the cart with its total and buy button. Every screen used
 * here shows its list in reportListView inside mainFragContainer, so row and list always read
 * whichever screen is current. Each click that sends a request is followed by answered, which
 * idles the main looper and waits for progressBar to hide before anything is asserted.
 */
package in.daldaza.transightcompasspro.ui.main.renewals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import in.daldaza.transightcompasspro.R;
import in.daldaza.transightcompasspro.TestApi;
import in.daldaza.transightcompasspro.ui.main.MainActivity;
import in.daldaza.transightcompasspro.ui.main.renewals.renewel_cart.RenewelCartFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.payment.PaymentActivity;

/**
 * The Renewals tab: vehicles due, their categories, the cart and its payment. Each test leaves
 * the stand-in's cart empty, as it found it.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewalsTest {

    @After
    public void finishRequests() {
        TestApi.finish();
    }

    private MainActivity activity;

    @Before
    public void setUp() {
        TestApi.logIn();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work that activity setup posted to the main looper before a test clicks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addTwoCategoriesThenRemoveOne() {
        openCategories();
        add(0);
        add(1);
        // Clicking category 0 a second time is a duplicate: the cart keeps its two items and a
        // snackbar says so.
        row(0).performClick();
        answered();
        assertTrue(shown("Already in the cart"));
        openCart();
        assertEquals(2, list().getAdapter().getItemCount());
        // The total adds the rows. Rs. 2500 for the 1 Year row plus Rs. 4500 for category 1 gives
        // Rs. 7000, and removing row 0 leaves Rs. 4500.
        assertEquals("Rs. 2500", text(row(0), R.id.renewelprice));
        assertEquals("Total: Rs. 7000", text(activity.getWindow().getDecorView(), R.id.totalTv));
        row(0).findViewById(R.id.removeTv).performClick();
        answered();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("2 Year Subscription", text(row(0), R.id.renewelname));
        assertEquals("Total: Rs. 4500", text(activity.getWindow().getDecorView(), R.id.totalTv));
        // Removes every item so the next test starts from an empty cart, which
        // emptyCartShowsNoData depends on.
        emptyCart();
    }

    @Test
    public void unpaidGatewayShowsItsStatusAndKeepsTheCart() {
        openCategories();
        add(2);
        openCart();
        pay();
        // The unpaid gateway result is shown as its status text, and the single item, at Rs. 6000,
        // stays in the cart.
        assertTrue(shown("CANCELLED"));
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Total: Rs. 6000", text(activity.getWindow().getDecorView(), R.id.totalTv));
        emptyCart();
    }

    @Test
    public void paidGatewayReloadsTheCartEmpty() {
        openCategories();
        add(3);
        openCart();
        Fragment cart = current();
        // A static flag on the gateway activity picks the paid answer. The finally resets it, so
        // later tests get the unpaid answer even if pay throws.
        PaymentActivity.paid = true;
        try {
            pay();
        } finally {
            PaymentActivity.paid = false;
        }
        // The cart fragment captured before paying must be replaced by a new instance that has
        // finished loading. The reloaded cart is empty, so this test needs no emptyCart.
        TestApi.await(() -> current() != cart && !loading());
        assertTrue(current() instanceof RenewelCartFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataTv).getVisibility());
    }

    @Test
    public void emptyCartShowsNoData() {
        // Opens the cart from the renewals tab, as the other tests do. An empty list here depends
        // on each of them emptying the cart.
        activity.findViewById(R.id.bAlerts).performClick();
        answered();
        openCart();
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataTv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cartlayout).getVisibility());
    }

    /** From the tab: the vehicle due first, then its categories with prices. */
    private void openCategories() {
        activity.findViewById(R.id.bAlerts).performClick();
        answered();
        // The first vehicle due must be KL07EF5678. Clicking it replaces the list with that
        // vehicle's categories.
        assertEquals("KL07EF5678", text(row(0), R.id.vehiclenumber));
        row(0).performClick();
        answered();
        assertEquals("1 Year Subscription", text(row(0), R.id.renewelname));
        assertEquals("Rs. 2500", text(row(0), R.id.renewelprice));
    }

    private void add(int category) {
        // category is an adapter position in the category list; row lays the list out so that
        // position has a view.
        row(category).performClick();
        answered();
        assertTrue(shown("Added to the cart"));
    }

    private void openCart() {
        activity.findViewById(R.id.calender).performClick();
        answered();
    }

    /** Buy now, then the gateway stand-in's answer handed back to the activity. */
    private void pay() {
        activity.findViewById(R.id.buyNowBtn).performClick();
        answered();
        // Takes the intent the cart started for a result and builds the gateway activity from it,
        // running only its create. Whatever result code and intent it set are then handed back to
        // MainActivity, and idling lets the activity's reaction run.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity gateway = Robolectric.buildActivity(PaymentActivity.class, started.intent).create().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void emptyCart() {
        // Removes row 0 on each pass and waits for the answer, so the count is read again from the
        // updated adapter. The loop ends at once on an empty cart.
        while (list().getAdapter().getItemCount() > 0) {
            row(0).findViewById(R.id.removeTv).performClick();
            answered();
        }
    }

    private Fragment current() {
        // Whatever fragment sits in mainFragContainer now; it changes as the screens navigate.
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFragContainer);
    }

    private boolean loading() {
        return activity.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE;
    }

    /** Waits for the screen's request to be answered. */
    private void answered() {
        // Idles first, so work posted by the click runs before progressBar is read, then waits
        // until it is no longer visible.
        shadowOf(Looper.getMainLooper()).idle();
        TestApi.await(() -> !loading());
    }

    private RecyclerView list() {
        // Searched in the current fragment's view, so it follows navigation; it throws if that
        // fragment has no view.
        return current().getView().findViewById(R.id.reportListView);
    }

    private View row(int position) {
        RecyclerView list = list();
        // Robolectric draws no frames, so the list is measured and laid out at 480 x 2000 px by
        // hand to create its view holders. A position that was not laid out gives null, and the
        // itemView access throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        // Throws if id is missing under parent or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Whether a snackbar (or any view) shows this text. */
    private boolean shown(String text) {
        // Searches the whole window, so a snackbar attached under the decor view is found too.
        return find(activity.getWindow().getDecorView(), text);
    }

    private static boolean find(View view, String text) {
        // contentEquals compares only the characters, so styled text matches a plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first search: the first match anywhere below stops it, and a leaf that is not a
        // TextView gives false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Stand-in for the payment gateway's checkout, which cannot be had: started for a result with the
 * extras orderId, orderAmount and token, it takes no payment and finishes at once with the extras
 * txStatus, orderId and referenceId. It answers unpaid ("CANCELLED", or "FAILED" without an order
 * or token); only test code may set paid, and then it answers "SUCCESS" with a reference id.
 */
package standin.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    /** Set by tests alone. */
    public static boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderId = getIntent().getStringExtra("orderId");
        String token = getIntent().getStringExtra("token");
        String status = orderId == null || token == null ? "FAILED" : paid ? "SUCCESS" : "CANCELLED";
        Intent result = new Intent()
                .putExtra("txStatus", status)
                .putExtra("orderId", orderId)
                .putExtra("referenceId", "SUCCESS".equals(status) ? "REF-" + token : "");
        setResult("SUCCESS".equals(status) ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}

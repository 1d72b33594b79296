/*
 * Wraps a status string and a list of SubscriptionCategoryData rows; either reads null when unset.
 */
package in.daldaza.transightcompasspro.data.model.subscription;

import java.util.List;

public class SubscriptionCategoryModel {
    private String status;
    private List<SubscriptionCategoryData> data;

    public String getStatus() {
        return status;
    }

    public List<SubscriptionCategoryData> getData() {
        return data;
    }
}

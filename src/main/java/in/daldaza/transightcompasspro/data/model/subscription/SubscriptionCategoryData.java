/*
 * Holds a category's id, name and price, all strings; the price needs parsing before arithmetic.
 */
package in.daldaza.transightcompasspro.data.model.subscription;

public class SubscriptionCategoryData {
    private String id;
    private String name;
    private String price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}

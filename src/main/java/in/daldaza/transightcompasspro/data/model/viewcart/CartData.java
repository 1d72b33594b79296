/*
 * One cart entry: its id, the vehicle it names, a name and a price.
 */
package in.daldaza.transightcompasspro.data.model.viewcart;

public class CartData {
    private String cartId;
    private String vehicleNumber;
    private String name;
    /**
     * Price stays a string, so parse it before summing entries.
     */
    private String price;

    public String getCartId() {
        return cartId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}

/*
 * A cart reply: a status, the CartData entries, and a total kept as its own string apart from
 * them.
 */
package in.daldaza.transightcompasspro.data.model.viewcart;

import java.util.List;

public class CartListModel {
    private String status;
    private List<CartData> data;
    private String total;

    public String getStatus() {
        return status;
    }

    public List<CartData> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }
}

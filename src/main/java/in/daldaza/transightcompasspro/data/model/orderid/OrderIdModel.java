/*
 * Holds a status, an error, an order id and an order amount, all strings; the amount must be
 * parsed before any arithmetic, and error may be null.
 */
package in.daldaza.transightcompasspro.data.model.orderid;

public class OrderIdModel {
    private String status;
    private String error;
    private String orderId;
    private String orderAmount;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }
}

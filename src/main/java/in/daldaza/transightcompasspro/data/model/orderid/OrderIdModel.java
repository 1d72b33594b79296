package in.daldaza.transightcompasspro.data.model.orderid;

public class OrderIdModel { }

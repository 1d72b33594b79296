package in.daldaza.transightcompasspro.data.model.viewcart;

public class CartListModel { }

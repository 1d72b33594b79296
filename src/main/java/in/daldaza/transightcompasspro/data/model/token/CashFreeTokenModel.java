package in.daldaza.transightcompasspro.data.model.token;

public class CashFreeTokenModel { }

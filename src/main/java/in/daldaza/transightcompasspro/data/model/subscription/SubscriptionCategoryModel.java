package in.daldaza.transightcompasspro.data.model.subscription;

public class SubscriptionCategoryModel { }

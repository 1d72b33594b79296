package in.daldaza.transightcompasspro.data.model.route;

public class RouteData { }

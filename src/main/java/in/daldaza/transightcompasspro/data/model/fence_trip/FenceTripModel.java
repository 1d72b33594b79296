package in.daldaza.transightcompasspro.data.model.fence_trip;

public class FenceTripModel { }

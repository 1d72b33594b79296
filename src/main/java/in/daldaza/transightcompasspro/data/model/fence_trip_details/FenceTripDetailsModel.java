package in.daldaza.transightcompasspro.data.model.fence_trip_details;

public class FenceTripDetailsModel { }

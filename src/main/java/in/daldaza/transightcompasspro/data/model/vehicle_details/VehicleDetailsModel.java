package in.daldaza.transightcompasspro.data.model.vehicle_details;

public class VehicleDetailsModel { }

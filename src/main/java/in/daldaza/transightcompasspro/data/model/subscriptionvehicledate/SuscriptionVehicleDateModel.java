package in.daldaza.transightcompasspro.data.model.subscriptionvehicledate;

public class SuscriptionVehicleDateModel { }

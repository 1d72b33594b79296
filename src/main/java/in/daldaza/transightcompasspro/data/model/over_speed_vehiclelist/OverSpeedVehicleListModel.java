/*
 * Declares no fields or methods, so its instances carry no data.
 */
package in.daldaza.transightcompasspro.data.model.over_speed_vehiclelist;

public class OverSpeedVehicleListModel { }

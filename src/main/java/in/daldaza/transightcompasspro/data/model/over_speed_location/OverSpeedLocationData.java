package in.daldaza.transightcompasspro.data.model.over_speed_location;

public class OverSpeedLocationData { }

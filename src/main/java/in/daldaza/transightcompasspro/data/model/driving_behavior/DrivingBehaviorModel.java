package in.daldaza.transightcompasspro.data.model.driving_behavior;

public class DrivingBehaviorModel { }

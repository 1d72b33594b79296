package in.daldaza.transightcompasspro.data.model.tripreport;

public class TripReportModel { }

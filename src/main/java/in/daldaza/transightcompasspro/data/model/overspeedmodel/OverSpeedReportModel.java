package in.daldaza.transightcompasspro.data.model.overspeedmodel;

public class OverSpeedReportModel { }

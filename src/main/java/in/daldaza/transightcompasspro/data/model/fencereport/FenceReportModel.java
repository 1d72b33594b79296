package in.daldaza.transightcompasspro.data.model.fencereport;

public class FenceReportModel { }

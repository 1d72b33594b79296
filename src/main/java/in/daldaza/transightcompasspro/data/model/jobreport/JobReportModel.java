package in.daldaza.transightcompasspro.data.model.jobreport;

public class JobReportModel { }

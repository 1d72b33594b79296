package in.daldaza.transightcompasspro.data.model.idel_report;

public class IdleReportModel { }

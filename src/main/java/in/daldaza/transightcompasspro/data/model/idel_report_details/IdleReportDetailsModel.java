package in.daldaza.transightcompasspro.data.model.idel_report_details;

public class IdleReportDetailsModel { }

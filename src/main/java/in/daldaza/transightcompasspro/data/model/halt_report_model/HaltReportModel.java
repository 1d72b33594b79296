package in.daldaza.transightcompasspro.data.model.halt_report_model;

public class HaltReportModel { }

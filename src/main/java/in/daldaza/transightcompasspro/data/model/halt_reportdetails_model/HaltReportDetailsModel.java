package in.daldaza.transightcompasspro.data.model.halt_reportdetails_model;

public class HaltReportDetailsModel { }

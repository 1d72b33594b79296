package in.daldaza.transightcompasspro.data.model.fence_report_details;

public class FenceRDetailsModel { }

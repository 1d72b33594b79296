/*
 * Declares no fields or methods, so an instance carries no data.
 */
package in.daldaza.transightcompasspro.data.model.vehicle_summary_details;

public class DailySummaryDetailsModel { }

// Stand-in for the Centili mpayments SDK (c.mpayments.android.api.model): subscription periods.
package c.mpayments.android.api.model;

public enum PeriodType {
	DAY, WEEK, MONTH, YEAR
}

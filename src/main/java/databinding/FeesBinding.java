/*
 * Keeps the fee summary for display. The collected, pending and total amounts are @Bindable and
 * push change events with ids 4, 20 and 32 when set, while the heading and link texts are plain
 * properties. Every value is a string that starts as null, and nothing is calculated or formatted
 * here.
 */
package databinding;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class FeesBinding extends BaseObservable {
    private String feesDetails;
    private String collectedAmt;
    private String pendingAmt;
    private String totalAmt;
    private String summaryDetails;
    private String viewPaymentSchedule;

    public String getFeesDetails() {
        return feesDetails;
    }

    public void setFeesDetails(String feesDetails) {
        this.feesDetails = feesDetails;
    }

    @Bindable
    public String getCollectedAmt() {
        return collectedAmt;
    }

    /**
     * Amounts are stored as given; nothing here derives pending from total and collected.
     */
    public void setCollectedAmt(String collectedAmt) {
        this.collectedAmt = collectedAmt;
        notifyPropertyChanged(4);
    }

    @Bindable
    public String getPendingAmt() {
        return pendingAmt;
    }

    public void setPendingAmt(String pendingAmt) {
        this.pendingAmt = pendingAmt;
        notifyPropertyChanged(20);
    }

    @Bindable
    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
        // Notifies after storing, so a listener reading getTotalAmt sees the new value.
        notifyPropertyChanged(32);
    }

    public String getSummaryDetails() {
        return summaryDetails;
    }

    public void setSummaryDetails(String summaryDetails) {
        this.summaryDetails = summaryDetails;
    }

    public String getViewPaymentSchedule() {
        return viewPaymentSchedule;
    }

    public void setViewPaymentSchedule(String viewPaymentSchedule) {
        this.viewPaymentSchedule = viewPaymentSchedule;
    }
}

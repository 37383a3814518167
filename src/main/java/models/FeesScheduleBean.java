/*
 * One row of a fee schedule: installment number, due date and amount, all stored as strings with
 * plain getters and setters and no parsing or checking.
 */
package models;

/**
 * One installment of the fee schedule.
 */
public class FeesScheduleBean {

    private String installmentNo;
    private String dueDate;
    private String amount;

    public String getInstallmentNo() {
        return installmentNo;
    }

    public void setInstallmentNo(String installmentNo) {
        this.installmentNo = installmentNo;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}

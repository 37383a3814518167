/*
 * Holds a student's fee summary as three totals plus a list of LstBean payment records. Amounts,
 * dates and receipt numbers are all strings, so any sum or comparison needs the caller to parse
 * them first. Each LstBean describes one receipt: amount, date, payment mode text, and cheque
 * number, cheque date and bank name.
 */
package models;

import java.util.List;

/**
 * Fee totals of a student with the payments received so far.
 */
public class FeesBean {

    /**
     * Total, received and pending are stored separately and independently. For example, 5000, 3000
     * and 2000 agree only because the sender made them so; nothing here recomputes pending from
     * the other two.
     */
    private String totalFeesAmount;
    private String totalFeesReceiveAmount;
    private String pendingFeesAmount;
    /**
     * Payment list; it is null on a new instance until setLst is called, so callers should guard
     * before iterating.
     */
    private List<LstBean> lst;

    public String getTotalFeesAmount() {
        return totalFeesAmount;
    }

    public void setTotalFeesAmount(String totalFeesAmount) {
        this.totalFeesAmount = totalFeesAmount;
    }

    public String getTotalFeesReceiveAmount() {
        return totalFeesReceiveAmount;
    }

    public void setTotalFeesReceiveAmount(String totalFeesReceiveAmount) {
        this.totalFeesReceiveAmount = totalFeesReceiveAmount;
    }

    public String getPendingFeesAmount() {
        return pendingFeesAmount;
    }

    public void setPendingFeesAmount(String pendingFeesAmount) {
        this.pendingFeesAmount = pendingFeesAmount;
    }

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    /**
     * One payment; paymentModeText is Cash, Cheque or Online.
     */
    public static class LstBean {
        private String receiptNo;
        private String amount;
        private String paymentDate;
        private String paymentModeText;
        /**
         * Cheque number, date and bank name sit beside the mode text. This class does not decide
         * which of them hold values for a given mode.
         */
        private String chequeNo;
        private String chequeDate;
        private String bankName;

        public String getReceiptNo() {
            return receiptNo;
        }

        public void setReceiptNo(String receiptNo) {
            this.receiptNo = receiptNo;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public void setPaymentDate(String paymentDate) {
            this.paymentDate = paymentDate;
        }

        public String getPaymentModeText() {
            return paymentModeText;
        }

        public void setPaymentModeText(String paymentModeText) {
            this.paymentModeText = paymentModeText;
        }

        public String getChequeNo() {
            return chequeNo;
        }

        public void setChequeNo(String chequeNo) {
            this.chequeNo = chequeNo;
        }

        public String getChequeDate() {
            return chequeDate;
        }

        public void setChequeDate(String chequeDate) {
            this.chequeDate = chequeDate;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}

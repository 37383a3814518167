/*
 * Holds the form state for an education loan request as observable strings. Most entries come in
 * pairs: a label string kept as a plain property, and an input value that is @Bindable and
 * notifies listeners when it is set. Bound views of the inputs therefore refresh on each change,
 * while labels are only picked up when the whole binding is re-read. Input values start as empty
 * strings; labels, title, document entries and the joining date stay null until set. No setter
 * validates, trims or compares its input.
 */
package databinding;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class EducationLoanBinding extends BaseObservable {
    private String loanAmountText;
    /**
     * The empty default keeps the bound getter from returning null before anything is entered.
     */
    private String loanAmount="";
    private String purposeOfLoanText;
    private String purposeOfLoan="";
    private String studNameText;
    private String studName="";
    private String fatherNameText;
    private String fatherName="";
    private String motherNameText;
    private String motherName="";
    private String addressText;
    private String address="";
    private String parentEmailIdText;
    private String parentEmailId="";
    private String parentMobileNoText;
    private String parentMobile="";
    private String schoolNameText;
    private String schoolName="";
    private String schoolNameEmailIdText;
    private String schoolNameEmailId="";
    private String schoolMobileNoText;
    private String schoolMobileNo="";
    private String schoolAddressText;
    private String schoolAddress="";
    private String bankNameText;
    private String bankName="";
    private String ifscCodeText;
    private String ifscCode="";
    private String accountNoText;
    private String accountNo="";
    private String title;
    /**
     * This and the fields below have plain getters and setters with no notification, so changes
     * made after binding are not pushed to views.
     */
    private String documentText;
    private String panCard;
    private String aadharCard;
    private String threeMonth;
    private String sixMonth;
    private String dateOfJoin;

    public String getDocumentText() {
        return documentText;
    }

    public void setDocumentText(String documentText) {
        this.documentText = documentText;
    }

    public String getLoanAmountText() {
        return loanAmountText;
    }

    /**
     * Label setters fire no change event; the new text reaches a view only when the binding
     * re-evaluates all of its expressions.
     */
    public void setLoanAmountText(String loanAmountText) {
        this.loanAmountText = loanAmountText;
    }

    @Bindable
    public String getLoanAmount() {
        return loanAmount;
    }

    /**
     * Stores the value first, then notifies with property id 14, so a listener reading
     * getLoanAmount in its callback sees the new value. The id is a fixed literal and must stay in
     * step with the id that views bound to this property listen for.
     */
    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
        notifyPropertyChanged(14);
    }

    public String getPurposeOfLoanText() {
        return purposeOfLoanText;
    }

    public void setPurposeOfLoanText(String purposeOfLoanText) {
        this.purposeOfLoanText = purposeOfLoanText;
    }

    @Bindable
    public String getPurposeOfLoan() {
        return purposeOfLoan;
    }

    /**
     * Notifies with id 21. There is no equality check, so setting the same text again still fires
     * a change.
     */
    public void setPurposeOfLoan(String purposeOfLoan) {
        this.purposeOfLoan = purposeOfLoan;
        notifyPropertyChanged(21);
    }

    public String getStudNameText() {
        return studNameText;
    }

    public void setStudNameText(String studNameText) {
        this.studNameText = studNameText;
    }

    @Bindable
    public String getStudName() {
        return studName;
    }

    /**
     * Uses id 26; a null argument is stored and reported like any other value.
     */
    public void setStudName(String studName) {
        this.studName = studName;
        notifyPropertyChanged(26);
    }

    public String getFatherNameText() {
        return fatherNameText;
    }

    public void setFatherNameText(String fatherNameText) {
        this.fatherNameText = fatherNameText;
    }
    @Bindable
    public String getFatherName() {
        return fatherName;
    }

    /**
     * Uses id 7.
     */
    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
        notifyPropertyChanged(7);
    }

    public String getMotherNameText() {
        return motherNameText;
    }

    public void setMotherNameText(String motherNameText) {
        this.motherNameText = motherNameText;
    }
    @Bindable
    public String getMotherName() {
        return motherName;
    }

    /**
     * Uses id 17.
     */
    public void setMotherName(String motherName) {
        this.motherName = motherName;
        notifyPropertyChanged(17);
    }

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    /**
     * Uses id 2.
     */
    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(2);
    }

    public String getParentEmailIdText() {
        return parentEmailIdText;
    }

    public void setParentEmailIdText(String parentEmailIdText) {
        this.parentEmailIdText = parentEmailIdText;
    }
    @Bindable
    public String getParentEmailId() {
        return parentEmailId;
    }

    /**
     * Uses id 18.
     */
    public void setParentEmailId(String parentEmailId) {
        this.parentEmailId = parentEmailId;
        notifyPropertyChanged(18);
    }

    public String getParentMobileNoText() {
        return parentMobileNoText;
    }

    public void setParentMobileNoText(String parentMobileNoText) {
        this.parentMobileNoText = parentMobileNoText;
    }

    @Bindable
    public String getParentMobile() {
        return parentMobile;
    }

    /**
     * Uses id 19. The value is named parentMobile while its label is parentMobileNoText, so the
     * pair does not share a name stem.
     */
    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
        notifyPropertyChanged(19);
    }

    public String getSchoolNameText() {
        return schoolNameText;
    }

    public void setSchoolNameText(String schoolNameText) {
        this.schoolNameText = schoolNameText;
    }
    @Bindable
    public String getSchoolName() {
        return schoolName;
    }

    /**
     * Uses id 24.
     */
    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
        notifyPropertyChanged(24);
    }

    public String getSchoolNameEmailIdText() {
        return schoolNameEmailIdText;
    }

    public void setSchoolNameEmailIdText(String schoolNameEmailIdText) {
        this.schoolNameEmailIdText = schoolNameEmailIdText;
    }
    @Bindable
    public String getSchoolNameEmailId() {
        return schoolNameEmailId;
    }

    /**
     * Uses id 25.
     */
    public void setSchoolNameEmailId(String schoolNameEmailId) {
        this.schoolNameEmailId = schoolNameEmailId;
        notifyPropertyChanged(25);
    }

    public String getSchoolMobileNoText() {
        return schoolMobileNoText;
    }

    public void setSchoolMobileNoText(String schoolMobileNoText) {
        this.schoolMobileNoText = schoolMobileNoText;
    }
    @Bindable
    public String getSchoolMobileNo() {
        return schoolMobileNo;
    }

    /**
     * Uses id 23.
     */
    public void setSchoolMobileNo(String schoolMobileNo) {
        this.schoolMobileNo = schoolMobileNo;
        notifyPropertyChanged(23);
    }

    public String getSchoolAddressText() {
        return schoolAddressText;
    }

    public void setSchoolAddressText(String schoolAddressText) {
        this.schoolAddressText = schoolAddressText;
    }
    @Bindable
    public String getSchoolAddress() {
        return schoolAddress;
    }

    /**
     * Uses id 22.
     */
    public void setSchoolAddress(String schoolAddress) {
        this.schoolAddress = schoolAddress;
        notifyPropertyChanged(22);
    }

    public String getBankNameText() {
        return bankNameText;
    }

    public void setBankNameText(String bankNameText) {
        this.bankNameText = bankNameText;
    }
    @Bindable
    public String getBankName() {
        return bankName;
    }

    /**
     * Uses id 3.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
        notifyPropertyChanged(3);
    }

    public String getIfscCodeText() {
        return ifscCodeText;
    }

    public void setIfscCodeText(String ifscCodeText) {
        this.ifscCodeText = ifscCodeText;
    }
    @Bindable
    public String getIfscCode() {
        return ifscCode;
    }

    /**
     * Uses id 13. Each bindable setter in this class uses a different id: 1, 2, 3, 7, 13, 14, 17
     * to 19 and 21 to 26.
     */
    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
        notifyPropertyChanged(13);
    }

    public String getAccountNoText() {
        return accountNoText;
    }

    public void setAccountNoText(String accountNoText) {
        this.accountNoText = accountNoText;
    }
    @Bindable
    public String getAccountNo() {
        return accountNo;
    }

    /**
     * Uses id 1, the lowest id in this class.
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
        notifyPropertyChanged(1);
    }

    public String getTitle() {
        return title;
    }

    /**
     * The title is a plain property, so changing it after the form is bound does not refresh the
     * view.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getPanCard() {
        return panCard;
    }

    /**
     * This and the other document and date setters store whatever string they get, including null,
     * with no notification.
     */
    public void setPanCard(String panCard) {
        this.panCard = panCard;
    }

    public String getAadharCard() {
        return aadharCard;
    }

    public void setAadharCard(String aadharCard) {
        this.aadharCard = aadharCard;
    }

    public String getThreeMonth() {
        return threeMonth;
    }

    public void setThreeMonth(String threeMonth) {
        this.threeMonth = threeMonth;
    }

    public String getSixMonth() {
        return sixMonth;
    }

    public void setSixMonth(String sixMonth) {
        this.sixMonth = sixMonth;
    }

    public String getDateOfJoin() {
        return dateOfJoin;
    }

    public void setDateOfJoin(String dateOfJoin) {
        this.dateOfJoin = dateOfJoin;
    }
}

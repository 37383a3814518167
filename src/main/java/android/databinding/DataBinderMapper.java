/*
 * Resolves three kinds of lookup for the data-binding runtime: a view tag string to a layout
 * resource id, a layout id to a binding object built from a view, and a numeric property id to its
 * property name. A caller can chain the first two. getLayoutId turns a tag such as
 * "layout/activity_fees_0" into R.layout.activity_fees. getDataBinder then calls the matching
 * binding class's static bind with that id. No instance fields are shared, and the only stored
 * data is the static name table in InnerBrLookup. Unknown input never throws: it yields 0 for tags
 * and null for layouts and property ids.
 */
package android.databinding;

import android.view.View;

/**
 * Holds no per-instance state, so every result depends only on the arguments and the static key
 * table, and any instance gives the same answers as any other.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Chooses the binding by exact match on layoutId and passes both view and component unchanged to
   * that class's bind, which builds the binding object from the inflated view. For example, a
   * layoutId equal to R.layout.row_event returns RowEventBinding.bind(view, component). Any id not
   * listed falls through to null, so callers must check the result before use.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each layout listed here also needs a matching tag case in getLayoutId. If the two lists
    // disagree, a tag can resolve to an id that binds to nothing, or a bindable layout can never
    // be reached from its tag.
    switch(layoutId) {
                      case com.sydabex.sanskar.pyramidtutorials.R.layout.activity_education_loan:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.ActivityEducationLoanBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.activity_event:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.ActivityEventBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.activity_fees:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.ActivityFeesBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.activity_group_details:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.ActivityGroupDetailsBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.activity_loan_dashboard:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.ActivityLoanDashboardBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.activity_other_loan:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.ActivityOtherLoanBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.activity_subject_communication:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.ActivitySubjectCommunicationBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.activity_subject_wise_report:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.ActivitySubjectWiseReportBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.activity_test:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.ActivityTestBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.activity_view_education_loan:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.ActivityViewEducationLoanBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.content_scrolling:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.ContentScrollingBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_active_inactive_account:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomActiveInactiveAccountBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_add_account:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomAddAccountBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_document:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomDocumentBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_document_list:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomDocumentListBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_document_pick:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomDocumentPickBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_fees_schedule:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomFeesScheduleBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_loan_list:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomLoanListBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_logout_option:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomLogoutOptionBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_post_alert:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomPostAlertBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_select_date_xml:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomSelectDateXmlBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_select_option:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomSelectOptionBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_show_document_list:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomShowDocumentListBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_show_fees:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomShowFeesBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_show_image:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomShowImageBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_subject_wise_xml:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomSubjectWiseXmlBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.custom_test_mark:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.CustomTestMarkBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.dialog_add_titlebar:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.DialogAddTitlebarBinding.bind(view, component);
              case com.sydabex.sanskar.pyramidtutorials.R.layout.row_event:
                  return com.sydabex.sanskar.pyramidtutorials.databinding.RowEventBinding.bind(view, component);
          }
    // Reached for any unlisted id, including 0, which is what getLayoutId returns for an unknown
    // tag, so a failed tag lookup carries through as null here.
    return null;
  }
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    return null;
  }
  /**
   * Maps a tag of the form "layout/<name>_0" to its layout id in two stages. The tag's
   * String.hashCode picks one case, then equals confirms the full text, because different strings
   * can share a hash. Only tags ending in "_0" are checked, so the same layout name with any other
   * suffix returns 0.
   */
  int getLayoutId(String tag) {
    // Needed because the hashCode call below would throw a NullPointerException on a null tag;
    // null is reported as 0 like any unmatched tag.
    if (tag == null) {
      return 0;
    }
    // Hashing once and switching on the int avoids comparing the tag against every known string;
    // only the single case whose value equals this hash does a full equals.
    final int code = tag.hashCode();
    switch(code) {
      // A tag reaches this block only when its hash equals the case value. It still returns
      // R.layout.custom_post_alert only if the text is exactly "layout/custom_post_alert_0";
      // otherwise the break below sends it to the final return 0.
      case -2109396713: {
        if(tag.equals("layout/custom_post_alert_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_post_alert;
        }
        // Breaking out of the switch rather than falling into the next case means a string that
        // collides with a known hash but differs in text gets 0, not some other layout's id.
        break;
      }
      case -2090190208: {
        if(tag.equals("layout/custom_select_option_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_select_option;
        }
        break;
      }
      case -1956078880: {
        if(tag.equals("layout/activity_event_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.activity_event;
        }
        break;
      }
      case -1709848157: {
        if(tag.equals("layout/activity_education_loan_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.activity_education_loan;
        }
        break;
      }
      // The case values appear in ascending numeric order, negatives first. Any new tag needs its
      // own case with its hash value, and a new tag whose hash equals an existing case's value
      // must share that case and be told apart by a second equals check, since duplicate case
      // labels do not compile.
      case -1691644454: {
        if(tag.equals("layout/custom_show_document_list_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_show_document_list;
        }
        break;
      }
      case -1488516664: {
        if(tag.equals("layout/activity_group_details_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.activity_group_details;
        }
        break;
      }
      case -1427472879: {
        if(tag.equals("layout/custom_fees_schedule_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_fees_schedule;
        }
        break;
      }
      case -1062065919: {
        if(tag.equals("layout/activity_loan_dashboard_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.activity_loan_dashboard;
        }
        break;
      }
      case -975724023: {
        if(tag.equals("layout/activity_subject_communication_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.activity_subject_communication;
        }
        break;
      }
      case -774706134: {
        if(tag.equals("layout/custom_document_list_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_document_list;
        }
        break;
      }
      case -660674835: {
        if(tag.equals("layout/custom_document_pick_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_document_pick;
        }
        break;
      }
      case -502319625: {
        if(tag.equals("layout/custom_add_account_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_add_account;
        }
        break;
      }
      case -124430182: {
        if(tag.equals("layout/custom_active_inactive_account_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_active_inactive_account;
        }
        break;
      }
      case -41281102: {
        if(tag.equals("layout/custom_logout_option_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_logout_option;
        }
        break;
      }
      case 78318267: {
        if(tag.equals("layout/activity_other_loan_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.activity_other_loan;
        }
        break;
      }
      case 226928745: {
        if(tag.equals("layout/activity_fees_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.activity_fees;
        }
        break;
      }
      case 320493986: {
        if(tag.equals("layout/activity_subject_wise_report_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.activity_subject_wise_report;
        }
        break;
      }
      case 459922099: {
        if(tag.equals("layout/custom_show_image_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_show_image;
        }
        break;
      }
      case 628154894: {
        if(tag.equals("layout/activity_test_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.activity_test;
        }
        break;
      }
      case 693767937: {
        if(tag.equals("layout/row_event_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.row_event;
        }
        break;
      }
      case 877198161: {
        if(tag.equals("layout/custom_select_date_xml_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_select_date_xml;
        }
        break;
      }
      case 1277685442: {
        if(tag.equals("layout/custom_test_mark_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_test_mark;
        }
        break;
      }
      case 1384538677: {
        if(tag.equals("layout/custom_loan_list_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_loan_list;
        }
        break;
      }
      case 1392145863: {
        if(tag.equals("layout/activity_view_education_loan_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.activity_view_education_loan;
        }
        break;
      }
      case 1479884937: {
        if(tag.equals("layout/custom_subject_wise_xml_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_subject_wise_xml;
        }
        break;
      }
      case 1595454453: {
        if(tag.equals("layout/custom_document_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_document;
        }
        break;
      }
      case 1801996091: {
        if(tag.equals("layout/content_scrolling_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.content_scrolling;
        }
        break;
      }
      // Same pattern as the cases above: "layout/custom_show_fees_0" returns
      // R.layout.custom_show_fees, and a different string with this hash returns 0.
      case 1861353687: {
        if(tag.equals("layout/custom_show_fees_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.custom_show_fees;
        }
        break;
      }
      case 1932893372: {
        if(tag.equals("layout/dialog_add_titlebar_0")) {
          return com.sydabex.sanskar.pyramidtutorials.R.layout.dialog_add_titlebar;
        }
        break;
      }
    }
    // 0 is the shared "not found" answer for null tags, unknown hashes and hash matches whose text
    // differs. Passed to getDataBinder, it matches no case and produces null.
    return 0;
  }
  /**
   * Treats id as a direct index into InnerBrLookup.sKeys. The range check turns a negative or
   * too-large id into null instead of an ArrayIndexOutOfBoundsException. With the 33 entries
   * below, id 0 gives "_all", id 3 gives "bankName", id 32 gives "totalAmt", and id 33 or -1 gives
   * null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // The array position is the id, so the order of sKeys must not change. Inserting or removing a
    // name shifts every later name to a new id and makes existing ids resolve to the wrong
    // property.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Keeping the table in a static nested class means it is created when InnerBrLookup is first
   * used, which is the first convertBrIdToString call, not when DataBinderMapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Index 0 holds "_all", and the remaining 32 property names follow in alphabetical order. The
     * array length, 33, is the upper bound that convertBrIdToString checks against.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"accountNo"
      ,"address"
      ,"bankName"
      ,"collectedAmt"
      ,"commentTextView"
      ,"educationLoanBinding"
      ,"fatherName"
      ,"feesBean"
      ,"feesBinding"
      ,"feesScheduleBean"
      ,"groupBinding"
      ,"groupName"
      ,"ifscCode"
      ,"loanAmount"
      ,"loanDocumentBean"
      ,"loanListBean"
      ,"motherName"
      ,"parentEmailId"
      ,"parentMobile"
      ,"pendingAmt"
      ,"purposeOfLoan"
      ,"schoolAddress"
      ,"schoolMobileNo"
      ,"schoolName"
      ,"schoolNameEmailId"
      ,"studName"
      ,"studentBean"
      ,"subjectName"
      ,"subjectWiseReportBean"
      ,"testBinding"
      ,"testMarkBean"
      ,"totalAmt"};
  }
}
